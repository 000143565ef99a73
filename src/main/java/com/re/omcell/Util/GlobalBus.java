/*
 * Every caller gets the one default EventBus, so a post reaches each subscriber registered there.
 */
package com.re.omcell.Util;

import org.greenrobot.eventbus.EventBus;

public class GlobalBus {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
