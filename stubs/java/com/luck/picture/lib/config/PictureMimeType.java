/* Stand-in for the image picker library (not served by any registry). */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
