/* Stand-in for the image picker library's picked file (not served by any registry). The stand-in
 * compresses nothing, so the compress path stays null. */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String realPath;

    public LocalMedia(String path, String realPath) {
        this.path = path;
        this.realPath = realPath;
    }

    public String getCompressPath() {
        return null;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }
}
