/*
 * Owns the file-backed text for one item: an original copy always, and an edited copy only when
 * built as editable, each in a temp file named from the id plus a fixed suffix. flush syncs both
 * to disk. setTempFilesPackage reopens the same named files and hands them to the existing
 * objects, whose setFile resets their text length to zero.
 */
package com.lanrobex.office.wio.docmodel.tree;

import com.lanrobex.office.wio.docmodel.ITextContent;
import com.lanrobex.sdk.view.excel.util.TempFilesPackage;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TextContentProvider implements Serializable {
	
	private static final long serialVersionUID = 1404552271308715943L;
	private static final String ORIGINAL_FILE_NAME = "textOri.bin";
	private static final String EDITED_FILE_NAME = "textEdit.bin";
	@Nonnull
	private TextContentBufferedFileImpl original;
	@Nullable
	private TextContentBufferedFileImpl edited;

	public TextContentProvider(TempFilesPackage workDir, String id, boolean editable) throws IOException{
		original = new TextContentBufferedFileImpl(workDir.createTempFile(id+ORIGINAL_FILE_NAME));
		if(editable){
			edited = new TextContentBufferedFileImpl(workDir.createTempFile(id+EDITED_FILE_NAME));
		}
	}

	public void flush() throws IOException{
		original.flush();
		if(edited!=null){
			edited.flush();
		}
	}
	
	@Nullable
	public ITextContent getEditedContent() {
		return edited;
	}
	
	@Nullable
	public ITextContent getOriginalContent() {
		return original;
	}

	/**
	 * editable may be true only if this object was built editable, since edited is null otherwise.
	 */
	public void setTempFilesPackage(TempFilesPackage tempFilesPackage, String ID, boolean editable) throws IOException {
		RandomAccessFile original = tempFilesPackage.openTempFile(ID + ORIGINAL_FILE_NAME);
		this.original.setFile(original);
		
		if(editable){
			RandomAccessFile edited = tempFilesPackage.openTempFile(ID + EDITED_FILE_NAME);
			this.edited.setFile(edited);
		}
	}
}
