/*
 * Gallery answer: status text, a message, and the GalleryObject list that CustomPagerAdapter turns
 * into pages, one image each.
 */
package com.re.omcell.Banner;

import java.util.ArrayList;

public class VideoGalleryResponse {
    private String RESPONSESTATUS;
    private String message;
    private ArrayList<GalleryObject> List;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<GalleryObject> getList() {
        return List;
    }
}
