/*
 * Decides whether a file is JPEG by reading its first three bytes, turning them into uppercase hex
 * and comparing that text with JPE_HEAD.
 */
package com.mitevio.util.compresimage;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 判断图片是否为jpg/jpeg格式类
 */
public class FileTypeCheck {

    public final static String JPE_HEAD = "FFD8FF";

    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF maps a negative byte into 0..255, and one-digit results get a
            // leading zero, so byte -1 gives "FF" and 10 gives "0A".
            String hv = Integer.toHexString(src[i] & 0xFF).toUpperCase();
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    private static String getFileHeader(String filePath) {
        FileInputStream is = null;
        String value = null;
        try {
            is = new FileInputStream(filePath);
            byte[] b = new byte[3];
            // The read count is ignored; a file shorter than three bytes leaves zeros in b.
            is.read(b, 0, b.length);
            value = bytesToHexString(b);
        } catch (Exception e) {
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return value;
    }

    public static boolean isJpgFile(String path) {
        String head = FileTypeCheck.getFileHeader(path);
        if (JPE_HEAD.equals(head)) {
            return true;
        }
        return false;
    }

}
