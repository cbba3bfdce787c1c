/*
 * Determines a file's format from its bytes and name. A compound file is DOCX when
 * isPasswordProtectedDocx reports true and DOC otherwise. A file starting with the ZIP signature
 * is DOCX, and anything else is PLAIN_TEXT. The file is opened read-only and closed in the finally
 * block.
 */
package com.lanrobex.office.wio.convert;

import com.lanrobex.office.compound.olivefs.filesystem.OliveFSFileSystem;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Recognizer {
	public enum Format{
		UNKNOWN(""),
		PLAIN_TEXT("txt"),
		DOC("doc"),
		DOCX("docx")
		;
		
		/**
		 * With dot set, DOCX gives ".docx", while UNKNOWN gives just ".".
		 */
		public String fileExtension(boolean dot){
			return dot?('.'+mExt):mExt;
		}
		
		private String mExt;
		
		Format(String exts){
			mExt = exts;
		}
	}
	
	
	
	public static Format recognizeFormat(File file) throws IOException{
		RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
		boolean isParsingSuccessCompoundFile=false;
		Format format = Format.UNKNOWN;
		try {

			isParsingSuccessCompoundFile = OliveFSFileSystem.isCompoundFile(randomAccessFile);
			if (isParsingSuccessCompoundFile) {
				if (OliveFSFileSystem.isPasswordProtectedDocx(randomAccessFile)){
					format = Format.DOCX;
				} else {
					format = Format.DOC;
				}
			} else {
				if (isDocX(randomAccessFile)) {
					format = Format.DOCX;
				} else {
					String fileName = file.getName();
					fileName=fileName.toLowerCase();
					if (fileName.endsWith(".txt")) {
						format = Format.PLAIN_TEXT;
					} else if (guessTxt(randomAccessFile)) {
						format = Format.PLAIN_TEXT;
					}
				}
			}
		} finally {
			try {
				randomAccessFile.close();
			} catch (Exception e) {
			}
			System.gc();
		}
		return format;
	}
	
	private static boolean isDocX(RandomAccessFile randomAccessFile) {
		try {
			randomAccessFile.seek(0);
			// A file shorter than four bytes makes readInt throw, and the catch turns that into
			// false.
			int head = randomAccessFile.readInt();			
			randomAccessFile.close();			
			// ZIP local file header signature "PK\3\4", read big-endian
			if (head == 0x504B0304) {
				return true;
			} else {
				return false;
			}			
		}catch (Exception e) {
			return false;
		}
	}
	
	private static boolean guessTxt(RandomAccessFile randomAccessFile){
		return true;
	}
	
	private Recognizer(){
		
	}
}
