package com.lanrobex.mfconverter.wmf;

import android.graphics.RectF;

import com.lanrobex.mfconverter.base.BasePlaybackDevice;
import com.lanrobex.mfconverter.common.InputStreamWrapper;
import com.lanrobex.mfconverter.common.MetafileConverterUserDataInterface;
import com.lanrobex.mfconverter.emf.objects.base.Text;
import com.lanrobex.mfconverter.wmf.enums.CharSetEnum;

import java.io.UnsupportedEncodingException;

/**
 * Decodes text bytes using the charset from the last setCharset call, and narrows text that
 * overflows its rectangle.
 */
public class WMFPlaybackDevice extends BasePlaybackDevice {

	private int charSet;
	/**
	 * Only ever decreases, so one overflowing text narrows every text drawn after it on this
	 * device.
	 */
	private float minRectScaleFactor = 1.0f;

	public WMFPlaybackDevice(InputStreamWrapper stream, MetafileConverterUserDataInterface userData) {
		super(stream, userData);
	}

	/**
	 * Lowers the smallest horizontal scale factor seen so far, if the text
	 * measured in device pixels is wider than its mapped bounding rectangle.
	 * 
	 * @param text
	 */
	private void computeRectScaleFactor(Text text) {
		// Convert the width to be in pixels
		float textWidth = textPaint.measureText(text.getString());
		// The width goes in the x slot of a vector so the same canvas matrix as the rectangle maps
		// it.
		float[] textWidthArr = new float[] { textWidth, 0 };
		RectF cur_rect = new RectF(text.getRect());
		getCanvas().getMatrix().mapVectors(textWidthArr);
		getCanvas().getMatrix().mapRect(cur_rect);

		float textWidthInPixel = textWidthArr[0];

		float xScaleFactor = 1.0f;

		// the text is wider than its rectangle
		if (textWidthInPixel > cur_rect.width()) {
			// For example, a 100 px rectangle holding 200 px of text gives 0.5, and after the 0.8
			// margin, 0.4.
			xScaleFactor = cur_rect.width() / textWidthInPixel;
			xScaleFactor = xScaleFactor * 0.8f;
		}

		if (xScaleFactor < minRectScaleFactor) {
			minRectScaleFactor = xScaleFactor;
		}
	}

	@Override
	public void drawText(Text text, int fuOptions, float x, float y) {
		try {
			String str = "";
			// Null bytes leave the text's current string as it is.
			if(text.getStringBytes() != null){				
				if (CharSetEnum.ANSI_CHARSET.getVal() == charSet) {
					// Bytes above 0x7F are decoded with the Windows Western code page.
					str = new String(text.getStringBytes(), "Cp1252");
				} else if (CharSetEnum.SYMBOL_CHARSET.getVal() == charSet) {
					StringBuilder sb = new StringBuilder();
					byte[] bytes = text.getStringBytes();
					int len = bytes.length;
					for (int i = 0; i < len; i++) {
						// Masks the signed byte to 0..255, so (byte)0xF0, which is -16, becomes
						// 240.
						int c = 0xff & bytes[i];
						sb.append(WMFCharSet.getUnicodeFromSymbol(c));
					}
					str = sb.toString();
				} else if (CharSetEnum.MAC_CHARSET.getVal() == charSet) {
					str = new String(text.getStringBytes(), "x-MacRoman");
				} else if (CharSetEnum.SHIFTJIS_CHARSET.getVal() == charSet) {
					str = new String(text.getStringBytes(), "SHIFT-JIS");
				} else if (CharSetEnum.HANGUL_CHARSET.getVal() == charSet) {
					str = new String(text.getStringBytes(), "windows-949");
				} else if (CharSetEnum.JOHAB_CHARSET.getVal() == charSet) {
					str = new String(text.getStringBytes(), "x-Johab");
				} else if (CharSetEnum.GB2312_CHARSET.getVal() == charSet) {
					str = new String(text.getStringBytes(), "GB2312");
				} else if (CharSetEnum.CHINESEBIG5_CHARSET.getVal() == charSet) {
					str = new String(text.getStringBytes(), "BIG5");
				} else if (CharSetEnum.GREEK_CHARSET.getVal() == charSet) {
					str = new String(text.getStringBytes(), "Cp1253");
				} else if (CharSetEnum.TURKISH_CHARSET.getVal() == charSet) {
					str = new String(text.getStringBytes(), "Cp1254");
				} else if (CharSetEnum.VIETNAMESE_CHARSET.getVal() == charSet) {
					str = new String(text.getStringBytes(), "UTF-8");
				} else if (CharSetEnum.HEBREW_CHARSET.getVal() == charSet) {
					str = new String(text.getStringBytes(), "Cp1255");
				} else if (CharSetEnum.ARABIC_CHARSET.getVal() == charSet) {
					str = new String(text.getStringBytes(), "Cp1256");
				} else if (CharSetEnum.BALTIC_CHARSET.getVal() == charSet) {
					str = new String(text.getStringBytes(), "Cp1257");
				} else if (CharSetEnum.RUSSIAN_CHARSET.getVal() == charSet) {
					str = new String(text.getStringBytes(), "Cp1251");
				} else if (CharSetEnum.THAI_CHARSET.getVal() == charSet) {
					str = new String(text.getStringBytes(), "windows-874");
				} else if (CharSetEnum.EASTEUROPE_CHARSET.getVal() == charSet) {
					str = new String(text.getStringBytes(), "Cp1250");
				} else if (CharSetEnum.OEM_CHARSET.getVal() == charSet) {
					str = new String(text.getStringBytes(), "UTF-8");
				} else {

				// other charsets fall back to UTF-8 decoding
				str = new String(text.getStringBytes(), "UTF-8");
				}
				
				text.setString(str);
			}
		} catch (UnsupportedEncodingException e) {
			// If the encoding is missing, setString is skipped, the previous string is kept, and
			// drawing still goes ahead.
			e.printStackTrace();
		}

		// there is no need for all this scaling if the rectangle has not been
		// specified
		if (text.hasRect()) {
			computeRectScaleFactor(text);
		}

		// Passes the running minimum, not this text's own factor.
		super.drawText(text, fuOptions, x, y, minRectScaleFactor);
	}

	/**
	 * Applies to every later drawText until it is changed again.
	 */
	public void setCharset(int charSet) {
		this.charSet = charSet;		
	}
}
