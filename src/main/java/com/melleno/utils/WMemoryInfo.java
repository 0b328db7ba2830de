/*
 * Reports total, free and used space of the volume holding the app's external files folder, as raw
 * byte counts or as text from Formatter.formatFileSize, plus the device's total RAM read from
 * /proc/meminfo. Each public size method first finds the volume root with getInternalMemoryFile
 * and then queries it through StatFs; a null root yields 0.
 */
package com.melleno.utils;

import android.content.Context;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class WMemoryInfo {
	
	/**
	 * 外部存储根目录（截去 Android/data 及之后的部分）
	 */
	public static File getInternalMemoryFile(Context context) {
		File externalFile = context.getExternalFilesDir("");
        if(externalFile != null && externalFile.exists()) {
        	String path = externalFile.getAbsolutePath();
            // A path such as <root>/Android/data/<package>/files is cut back to <root>/; a path
            // without that segment is kept whole, and null comes back when no external files
            // folder is available.
            if(path.contains("Android/data")){
            	externalFile = new File(path.substring(0, path.indexOf("Android/data")));
            }
        }
        return externalFile;
	}
	
	public static String getInternalMemorySize(Context context) {
		return Formatter.formatFileSize(context, getInternalMemorySizeLong(context));
	}
	
	public static long getInternalMemorySizeLong(Context context) {
		return getTotalMemorySize(getInternalMemoryFile(context));
	}
	
	public static String getInternalAvailableMemorySize(Context context) {
		return Formatter.formatFileSize(context, getInternalAvailableMemorySizeLong(context));
	}
	
	public static long getInternalAvailableMemorySizeLong(Context context) {
		return getAvailableMemorySize(getInternalMemoryFile(context));
	}
	
	public static String getInternalConsumeMemorySize(Context context) {
		return Formatter.formatFileSize(context, getInternalConsumeMemorySizeLong(context));
	}
	
	public static long getInternalConsumeMemorySizeLong(Context context) {
		return getConsumeMemorySize(getInternalMemoryFile(context));
	}
	
	/**
	 * 获得SD卡总大小
	 */
	private static long getTotalMemorySize(File path) {
		if (path == null) {
			return 0;
		}
		StatFs stat = new StatFs(path.getPath());
		
		long blockSize = stat.getBlockSizeLong();
		long blockCount = stat.getBlockCountLong();
		return blockSize * blockCount;
	}

	/**
	 * 获得sd卡剩余容量，即可用大小
	 */
	private static long getAvailableMemorySize(File path) {
		if (path == null) {
			return 0;
		}
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSizeLong();
		long availableBlocks = stat.getAvailableBlocksLong();
		return availableBlocks * blockSize;
	}
	
	/**
	 * 已使用容量
	 */
	private static long getConsumeMemorySize(File path) {
		if (path == null) {
			return 0;
		}
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSizeLong();
		long blockCounts = stat.getBlockCountLong();
		long availableBlocks = stat.getAvailableBlocksLong();
		// Used space is all blocks minus the blocks available to the app, times the block size.
		return (blockCounts - availableBlocks) * blockSize;
	}
	
	/**
	 * 总内存
	 */
	public static String getTotalRam() {
		String total = null;
		try {
			FileReader totalRam = new FileReader("/proc/meminfo");
			BufferedReader totalBuffer = new BufferedReader(totalRam, 8192);
			// The first line of /proc/meminfo reads "MemTotal: <n> kB", so the second
			// whitespace-separated token is the total in kilobytes.
			total = totalBuffer.readLine().split("\\s+")[1];
			totalBuffer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		int totalMem = 0;
		if (total != null) {
			// Kilobytes are divided by 1024*1024 and rounded up, so 3,800,000 kB gives about 3.62
			// and is shown as "4GB"; if reading failed the result is "0GB".
			totalMem = (int) Math.ceil(Float.valueOf(
					Float.parseFloat(total) / (1024 * 1024)).doubleValue());
		}
		return totalMem + "GB";
	}
}
