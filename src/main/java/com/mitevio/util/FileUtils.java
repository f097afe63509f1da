/*
 * Builds file and folder paths in a fixed folder under the external storage root, with one
 * subfolder per kind of content, and offers storage-state checks and delete helpers. The public
 * getters all go through getFile, which calls getDetialDir to build and create the subfolder, adds
 * a file name and extension, creates the empty file and returns its path. With a null name, most
 * kinds get a generated name, while "other", "download", "data" and "cache" return the folder path
 * instead. cleanDir uses the same getDetialDir, so cleaning a folder first recreates it and then
 * removes it.
 */
package com.mitevio.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FileUtils {
	public final static String AUDIO=Environment.DIRECTORY_MUSIC;
	public final static String IMAGE=Environment.DIRECTORY_PICTURES;
	public final static String OTHER=Environment.DIRECTORY_PICTURES;
	/**
	 * 删除指定文件
	 * 
	 * @param filePath
	 */
	public static void deletFile(String filePath) {

		// A null path is ignored and nothing is deleted.
		if (filePath == null) {
			return;
		}

		File file = new File(filePath);
		if (file.exists()) {
			file.delete();
		}

		// 判断文件是否已经delete
		if (file.exists()) {
			// File.delete reports failure only by returning false, so this second check gives a
			// single retry if the first attempt left the file in place.
			file.delete();
		}
	}

	public static void deletFile(File file) {

		// A null or missing file is skipped, and the delete result is discarded; a non-empty
		// directory will not be removed.
		if (file != null && file.exists()) {
			file.delete();
		}

	}

	public static void deletFile(List<File> files) {
		// A null or empty list returns at once; null elements are then skipped by deletFile(File).
		if (files == null || files.size() == 0) {
			return;
		}
		for (int i = 0; i < files.size(); i++) {
			deletFile(files.get(i));
		}
	}

	// 获得媒体文件输出
	public static File getPicOutFile() {
		// Unlike the getFile-based getters, this only builds a path under the public pictures
		// folder and does not create the file on disk.
		return getOutputMediaFile(MEDIA_TYPE_IMAGE);
	}

	// 检查外部存储器是否存在
	public static int hasExternalStorage() {
		// Result codes: 2 means mounted read/write, 1 means read-only, and 0 means any other
		// state.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return 2;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			return 1;
		} else {
			return 0;
		}
	}

	// 获得外部存储器容量
	public static long getAvailableExternalStorageSize() {

		// Only a read/write mount is measured; read-only storage reports 0 bytes.
		if (2 == hasExternalStorage()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			// Both values are held as long before they are multiplied, so the product cannot
			// overflow int; e.g. 4096-byte blocks × 1000 available = 4,096,000 bytes.
			return blockSize * availableBlocks;
		} else {
			return 0L;
		}
	}
	// 获得文件保存地址-图片片文件夹
	public static String getImgFilePath(String fileName) throws IOException {
		// getFile creates the file and appends ".jpg", so name "a" yields <img dir>/a.jpg.
		String filePath=getFile("img", fileName);
		return filePath;
	}

	//获得文件保存地址-图片文件夹
	public static String getImgFilePath() throws IOException {
		// Without a name, the file is created as img_<nanoTime>.jpg.
		return getFile("img", null);
	}	
	
	// 获得文件保存地址-图片片文件夹
	public static File getImgFile(String fileName) throws IOException {
		File file = new File(getFile("img", fileName));
		return file;
	}

	//获得文件保存地址-图片文件夹
	public static File getImgFile() throws IOException {
		File file = new File(getFile("img", null));
		return file;
	}	

	// 获得文件保存地址-视频文件夹
	public static String getVideoFilePath(String fileName) throws IOException {
		// Generated video names get no prefix, because getFileName has none for "video", so the
		// file is <nanoTime digits>.mp4.
		String filePath=getFile("video", fileName);
		return filePath;
	}

	//获得文件保存地址-视频文件夹
	public static String getVideoFilePath() throws IOException {
		return getFile("video", null);
	}	
	
	// 获得文件保存地址-视频文件夹
	public static File getVideoFile(String fileName) throws IOException {
		File file = new File(getFile("video", fileName));
		return file;
	}

	//获得文件保存地址-视频文件夹
	public static File getVideoFile() throws IOException {
		File file = new File(getFile("video", null));
		return file;
	}	
	// 获得文件保存地址-临时文件夹
	public static String getTempFilePath() throws IOException {
		// A temp file has no extension: temp_<nanoTime> is created empty.
		return getFile("temp", null);
	}
	
	// 获得临时文件夹
	public static File getTempFile() throws IOException {
		File file = new File(getFile("temp", null));
		return file;
	}
	
	//获得其他文件夹地址
	public static String getOtherFilePath() throws IOException {
		// With a null name, "other" returns only the folder path, and no file is created.
		return getFile("other", null);
	}
	
	//获得其他文件夹
	public static File getOtherFile() throws IOException {
		File file = new File(getFile("other", null));
		return file;
	}
	
	public static File getDownloadFile(String fileName) throws IOException {
		// The download folder is the one subfolder that gets no .nomedia marker.
		File file = new File(getFile("download", fileName));
		return file;
	}
	public static String getDownloadFilePath() throws IOException {
		return getFile("download", null);
	}
	
	public static File getDataFile() throws IOException {
		File file = new File(getFile("data", null));
		return file;
	}
	public static String getDataFilePath() throws IOException {
		return getFile("data", null);
	}
	
	public static File getCacheFile() throws IOException {
		File file = new File(getFile("cache",null));
		return file;
	}
	public static String getCacheFilePath() throws IOException {
		return getFile("cache", null);
	}
	
	public static void cleanImgDir() {
		// Deletes the folder's files and then the folder itself; the next getter recreates it.
		cleanDir("img");
	}
	public static void cleanTempDir() {
		cleanDir("temp");
	}
	/**
	 * Folder directly under the external storage root that holds every typed subfolder.
	 */
	private final static String SELF_DIR_NAME = "jdr_res";
	/**
	 * Used only by getOutputMediaFile, as a subfolder of the public pictures directory.
	 */
	private final static String DIR_NAME = "apps";
	private final static String DIR_IMG = "img";
	private final static String DIR_VIDEO = "video";
	private final static String DIR_TEMP = "temp";
	private final static String DIR_OTHER = "other";
	private final static String DIR_DOWNLOAD ="download";
	private final static String DIR_DATA ="data";
	private final static String DIR_CACHE ="cache";
	/**
	 * Prefixes for generated names; video and the other kinds get none.
	 */
	private final static String BEF_IMG = "img_";
	private final static String BEF_TEMP = "temp_";
	/**
	 * Type codes for getOutputMediaFile; any other value makes it return null.
	 */
	private static final int MEDIA_TYPE_IMAGE = 1;
	private static final int MEDIA_TYPE_VIDEO = 2;
	private static File getBaseDir() {
		return Environment.getExternalStorageDirectory();
	}
	public static File getSelfDir() {
		File dataDir;
		// Builds <storage root>/jdr_res; mkdirs below also creates any missing parents, and its
		// result is ignored.
		String path = getBaseDir().getPath() + File.separator + SELF_DIR_NAME;
		dataDir = new File(path);
		if (!dataDir.exists()) {
			dataDir.mkdirs();
		}
		return dataDir;
	}
	public static File getDetialDir(String dirType) {
		File dataDir;
		// A dirType that matches no branch leaves the trailing separator, so the self folder
		// itself is returned and gets a .nomedia file; a null dirType throws NullPointerException.
		String path = getSelfDir().getPath() + File.separator;
		if (dirType.equals("img")) {
			path += DIR_IMG;
		} else if (dirType.equals("video")) {
			path += DIR_VIDEO;
		} else if (dirType.equals("temp")) {
			path += DIR_TEMP;
		}else if(dirType.equals("other")){
			path += DIR_OTHER;
		}else if(dirType.equals("download")){
			path += DIR_DOWNLOAD;
		}else if(dirType.equals("data")){
			path += DIR_DATA;
		}else if(dirType.equals("cache")){
			path += DIR_CACHE;
		}
		dataDir = new File(path);
		if (!dataDir.exists()) {
			dataDir.mkdirs();
		}
		// 下载目录以外的目录放置.nomedia，避免被媒体库扫描
		if(!dirType.equals("download")){
			File file =new File(dataDir+"/"+".nomedia");
			if(!file.exists()){
				try {
					// Created only once; an IOException is printed and otherwise ignored, so the
					// folder is still returned.
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return dataDir;
	}
	/**
	 * One branch per kind: img and video add an extension, temp adds none, and the remaining kinds
	 * return the folder when fileName is null; an unmatched kind leaves path null.
	 */
	private static String getFile(String dirType, String fileName)
			throws IOException {
		String path = null;
		if (dirType.equals("img")) {
			if (fileName == null) {
				path = getDetialDir("img") + File.separator + getFileName("img")
				+ ".jpg";	
			}else{
				path = getDetialDir("img") + File.separator + fileName
						+ ".jpg";			
			}
		} else if (dirType.equals("video")) {
			if (fileName == null) {
				path = getDetialDir("video") + File.separator
						+ getFileName("video") + ".mp4";
			}else{
				path = getDetialDir("video") + File.separator + fileName
						+ ".mp4";				
			}
		} else if (dirType.equals("temp")) {
			if (fileName == null) {
				path = getDetialDir("temp") + File.separator
						+ getFileName("temp");
			}else{
				path = getDetialDir("temp") + File.separator
						+ fileName;
			}
		}else if(dirType.equals("other")){
			if(fileName ==null){
				return getDetialDir("other").getPath();
			}
				path=getDetialDir("other") + File.separator + fileName;
		}else if(dirType.equals("download")){
			if(fileName ==null){
				return getDetialDir("download").getPath();
			}else{
				path=getDetialDir("download") + File.separator + fileName;
			}
		}else if(dirType.equals("data")){
			if(fileName ==null){
				return getDetialDir("data").getPath();
			}
			path=getDetialDir("data") + File.separator + fileName;
		}else if(dirType.equals("cache")){
			if(fileName ==null){
				return getDetialDir("cache").getPath();
			}
			path=getDetialDir("cache") + File.separator + fileName;
		}
		if (path == null) {
			return null;
		}
		File file = new File(path);
		if (!file.exists()) {
			// An existing file is kept as it is, so asking again for the same name returns the old
			// file with its contents; IOException from creation reaches the caller.
			file.createNewFile();
		}
		return file.getPath();
	}

	private static String getFileName(String dirType) {
		// Name is prefix plus nanoTime digits, e.g. "img_" + 123456 gives "img_123456"; nanoTime
		// may be negative, giving a minus sign.
		String time = String.valueOf(System.nanoTime());
		String preffix = "";
		if (dirType.equals("img")) {
			preffix = BEF_IMG;
		} else if (dirType.equals("temp")) {
			preffix = BEF_TEMP;
		}
		String path = preffix + time;
		return path;
	}
	private static void cleanDir(String dirType) {
		File file = null;
		// "video" has no branch here, so file stays null and cleanDir("video") does nothing.
		if (dirType.equals("img")) {
			file = getDetialDir("img");
		} else if (dirType.equals("temp")) {
			file = getDetialDir("temp");
		}else if(dirType.equals("other")){
			file = getDetialDir("other");
		}else if(dirType.equals("download")){
			file = getDetialDir("download");
		}else if(dirType.equals("data")){
			file = getDetialDir("data");
		}else if(dirType.equals("cache")){
			file = getDetialDir("cache");
		}
		
		if (file != null && file.exists()) {
			// A folder is deleted only once it is empty.
			for (File child : file.listFiles()) {
				child.delete();
			}
			file.delete();
		}
	}

	/** Create a File for saving an image or video */
	private static File getOutputMediaFile(int type) {
		File mediaStorageDir = null;
		try {
			// 公共图片目录下的`apps`文件夹
			mediaStorageDir = new File(
					Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
					DIR_NAME);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 如果不存在, 创建`apps`文件夹
		if (!mediaStorageDir.exists()) {
			// If the folder cannot be created, the caller receives null.
			if (!mediaStorageDir.mkdirs()) {
				return null;
			}
		}
		// 创建一个媒体文件名
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		// The timestamp has second resolution, so two calls in the same second give the same name;
		// the file itself is not created.
		File mediaFile;
		if (type == MEDIA_TYPE_IMAGE) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ "IMG_" + timeStamp + ".jpg");
		} else if (type == MEDIA_TYPE_VIDEO) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ "VID_" + timeStamp + ".mp4");
		} else {
			return null;
		}
		return mediaFile;
	}
	/**
	 * Shared flags that checkStorageState rewrites; they keep their last values between calls.
	 */
	static boolean mExternalStorageAvailable = false;  
    static boolean mExternalStorageWriteable = false;  
     /**
      * Maps the same states as hasExternalStorage: mounted gives both true, read-only gives
      * available only, and anything else gives both false.
      */
     private static void checkStorageState(){
    	String state = Environment.getExternalStorageState();  
	     if (Environment.MEDIA_MOUNTED.equals(state)) {  
	         //表明媒体既可读，也可写  
	    	 mExternalStorageWriteable = true;  
	         mExternalStorageAvailable = true;  
	     } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {  
	         //表明媒体只可读  
	    	 mExternalStorageAvailable = true;  
	    	 mExternalStorageWriteable = false;  
	     } else {  
	         //其他情况，即表明媒体既不可读也不可写  
	    	 mExternalStorageAvailable = mExternalStorageWriteable = false;
	     }}
    
    public static boolean  isSdcardWriteable(){
    	// The refresh is needed because storage can be mounted or removed at any time; without it
    	// the flag would hold the previous result, or false before the first check.
    	checkStorageState();
    	return mExternalStorageWriteable;
    }
}
