/*
 * Reads a font record from a DataReader field by field and, when applied to a renderer, sets the
 * charset and text angles and installs an Android TextPaint built from the stored style. The
 * constructor reads the fixed fields and then a zero-terminated face name. apply builds the paint
 * on its first call and reuses it afterwards, so the text size reflects the renderer's map mode
 * and resolution at that first call only.
 */
package com.lanrobex.metafile.wmf.objects;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.lanrobex.metafile.common.types.MapMode;
import com.lanrobex.io.reader.DataReader;
import com.lanrobex.render.RenderObject;
import com.lanrobex.render.Renderer;
import com.lanrobex.metafile.wmf.TextRunRenderer;

public final class FontObject implements RenderObject {

	private int height;
    private int width;
    private int escapement;
    private int orientation;
    private int weight;
    private boolean italic;
    private boolean underline;
    private boolean strikeout;
    private int charSet;
    private int outPrecision;
    private int clipPrecision;
    private int quality;
    private int pitchAndFamily;
    private String faceName;
    
    private TextPaint paint = null;

	public FontObject(DataReader in,int recordSize) {
		// The cast to short keeps the sign of the height, so 0xFFF4 becomes -12; the other 16-bit
		// fields stay unsigned.
		height = (short) in.readUnsignedShort();
		width = in.readUInt16();
		escapement = in.readUInt16();
		orientation = in.readUInt16();
		weight =  in.readUInt16();
		italic = in.readUnsignedByteChecked() > 0;
		underline = in.readUnsignedByteChecked() > 0;
		strikeout = in.readUnsignedByteChecked() > 0;
		charSet = in.readUnsignedByteChecked();
		outPrecision = in.readUnsignedByteChecked();
		clipPrecision = in.readUnsignedByteChecked();
		quality = in.readUnsignedByteChecked();
		pitchAndFamily = in.readUnsignedByteChecked();
		faceName =readFaceName(in);
	}

	

	@Override
	public void apply(Renderer renderer) {
	      ((TextRunRenderer)renderer).setCharset(charSet);
	      // Angles are stored in tenths of a degree, so 900 becomes 90.0.
	      renderer.setTextAngle(orientation/10.0f);
	      renderer.setTextRotation(escapement/10.0f);

	      // the paint is built once and reused
	      if(paint==null){
	          paint = new TextPaint();
	          float fontHeight = height;

	          if (italic)
	              paint.setTextSkewX(-0.25f);

	          if (underline)
	              paint.setFlags(paint.getFlags() | Paint.UNDERLINE_TEXT_FLAG);

	          if (strikeout)
	              paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

	          // Weights above 450 choose bold, so 400 stays normal and 700 becomes bold.
	          float fontWeight = weight > 450 ? Typeface.BOLD : Typeface.NORMAL;

	          paint.setTypeface(Typeface.create(faceName, (int) fontWeight));
	          
	          renderer.getResolution();
	          float textSize = Math.abs(fontHeight);

	          if (renderer.getMapMode() == MapMode.MM_ANISOTROPIC)
	          {
	              textSize = Math.abs(fontHeight);

	          } else if(renderer.getMapMode() == MapMode.MM_TEXT)
	          {
	              if (renderer.getResolution() != 0)
	              {
	                  // Integer arithmetic scales by 72/96 and truncates toward zero before
	                  // negating: height -16 gives -1152 / 96 = -12, so the size is 12, while
	                  // height -13 gives -9.75, truncated to -9, so the size is 9.
	                  textSize = -(72 * height / 96);

	              } else
	              {
	                  textSize = Math.abs(fontHeight);
	              }
	          }

	          paint.setTextSize(textSize);

	      }

	      renderer.setTextPaint(paint);
	}

	// Reads a face name of up to 32 bytes, terminated by a zero byte.
	private static String readFaceName(DataReader in) {
		
		byte[] buffer = new byte[32];
		int count = 32;
		for (int i = 0; i < 32; i++) {
			byte b = in.readByte();
			// Reading stops at the first zero byte and leaves the rest of the 32 bytes unread, so
			// a five-letter name and its terminator consume six bytes; if no zero appears, all 32
			// bytes form the name.
			if(b==0) {
				count = i;
				break;
			}
			buffer[i] = b;
		}
		// The bytes are decoded with the platform default charset.
		return new String(buffer, 0, count);
	}



	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("FontObj ");
		sb.append("\n height ");
		sb.append(height);
		sb.append("\n width ");
		sb.append(width);
		sb.append("\n escapement ");
		sb.append(escapement);
		sb.append("\n orientation ");
		sb.append(orientation);
		sb.append("\n weight ");
		sb.append(weight);
		sb.append("\n italic ");
		sb.append(italic);
		sb.append("\n underline ");
		sb.append(underline);
		sb.append("\n strikeout ");
		sb.append(strikeout);
		sb.append("\n charSet ");
		sb.append(charSet);
		sb.append("\n outPrecision ");
		sb.append(outPrecision);
		sb.append("\n clipPrecision ");
		sb.append(clipPrecision);
		sb.append("\n quality ");
		sb.append(quality);
		sb.append("\n pitchAndFamily ");
		sb.append(pitchAndFamily);
		sb.append("\n faceFamily ");
		sb.append(faceName);
		return sb.toString();
	}
}
