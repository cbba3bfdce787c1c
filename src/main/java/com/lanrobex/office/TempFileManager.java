/*
 * Creates temp files in the provider's temp directory, or in a named subdirectory of it, and
 * records each one for later deletion. clearPackage deletes the recorded files of one subdirectory
 * and clearTempFiles all recorded files; files not created here are left alone.
 */
package com.lanrobex.office;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 管理临时文件，每次使用完毕之后，调用clear就清空所有文件
 */
public class TempFileManager {
	private FileStorageProvider provider;
	protected List tempFiles; // 缓存临时文件信息

	public TempFileManager(FileStorageProvider provider) {
		this.provider = provider;
		tempFiles = new ArrayList();

	}

	public File createTempFile(String prefix, String suffix) throws IOException {
		File file = File.createTempFile(prefix, suffix, provider.getTempFileDir());
		tempFiles.add(file);
		return file;
	}

	/**
	 * 
	 * @param path 包名
	 * @param prefix 前缀
	 * @param suffix 后缀
	 */
	public File createTempFile(String path, String prefix, String suffix) {
		try {

			Log.d("TempFileManager",provider.getTempFileDir().toString());
			Log.d("TempFileManager",path);
			Log.d("TempFileManager",prefix);
			Log.d("TempFileManager",suffix);

			File pathFile = new File(provider.getTempFileDir(), path);
			if (!pathFile.exists()) {
				pathFile.mkdir();
			}
			File file = File.createTempFile(prefix, suffix, pathFile);
			tempFiles.add(file);
			return file;
		} catch (Throwable e) {
			// rethrow throws the caught exception itself, so an IOException reaches the caller
			// although this method declares none.
			throw rethrow(e);
		}

	}

	/**
	 * 清除一包下的所有文件
	 * 
	 * @param path
	 */
	public void clearPackage(String path) {
		File pathFile = new File(provider.getTempFileDir(), path);
		// 清除临时文件
		for (Iterator iterator = tempFiles.iterator(); iterator.hasNext();) {
			File file;
			// Only files directly inside the subdirectory match, since the parent is compared with
			// the path built as in createTempFile.
			if (pathFile.equals((file = (File) iterator.next()).getParentFile())) {
				file.delete();
				iterator.remove();
			}
		}
	}

	/**
	 * 清除所有临时文件
	 * 
	 */
	public void clearTempFiles() {
		for (Iterator iterator = tempFiles.iterator(); iterator.hasNext();) {
			File file = (File) iterator.next();
			file.delete();
			iterator.remove();
		}
	}

	// 不声明地抛出受检异常
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is erased and unchecked, so it never fails; the RuntimeException return type
		// only lets callers write throw rethrow(e).
		throw (T) thrown;
	}
}
