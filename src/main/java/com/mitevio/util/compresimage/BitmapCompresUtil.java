/*
 * Turns an image file or stream into a JPEG at a save path from PathUtil, aiming for 200 KB. Small
 * inputs skip decoding: a small JPEG file is copied and a small stream is written out unchanged,
 * while a small non-JPEG file is decoded at full size. Larger inputs are decoded with a sample
 * size chosen from free memory and image size, rotated by EXIF for files, and then passed to
 * compresBitmap2LocalFile, which lowers JPEG quality step by step. The noZeroSzie flag, set once
 * by the Activity constructor, changes the sample size used for images too small to shrink. For
 * file input, the written file is kept only if it is non-empty and passes checkIsJpeg.
 */
package com.mitevio.util.compresimage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.webkit.MimeTypeMap;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩
 *
 */
public class BitmapCompresUtil {

    /**
     * Size targets that getMinSize picks from free memory, dropping from 720 to 640, 480 and 320;
     * calculateInSampleSize divides each image side by the chosen one.
     */
    private static final int MIN_LENGTH = 720;// 内存充足时的尺寸阀值

    private static final int MIN_LENGTH2 = 640;// 内存不足时的第二个阀值

    private static final int MIN_LENGTH3 = 480;// 再小了。

    private static final int MIN_LENGTH4 = 320;// 最小的尺寸阀值

    /**
     * Inputs of at least this many bytes are decoded and recompressed; smaller ones take the copy
     * path.
     */
    private static final int MAX_FLIE_SIZE = 204800;// 200Kb，我们定义的切割阀值

    private static final int MIN_SAMPLE_SIZE = 2;// 最小缩放比例

    private static final int MAX_IN_SAMPLE_SIZE = 256;// 最大缩放比例

    /**
     * Target size for the output file, passed to compresBitmap2LocalFile as maxPixum.
     */
    private static final int COMPRES_MAX_SIZE = 204800;// 200Kb，最终文件的大小

    private static final int QUERY_START = 95;// 质量压缩的起始值

    private static final int QUERY_MIN = 15;// 质量压缩的最小值

    private static final int QUERY_STEP = 5;// 质量压缩的基础步进

    private static final String JPEG = "jpeg";

    private static final String JPG = "jpg";

    private static final String END_JPG = ".jpg";

    private static final String END_JPEG = ".jpeg";

    /**
     * When true, calculateInSampleSize returns 2 instead of 0 for images too small to shrink, so
     * they are still decoded at half size. Only the Activity constructor sets it, from
     * MemoryCheck.isBadPhone.
     */
    private boolean noZeroSzie = false;// 标识着当前是否为低端手机。


    /**
     * Leaves noZeroSzie false, so small images are decoded at full size.
     */
    public BitmapCompresUtil() {
    }

    public BitmapCompresUtil(Activity mActivity) {
        this.noZeroSzie = isBad(mActivity);
    }

    /**
     * 长宽的压缩在将图片载入内存的时候已经处理了，而质量压缩在获得了byte[]的时候已经处理了，所以这里只需要一次IO。
     *
     * @param formPath 要进行处理的图片的全路径
     * @return 最新的地址。
     * @throws LowMemoryException
     * @throws FileNotFoundException
     */
    public String reSizeBitmap2File(String formPath, Activity mActivity)
            throws IOException, FileNotFoundException, LowMemoryException {
        // Returns null for a null path, a missing or empty file, a failed decode or write, or an
        // output that fails the JPEG check. A small JPEG is returned from copy2File without that
        // check.
        String saveFinalPath = null;
        Bitmap bitmap = null;
        if (formPath == null)
            return null;
        File oriFile = new File(formPath);
        // 判断大小是否需要处理。
        if (oriFile.exists() && oriFile.length() != 0) {
            // The save path is fetched before branching so the copy and encode paths write to the
            // same place.
            String savePath = PathUtil.getSavePath();// 新的mPath
            // Example: a 300 KB file is at least 204800 bytes, so it is decoded with downsampling;
            // a 150 KB PNG is decoded at full size instead.
            if (checkFileNeedChange(oriFile.length())) {
                bitmap = getBitmapFromPath(formPath, mActivity,
                        oriFile.length());
            } else if (checkIsJpeg(formPath)) {
                // 不需要改动，则可以直接IO
                return FileUtil.copy2File(oriFile, savePath);
            } else {
                // 类型不对，在进行步骤
                bitmap = getBitmapFromPathNoZoom(formPath, mActivity);
            }

            // A null bitmap from a failed decode makes this return null before any file is
            // created.
            saveFinalPath = compresBitmap2LocalFile(bitmap,
                    COMPRES_MAX_SIZE, savePath);
            // 理论上这儿，已经用不到这个bitmap了。但...
            if ((null != bitmap) && (!bitmap.isRecycled())) {
                // compresBitmap2LocalFile has already recycled the bitmap, so the isRecycled test
                // normally skips this call.
                bitmap.recycle();
            }
            // compresBitmap2LocalFile returns null after a failed pass. The result is also checked on
            // disk, and an empty file counts as failure.
            File saveFile = saveFinalPath == null ? null : new File(saveFinalPath);
            if (saveFile == null || !(saveFile.exists() && saveFile.length() != 0)) {
                saveFinalPath = null;
            }

            // The written file also needs a .jpg or .jpeg name or extension plus the JPEG header,
            // so a save path with another ending gives null even after a good write.
            if (saveFinalPath != null && !checkIsJpeg(saveFinalPath)) {
                saveFinalPath = null;
            }
        }
        return saveFinalPath;

    }

    public String reSizeBitmap2File(InputStream is, Activity mActivity)
            throws IOException, FileNotFoundException, LowMemoryException {
        // For stream input, the size test uses available(), the byte count readable without
        // blocking, which can be smaller than the whole stream. There is no EXIF rotation and no
        // check of the written file on this path.
        String saveFinalPath = null;
        String savePath = PathUtil.getSavePath();// 新的mPath
        Bitmap bitmap = null;
        if (is == null)
            return null;
        // 判断大小是否需要处理。
        if (checkFileNeedChange(is.available())) {
            bitmap = getBitmapFromStream(is, mActivity);
            // The caller's stream is closed here once decoding is done; the small-input branch
            // closes it inside write2File.
            is.close();
            saveFinalPath = compresBitmap2LocalFile(bitmap,
                    COMPRES_MAX_SIZE, savePath);
        } else {
            // 不需要改动，则可以直接IO
            saveFinalPath = FileUtil.write2File(is, savePath);
        }

        return saveFinalPath;

    }

    public Bitmap reZoomBitmap(Bitmap source, int size) throws IOException {
        // Re-decodes an in-memory bitmap at a smaller scale: the sample size comes from the
        // bitmap's own dimensions, then the bitmap is encoded to a quality 100 JPEG and decoded
        // back with that sample. The source is not recycled, and it is returned unchanged if
        // encoding fails.
        Options op = new Options();
        op.inJustDecodeBounds = true;
        // The bounds are the source's own size.
        op.outWidth = source.getWidth();
        op.outHeight = source.getHeight();
        // Example: 3000x2000 with size 720 gives ratios 5 and 3, so 3; a side under 720 gives 0,
        // which BitmapFactory treats as 1.
        int sampleSize = calculateInSampleSize(op, size);

        op.inSampleSize = sampleSize;
        op = setOptions(op);
        byte[] data = bitmap2Bytes(source);
        if (data != null) {
            source = BitmapFactory.decodeByteArray(data, 0, data.length, op);
        }

        return source;
    }

    /**
     * 将stream的Bitmap取出，并根据要求进行长宽的压缩。
     *
     * @param is        图片的输入流
     * @param mActivity
     * @return 压缩后的Bitmap。
     * @throws IOException
     * @throws LowMemoryException
     */
    private Bitmap getBitmapFromStream(InputStream is, Activity mActivity)
            throws IOException, LowMemoryException {
        Bitmap bitmap = null;
        // available() serves as the image length for the memory checks in getMinSize.
        int minSizeLenght = getMinSize(mActivity, is.available());
        Options option = new Options();
        option.inJustDecodeBounds = true;
        Rect rect = new Rect();
        // The bounds pass reads the stream, so it is marked and read again for the pixels.
        is = new BufferedInputStream(is);
        // A mark limit of Integer.MAX_VALUE keeps reset valid however many bytes the bounds pass
        // reads, at the cost of buffering all of them.
        is.mark(Integer.MAX_VALUE);
        bitmap = BitmapFactory.decodeStream(is, rect, option);
        is.reset();
        option.inSampleSize = calculateInSampleSize(option, minSizeLenght,
                noZeroSzie);
        option = setOptions(option);
        // The same Options, now holding a sample size and with inJustDecodeBounds cleared by
        // setOptions, so this pass returns pixels.
        bitmap = BitmapFactory.decodeStream(is, rect, option);

        return bitmap;
    }

    /**
     * 将filePath的Bitmap取出，并根据要求进行长宽的压缩，必要时按照Exif信息旋转。
     *
     * @param filePath   图片的全路径
     * @param mActivity
     * @param fileLenght 文件的大小
     * @return 压缩后的Bitmap。
     * @throws LowMemoryException
     */
    private Bitmap getBitmapFromPath(String filePath, Activity mActivity,
                                     long fileLenght) throws LowMemoryException {
        // 图片的长宽，即尺寸，影响到图片的显示和模糊程度。压缩是一定需要做的。
        Bitmap bitmap = null;
        // The file length feeds getMinSize, so a bigger file under low memory gets a smaller
        // target.
        int minSizeLenght = getMinSize(mActivity, fileLenght);

        Options option = new Options();
        option.inJustDecodeBounds = true;
        // Bounds-only decode: fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(filePath, option);
        option.inSampleSize = calculateInSampleSize(option, minSizeLenght,
                noZeroSzie);
        option = setOptions(option);
        try {
            bitmap = BitmapFactory.decodeFile(filePath, option);
        } catch (Throwable e) {
            // Any throwable, such as an OutOfMemoryError, retries with a doubled sample size; a
            // null return from decodeFile is not retried.
            bitmap = tryNewOptions(option, filePath);
        }
        if (getExifOrientation(filePath) != 0) {
            // reBuildBitmap returns a rotated copy or throws LowMemoryException; the unrotated
            // bitmap is not recycled here.
            bitmap = reBuildBitmap(bitmap, getExifOrientation(filePath));
        }

        return bitmap;
    }

    /**
     * 将filePath的Bitmap取出，不进行长宽的压缩，必要时按照Exif信息旋转。
     *
     * @param filePath 图片的全路径
     * @return 读取到的Bitmap。
     * @throws LowMemoryException
     */
    private Bitmap getBitmapFromPathNoZoom(String filePath, Activity mActivity)
            throws LowMemoryException {
        // inSampleSize stays 0, so the decode is full size and tryNewOptions starts its retries at
        // 2.
        Options option = new Options();
        option = setOptions(option);
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(filePath, option);
        } catch (Throwable e) {
            bitmap = tryNewOptions(option, filePath);
        }
        if (getExifOrientation(filePath) != 0) {
            bitmap = reBuildBitmap(bitmap, getExifOrientation(filePath));
        }
        return bitmap;
    }

    /**
     * 记算压缩的比例
     *
     * @param options
     *            需要压缩的内容
     * @param reqWidth
     * @param hightWork
     * @return
     */
    private int calculateInSampleSize(BitmapFactory.Options options,
                                      int reqWidth, boolean hightWork) {
        // Picks the smaller of the two rounded-up ratios, clamped to 2..256. Example: 4000x3000
        // with reqWidth 720 gives ratios 6 and 5, so 5; 1000x800 gives 2 and 2, so 2; 800x600
        // fails the size check because 600 is below 720.
        int height = options.outHeight;// 获得图片的高
        int width = options.outWidth;
        // The value for small images: 2 when hightWork is true, else 0, which the decoder treats
        // as no scaling.
        int inSampleSize = hightWork ? 2 : 0;// inSampleSize是期望压缩比例。inSampleSize
        // == 1
        // 表示不缩放

        if (!checkBitmapNeedChange(width, height, reqWidth)) {
            return inSampleSize;// 图片尺寸不足，跳过处理
        }
        inSampleSize = MIN_SAMPLE_SIZE;

        // Reached with both sides at least reqWidth; if both equal it exactly, the ratios are
        // skipped and 2 is kept.
        if ((width > reqWidth) || (height > reqWidth)) {
            int widthRatio = (int) Math.ceil(width / (float) reqWidth);// 相除后向上取整
            int heightRatio = (int) Math.ceil(height / (float) reqWidth);//

            inSampleSize = (widthRatio < heightRatio) ? widthRatio
                    : heightRatio;
            if (inSampleSize <= MIN_SAMPLE_SIZE) {// inSampleSize最小我们是按2缩放
                inSampleSize = MIN_SAMPLE_SIZE;
            }

            // Reached only when both sides exceed 256 times reqWidth.
            if (inSampleSize > MAX_IN_SAMPLE_SIZE) {// 但为避免数字过大，停止下来
                inSampleSize = MAX_IN_SAMPLE_SIZE;
            }

        }
        return inSampleSize;
    }

    /**
     * Same rules as the three-argument form with hightWork false, so an image below size on either
     * side gets 0.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
        int height = options.outHeight;// 获得图片的高
        int width = options.outWidth;
        int inSampleSize = 0;// inSampleSize是期望压缩比例。inSampleSize ==
        // 1表示不缩放

        if (!checkBitmapNeedChange(width, height, reqWidth)) {
            return inSampleSize;// 图片尺寸不足，跳过处理
        }
        inSampleSize = MIN_SAMPLE_SIZE;

        if ((width > reqWidth) || (height > reqWidth)) {
            int widthRatio = (int) Math.ceil(width / (float) reqWidth);// 相除后向上取整
            int heightRatio = (int) Math.ceil(height / (float) reqWidth);//

            inSampleSize = (widthRatio < heightRatio) ? widthRatio
                    : heightRatio;
            if (inSampleSize <= MIN_SAMPLE_SIZE) {// inSampleSize最小我们是按2缩放
                inSampleSize = MIN_SAMPLE_SIZE;
            }

            if (inSampleSize > MAX_IN_SAMPLE_SIZE) {// 但为避免数字过大，停止下来
                inSampleSize = MAX_IN_SAMPLE_SIZE;
            }

        }
        return inSampleSize;
    }

    /**
     * 设置解码Bitmap时使用的Options属性
     *
     * @param option
     * @return
     */
    private Options setOptions(Options option) {
        // Shared by every pixel decode: clearing inJustDecodeBounds turns a bounds-pass Options
        // into a full decode while keeping its inSampleSize. ARGB_8888 takes four bytes per pixel.
        option.inDither = false;// 不进行抖动处理。
        option.inPreferredConfig = Bitmap.Config.ARGB_8888;// 颜色空间（色彩模式）的设置。
        option.inJustDecodeBounds = false;// 加载像素，完成此处的工作。
        option.inPreferQualityOverSpeed = false;// --提升解码速度的属性，因为对色彩要求不是特别严格。
        // A fresh 256-byte scratch buffer for each decode.
        option.inTempStorage = new byte[256];// 解码使用的临时缓冲区。

        return option;
    }

    /**
     * 将bitmap存储到本地
     *
     * @param bitmap
     * @param maxPixum
     * @param savePath
     * @return
     * @throws IOException
     */
    public String compresBitmap2LocalFile(Bitmap bitmap, float maxPixum,
                                          String savePath) throws IOException, FileNotFoundException {
        // Writes bitmap as JPEG to savePath, lowering quality from 95 until the file is under
        // maxPixum or a pass at quality 15 or lower has run. With step 15 the qualities are 95,
        // 80, 65, 50, 35, 20, 5. It always recycles the bitmap. It returns savePath, or null when a
        // pass fails and leaves only part of the file.
        if (bitmap == null) {
            // A null bitmap returns here, before any file is created.
            return null;
        }
        float length = 0;
        int end = 1;
        int tempStep = QUERY_START; // 首次
        int lastStep = 0;
        // The file is created up front, so it exists even if every compress pass fails.
        File newFilw = new File(savePath);
        if (!newFilw.exists()) {
            newFilw.createNewFile();
        }
        FileOutputStream fos = null;
        // The starting length estimate decides the quality step: first the size of a quality 100
        // JPEG in memory, which encodes the bitmap twice here; if that fails, the size of a
        // temp-file encode; a non-empty file already at savePath overrides both.
        if (bitmap2Bytes(bitmap) != null)
            length = bitmap2Bytes(bitmap).length;
        else {
            float tempLength = getBitmapLength(bitmap);
            if (tempLength != 0)
                length = tempLength;
        }
        if (newFilw.length() != 0)
            length = newFilw.length();
        // Example: a 600 KB estimate gives step 10, so passes run at 95, 85, 75 down to 15; a 300
        // KB one gives step 5 and also ends at 15.
        int step = computStep(length);

        // 逐步降低质量，直到文件小于maxPixum或质量降到最小值
        while (end == 1) {
            // Append is false, so each pass replaces the previous attempt instead of adding to it.
            fos = new FileOutputStream(newFilw, false);// 首次创建新的文件
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, tempStep, fos);
                fos.flush();
                fos.close();

                // 在下一次转化对象
                length = newFilw.length();
                lastStep = tempStep;
                if (lastStep > QUERY_MIN) {
                    tempStep = tempStep - step;
                } else {
                    end = 0;
                }
                // Stops at the first pass whose file is under maxPixum, or after the pass that ran
                // at quality 15 or below, whatever its size.
                if (end == 1 && length >= maxPixum) {
                    continue;
                } else {
                    break;
                }
            } catch (Throwable e) {
                // A failed pass leaves a partial file: close it and return null.
                fos.close();
                savePath = null;
                break;
            }
        }

        if (null != bitmap) {
            if (!bitmap.isRecycled()) {
                // The caller's bitmap is recycled here, so it must not be drawn or reused after
                // this call.
                bitmap.recycle();
            }
        }

        return savePath;
    }

    /**
     * 读取图片的旋转角度
     *
     * @param picPath 要进行处理的图片的全路径
     * @return 旋转的角度。
     */
    public static int getExifOrientation(String picPath) {
        // Returns 90, 180 or 270 for the matching rotate tags and 0 for anything else, including
        // an unreadable file, a missing tag and the flip or transpose values.
        ExifInterface exif = null;
        int degree = 0;
        try {
            exif = new ExifInterface(picPath);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (exif != null) {
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 0);
            if (orientation != -1) {
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }
            }
        }
        return degree;
    }

    public static Bitmap reBuildBitmap(Bitmap bitmap, int degree)
            throws LowMemoryException {
        // A null input stays null. createBitmap applies the matrix with filtering, so for 90 or
        // 270 the result has width and height swapped.
        if (bitmap == null) {
            return null;
        }
        Matrix m = new Matrix();
        m.postRotate(degree);
        try {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), m, true);
            return bitmap;
        } catch (Throwable e) {
            // Any failure, including an OutOfMemoryError, is reported as LowMemoryException, and
            // the input bitmap is left as it was.
            throw new LowMemoryException();
        }
    }

    public static Bitmap tryNewOptions(Options opts, String savePath)
            throws LowMemoryException {
        // Starts at 2 when the sample size is unset, otherwise doubles it. Each failed decode,
        // thrown or null, doubles it again, and no decode is tried at 256 or above, so from 2 the
        // tries are 2, 4, 8 up to 128.
        Bitmap bitmap = null;
        // opts is changed in place, so the caller's Options ends up with the last sample size
        // tried. Example: a decode that failed at 4 goes on to try 8, 16, 32, 64 and 128.
        if (opts.inSampleSize == 0) {
            opts.inSampleSize = MIN_SAMPLE_SIZE;
        } else {
            opts.inSampleSize = opts.inSampleSize * 2;
        }
        while (opts.inSampleSize < MAX_IN_SAMPLE_SIZE) {
            try {
                bitmap = BitmapFactory.decodeFile(savePath, opts);
                if (bitmap != null)
                    return bitmap;
                opts.inSampleSize = opts.inSampleSize * 2;
            } catch (Throwable e) {
                opts.inSampleSize = opts.inSampleSize * 2;
            }
        }

        // Null after all retries; getBitmapFromPath passes it on, and compresBitmap2LocalFile then
        // returns null.
        return null;
    }

    public static byte[] bitmap2Bytes(Bitmap bm) throws IOException {
        // Encodes at quality 100; any throwable, including one from a null bm, yields null.
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] retData = baos.toByteArray();
            return retData;
        } catch (Throwable e) {
            return null;
        } finally {
            baos.close();
        }

    }

    private float getBitmapLength(Bitmap bm) throws IOException {
        // Measures a quality 100 JPEG encode through a temp file from PathUtil and deletes the
        // file in finally. Returns 0 when encoding or opening the file fails, which
        // compresBitmap2LocalFile reads as no estimate.
        File oriFile = PathUtil.getTempPath();
        FileOutputStream fos = null;
        try {
            if (oriFile.exists())
                oriFile.createNewFile();
            fos = new FileOutputStream(oriFile.getPath());
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (Throwable e) {
                return 0;
            }
            float length = oriFile.length();
            return length;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                oriFile.delete();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    private static boolean checkIsJpeg(String path) {
        // True only when the name ends in .jpg or .jpeg in any case, or MimeTypeMap reports a jpg
        // or jpeg extension, and FileTypeCheck also finds the JPEG header. Example: a PNG renamed
        // photo.JPG passes the name test but fails the header test.
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String regex = path.toLowerCase();
        boolean isNameEnd = regex.endsWith(END_JPG) || regex.endsWith(END_JPEG);
        boolean isExtension = extension != null
                && (extension.equals(JPEG) || extension.equals(JPG));
        boolean result = (isNameEnd || isExtension)
                && FileTypeCheck.isJpgFile(path);

        return result;
    }

    private static int getMinSize(Activity activity, long fileLenght)
            throws LowMemoryException {
        // Tiers by free heap against file length: 720 normally, 640 when isLowMemory, 480 when
        // also isLittleMemory, and 320 when isNoMemory, which overrides 480. Example: 1 MB free
        // with a 3 MB file is low (1 MB < 12 MB) and little (1 MB < 1.5 MB) but not none (1 MB is
        // not below 0.5 MB), so 480.
        MemoryCheck memory = new MemoryCheck(activity);
        int minLenght = MIN_LENGTH;
        if (memory.isLowMemory(fileLenght)) {
            minLenght = MIN_LENGTH2;
            if (memory.isLittleMemory(fileLenght)) {
                minLenght = MIN_LENGTH3;
            }
            if (memory.isNoMemory(fileLenght)) {
                minLenght = MIN_LENGTH4;// 降到最小的缩小倍数
                // The garbage collection request is made only in the lowest tier.
                System.gc();
            }
        }
        return minLenght;
    }

    private static boolean isBad(Activity mActivity) {
        return new MemoryCheck(mActivity).isBadPhone();
    }

    private static boolean checkBitmapNeedChange(int width, int height, int size) {
        // Both sides must reach size; a single shorter side means no downsampling.
        return width >= size && height >= size;
    }

    private static boolean checkFileNeedChange(long lenght) {
        // A file of exactly 204800 bytes counts as needing change.
        return lenght >= MAX_FLIE_SIZE;
    }

    private static int computStep(float length) {
        // Example: 1.2 MB gives 15, 600 KB gives 10, and exactly 500 KB gives 5 because the middle
        // test is strict.
        float lengthK = length / 1024;
        float lengthM = lengthK / 1024;
        int step;
        if (lengthM >= 1) {
            step = 15;
        } else if (lengthK > 500) {
            step = 10;
        } else {
            step = 5;
        }

        return step;
    }

}
