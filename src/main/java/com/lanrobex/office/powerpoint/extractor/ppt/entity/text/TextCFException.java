package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.common.ColorIndexStruct;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The TextCFException class is a class for accessing the
 * 'TextCFException' record in a PPT file.
 * <p/>
 * The TextCFException contains the CF Exception structs used in the
 * TextCFRun and TextSIException classes.
 * <p/>
 * If there are no CF Exception properties, only the mask field of the TextCFException record
 * exists, set to 0x00000000.
 */
public class TextCFException {
    /**
     * When specified, the text is bold. Otherwise, the text is not bold.
     */
    public static final int fBold = 1;

    /**
     * When specified, the text is italic. Otherwise, the text is not
     * italic.
     */
    public static final int fItalic = 0x0002;

    /**
     * When specified, the text is underlined. Otherwise, the text is not
     * underlined.
     */
    public static final int fUnderline = 0x0004;

    /**
     * Unused.
     */
    public static final int fUnused1 = 0x0008;

    /**
     * When specified, the text shows shadow. Otherwise, text does not
     * use shadow effect.
     */
    public static final int fShadow = 0x0010;

    /**
     * When specified, text is treated as Far East layout. Otherwise,
     * text is not treated as Far East layout.
     */
    public static final int fFehint = 0x0020;

    /**
     * Unused.
     */
    public static final int fUnused2 = 0x0040;

    /**
     * When specified, use kumi font for Japanese text. Otherwise, use
     * non-kumi font.
     */
    public static final int fKumi = 0x0080;

    /**
     * Unused.
     */
    public static final int fUnused3 = 0x0100;

    /**
     * When specified, the text is embossed. Otherwise, text is not
     * embossed.
     */
    public static final int fEmboss = 0x0200;

    /**
     * When specified, the runtime has entered text on the slide.
     * Otherwise, the slide does not have run type value assigned.
     * Run type is application specific and not used by PowerPoint.
     */
    public static final int ffHasStyle = 0x3C00;

    /**
     * When specified, FontRef is used. Otherwise, FontRef is not used.
     */
    public static final int fTypeface = 0x10000;

    /**
     * When specified, FontSize is used. Otherwise, FontSize is not
     * used.
     */
    public static final int fSize = 0x20000;

    /**
     * When specified, TextColor is used. Otherwise, TextColor is not
     * used.
     */
    public static final int fColor = 0x40000;

    /**
     * When specified, the Text Position is used. Otherwise, Text
     * Position is not used.
     */
    public static final int fPosition = 0x80000;

    /**
     * When specified, PP10ext is used. Otherwise, PP10ext is not used.
     */
    public static final int fPP10ext = 0x100000;

    /**
     * When specified, OldEATypeface is used. Otherwise, OldEATypeface
     * is not used.
     */
    public static final int fOldEATypeface = 0x200000;

    /**
     * When specified, AnsiFontRef is used. Otherwise, AnsiFontRef is
     * not used.
     */
    public static final int fAnsiTypeface = 0x400000;

    /**
     * When specified, SymbolFontRef is used. Otherwise,
     * SymbolFontRef is not used.
     */
    public static final int fSymbolTypeface = 0x800000;

    /**
     * When specified, NewEATypeface is used. Otherwise, NewEATypeface
     * is not used.
     */
    public static final int fNewEATypeface = 0x1000000;

    /**
     * When specified, CsTypeface is used. Otherwise, CsTypeface is not
     * used.
     */
    public static final int fCsTypeface = 0x2000000;

    /**
     * Unused. Shall be 0x0.
     */
    public static final int fPP11ext = 0x4000000;

    /**
     * an unsigned integer that specifies which of the optional fields are present in the structure.
     * The maskfield is a bitmask field used to specify optional information that is defined within
     * the structure. The bit is logically OR'd with the ttributes defined for this structure.
     */
    private int m_masks;

    /**
     * The font style bits of the run of text. This value is present when
     * any of the style flags or the ffHasStyle bits are specified in the
     * mask field.
     */
    private short m_fontStyle;

    /**
     * An unsigned integer that specifies the runtype value assigned to
     * the run of text. Run type is an application specific value that is
     * not used by PowerPoint. This value shall be ignored unless the
     * ffHasStyle flag is specified in the mask field.
     */
    public static final int fPP9rt = 0x3C00;

    /**
     * An unsigned integer that specifies the index of a font in the
     * FontCollection. This value shall be ignored unless the fTypeface
     * flag is specified in the mask field.
     */
    private short m_fontRef;

    /**
     * An unsigned integer that specifies the index of a font in the
     * FontCollection that is used also for East Asian
     * characters. This value shall be a zero-based index to the array of
     * the  children of the FontCollection. This value shall be ignored
     * unless the fOldEATypeface flag is specified in the mask field.
     */
    private short m_oldEAFontRef;

    /**
     * An unsigned integer that specifies the index of a font in the
     * FontCollection used for characters that
     * are using the ANSI code page. This value shall be a zero-based
     * index to the array of the children of the FontCollection. This
     * value shall be ignored unless the fAnsiTypeface flag is specified
     * in the mask field.
     */
    private short m_ansiFontRef;

    /**
     * An unsigned integer that specifies the index of a font in the
     * FontCollection used for characters that
     * are using the symbol character set. This value shall be a
     * zero-based index to the array of the children of the
     * FontCollection. This value shall be ignored unless the
     * fSymbolTypeface flag is specified in the mask field.
     */
    private short m_symbolFontRef;

    /**
     * An unsigned integer that specifies the size of the font in points.
     * This value shall be ignored unless the fSize flag is specified in
     * the mask field.
     */
    private short m_fontSize;

    /**
     * A ColorIndexStruct structure that specifies the color of the text
     * characters. This field shall be ignored unless the fColor flag is
     * specified in the mask field.
     */
    private ColorIndexStruct m_color;

    /**
     * Specifies the vertical distance of the text relative to the baseline.
     * This value shall be ignored unless the fPosition flag is specified in
     * the mask field.
     */
    private short m_position;

    /**
     * The fields that follow position: the pp10 run id with its unused bits (4 bytes), the new
     * East Asian font ref (2), the complex script font ref (2) and the pp11 extension (4). Each
     * is present only when fPP10ext, fNewEATypeface, fCsTypeface or fPP11ext is set.
     */
    private int m_pp10runid;
    private short m_newEAFontRef;
    private short m_csFontRef;
    private int m_pp11ext;


    /**
     * Default constructor
     */
    public TextCFException() {
    }


    /**
     * Does this record have bold?
     *
     * @return true if bold
     */
    public boolean hasBoldProp() {
        // Tests the mask, i.e. whether the style short carries a bold value. isBold reads the
        // value itself.
        return getFlag(fBold);
    }

    /**
     * Does this record have italic?
     *
     * @return true if italic, otherwise not italic.
     */
    public boolean hasItalicProp() {
        return getFlag(fItalic);
    }

    /**
     * Does this record have underline?
     *
     * @return true if underline, otherwise not underline.
     */
    public boolean hasUnderlineProp() {
        return getFlag(fUnderline);
    }

    /**
     * Does this record have shadow?
     *
     * @return true if shadow, otherwise not shadow.
     */
    public boolean hasShadowProp() {
        return getFlag(fShadow);
    }

    /**
     * Does this record use fehint?
     *
     * @return true if fehint, otherwise not fehint.
     */
    public boolean hasFehintProp() {
        return getFlag(fFehint);
    }

    /**
     * Does this record have kumi?
     *
     * @return true if kumi, otherwise not kumi.
     */
    public boolean hasKumiProp() {
        return getFlag(fKumi);
    }

    /**
     * Does this record have fEmboss?
     *
     * @return true if fEmboss, otherwise not fEmboss.
     */
    public boolean hasEmbossProp() {
        return getFlag(fEmboss);
    }

    /**
     * Does this record use FontSize?
     *
     * @return true if FontSize, otherwise not FontSize.
     */
    public boolean hasFontSizeProp() {
        return getFlag(fSize);
    }

    /**
     * Set this record to use FontSize.
     *
     * @param hasFontSize  true to use FontSize
     */
    public void setFontSizeProp(final boolean hasFontSize) {
        this.setFlag( fSize, hasFontSize );
    }

    /**
     * Does this record use Baseline?
     *
     * @return true if Baseline, otherwise not Baseline.
     */
    public boolean hasBaselineProp() {
        return getFlag(fPosition);
    }

    /**
     * Set this record to use Baseline.
     *
     * @param hasBaseline true to use Baseline
     */
    public void setBaselineProp(final boolean hasBaseline) {
        this.setFlag( fPosition, hasBaseline );
    }

    /**
     * Does this record use FontColor?
     *
     * @return true if FontColor, otherwise not FontColor.
     */
    public boolean hasFontColorProp() {
        return getFlag(fColor);
    }

    /**
     * Set this record to use FontColor.
     *
     * @param hasFontColor true to use FontColor
     */
    public void setFontColorProp(final boolean hasFontColor) {
        this.setFlag( fColor, hasFontColor );
    }


    /**
     * Does this record use Typeface?
     *
     * @return true if Typeface, otherwise not Typeface.
     */
    public boolean hasTypefaceProp() {
        return getFlag(fTypeface);
    }

    /**
     * Set this record to use Typeface.
     *
     * @param hasTypeface true to use Typeface
     */
    public void setTypefaceProp(final boolean hasTypeface) {
        this.setFlag( fTypeface, hasTypeface );
    }


    /**
     * Does this record use OldEATypeface?
     *
     * @return true if OldEATypeface, otherwise not OldEATypeface.
     */
    public boolean hasOldEATypefaceProp() {
        return getFlag(fOldEATypeface);
    }

    /**
     * Set this record to use OldEATypeface.
     *
     * @param hasOldEATypeface true to use OldEATypeface
     */
    public void setOldEATypefaceProp(final boolean hasOldEATypeface) {
        this.setFlag( fOldEATypeface, hasOldEATypeface );
    }


    /**
     * Does this record use AnsiTypeface?
     *
     * @return true if AnsiTypeface, otherwise not AnsiTypeface.
     */
    public boolean hasAnsiTypefaceProp() {
        return getFlag(fAnsiTypeface);
    }

    /**
     * Set this record to use AnsiTypeface.
     *
     * @param hasAnsiTypeface true to use AnsiTypeface
     */
    public void setAnsiTypefaceProp(final boolean hasAnsiTypeface) {
        this.setFlag( fAnsiTypeface, hasAnsiTypeface );
    }


    /**
     * Does this record use SymbolTypeface?
     *
     * @return true if SymbolTypeface, otherwise not SymbolTypeface.
     */
    public boolean hasSymbolTypefaceProp() {
        return getFlag(fSymbolTypeface);
    }

    /**
     * Set this record to use SymbolTypeface.
     *
     * @param hasSymbolTypeface true to use SymbolTypeface
     */
    public void setSymbolTypefaceProp(final boolean hasSymbolTypeface) {
        this.setFlag( fSymbolTypeface, hasSymbolTypeface );
    }


    /**
     * Constructor for reading a TextCFException record
     *
     * @param source source data for the TextCFException
     */
    public TextCFException(final byte[] source, final int start, final int len) {
        // Get the masks
        int offset = start;
        // The mask comes first. Every later field is present only when its bit is set, so a
        // field's offset depends on all the fields before it. The len argument is not consulted.
        m_masks = LittleEndian.getInt(source, offset);
        offset += 4;

        // fontStyle?
        boolean bold = getFlag(fBold);
        boolean italic = getFlag(fItalic);
        boolean underline = getFlag(fUnderline);
        boolean shadow = getFlag(fShadow);
        boolean fehint = getFlag(fFehint);
        boolean kumi = getFlag(fKumi);
        boolean emboss = getFlag(fEmboss);
        // ffHasStyle spans four bits (0x3C00, bits 10 to 13). Shifting by 10 gives 0 to 15, and
        // any nonzero value means the style short is present.
        boolean hasStyle = ( (m_masks & ffHasStyle) >> 10 ) != 0;

        // Any of the seven single style bits, or a nonzero ffHasStyle, brings in the 2-byte
        // fontStyle field.
        if ( bold || italic || underline || shadow || fehint
                || kumi || emboss || hasStyle ) {
            m_fontStyle = LittleEndian.getShort(source, offset);
            offset += 2;
        }

        // fontRef?
        boolean typeface = getFlag(fTypeface);
        // The read order is fixed: style, fontRef, oldEAFontRef, ansiFontRef, symbolFontRef,
        // fontSize, color, position, pp10runid, newEAFontRef, csFontRef, pp11ext. It does not
        // follow bit order (fSize is a lower bit than
        // fOldEATypeface yet is read later), and writeOut must use the same sequence.
        if ( typeface ) {
            m_fontRef = LittleEndian.getShort(source, offset);
            offset += 2;
        }

        // oldEAFontRef?
        boolean oldEATypeface = getFlag(fOldEATypeface);
        if ( oldEATypeface ) {
            m_oldEAFontRef = LittleEndian.getShort(source, offset);
            offset += 2;
        }

        // ansiFontRef?
        boolean ansiTypeface = getFlag(fAnsiTypeface);
        if ( ansiTypeface ) {
            m_ansiFontRef = LittleEndian.getShort(source, offset);
            offset += 2;
        }

        // symbolFontRef?
        boolean symbolTypeface = getFlag(fSymbolTypeface);
        if ( symbolTypeface ) {
            m_symbolFontRef = LittleEndian.getShort(source, offset);
            offset += 2;
        }

        // fontSize ?
        boolean size = getFlag(fSize);
        if ( size ) {
            m_fontSize = LittleEndian.getShort(source, offset);
            offset += 2;
        }

        // color?
        boolean color = getFlag(fColor);
        // Color is the only 4-byte optional field. Its bytes are copied out before the
        // ColorIndexStruct is built.
        if ( color ) {
            byte[] colorData = new byte[4];
            System.arraycopy( source, offset, colorData, 0, 4 );
            offset += 4;
            m_color = new ColorIndexStruct(colorData);
        }

        // position?
        boolean position = getFlag(fPosition);
        if ( position ) {
            m_position = LittleEndian.getShort(source, offset);
            offset += 2;
        }

        if ( getFlag(fPP10ext) ) {
            m_pp10runid = LittleEndian.getInt(source, offset);
            offset += 4;
        }
        if ( getFlag(fNewEATypeface) ) {
            m_newEAFontRef = LittleEndian.getShort(source, offset);
            offset += 2;
        }
        if ( getFlag(fCsTypeface) ) {
            m_csFontRef = LittleEndian.getShort(source, offset);
            offset += 2;
        }
        if ( getFlag(fPP11ext) ) {
            m_pp11ext = LittleEndian.getInt(source, offset);
            offset += 4;
        }
    }


    /**
     * Parses the same way as the byte-array constructor, but returns the bytes consumed so the
     * caller can step to the next structure. Example: a mask with fBold and fSize gives 4 + 2 + 2
     * = 8 bytes; a mask of 0 gives 4.
     */
    public int fillFields(final byte[] source, final int start) {
        // Get the masks
        int bytesRead = 0;
        int offset = start;
        m_masks = LittleEndian.getInt(source, offset);
        offset += 4;
        bytesRead += 4;

        // fontStyle?
        boolean bold = getFlag(fBold);
        boolean italic = getFlag(fItalic);
        boolean underline = getFlag(fUnderline);
        boolean shadow = getFlag(fShadow);
        boolean fehint = getFlag(fFehint);
        boolean kumi = getFlag(fKumi);
        boolean emboss = getFlag(fEmboss);
        boolean hasStyle = ( (m_masks & ffHasStyle) >> 10 ) != 0;

        if ( bold || italic || underline || shadow || fehint
                || kumi || emboss || hasStyle ) {
            m_fontStyle = LittleEndian.getShort(source, offset);
            offset += 2;
            bytesRead += 2;
        }

        // fontRef?
        boolean typeface = getFlag(fTypeface);
        if ( typeface ) {
            m_fontRef = LittleEndian.getShort(source, offset);
            offset += 2;
            bytesRead += 2;
        }

        // oldEAFontRef?
        boolean oldEATypeface = getFlag(fOldEATypeface);
        if ( oldEATypeface ) {
            m_oldEAFontRef = LittleEndian.getShort(source, offset);
            offset += 2;
            bytesRead += 2;
        }

        // ansiFontRef?
        boolean ansiTypeface = getFlag(fAnsiTypeface);
        if ( ansiTypeface ) {
            m_ansiFontRef = LittleEndian.getShort(source, offset);
            offset += 2;
            bytesRead += 2;
        }

        // symbolFontRef?
        boolean symbolTypeface = getFlag(fSymbolTypeface);
        if ( symbolTypeface ) {
            m_symbolFontRef = LittleEndian.getShort(source, offset);
            offset += 2;
            bytesRead += 2;
        }

        // fontSize ?
        boolean size = getFlag(fSize);
        if ( size ) {
            m_fontSize = LittleEndian.getShort(source, offset);
            offset += 2;
            bytesRead += 2;
        }

        // color?
        boolean color = getFlag(fColor);
        if ( color ) {
            byte[] colorData = new byte[4];
            System.arraycopy( source, offset, colorData, 0, 4 );
            offset += 4;
            bytesRead += 4;
            m_color = new ColorIndexStruct(colorData);
        }

        // position?
        boolean position = getFlag(fPosition);
        if ( position ) {
            m_position = LittleEndian.getShort(source, offset);
            offset += 2;
            bytesRead += 2;
        }

        if ( getFlag(fPP10ext) ) {
            m_pp10runid = LittleEndian.getInt(source, offset);
            offset += 4;
            bytesRead += 4;
        }
        if ( getFlag(fNewEATypeface) ) {
            m_newEAFontRef = LittleEndian.getShort(source, offset);
            offset += 2;
            bytesRead += 2;
        }
        if ( getFlag(fCsTypeface) ) {
            m_csFontRef = LittleEndian.getShort(source, offset);
            offset += 2;
            bytesRead += 2;
        }
        if ( getFlag(fPP11ext) ) {
            m_pp11ext = LittleEndian.getInt(source, offset);
            offset += 4;
            bytesRead += 4;
        }

        // Fields whose bit is clear keep whatever value they held before, so a reused instance can
        // carry values from an earlier parse.
        return bytesRead;
    }


    /**
     * Get the optional attributes mask
     *
     * @return optional attributes mask
     */
    public int getMasks() {
        return m_masks;
    }


    /**
     * Set the optional attributes mask
     *
     * @param masks optional attributes mask
     */
    public void setMasks(final int masks) {
        this.m_masks = masks;
    }


    /**
     * Get the mask flag
     *
     * @param bit the bit to check.
     * @return true if the bit is set in the mask
     */
    public boolean getFlag(final int bit) {
        // True when any bit of the argument is set. For the multi-bit ffHasStyle, that means any
        // of its four bits.
        if ( ( getMasks() & bit ) != 0 ) {
            return true;
        }
        return false;
    }


    /**
     * Set the mask flag
     *
     * @param bit the bit to set or unset
     * @param value true to set, false to unset.
     */
    public void setFlag(final int bit, final boolean value) {
        // Only the bits given are changed; every other mask bit keeps its value.
        int flags = getMasks();
        if ( value ) {
            flags |= bit;
        } else {
            flags &= ~bit;
        }
        setMasks(flags);
    }


    /**
     * Get the font style code for this record.
     *
     * @return the font style code for this record.
     */
    public short getFontStyle() {
        return m_fontStyle;
    }


    /**
     * Set the font style code for this record.
     *
     * @param fontStyle the font style code for this header.
     */
    public void setFontStyle(final short fontStyle) {
        this.m_fontStyle = fontStyle;
        // Sets all four ffHasStyle bits, so writeOut emits the style short from then on, even when
        // the value is 0.
        this.setFlag(ffHasStyle, true);
    }


    /**
     * Get the masked bitset for the font stye of this record
     *
     * @param bit the bit to check.
     * @return true if the bit is set, otherwise not set.
     */
    public boolean getFontStyle(final int bit) {
        // Reads the style short, not the mask.
        if ( ( m_fontStyle & bit ) != 0 ) {
            return true;
        }
        return false;
    }


    /**
     * Set the masked bitset for the font stye of this record
     *
     * @param bit the bit to set or unset
     * @param value true to set, false to unset
     */
    public void setFontStyle(final int bit, final boolean value) {
        int fontStyle = getFontStyle();
        if ( value ) {
            fontStyle |= bit;
        } else {
            fontStyle &= ~bit;
        }
        setFontStyle( (short) fontStyle );
    }


    /**
     * Is the unicode text bold?
     *
     * @return true if unicode text is bold
     */
    public boolean isBold() {
        return getFontStyle(fBold);
    }


    /**
     * Set the unicode text's bold flag
     *
     * @param isBold true if unicode text is bord.
     */
    public void setBoldFlag(final boolean isBold) {
        // Changes both the mask bit and the style bit. Clearing them still leaves ffHasStyle set
        // through setFontStyle, so the style short stays in the output.
        setFlag(fBold, isBold);
        setFontStyle(fBold, isBold);
    }


    /**
     * Is the unicode text italic?
     *
     * @return true if unicode text is italic
     */
    public boolean isItalic() {
        return getFontStyle(fItalic);
    }


    /**
     * Set the unicode text's italic flag
     *
     * @param isItalic true if unicode text is italic
     */
    public void setItalicFlag(final boolean isItalic) {
        setFlag(fItalic, isItalic);
        setFontStyle(fItalic, isItalic);
    }

    /**
     * Is the unicode text underline?
     *
     * @return true if unicode text is underline
     */
    public boolean isUnderline() {
        return getFontStyle(fUnderline);
    }


    /**
     * Set the unicode text's underline
     *
     * @param isUnderline true if unicode text is underline
     */
    public void setUnderlineFlag(final boolean isUnderline) {
        setFlag(fUnderline, isUnderline);
        setFontStyle(fUnderline, isUnderline);
    }


    /**
     * Is the unicode text shadow?
     *
     * @return true if unicode text is shadow
     */
    public boolean isShadow() {
        return getFontStyle(fShadow);
    }


    /**
     * Set the unicode text's shadow flag
     *
     * @param isShadow true if unicode text is shadow
     */
    public void setShadowFlag(final boolean isShadow) {
        setFlag(fShadow, isShadow);
        setFontStyle(fShadow, isShadow);
    }


    /**
     * Is the unicode text's fehint?
     *
     * @return true if unicode text is fehint
     */
    public boolean isFehint() {
        return getFontStyle(fFehint);
    }


    /**
     * Set the unicode text's fehint
     *
     * @param isFehint true if unicode text is fehint
     */
    public void setFehintFlag(final boolean isFehint) {
        setFlag(fFehint, isFehint);
        setFontStyle(fFehint, isFehint);
    }


    /**
     * Is the unicode text kumi?
     *
     * @return true if unicode text is kumi
     */
    public boolean isKumi() {
        return getFontStyle(fKumi);
    }


    /**
     * Set the unicode text's kumi flag
     *
     * @param isKumi true if unicode text kumi
     */
    public void setKumiFlag(final boolean isKumi) {
        setFlag(fKumi, isKumi);
        setFontStyle(fKumi, isKumi);
    }


    /**
     * Is the unicode text's embossed?
     *
     * @return true if unicode text is embossed
     */
    public boolean isEmboss() {
        return getFontStyle(fEmboss);
    }


    /**
     * Set the unicode text's emboss flag
     *
     * @param isEmboss true if unicode text's embossed
     */
    public void setEmbossFlag(final boolean isEmboss) {
        setFlag(fEmboss, isEmboss);
        setFontStyle(fEmboss, isEmboss);
    }

    /**
     * Does this record have an embedded font style
     *
     * @return true if this record has an embedded font style.
     */
    public boolean hasFontStyle() {
        // The same test that decides whether the style short is read and written.
        if ( ( ( m_masks & 0x3C00 ) >> 10 ) != 0 ) {
            return true;
        }
        return false;
    }


    /**
     * OR the given style value (0 to 15) into the ffHasStyle bits of the mask.
     * Values outside that range are ignored.
     *
     * @param hasFontStyle the style value to set in the mask
     */
    public void setFontStyleFlag(final int hasFontStyle) {
        // Only values that fit in four bits are accepted; for example, 3 becomes 0x0C00. The value
        // is only ORed in, so bits already set stay set.
        if ( hasFontStyle >= 0 && hasFontStyle <= 15 ) {
            m_masks |= ( hasFontStyle << 10 );
        }
    }


    /**
     * The runtype is the PP9Run type.
     * <li>PP9Run is 8 bytes; 4 bytes are stream offset of text for that
     * corresponding PP9Run structure. The other 4 bytes are not used.
     * <li>Run Type Meaning
     * <li>0     No run type
     * <li>1     RunId Undefined
     * <li>2     RunId Title Text
     * <li>3     RunId Body Text
     * <li>4     RunId Notes Text
     * <li>5     RunId Other Text
     * <li>6     RunId Title Style
     * <li>7     RunId Body Style
     * <li>8     RunId Notes Style
     * <li>9     RunId Other Style
     * <li>10    RunId CentralTextPlaceholder
     * <li>11    RunId VerticalTextTitlePlaceholder
     * <li>12    RunId VerticalTextBodyPlaceholder
     * <li>13    RunId OutlineTextPlaceholder
     * <li>14    RunId CustomPlaceholder
     *
     * @return the run type value.
     */
    public short getPP9rt() {
        // Reads bits 10 to 13 of the style short, not of the mask. The result is 0 to 15.
        return (short) ( ( m_fontStyle & 0x3C00 ) >> 10 );
    }


    /**
     * Set the run type value.
     * <li>PP9Run is 8 bytes; 4 bytes are stream offset of text for that
     * corresponding PP9Run structure. The other 4 bytes are not used.
     * <li>Run Type Meaning
     * <li>0     No run type
     * <li>1     RunId Undefined
     * <li>2     RunId Title Text
     * <li>3     RunId Body Text
     * <li>4     RunId Notes Text
     * <li>5     RunId Other Text
     * <li>6     RunId Title Style
     * <li>7     RunId Body Style
     * <li>8     RunId Notes Style
     * <li>9     RunId Other Style
     * <li>10    RunId CentralTextPlaceholder
     * <li>11    RunId VerticalTextTitlePlaceholder
     * <li>12    RunId VerticalTextBodyPlaceholder
     * <li>13    RunId OutlineTextPlaceholder
     * <li>14    RunId CustomPlaceholder
     *
     * @param pp9rt the run type value to set
     */
    public void setPP9rt(final short pp9rt) {
        // Earlier run-type bits are cleared before the shifted value is ORed in. Values above
        // 15 reach bits past 13, and bits shifted past bit 15 are lost when narrowed to short.
        m_fontStyle = (short) ( ( m_fontStyle & ~fPP9rt ) | ( pp9rt << 10 ) );
    }


    /**
     * Get the reference to a FontCollectionProperty record.
     *
     * @return a reference to a FontCollectionProperty record.
     */
    public short getFontRef() {
        return m_fontRef;
    }


    /**
     * Set the reference to a FontCollectionProperty record.
     *
     * @param fontRef the reference to a FontCollectionProperty record.
     */
    public void setFontRef(final short fontRef) {
        // Each font-reference setter also sets its mask bit so the value gets written. Clearing
        // the flag later drops the field from the output but does not reset the value.
        this.m_fontRef = fontRef;
        this.setTypefaceProp(true);
    }


    /**
     * Get reference to a FontCollectionProperty record.
     *
     * @return a reference to a FontCollectionProperty record.
     */
    public short getOldEAFontRef() {
        return m_oldEAFontRef;
    }


    /**
     * Set the reference to a FontCollectionProperty record.
     *
     * @param oldEAFontRef the reference to a FontCollectionProperty record.
     */
    public void setOldEAFontRef(final short oldEAFontRef) {
        this.m_oldEAFontRef = oldEAFontRef;
        this.setOldEATypefaceProp(true);
    }


    /**
     * Get the reference to a FontCollectionProperty record.
     *
     * @return the reference to a FontCollectionProperty record.
     */
    public short getAnsiFontRef() {
        return m_ansiFontRef;
    }


    /**
     * Set the reference to a FontCollectionProperty record.
     *
     * @param ansiFontRef the reference to a FontCollectionProperty record.
     */
    public void setAnsiFontRef(final short ansiFontRef) {
        this.m_ansiFontRef = ansiFontRef;
        this.setAnsiTypefaceProp(true);
    }


    /**
     * Get the reference to a FontCollectionProperty record.
     *
     * @return the reference to a FontCollectionProperty record.
     */
    public short getSymbolFontRef() {
        return m_symbolFontRef;
    }


    /**
     * Set the reference to a FontCollectionProperty record.
     *
     * @param symbolFontRef the reference to a FontCollectionProperty record.
     */
    public void setSymbolFontRef(final short symbolFontRef) {
        this.m_symbolFontRef = symbolFontRef;
        this.setSymbolTypefaceProp(true);
    }


    /**
     * Get the font size
     *
     * @return the font size
     */
    public short getFontSize() {
        return m_fontSize;
    }


    /**
     * Set the font size
     *
     * @param fontSize the font size
     */
    public void setFontSize(final short fontSize) {
        this.m_fontSize = fontSize;
        // A size of 0 or less leaves the fSize bit unchanged, so a flag set earlier stays set.
        if ( fontSize > 0 ) {
            this.setFontSizeProp(true);
        }
    }


    /**
     * Get the set of master color values
     *
     * @return a set of master color values
     */
    public ColorIndexStruct getColor() {
        return m_color;
    }


    /**
     * Set the set of master color values
     *
     * @param color a set of master color values
     */
    public void setColor(final ColorIndexStruct color) {
        this.m_color = color;
        this.setFontColorProp(true);
    }


    /**
     * Get the vertical distance of the text relative to the baseline
     *
     * @return the vertical distance of the text relative to the baseline
     */
    public short getPosition() {
        return m_position;
    }


    /**
     * Set the vertical distance of the text relative to the baseline
     *
     * @param position the vertical distance of the text relative to the baseline
     */
    public void setPosition(final short position) {
        this.m_position = position;
        this.setBaselineProp(true);
    }


    /**
     * Write out the value of this object to the specified OutputStream
     */
    public void writeOut(final OutputStream out) throws IOException {
        // Mirrors fillFields: the mask first, then each present field in the same fixed order, so
        // fillFields can parse the bytes written here.
        LittleEndian.putInt( m_color == null ? m_masks & ~fColor : m_masks, out );

        // fontStyle?
        boolean bold = getFlag(fBold);
        boolean italic = getFlag(fItalic);
        boolean underline = getFlag(fUnderline);
        boolean shadow = getFlag(fShadow);
        boolean fehint = getFlag(fFehint);
        boolean kumi = getFlag(fKumi);
        boolean emboss = getFlag(fEmboss);
        boolean hasStyle = ( (m_masks & 0x3C00) >> 10 ) != 0;

        // The same presence rule as when reading. The style short is written whenever any style
        // bit or ffHasStyle is set, as 0 if no style value was ever read or set.
        if ( bold || italic || underline || shadow || fehint
                || kumi || emboss || hasStyle ) {
            LittleEndian.putShort( m_fontStyle, out );
        }

        // fontRef?
        boolean typeface = getFlag(fTypeface);
        if ( typeface ) {
            LittleEndian.putShort(m_fontRef, out);
        }

        // oldEAFontRef?
        boolean oldEATypeface = getFlag(fOldEATypeface);
        if ( oldEATypeface ) {
            LittleEndian.putShort(m_oldEAFontRef, out);
        }

        // ansiFontRef?
        boolean ansiTypeface = getFlag(fAnsiTypeface);
        if ( ansiTypeface ) {
            LittleEndian.putShort(m_ansiFontRef, out);
        }

        // symbolFontRef?
        boolean symbolTypeface = getFlag(fSymbolTypeface);
        if ( symbolTypeface ) {
            LittleEndian.putShort(m_symbolFontRef, out);
        }

        // fontSize ?
        boolean size = getFlag(fSize);
        if ( size ) {
            LittleEndian.putShort(m_fontSize, out);
        }

        // color?
        boolean color = getFlag(fColor);
        if ( color ) {
            if ( m_color != null ) {
                m_color.writeOut(out);

            }
        }

        // position?
        boolean position = getFlag(fPosition);
        if ( position ) {
            LittleEndian.putShort(m_position, out);
        }

        if ( getFlag(fPP10ext) ) {
            LittleEndian.putInt(m_pp10runid, out);
        }
        if ( getFlag(fNewEATypeface) ) {
            LittleEndian.putShort(m_newEAFontRef, out);
        }
        if ( getFlag(fCsTypeface) ) {
            LittleEndian.putShort(m_csFontRef, out);
        }
        if ( getFlag(fPP11ext) ) {
            LittleEndian.putInt(m_pp11ext, out);
        }
    }

}
