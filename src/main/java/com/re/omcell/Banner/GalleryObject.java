/*
 * One gallery entry: only the server path that CustomPagerAdapter appends to baseUrl.
 */
package com.re.omcell.Banner;

public class GalleryObject {
    private String Path;

    public String getPath() {
        return Path;
    }
}
