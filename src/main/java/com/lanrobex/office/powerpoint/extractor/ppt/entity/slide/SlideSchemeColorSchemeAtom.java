/*
 * Holds eight 32-bit color values for a color scheme record, read from the 32 bytes after the
 * record header and written back in the same order. The type-taking constructor builds a header
 * for either the slide variant or the scheme-list variant, and fills in default colors only for
 * the slide variant. The buffer constructor decodes an existing record instead. getColor gives
 * indexed access to the same eight fields, in the same order they occupy in the record.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.slide;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.basic.RecordAtom;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A SlideSchemeColorSchemeAtom record specifies a color scheme that can be used
 * as part of the information in a slide or master.
 */
public class SlideSchemeColorSchemeAtom extends RecordAtom {
    /* <B>1</B> */
    public final static int SLIDESCHEMECOLORSCHEMEATOM = 1;
    /* <B>6</B> */
    public final static int SCHEMELISTELEMENTCOLORSCHEMEATOM = 6;
    /* <B>2032</B> */
    public final static int TYPE = 2032;

    /** the record type is 2032 */
    public long getRecordType() {
        return TYPE;
    }

    /** initialize a SlideSchemeColorSchemeAtom */
    public SlideSchemeColorSchemeAtom(int colorSchemeType) {
        // Any other type leaves the header untouched and every color at 0, since the whole setup
        // sits inside this check.
        if (SlideSchemeColorSchemeAtom.SLIDESCHEMECOLORSCHEMEATOM == colorSchemeType
            || SlideSchemeColorSchemeAtom.SCHEMELISTELEMENTCOLORSCHEMEATOM == colorSchemeType) {
            // header
            setOptions((short) 0);
            // The instance carries the variant, 1 for a slide scheme or 6 for a scheme-list
            // element, so both kinds share type 2032.
            setInstance(colorSchemeType);
            setType((short) TYPE);
            // fields
            setLength(32);
            // default
            if (SlideSchemeColorSchemeAtom.SLIDESCHEMECOLORSCHEMEATOM == colorSchemeType) {
                // Only the slide variant gets these defaults; a scheme-list element keeps all
                // eight colors at 0 until they are set.
                m_backgroundColorRGB = 0xFFFFFF;
                m_textAndLinesColorRGB = 0x000000;
                m_shadowsColorRGB = 0x808080;
                m_titleTextColorRGB = 0x000000;
                m_fillsColorRGB = 0xE3E0BB;
                m_accentColorRGB = 0x993333;
                m_accentAndHyperlinkColorRGB = 0x999900;
                m_accentAndFollowingHyperlinkColorRGB = 0x00CC99;
            }
        }
    }

    /** initialize a SlideSchemeColorSchemeAtom from a buffer */
    public SlideSchemeColorSchemeAtom(byte[] source, int start, int len) {
        readHeader(source, start);
        // the colors follow the 8-byte record header
        byte[] colorData = new byte[32]; // colors
        // Exactly 32 bytes are copied regardless of len. A source shorter than start + 40 bytes
        // makes System.arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(source, start + 8, colorData, 0, colorData.length);
        // colors
        m_backgroundColorRGB = LittleEndian.getInt(colorData, 0);
        m_textAndLinesColorRGB = LittleEndian.getInt(colorData, 4);
        m_shadowsColorRGB = LittleEndian.getInt(colorData, 8);
        m_titleTextColorRGB = LittleEndian.getInt(colorData, 12);
        m_fillsColorRGB = LittleEndian.getInt(colorData, 16);
        m_accentColorRGB = LittleEndian.getInt(colorData, 20);
        m_accentAndHyperlinkColorRGB = LittleEndian.getInt(colorData, 24);
        m_accentAndFollowingHyperlinkColorRGB = LittleEndian.getInt(colorData, 28);
    }

    private int m_backgroundColorRGB;

    /** background Color RGB */
    public int getBackgroundColorRGB() {
        return m_backgroundColorRGB;
    }

    public void setBackgroundColorRGB(int rgb) {
        m_backgroundColorRGB = rgb;
    }

    private int m_textAndLinesColorRGB;

    /** text And Lines Color RGB */
    public int getTextAndLinesColorRGB() {
        return m_textAndLinesColorRGB;
    }

    public void setTextAndLinesColorRGB(int rgb) {
        m_textAndLinesColorRGB = rgb;
    }

    private int m_shadowsColorRGB;

    /** shadows Color RGB */
    public int getShadowsColorRGB() {
        return m_shadowsColorRGB;
    }

    public void setShadowsColorRGB(int rgb) {
        m_shadowsColorRGB = rgb;
    }

    private int m_titleTextColorRGB;

    /** title Text Color RGB */
    public int getTitleTextColorRGB() {
        return m_titleTextColorRGB;
    }

    public void setTitleTextColorRGB(int rgb) {
        m_titleTextColorRGB = rgb;
    }

    private int m_fillsColorRGB;

    /** fills Color RGB */
    public int getFillsColorRGB() {
        return m_fillsColorRGB;
    }

    public void setFillsColorRGB(int rgb) {
        m_fillsColorRGB = rgb;
    }

    private int m_accentColorRGB;

    /** accent Color RGB */
    public int getAccentColorRGB() {
        return m_accentColorRGB;
    }

    public void setAccentColorRGB(int rgb) {
        m_accentColorRGB = rgb;
    }

    private int m_accentAndHyperlinkColorRGB;

    /** accent And Hyperlink Color RGB */
    public int getAccentAndHyperlinkColorRGB() {
        return m_accentAndHyperlinkColorRGB;
    }

    public void setAccentAndHyperlinkColorRGB(int rgb) {
        m_accentAndHyperlinkColorRGB = rgb;
    }

    private int m_accentAndFollowingHyperlinkColorRGB;

    /** accent And Following Hyperlink Color RGB */
    public int getAccentAndFollowingHyperlinkColorRGB() {
        return m_accentAndFollowingHyperlinkColorRGB;
    }

    public void setAccentAndFollowingHyperlinkColorRGB(int rgb) {
        m_accentAndFollowingHyperlinkColorRGB = rgb;
    }

    /** the color choose by the idx */
    public int getColor(int idx) {
        // The array is rebuilt on each call, so it reflects the current field values. idx must be
        // 0 to 7; for example, 5 returns the accent color, and any other value throws
        // ArrayIndexOutOfBoundsException.
        int[] clr = new int[8];
        clr[0] = m_backgroundColorRGB;
        clr[1] = m_textAndLinesColorRGB;
        clr[2] = m_shadowsColorRGB;
        clr[3] = m_titleTextColorRGB;
        clr[4] = m_fillsColorRGB;
        clr[5] = m_accentColorRGB;
        clr[6] = m_accentAndHyperlinkColorRGB;
        clr[7] = m_accentAndFollowingHyperlinkColorRGB;
        return clr[idx];
    }

    /** write out */
    public void writeOut(OutputStream out) throws IOException {
        // record header
        writeOutHeader(out);
        // fields
        writeLittleEndian(m_backgroundColorRGB, out);
        // Fields go out in the same order as the read offsets 0 to 28, so the layout parsed by the
        // buffer constructor is reproduced.
        writeLittleEndian(m_textAndLinesColorRGB, out);
        writeLittleEndian(m_shadowsColorRGB, out);
        writeLittleEndian(m_titleTextColorRGB, out);
        writeLittleEndian(m_fillsColorRGB, out);
        writeLittleEndian(m_accentColorRGB, out);
        writeLittleEndian(m_accentAndHyperlinkColorRGB, out);
        writeLittleEndian(m_accentAndFollowingHyperlinkColorRGB, out);
    }
}
