package com.lanrobex.office.compound.olivefs.filesystem;

import com.lanrobex.office.compound.util.CloseIgnoringInputStream;
import com.lanrobex.olereader.OleFileReader;
import com.lanrobex.olereader.OleReader;

import org.apache.poi.poifs.filesystem.POIFSFileSystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Map;

/**
 * A compound file (OLE2 / CFB) read into memory or made new, with its storages and streams.
 */
public class OliveFSFileSystem {

	private POIFSFileSystem m_fs;

	/**
	 * An empty compound file.
	 */
	public OliveFSFileSystem() {
		m_fs = new POIFSFileSystem();
	}

	/**
	 * Reads a whole compound file from in; in is not closed.
	 */
	public OliveFSFileSystem(InputStream in) throws IOException {
		m_fs = new POIFSFileSystem(new CloseIgnoringInputStream(in));
	}

	public DirectoryNode getRoot() {
		return new DirectoryNode(m_fs.getRoot());
	}

	/**
	 * Writes the whole compound file to out.
	 */
	public void writeFilesystem(OutputStream out) throws IOException {
		m_fs.writeFilesystem(out);
	}

	/**
	 * Lets go of the file's data.
	 */
	public void destroy() {
		m_fs = null;
	}

	/**
	 * True when the file starts with the compound file signature; false too when it cannot be read.
	 * The file position is put back.
	 */
	public static boolean isCompoundFile(RandomAccessFile file) {
		try {
			long position = file.getFilePointer();
			try {
				byte[] header = new byte[OleReader.HEADER_SIGNATURE.length];
				file.seek(0);
				int read = file.read(header);
				return read == header.length && Arrays.equals(header, OleReader.HEADER_SIGNATURE);
			} finally {
				file.seek(position);
			}
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * True when the compound file wraps an encrypted OOXML package: its root holds the
	 * EncryptionInfo and EncryptedPackage streams; false when it cannot be read. The file stays
	 * open, its position is put back.
	 */
	public static boolean isPasswordProtectedDocx(RandomAccessFile file) {
		try {
			long position = file.getFilePointer();
			try {
				// not closed: the file is the caller's
				file.seek(0);
				Map<String, Boolean> files = new OleFileReader(file).listFiles();
				return files.containsKey("EncryptionInfo") && files.containsKey("EncryptedPackage");
			} finally {
				file.seek(position);
			}
		} catch (IOException e) {
			return false;
		}
	}
}
