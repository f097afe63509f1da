/*
 * Static file helpers for the compressor: encode a bitmap to a new save path, copy a file or drain
 * a stream to a path, and format a byte count as KB or MB text.
 */
package com.mitevio.util.compresimage;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.channels.FileChannel;

/**
 * 本地文件使用布工具类
 *
 */
public class FileUtil {



    /**
     * Writes bitmap as a quality 100 JPEG to a fresh save path and returns that path.
     */
    public static String write2LocalFile(Bitmap bitmap, float maxPixum)
            throws FileNotFoundException, Exception {
        // Each call takes a new path from PathUtil and overwrites any file already there.
        String savePath = PathUtil.getSavePath();
        File file = new File(savePath);
        FileOutputStream fos = new FileOutputStream(file, false);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.close();

        return savePath;

    }

    public static String computSize(String path) {
        File file = new File(path);
        // A missing file has length 0, which formats as "0.0  KB ".
        long fileLong = file.length();
        String size = bytes2kb(fileLong);
        return size;
    }

    public static String copy2File(File oriFile, String savePath)
            throws IOException, FileNotFoundException {
        // Copies through FileChannel.transferTo and overwrites savePath; the input is opened
        // first, so a missing source throws before any output file is created.
        File newFile = new File(savePath);

        FileInputStream inFileInputStream = new FileInputStream(oriFile);
        FileOutputStream outFileOutputStream = null;
        try {
            outFileOutputStream = new FileOutputStream(newFile);
            FileChannel inFileChannel = inFileInputStream.getChannel();
            FileChannel outFileChannel = outFileOutputStream.getChannel();

            inFileChannel.transferTo(0, inFileChannel.size(), outFileChannel);
        } finally {
            // Closing each stream closes its channel too.
            inFileInputStream.close();
            if (outFileOutputStream != null) outFileOutputStream.close();
        }

        return savePath;
    }

    public static String write2File(InputStream is, String savePath)
            throws IOException, FileNotFoundException {
        // Both streams are closed in finally, including the caller's input stream.
        FileOutputStream fos = new FileOutputStream(savePath);
        byte[] buffer = new byte[1024];
        int size = 0;
        try {
            while ((size = is.read(buffer)) != -1) {
                fos.write(buffer, 0, size);
            }
        } finally {
            is.close();
            fos.close();
        }
        return savePath;
    }

    /**
     * @param bytes
     * @return
     */
    public static String bytes2kb(long bytes) {
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        // Divides to two decimals rounding up and uses MB only above 1. Example: 1572864 bytes
        // gives "1.5  MB "; exactly 1048576 gives 1.0, which is not above 1, so "1024.0  KB ";
        // 1000 bytes gives 0.98 KB.
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        if (returnValue > 1)
            return (returnValue + "  MB ");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        return (returnValue + "  KB ");
    }
}
