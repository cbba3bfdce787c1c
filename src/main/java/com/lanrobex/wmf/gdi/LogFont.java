package com.lanrobex.wmf.gdi;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.lanrobex.render.GdiObject;
import com.lanrobex.render.RenderTarget;
import com.lanrobex.stream.StreamReader;

import java.io.UnsupportedEncodingException;

/**
 * Logical font. Read in this order: height, width, escapement, orientation,
 * weight, italic, underline, strikeout, charSet, outPrecision, clipPrecision,
 * quality, pitchAndFamily and a face name of 32 characters.
 */
public class LogFont implements GdiObject {
    protected float height;
    protected int width;
    protected int escapement;
    protected int orientation;
    protected int weight;

    protected boolean italic;
    protected boolean underline;
    protected boolean strikeOut;
    protected int charSet;
    protected int outPrecision;
    protected int clipPrecision;
    protected int quality;
    protected int pitchAndFamily;
    protected String faceName;

    private TextPaint paint;

    /**
     * Constructor
     */
    public LogFont(){
        // set defaults
        this.height = (new TextPaint()).getTextSize();
        this.width = 0;
        this.escapement = 0;
        this.orientation = 0;
        this.weight = 400;
        this.italic = false;
        this.underline = false;
        this.strikeOut = false;
        this.charSet = 0;
        this.outPrecision = 0;
        this.clipPrecision = 0;
        this.quality = 0;
        this.pitchAndFamily = 0;
        this.faceName = null;
    }


    /**
     * Overloaded constructor
     * @param height height of font
     * @param width width of font
     * @param escapement escapement
     * @param orientation orientation
     * @param weight weight
     * @param italic italic
     * @param underline underline
     * @param strikeOut strikeout
     * @param charSet charSet
     * @param outPrecision outPrecision
     * @param clipPrecision clipPrecision
     * @param quality quality
     * @param pitchAndFamily pitchAndFamily
     * @param faceName faceName
     */
    public LogFont(float height, int width, int escapement, int orientation, int weight,
            boolean italic, boolean underline, boolean strikeOut, int charSet, int outPrecision,
            int clipPrecision, int quality, int pitchAndFamily, String faceName) {
        this.height = height;
        this.width = width;
        this.escapement = escapement;
        this.orientation = orientation;
        this.weight = weight;
        this.italic = italic;
        this.underline = underline;
        this.strikeOut = strikeOut;
        this.charSet = charSet;
        this.outPrecision = outPrecision;
        this.clipPrecision = clipPrecision;
        this.quality = quality;
        this.pitchAndFamily = pitchAndFamily;
        this.faceName = faceName;
    }

    @Override
    public final void apply(RenderTarget r) {
        preparePaint(r);
        r.setEscapement(escapement/10.0f);
        r.setOrientation(orientation/10.0f);
        r.setTextPaint(paint);
    }


    /**
     * Really read the object
     * @param object the <code>StreamReader</code>
     * @param recordSize not used here
     * @throws UnsupportedEncodingException
     */
    public void read(StreamReader object, int recordSize) throws UnsupportedEncodingException {
        height = object.readSignedInt();
        width = object.readSignedInt();
        escapement = object.readSignedInt();
        orientation = object.readSignedInt();
        weight = object.readSignedInt();
        italic = object.readBoolean();
        underline = object.readBoolean();
        strikeOut = object.readBoolean();
        charSet = object.readByte();
        outPrecision = object.readByte();
        clipPrecision = object.readByte();
        quality = object.readByte();
        pitchAndFamily = object.readByte();
        faceName = object.readString(32).trim();
    }

    /**
     * Build the text paint once from the font settings
     */
    public void preparePaint(RenderTarget r) {
        if (paint == null) {
            paint = new TextPaint();
            if (italic) {
                paint.setTextSkewX(-.25f);
            }
            if (underline) {
                paint.setFlags(paint.getFlags() | TextPaint.UNDERLINE_TEXT_FLAG);
            }
            if (strikeOut) {
                paint.setFlags(paint.getFlags() | TextPaint.STRIKE_THRU_TEXT_FLAG);
            }

            int typefaceStyle;
            if(weight > 450){   // no free font weight here: heavier than 450 counts as bold
                typefaceStyle=Typeface.BOLD;
            }
            else{
                typefaceStyle=Typeface.NORMAL;
            }
            paint.setTypeface(Typeface.create(faceName, typefaceStyle));

            // height in points (72 per inch) scaled by the target's dpi
            float px = -(2f * (72f * height) / r.getConfig().getDpi());
            paint.setTextSize(px);
        }
    }

    /**
     * String representation
     */
    public String toString() {
        return "LogFont \n height " + height
                + "\n width " + width
                + "\n escapement " + escapement
                + "\n orientation " + orientation
                + "\n weight " + weight
                + "\n italic " + italic
                + "\n underline " + underline
                + "\n strikeout " + strikeOut
                + "\n charSet " + charSet
                + "\n outPrecision " + outPrecision
                + "\n clipPrecision " + clipPrecision
                + "\n quality " + quality
                + "\n pitchAndFamily " + pitchAndFamily
                + "\n faceFamily " + faceName;
    }
}
