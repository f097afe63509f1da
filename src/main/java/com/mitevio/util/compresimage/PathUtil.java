/*
 * Delegates to FileUtils for the image save path and a temporary file, the output and scratch
 * locations the compressor uses.
 */
package com.mitevio.util.compresimage;

import com.mitevio.util.FileUtils;

import java.io.File;
import java.io.IOException;

public class PathUtil {
    /**
     * 文件存储的获得
     *
     * @return String，路径
     * @throws IOException
     */
    public static String getSavePath() throws IOException {
        return FileUtils.getImgFilePath();
    }

    public static File getTempPath() throws IOException {
        return FileUtils.getTempFile();
    }

}
