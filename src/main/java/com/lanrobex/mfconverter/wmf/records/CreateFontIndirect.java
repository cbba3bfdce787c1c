package com.lanrobex.mfconverter.wmf.records;

import com.lanrobex.mfconverter.base.PlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.emf.EMFRecord;
import com.lanrobex.mfconverter.emf.objects.LogFont;
import com.lanrobex.mfconverter.wmf.enums.RecordIdEnum;

import java.io.IOException;

/**
 * WMF CreateFontIndirect record: a Font object with 16-bit sizes and an 8-bit face name of up to
 * 32 bytes.
 */
public class CreateFontIndirect extends EMFRecord {
	private static final int FACE_NAME_LENGTH = 32;

	private LogFont font;

	public CreateFontIndirect() {
		super(RecordIdEnum.META_CREATEFONTINDIRECT.getVal());
	}

	@Override
	public void draw(PlaybackDevice playback) {
		playback.saveRecordObject(font);
	}

	@Override
	public void read(InputStreamWrapper inputStream, int length) throws IOException {
		int height = inputStream.readSignedShort();
		int width = inputStream.readSignedShort();
		int escapement = inputStream.readSignedShort();
		int orientation = inputStream.readSignedShort();
		int weight = inputStream.readSignedShort();
		boolean italic = inputStream.readBool();
		boolean underline = inputStream.readBool();
		boolean strikeout = inputStream.readBool();
		int charSet = inputStream.readUnsignedByte();
		// out precision, clip precision, quality, pitch and family
		inputStream.readByte(4);
		// the face name ends at its first zero byte, within the rest of the record
		int nameLength = Math.max(0, Math.min(FACE_NAME_LENGTH, length - 18));
		byte[] name = inputStream.readByte(nameLength);
		int end = 0;
		while (end < name.length && name[end] != 0) {
			end++;
		}
		font = new LogFont(height, width, escapement, orientation, weight, italic, underline, strikeout,
				charSet, new String(name, 0, end, "windows-1252"));
	}
}
