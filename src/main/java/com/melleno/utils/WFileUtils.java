/*
 * Static helpers for local files: making parent folders, deleting and copying files or folder
 * trees, saving a bitmap as PNG, taking the last path segment, closing readers and streams
 * quietly, and turning byte counts into short size strings. copyFolder walks a tree and hands each
 * file to copyFile, which makes the target's parent folders itself, so only files cause folders to
 * appear at the target. I/O failures are printed rather than thrown, so a caller learns of a
 * failed copy or save only by checking the file afterwards.
 */
package com.melleno.utils;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;

public class WFileUtils {
	
	/**
	 * Create the parent directories if the file doesn't exist
	 */
	public static boolean createFileIfNotExist(File file) {
		// Only the parent folders are made and the file itself is left to the caller; the result
		// tells whether it was already there.
		boolean exist = false;
		if(!file.exists()) {
			file.getParentFile().mkdirs();
			exist = false;
		} else
			exist = true;
		return exist;
	}
	
	/**
	 * Get a file, creating its parent directories if it doesn't exist
	 */
	public static File createFile(String realFilePath) {
		File file = new File(realFilePath);
		if(!file.exists()) {
			file.getParentFile().mkdirs();
		}
		return file;
	}
	
	/**
	 * Delete a file
	 */
	public static boolean deleteFile(File file) {
		// A missing path counts as deleted. A folder's children are removed first because a
		// non-empty folder cannot be deleted; their own results are ignored and only the folder's
		// delete result is returned.
		if (file.exists()) {
			if (file.isFile()) {
				return file.delete();
			} else {
				File[] files = file.listFiles();
				if (files != null)
					for (File f2 : files) {
						deleteFile(f2);
					}
				return file.delete();
			}
		} else {
			return true;
		}
	}
	
	/**
	 * 文件夹拷贝
	 */
	public static void copyFolder(File fromFile, File toFile) {
		File[] currentFiles;
		currentFiles = fromFile.listFiles();
		if (currentFiles == null)
			return;

		// Target files that already exist are skipped, not overwritten, so a rerun copies only
		// what is missing.
		for (File f : currentFiles) {
			String newPath = toFile.getPath() + "/" + f.getName();
			if (f.isFile()) {
				File newFile = new File(newPath);
				if(!newFile.exists())
					copyFile(f, newFile);
			} else {
				copyFolder(f, new File(newPath));
			}
		}
	}
	
	/**
	 * 文件拷贝
	 */
	public static void copyFile(File fromFile, File toFile) {
		FileInputStream ins = null;
		FileOutputStream out = null;
		try {
			if(!toFile.getParentFile().exists()) {
				toFile.getParentFile().mkdirs();
			}
			ins = new FileInputStream(fromFile); // 读入原文件
			out = new FileOutputStream(toFile);
			byte[] buffer = new byte[1024];

			int len;
			// read returns -1 at end of stream, which ends the loop; up to 1024 bytes move per
			// pass.
			while ((len = ins.read(buffer)) > 0) {
				out.write(buffer, 0, len);
			}

		} catch (Exception e) {
			// Failures are printed and any partly written target is removed, and the method
			// returns normally either way.
			e.printStackTrace();
			// out is non-null only once the target was opened, so a failure before that leaves any
			// existing target alone.
			if(out != null)
				toFile.delete();
		} finally {
			if(ins != null) {
				try {
					ins.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Save a bitmap as PNG to the given path
	 */
	public static void saveBitmapToFile(Bitmap bitmap, String path) {
		Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        int quality = 100;
        OutputStream stream = null;
        try {
        	File newFile = new File(path);
    		if(!newFile.getParentFile().exists()) {
    			newFile.getParentFile().mkdirs();
    		}
            stream = new FileOutputStream(path);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(format, quality, stream);
        } catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
        	if(stream != null) {
        		try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
        	}
        }
	}
	
	/**
	 * Get string file name
	 */
	public static String getStringFileName(String url) {
		// String.split drops trailing empty parts, so "a/b/c.png" gives "c.png" and "a/b/" gives
		// "b".
		String[] splits = url.split("/");
		return splits[splits.length - 1];
	}
	
	/**
	 * Close bufferedReader
	 */
	public static void closeBufferedReader(BufferedReader reader) {
		if(reader != null)
			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * Close inputStreamReader
	 */
	public static void closeInputStreamReader(InputStreamReader reader) {
		if(reader != null)
			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * Close inputstream
	 */
	public static void closeInputStream(InputStream inputStream) {
		if(inputStream != null)
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * File size
	 */
	public static String getFileSize(File file) {
		if (file != null && !file.isDirectory()) {
			return getSize(file.length());
		} else
			return "";
	}
	
	public static String getSize(long fileLong) {
		// Each unit is 1024 times the one below; for example 1536 bytes falls in the second band
		// and prints as 1536/1024 = "1.50K". The pattern has no required integer digit, so 0 bytes
		// prints as ".00B".
		DecimalFormat df = new DecimalFormat("#.00");

		if (fileLong < 1024) {
			return df.format((double) fileLong) + "B";
		}
		if (fileLong < 1048576) {
			return df.format((double) fileLong / 1024) + "K";
		}
		if (fileLong < 1073741824) {
			return df.format((double) fileLong / 1048576) + "M";
		}

		return df.format((double) fileLong / 1073741824) + "G";
	}
}
