/*
 * Wraps one directory of temporary files and opens, creates, lists and deletes files inside it.
 * After kill, creating or opening a file throws TempFilesManagerDeadException, while listing and
 * deleting still work.
 */
package com.lanrobex.sdk.view.excel.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import com.lanrobex.tempFiles.TempFilesManagerDeadException;

public class TempFilesPackage
{
	private boolean _killed;
	private File _pathFile;

	public TempFilesPackage(final File path)
	{
		_pathFile = path;
	}

	private void checkKilled() throws IOException
	{
		if (_killed)
			throw new TempFilesManagerDeadException("TempFilesManager is dead");
	}

	public void clear()
	{
		final String[] filesList = listTempFiles();
		// list() may return null, and that is treated as an empty directory.
		final int len = filesList == null ? 0 : filesList.length;

		for (int i = 0; i < len; i++)
		{
			deleteFile(filesList[i]);
		}
	}

	public synchronized RandomAccessFile createTempFile(final String fileName) throws IOException
	{
		checkKilled();
		return new RandomAccessFile(new File(_pathFile, fileName), "rw");
	}

	public void deleteFile(final String fileName)
	{
		final File file = new File(_pathFile, fileName);

		file.delete();

		// A file that survives delete raises AssertionError instead of being left behind silently.
		if (file.exists())
			throw new java.lang.AssertionError();
	}

	public File getFile(final String fileName)
	{
		return new File(_pathFile, fileName);
	}

	public File getTempDir()
	{
		return _pathFile;
	}

	public synchronized void kill()
	{
		_killed = true;
	}

	public String[] listTempFiles()
	{
		return _pathFile.list();
	}

	public RandomAccessFile openTempFile(final String fileName) throws IOException
	{
		checkKilled();
		final File file = new File(_pathFile, fileName);

		if (file.exists())
		{
			return new RandomAccessFile(file, "rw");
		}
		else
		{
			// A missing file returns null and is not created.
			return null;
		}
	}

	public void remove()
	{
		clear();

		// clear only deletes top-level entries, so a non-empty subdirectory left inside keeps this
		// directory in place and the check below throws.
		_pathFile.delete();

		if (_pathFile.exists())
			throw new java.lang.AssertionError();
	}
}
