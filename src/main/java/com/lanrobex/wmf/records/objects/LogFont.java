/*
 * Holds the fields of a logical font, filled by a constructor or by read from a record, and turns
 * them into a TextPaint for the renderer. createPaint builds the paint from italic, underline,
 * strikeout, weight, face name and height on its first call and keeps it. apply calls createPaint,
 * then passes orientation, escapement and the paint to the renderer. The fields must be set, by
 * read or a constructor, before the first apply, because later changes do not reach the cached
 * paint.
 */
package com.lanrobex.wmf.records.objects;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.lanrobex.io.reader.DataReader;
import com.lanrobex.render.RenderObject;
import com.lanrobex.render.Renderer;

import java.io.UnsupportedEncodingException;

/**
 * Font record
 */
public class LogFont implements RenderObject {
    /**
     * Height
     */
    protected float height;

    /* Width */
    protected int width;

    /* escapement */
    protected int escapement;

    /* orientation */
    protected int orientation;

    /* weight */
    protected int weight;

    /**
     * Italic font?
     */
    protected boolean italic;

    /**
     * Text with underline?
     */
    protected boolean underline;

    /**
     * Strike out font?
     */
    protected boolean strikeout;

    protected int charSet;

    protected int outPrecision;

    protected int clipPrecision;

    protected int quality;

    protected int pitchAndFamily;

    protected String faceFamily;

	public LogFont() {
		// The default height is TextPaint's own default text size, and weight 400 gives a normal
		// style in createPaint.
		this.height = new TextPaint().getTextSize();
		this.width = 0;
		this.escapement = 0;
		this.orientation = 0;
		this.weight = 400;
		this.italic = false;
		this.underline = false;
		this.strikeout = false;
		this.charSet = 0;
		this.outPrecision = 0;
		this.clipPrecision = 0;
		this.quality = 0;
		this.pitchAndFamily = 0;
		this.faceFamily = null;
	}
	
    public LogFont(float height, int width, int escapement, int orientation,
                   int weight, boolean italic, boolean underline, boolean strikeout,
                   int charSet, int outPrecision, int clipPrecision, int quality,
                   int pitchAndFamily, String faceFamily) {
        this.height = height;
        this.width = width;
        this.escapement = escapement;
        this.orientation = orientation;
        this.weight = weight;
        this.italic = italic;
        this.underline = underline;
        this.strikeout = strikeout;
        this.charSet = charSet;
        this.outPrecision = outPrecision;
        this.clipPrecision = clipPrecision;
        this.quality = quality;
        this.pitchAndFamily = pitchAndFamily;
        this.faceFamily = faceFamily;

    }

    /**
     * Built lazily by createPaint and shared by every later apply of this font.
     */
    private TextPaint paint;

    public void createPaint(Renderer renderer) {
        if (paint == null) {
            paint = new TextPaint();
            if (italic) {
                // A negative horizontal skew slants the glyphs to the right, which fakes italic
                // for any face.
                paint.setTextSkewX(-0.25f);
            }
            if (underline) {
                paint.setFlags(paint.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
            if (strikeout) {
                paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            int style = Typeface.NORMAL;
            // Weights above 450 map to bold: 700 and 500 become bold, while 400 stays normal.
            if (weight > 500 - 50) { // we set 450 as threshold
                style = Typeface.BOLD; // There is no Typeface.SEMIBOLD
            }
            // With a null face name, Typeface.create picks the default family.
            paint.setTypeface(Typeface.create(faceFamily, style));
            // Height is taken in logical units, scaled by 72 over the renderer's dpi and then
            // doubled. With height -16 at 160 dpi this is 2 × 72 × -16 / 160 = -14.4, and abs
            // gives 14.4, since negative heights also occur.
            final float textSize = 2f * (72f * height) / renderer.getSettings().getDpi();
            paint.setTextSize(Math.abs(textSize));
        }
    }

    @Override
    public final void apply(Renderer renderer) {
        createPaint(renderer);
        // Both angles are stored in tenths of a degree, so 900 becomes 90.
        renderer.setTextAngle(orientation / 10f);
        renderer.setTextRotation(escapement / 10f);
        renderer.setTextPaint(paint);
    }

    /**
     * Reads the logical font from the specified stream.
     *
     * @param reader The underlying reader
     */
    public void read(DataReader reader, int escapeC) throws UnsupportedEncodingException {
        // The layout is read in order: five 32-bit signed ints, three booleans, five single bytes,
        // then a face name of 32 UTF-16 characters.
        this.height = reader.readRawInt32();
        this.width = reader.readRawInt32();
        this.escapement = reader.readRawInt32();
        this.orientation = reader.readRawInt32();
        this.weight = reader.readRawInt32();
        this.italic = reader.readBoolean();
        this.underline = reader.readBoolean();
        this.strikeout = reader.readBoolean();
        this.charSet = reader.readByte();
        this.outPrecision = reader.readByte();
        this.clipPrecision = reader.readByte();
        this.quality = reader.readByte();
        this.pitchAndFamily = reader.readByte();
        // trim drops leading and trailing characters up to U+0020, which includes any NUL padding
        // of the fixed 32-character field.
        this.faceFamily = reader.readUtf16String(32).trim();
    }

    @Override
    public String toString() {
        return "LogFont \n"
                + " height " + this.height
                + "\n width " + this.width
                + "\n escapement " + this.escapement
                + "\n orientation " + this.orientation
                + "\n weight " + this.weight
                + "\n italic " + this.italic

                + "\n underline " + this.underline
                + "\n strikeout " + this.strikeout
                + "\n charSet " + this.charSet
                + "\n outPrecision " + this.outPrecision
                + "\n clipPrecision " + this.clipPrecision
                + "\n quality " + this.quality
                + "\n pitchAndFamily " + this.pitchAndFamily
                + "\n faceFamily " + this.faceFamily;
    }
}
