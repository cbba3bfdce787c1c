/*
 * Decodes, holds and re-encodes one paragraph-formatting property record. The record starts with a
 * 32-bit little-endian mask, and after it come only those values whose mask bits are set, in a
 * fixed sequence. The constructor and fillFields walk that sequence over a byte array; fillFields
 * also returns how many bytes it consumed. writeOut emits the values in the same sequence. The
 * typed setters store a value and raise its mask bit, so that later writes include it; m_masks is
 * the state shared by parsing, querying and writing.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.text;

import com.lanrobex.office.powerpoint.extractor.ppt.entity.common.ColorIndexStruct;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.constant.TextDirection;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.constant.TextFontAlignment;
import com.lanrobex.office.powerpoint.extractor.ppt.entity.constant.TextParagraphAlignment;
import com.lanrobex.office.powerpoint.extractor.ppt.util.LittleEndian;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Each property is a plain field plus a mask bit, and the bit, not the field's value, decides
 * whether that field is read from or written to the byte stream.
 */
public class TextPFException implements TextParagraphAlignment, TextFontAlignment, TextDirection {
    
    // masks
	public static final int fHasBullet = 0x0001; // [0] 0x0001 hasBulletProp
	public static final int fBulletHasFont = 0x0002; // [1] 0x0002 bulletHasFontProp 
	public static final int fBulletHasColor = 0x0004; // [2] 0x0004 bulletHasColorProp 
	public static final int fBulletHasSize = 0x0008; // [3] 0x0008 bulletHasSizeProp 
	/**
	 * Bits 4-6 announce the bullet font, colour and size values themselves; bits 1-3 above only
	 * cause the shared bulletFlags word to be present.
	 */
	public static final int fBulletFont = 0x0010; // [4] 0x0010 bulletFontProp 
	public static final int fBulletColor = 0x0020; // [5] 0x0020 bulletColorProp 
	public static final int fBulletSize = 0x0040; // [6] 0x0040 bulletSizeProp 
	public static final int fBulletChar = 0x0080; // [7] 0x0080 bulletChar
	public static final int fLeftMargin = 0x0100; // [8] 0x0100 leftMargin
	/**
	 * The parsers and writeOut read or write no value for bit 9 or bits 22-25; when set, those
	 * bits travel only inside the mask.
	 */
	public static final int fUnused = 0x0200; // [9] 0x0200 unused1 
	public static final int fIndent = 0x0400; // [10] 0x0400 indent
	public static final int fAlign = 0x0800; // [11] 0x0800 align
	public static final int fLineSpacing = 0x1000; // [12] 0x1000 lineSpacing
	public static final int fSpaceBefore = 0x2000; // [13] 0x2000 spaceBefore
	public static final int fSpaceAfter = 0x4000; // [14] 0x4000 spaceAfter
	public static final int fDefaultTabSize = 0x8000; // [15] 0x8000 defaultTabSize
	public static final int fFontAlign = 0x10000; // [16] 0x10000 fontAlign
	public static final int fCharWrap = 0x20000; // [17] 0x20000 charWrap
	public static final int fWordWrap = 0x40000; // [18] 0x40000 wordWrap
	public static final int fOverFlow = 0x80000; // [19] 0x80000 overFlow
	public static final int fTabStops = 0x100000; // [20] 0x100000 tabStops
	public static final int fTextDirection = 0x200000; // [21] 0x200000 textDirection
	public static final int fReserved1 = 0x400000; // [22] 0x400000 reserved1 
	public static final int fBulletBlip = 0x800000; // [23] 0x800000 bulletBlip 
	public static final int fBulletScheme = 0x1000000; // [24] 0x1000000 bulletScheme 
	public static final int fBulletHasScheme = 0x2000000; // [25] 0x2000000 bulletHasScheme 
	
	/**
	 * Property-presence bits, named by the f* constants; they are read as the first 4 bytes and
	 * consulted by every read and write step to decide which values follow.
	 */
	private int m_masks;
	
	/**
	 * Holds 16 bits whose low positions 0x1-0x8 match fHasBullet..fBulletHasSize; the is*PropValid
	 * methods test this word rather than the mask.
	 */
	private short m_bulletFlags;
	
    private short m_bulletChar;
    private short m_bulletFontRef;
    private short m_bulletSize;
    /**
     * Wraps the 4 raw colour bytes; it stays null until fBulletColor is parsed or setBulletColor
     * runs.
     */
    private ColorIndexStruct m_bulletColor;
    private short m_textAlignment;
    private short m_lineSpacing;
    private short m_spaceBefore;
    private short m_spaceAfter;
    private short m_leftMargin;
    private short m_indent;
    private short m_defaultTabSize;
    private short m_fontAlign;
    /**
     * Null unless fTabStops was parsed or setTabStops was called; on output it is serialized by
     * TabStops itself.
     */
    private TabStops m_tabStops;
    // 2 bytes
    private PFWrapFlags m_wrapFlags;
    private short m_textDirection;
    
    /**
     * Leaves the mask at zero, so writeOut emits only the 4 mask bytes until setters raise bits.
     */
    public TextPFException()
    {
    }
    
    /**
     * Decodes a record from data starting at offset, with the same steps as fillFields, but does
     * not report how many bytes were consumed.
     */
    public TextPFException(final byte[] data, int offset, int len)
    {
    	// i is the read cursor; each step below advances it by exactly the width of the value it
    	// consumed.
    	int i = offset;
        
    	m_masks = LittleEndian.getInt(data, i);
        i += 4;
        
        // All four bullet bits are tested together because any one of them brings in the single
        // 2-byte bulletFlags word.
        boolean hasBullet = getFlag(fHasBullet);
        boolean bulletHasFont = getFlag(fBulletHasFont);
        boolean bulletHasColor = getFlag(fBulletHasColor);
        boolean bulletHasSize = getFlag(fBulletHasSize);
        
        if(hasBullet || bulletHasFont ||bulletHasColor ||bulletHasSize)
        {
        	//bulletFlags
        	m_bulletFlags = LittleEndian.getShort(data, i);
	        i += 2;
        }
       
        // Values are consumed in this fixed sequence, not in mask-bit order: bulletChar (bit 7)
        // precedes bulletFont (bit 4), and writeOut must keep the same sequence or re-read data
        // would shift.
        boolean bulletChar = getFlag(fBulletChar);
        if (bulletChar) {
            // bulletChar
            m_bulletChar = LittleEndian.getShort(data, i);
            i += 2;
        }
        
        boolean bulletFont = getFlag(fBulletFont);
        if (bulletFont) {
            // bullet font ref
            m_bulletFontRef = LittleEndian.getShort(data, i);
            i += 2;
        }
        
        boolean bulletSize = getFlag(fBulletSize);
        if (bulletSize) {
            m_bulletSize = LittleEndian.getShort(data, i);
            i += 2;
        }
        
        boolean bulletColor = getFlag(fBulletColor);
        if (bulletColor) {
        	// The colour is a fixed 4 bytes copied into its own array for ColorIndexStruct;
        	// System.arraycopy throws IndexOutOfBoundsException if fewer than 4 bytes remain after
        	// i.
        	byte[] colorbytes = new byte[4];
        	System.arraycopy(data, i, colorbytes, 0, 4);
      
        	i += 4;
        	
            m_bulletColor = new ColorIndexStruct(colorbytes);
        }
	        
        boolean textAlign = getFlag(fAlign);
        if (textAlign) {
            m_textAlignment = LittleEndian.getShort(data, i);
            i += 2;
        }
        
        boolean lineSpacing = getFlag(fLineSpacing);
        if (lineSpacing) {
            // line spacing
            m_lineSpacing = LittleEndian.getShort(data, i);
            i += 2;
        }
        
        boolean spaceBefore = getFlag(fSpaceBefore);
        if (spaceBefore) {
            m_spaceBefore = LittleEndian.getShort(data, i);
            i += 2;
        }
        
        boolean spaceAfter = getFlag(fSpaceAfter);
        if (spaceAfter) {
            m_spaceAfter = LittleEndian.getShort(data, i);
            i += 2;
        }
        
        // leftMargin (bit 8) is read after spaceAfter (bit 14), again following the fixed sequence
        // rather than bit position.
        boolean leftMargin = getFlag(fLeftMargin);
        if (leftMargin) {
            // left margin
        	m_leftMargin = LittleEndian.getShort(data, i);
	        i += 2;
        }
        
        boolean indent = getFlag(fIndent);
        if (indent) {       
        	m_indent = LittleEndian.getShort(data, i);
            i += 2;
        }
        
        boolean defaultTabSize = getFlag(fDefaultTabSize);
        if (defaultTabSize) {
            m_defaultTabSize = LittleEndian.getShort(data, i);
            i += 2;
        }
        
        boolean tabStops = getFlag(fTabStops);
        if (tabStops) {
            // tabstops count
            short tabStopsCount = 
                        LittleEndian.getShort(data, i);
            i += 2;
            
            // A zero count gives an empty array and consumes no further bytes; a negative count
            // makes the array allocation throw NegativeArraySizeException.
            TabStop[] ts = new TabStop[tabStopsCount];
	        short pos = 0;
	        short tp = 0;
            // Each stop takes 4 bytes, so a count of 3 consumes 2 + 3 * 4 = 14 bytes in total for
            // this property.
            for(int t = 0; t != tabStopsCount; t++)
            {
            	pos = LittleEndian.getShort(data, i);
            	i += 2;
            	tp = LittleEndian.getShort(data, i);
            	i += 2;
            	ts[t] = new TabStop(pos, tp);            
            }
            m_tabStops = new TabStops(tabStopsCount, ts);               
        }
        
        // fontAlign (bit 16) comes after the tab stops (bit 20).
        boolean fontAlign = getFlag(fFontAlign);
        if (fontAlign) {
        	m_fontAlign = LittleEndian.getShort(data, i);
	        i += 2;
        }
        
        boolean charWrap = getFlag(fCharWrap);
        boolean wordWrap = getFlag(fWordWrap);
        boolean overflow = getFlag(fOverFlow);
        // The three wrap bits share one 2-byte word, read once if any of them is set and handed
        // whole to PFWrapFlags.
        if (charWrap || wordWrap || overflow) {
        	short flags = LittleEndian.getShort(data, i);
        	i += 2;
        	m_wrapFlags = new PFWrapFlags(flags);                
        }
        
        boolean textDirection = getFlag(fTextDirection);
        if (textDirection) {
        	m_textDirection = LittleEndian.getShort(data, i);
	        i += 2;
        }
    }
    
    //read out fields and return bytes read
	public int fillFields(byte[] data, int offset) {
		
		// i and bytesRead advance together, so the result always equals i - offset; for example,
		// masks 0x00000801 (fHasBullet | fAlign) gives 4 + 2 + 2 = 8.
		int bytesRead = 0;
		int i = offset;
		
		m_masks = LittleEndian.getInt(data, i);
        i += 4;
        bytesRead += 4;
        
		// Fields whose bits are clear are not reset here, so calling this on a reused instance
		// keeps earlier values for them, though writeOut ignores those values.
		boolean hasBullet = getFlag(fHasBullet);
        boolean bulletHasFont = getFlag(fBulletHasFont);
        boolean bulletHasColor = getFlag(fBulletHasColor);
        boolean bulletHasSize = getFlag(fBulletHasSize);
        
        if(hasBullet || bulletHasFont ||bulletHasColor ||bulletHasSize)
        {
        	//bulletFlags
        	m_bulletFlags = LittleEndian.getShort(data, i);
	        i += 2;
	        bytesRead += 2;
        }
       
        boolean bulletChar = getFlag(fBulletChar);
        if (bulletChar) {
            // bulletChar
            m_bulletChar = LittleEndian.getShort(data, i);
            i += 2;
            bytesRead += 2;
        }
        
        boolean bulletFont = getFlag(fBulletFont);
        if (bulletFont) {
            // bullet font ref
            m_bulletFontRef = LittleEndian.getShort(data, i);
            i += 2;
            bytesRead += 2;
        }
        
        boolean bulletSize = getFlag(fBulletSize);
        if (bulletSize) {
            m_bulletSize = LittleEndian.getShort(data, i);
            i += 2;
            bytesRead += 2;
        }
        
        // fBulletColor alone does not bring in the bulletFlags word: masks 0x00000020 reads 4 mask
        // bytes plus 4 colour bytes, returning 8.
        boolean bulletColor = getFlag(fBulletColor);
        if (bulletColor) {
        	byte[] colorbytes = new byte[4];
        	System.arraycopy(data, i, colorbytes, 0, 4);
      
        	i += 4;
            bytesRead += 4;
            m_bulletColor = new ColorIndexStruct(colorbytes);
        }
	        
        boolean textAlign = getFlag(fAlign);
        if (textAlign) {
            m_textAlignment = LittleEndian.getShort(data, i);
            i += 2;
            bytesRead += 2;
        }
        
        boolean lineSpacing = getFlag(fLineSpacing);
        if (lineSpacing) {
            // line spacing
            m_lineSpacing = LittleEndian.getShort(data, i);
            i += 2;
            bytesRead += 2;
        }
        
        boolean spaceBefore = getFlag(fSpaceBefore);
        if (spaceBefore) {
            m_spaceBefore = LittleEndian.getShort(data, i);
            i += 2;
            bytesRead += 2;
        }
        
        boolean spaceAfter = getFlag(fSpaceAfter);
        if (spaceAfter) {
            m_spaceAfter = LittleEndian.getShort(data, i);
            i += 2;
            bytesRead += 2;
        }
        
        boolean leftMargin = getFlag(fLeftMargin);
        if (leftMargin) {
            // left margin
        	m_leftMargin = LittleEndian.getShort(data, i);
	        i += 2;
	        bytesRead += 2;
        }
        
        boolean indent = getFlag(fIndent);
        if (indent) {       
        	m_indent = LittleEndian.getShort(data, i);
            i += 2;
            bytesRead += 2;
        }
        
        boolean defaultTabSize = getFlag(fDefaultTabSize);
        if (defaultTabSize) {
            m_defaultTabSize = LittleEndian.getShort(data, i);
            i += 2;
            bytesRead += 2;
        }
        
        boolean tabStops = getFlag(fTabStops);
        if (tabStops) {
            // tabstops count
            short tabStopsCount = 
                        LittleEndian.getShort(data, i);
            i += 2;
            bytesRead += 2;
            
            // Same tab-stop layout as the constructor: 2 bytes for the count, then 4 bytes per
            // stop added to bytesRead.
            TabStop[] ts = new TabStop[tabStopsCount];
	        short pos = 0;
	        short tp = 0;
            for(int t = 0; t != tabStopsCount; t++)
            {
            	pos = LittleEndian.getShort(data, i);
            	i += 2;
            	bytesRead += 2;
            	tp = LittleEndian.getShort(data, i);
            	i += 2;
            	bytesRead += 2;
            	ts[t] = new TabStop(pos, tp);            
            }
            m_tabStops = new TabStops(tabStopsCount, ts);               
        }
        
        boolean fontAlign = getFlag(fFontAlign);
        if (fontAlign) {
        	m_fontAlign = LittleEndian.getShort(data, i);
	        i += 2;
	        bytesRead += 2;
        }
        
        boolean charWrap = getFlag(fCharWrap);
        boolean wordWrap = getFlag(fWordWrap);
        boolean overflow = getFlag(fOverFlow);
        // One shared wrap word adds 2 bytes whichever of the three bits caused it.
        if (charWrap || wordWrap || overflow) {
        	short flags = LittleEndian.getShort(data, i);
        	i += 2;
        	bytesRead += 2;
        	m_wrapFlags = new PFWrapFlags(flags);                
        }
        
        boolean textDirection = getFlag(fTextDirection);
        if (textDirection) {
        	m_textDirection = LittleEndian.getShort(data, i);
	        i += 2;
	        bytesRead += 2;
        }
        
        // Callers can add this to offset to reach whatever follows the record in the same buffer.
        return bytesRead;
        
	}
	
	/**
	 * @return Returns the masks.
	 */
	public int getMasks() {
		return m_masks;
	}
	/**
	 * @param masks The masks to set.
	 */
	public void setMasks(int masks) {
		this.m_masks = masks;
	}
	
	/**
	 * True when any bit of the argument is set, so a combined argument such as fAlign | fIndent is
	 * true if either bit is present.
	 */
	public boolean getFlag(int bit)
    {
        if((getMasks() & bit) != 0)
            return true;
        else
            return false;
        
    }
    
    /**
     * Clears by AND with the complement: masks 0x0801 with setFlag(fAlign, false) becomes 0x0001.
     * Only the mask changes; the stored value stays and simply stops being written.
     */
    public void setFlag(int bit, boolean flag)
    {
        int flags = getMasks();
        if (flag)
            flags |= bit;
        else
            flags &= ~bit;
        setMasks(flags);
    }
    
    /**
     * Edits m_bulletFlags, not the mask, then stores it through setBulletFlags(short), which also
     * raises fHasBullet in the mask. So even clearing a bullet flag leaves fHasBullet set; the
     * cast keeps only the low 16 bits.
     */
    public void setBulletFlags(int bit, boolean flag)
    {
        int flags = getBulletFlags();
        if (flag)
            flags |= bit;
        else
            flags &= ~bit;
        setBulletFlags((short) flags);
    }
	
	/**
	 * @return 0x0001 [0] hasBulletProp
	 */
	public boolean isBulletPropValid()
	{
		// Tests bit 0 of m_bulletFlags, whereas setBulletProp changes mask bit fHasBullet, so the
		// two can differ until a bullet flag word is stored.
		if((m_bulletFlags & 0x0001) != 0)
			return true;
		else
			return false;
	}
	
	/**
	 * @param v 0x0001 [0] hasBulletProp
	 */
	public void setBulletProp(boolean v)
	{
	    // Changes only the mask bit that decides whether the bulletFlags word is serialized;
	    // m_bulletFlags itself is untouched.
	    setFlag(fHasBullet, v);
	}
	
	/**
	 * @return 0x0002 [1] bulletHasFontProp
	 */
	public boolean isBulletFontPropValid()
	{
		if((m_bulletFlags & 0x0002) != 0)
			return true;
		else
			return false;
	}
	/**
	 * @param v 0x0002 [1] bulletHasFontProp
	 */
	public void setBulletFontProp(boolean v)
	{
	    // Updates both the bullet flag word and the mask; through setBulletFlags(short) this also
	    // sets fHasBullet.
	    setBulletFlags(fBulletHasFont, v);
	    setFlag(fBulletHasFont, v);
	}
	
	/**
	 * @return 0x0004 [2] bulletHasColorProp
	 */
	public boolean isBulletColorPropValid()
	{
		if((m_bulletFlags & 0x0004) != 0)
			return true;
		else
			return false;
	}
	/**
	 * @param v 0x0004 [2] bulletHasColorProp
	 */
	public void setBulletColorProp(boolean v)
	{
	    setBulletFlags(fBulletHasColor, v);
	    setFlag(fBulletHasColor, v);
	}
	
	/**
	 * @return 0x0008 [3] bulletHasSizeProp
	 */
	public boolean isBulletSizePropValid()
	{
		if((m_bulletFlags & 0x0008) != 0)
			return true;
		else
			return false;
	}
	 /** 
     * @param v 0x0008 [3] bulletHasSizeProp 
     */
	public void  setBulletSizeProp(boolean v)
	{
	    setBulletFlags(fBulletHasSize, v);
	    setFlag(fBulletHasSize, v);
	}
	
	/**
	 * @return 0x0080 [7] bulletChar
	 */
	public boolean hasBulletCharProp (){
			// Reads the mask bit, unlike the is*PropValid methods above that read m_bulletFlags.
			return getFlag(fBulletChar);
	}
	/**
	 * @param v 0x0080 [7] bulletChar
	 */
	public void setBulletCharProp (boolean v){
		setFlag(fBulletChar, v);
	}
	
    public boolean hasBulletProp()
    {
        // True for bits 0-3, bulletChar or bulletColor; fBulletFont or fBulletSize set on their
        // own do not make it true.
        if(getFlag(fHasBullet) || 
        		getFlag(fBulletHasFont) || 
        		getFlag(fBulletHasColor) || 
        		getFlag(fBulletHasSize) || 
        		getFlag(fBulletChar) || 
        		getFlag(fBulletColor))
            return true;
        else
            return false;
    }
   
	public boolean hasBulletFontProp()
    {
        // Tests the bit for the font reference value itself (0x0010), not the bulletHasFont flag
        // bit tested by isBulletFontPropValid.
        return getFlag(fBulletFont);
    }
    public boolean hasBulletColorProp()
    {
        return getFlag(fBulletColor);
    }
    
    public boolean hasBulletSizeProp()
    {
        return getFlag(fBulletSize);
    }
    
    public boolean hasParagraphAlignProp(){
    	return getFlag(fAlign);
    }
    
    public void setParagraphAlignProp(boolean v){
    	setFlag(fAlign, v);
    }
    
    public boolean hasFontAlignProp(){
    	return getFlag(fFontAlign);
    }
    
    public void setFontAlignProp(boolean v){
    	setFlag(fFontAlign, v);
    }
    
    public boolean hasLeftMarginProp(){
    	return getFlag(fLeftMargin);
    }
    
    public void setLeftMarginProp(boolean v){
    	setFlag(fLeftMargin, v);
    }
    
    public boolean hasIndentProp(){
    	return getFlag(fIndent);
    }
    
    public void setIndentProp(boolean v){
    	setFlag(fIndent, v);
    }
    
    public boolean hasDefaultTabSizeProp(){
    	return getFlag(fDefaultTabSize);
    }
    
    public void setDefaultTabSizeProp(boolean v){
    	setFlag(fDefaultTabSize, v);
    }
    
    public boolean hasTextDirectionProp(){
    	return getFlag(fTextDirection);
    }
    
    public void setTextDirectionProp(boolean v){
    	setFlag(fTextDirection, v);
    }
    
    public boolean hasCharWrapProp(){
    	return getFlag(fCharWrap);
    }
    
    public boolean hasWordWrapProp(){
    	return getFlag(fWordWrap);
    }
    
    public boolean hasOverflowProp(){
    	return getFlag(fOverFlow);
    }
    
    public boolean hasLineSpacingProp(){
    	return getFlag(fLineSpacing);
    }
    
    public void setLineSpacingProp(boolean v){
    	setFlag(fLineSpacing, v);
    }
    
    public boolean hasSpaceBeforeProp(){
    	return getFlag(fSpaceBefore);
    }
    
    public void setSpaceBeforeProp(boolean v){
    	setFlag(fSpaceBefore, v);
    }
    
    public boolean hasSpaceAfterProp(){
    	return getFlag(fSpaceAfter);
    }
    
    public void setSpaceAfterProp(boolean v){
    	setFlag(fSpaceAfter, v);
    }
    
    public boolean hasTabStopsProp(){
    	return getFlag(fTabStops);
    }
    
    public void setTabStopsProp(boolean v){
    	setFlag(fTabStops, v);
    }

	/**
	 * @return Returns the bulletFlags.
	 */
	public short getBulletFlags() {
		return m_bulletFlags;
	}
	/**
	 * @param bulletFlags The bulletFlags to set.
	 */
	public void setBulletFlags(short bulletFlags) {
		// Always raises fHasBullet in the mask, even when the stored word is zero, so writeOut
		// will then emit the 2-byte word.
		m_bulletFlags = bulletFlags;
		setBulletProp(true);
	}

	/**
	 * @return Returns the bulletChar.
	 */
	public short getBulletChar() {
		return m_bulletChar;
	}
	/**
	 * @param bulletChar The bulletChar to set.
	 */
	public void setBulletChar(short bulletChar) {
		// Raising fBulletChar makes writeOut emit this value; it does not touch the bullet flag
		// word.
		m_bulletChar = bulletChar;
		setBulletCharProp(true);
	}
	/**
	 * @return Returns the bulletFontRef.
	 */
	public short getBulletFontRef() {
		return m_bulletFontRef;
	}
	/**
	 * @param bulletFontRef The bulletFontRef to set.
	 */
	public void setBulletFontRef(short bulletFontRef) {
		// Raises fBulletHasFont and, through setBulletFlags(short), fHasBullet, plus fBulletFont,
		// so writeOut emits both the bullet flags word and the font reference.
		m_bulletFontRef = bulletFontRef;
		setBulletFontProp( true );
		setFlag(fBulletFont, true);
	}
	/**
	 * @return Returns the bulletSize.
	 */
	public short getBulletSize() {
		return m_bulletSize;
	}
	/**
	 * @param bulletSize The bulletSize to set.
	 */
	public void setBulletSize(short bulletSize) {
		// Same pattern as the font setter: bulletHasSize flag and mask bit, fHasBullet, then
		// fBulletSize so the size value is written.
		m_bulletSize = bulletSize;
		setBulletSizeProp( true );
		setFlag(fBulletSize, true);
	}
	/**
	 * @return Returns the bulletColor.
	 */
	public ColorIndexStruct getBulletColor() {
		return m_bulletColor;
	}
	/**
	 * @param bulletColor The bulletColor to set.
	 */
	public void setBulletColor(ColorIndexStruct bulletColor) {
		// Same pattern again; a null argument still raises fBulletColor, and writeOut then skips
		// the colour bytes because of its null check.
		m_bulletColor = bulletColor;
		setBulletColorProp( true );
		setFlag(fBulletColor, true);
	}
	/**
	 * @return Returns the textAlignment.
	 */
	public short getTextAlignment() {
		return m_textAlignment;
	}
	/**
	 * @param textAlignment The textAlignment to set.
	 */
	public void setTextAlignment(short textAlignment) {
		// This and the scalar setters after it store the value and raise only their own mask bit.
		m_textAlignment = textAlignment;
		setParagraphAlignProp( true );
	}
	/**
	 * @return Returns the lineSpacing.
	 */
	public short getLineSpacing() {
		return m_lineSpacing;
	}
	/**
	 * @param lineSpacing The lineSpacing to set.
	 */
	public void setLineSpacing(short lineSpacing) {
		m_lineSpacing = lineSpacing;
		setLineSpacingProp( true );
	}
	/**
	 * @return Returns the spaceBefore.
	 */
	public short getSpaceBefore() {
		return m_spaceBefore;
	}
	/**
	 * @param spaceBefore The spaceBefore to set.
	 */
	public void setSpaceBefore(short spaceBefore) {
		m_spaceBefore = spaceBefore;
		setSpaceBeforeProp( true );
	}
	/**
	 * @return Returns the spaceAfter.
	 */
	public short getSpaceAfter() {
		return m_spaceAfter;
	}
	/**
	 * @param spaceAfter The spaceAfter to set.
	 */
	public void setSpaceAfter(short spaceAfter) {
		m_spaceAfter = spaceAfter;
		setSpaceAfterProp( true );
	}
	/**
	 * @return Returns the leftMargin.
	 */
	public short getLeftMargin() {
		return m_leftMargin;
	}
	/**
	 * @param leftMargin The leftMargin to set.
	 */
	public void setLeftMargin(short leftMargin) {
		m_leftMargin = leftMargin;
		setLeftMarginProp( true );
	}
	/**
	 * @return Returns the indent.
	 */
	public short getIndent() {
		return m_indent;
	}
	/**
	 * @param indent The indent to set.
	 */
	public void setIndent(short indent) {
		m_indent = indent;
		setIndentProp( true );
	}
	/**
	 * @return Returns the defaultTabSize.
	 */
	public short getDefaultTabSize() {
		return m_defaultTabSize;
	}
	/**
	 * @param defaultTabSize The defaultTabSize to set.
	 */
	public void setDefaultTabSize(short defaultTabSize) {
		m_defaultTabSize = defaultTabSize;
		setDefaultTabSizeProp( true );
	}
	/**
	 * @return Returns the tabStops.
	 */
	public TabStops getTabStops() {
		return m_tabStops;
	}
	/**
	 * @param tabStops The tabStops to set.
	 */
	public void setTabStops(TabStops tabStops) {
		// With the mask bit raised, writeOut delegates to this object, so it should not be null if
		// the tab stops are to be written.
		m_tabStops = tabStops;
		setTabStopsProp( true );
	}
	/**
	 * @return Returns the fontAlign.
	 */
	public short getFontAlign() {
		return m_fontAlign;
	}
	/**
	 * @param fontAlign The fontAlign to set.
	 */
	public void setFontAlign(short fontAlign) {
		m_fontAlign = fontAlign;
		setFontAlignProp( true );
	}
	/**
	 * @return Returns the wrapFlags.
	 */
	public PFWrapFlags getWrapFlags() {
		return m_wrapFlags;
	}
	/**
	 * @param wrapFlags The wrapFlags to set.
	 */
	public void setWrapFlags(PFWrapFlags wrapFlags) {
		// wrapFlags must be non-null because it is dereferenced at once. The else-if chain raises
		// only the first set flag's mask bit: char and word wrap both set yields fCharWrap only.
		// That is enough, as writeOut writes the whole word when any of the three bits is set;
		// with no flag set, no bit is raised and the word is not written.
		m_wrapFlags = wrapFlags;
		if( m_wrapFlags.isCharWrap() )
			setCharWrap( true );
		else if( m_wrapFlags.isWordWrap() )
			setWordWrap( true );
		else if( m_wrapFlags.isOverFlow() )
			setOverFlow( true );
	}
	
	public boolean isCharWrap (){
		// Reads the wrap object, not the mask, so m_wrapFlags must exist: after parsing saw a wrap
		// bit, or after setWrapFlags.
		return m_wrapFlags.isCharWrap();
	}
	public void setCharWrap (boolean v){
		// Keeps the mask bit and the matching bit inside the wrap word in step; m_wrapFlags must
		// be non-null.
		setFlag( fCharWrap, v );
		m_wrapFlags.setCharWrapFlag( v );
	}
	public boolean isWordWrap(){
		return m_wrapFlags.isWordWrap();
	}
	public void setWordWrap(boolean v){
		// Same pairing of mask bit and wrap-word bit for word wrap.
		setFlag(fWordWrap, v);
		m_wrapFlags.setWordWrapFlag( v );
	}
	public boolean isOverFlow(){
		return m_wrapFlags.isOverFlow();
	}
	public void setOverFlow(boolean v){
		// Same pairing for overflow.
		setFlag(fOverFlow, v);
		m_wrapFlags.setOverFlowFlag( v );
	}
	
	
	/**
	 * @return Returns the textDirection.
	 */
	public short getTextDirection() {
		return m_textDirection;
	}
	/**
	 * @param textDirection The textDirection to set.
	 */
	public void setTextDirection(short textDirection) {
		// Only fTextDirection is raised, making this the last 2-byte value writeOut emits.
		m_textDirection = textDirection;
		setTextDirectionProp( true );
	}
	
	/**
	 * Writes the mask, then each present value in the same sequence the parsers read, so a parsed
	 * record with unchanged fields and masks reproduces its layout.
	 */
	public void writeOut(OutputStream out)throws IOException
	{
		//0-3  masks
        LittleEndian.putInt(m_masks, out);
        
        boolean hasBullet = getFlag(fHasBullet);
        boolean bulletHasFont = getFlag(fBulletHasFont);
        boolean bulletHasColor = getFlag(fBulletHasColor);
        boolean bulletHasSize = getFlag(fBulletHasSize);
        
        // The bullet flag word is written once for any of bits 0-3, exactly as the parsers expect
        // it.
        if(hasBullet || bulletHasFont ||bulletHasColor ||bulletHasSize)
        {
        	//bulletFlags
        	LittleEndian.putShort(m_bulletFlags, out);
        }
       
        boolean bulletChar = getFlag(fBulletChar);
        if (bulletChar) {
            // bulletChar
        	LittleEndian.putShort(m_bulletChar, out);
        }
        
        boolean bulletFont = getFlag(fBulletFont);
        if (bulletFont) {
            // bullet font ref
        	LittleEndian.putShort(m_bulletFontRef, out);
        }
        
        boolean bulletSize = getFlag(fBulletSize);
        if (bulletSize) {
        	LittleEndian.putShort(m_bulletSize, out);
        }
        
        boolean bulletColor = getFlag(fBulletColor);
        // Object-valued properties are written by their own writeOut and only when the object
        // exists.
        if (bulletColor && m_bulletColor != null) {
        	m_bulletColor.writeOut(out);
        }
	        
        boolean textAlign = getFlag(fAlign);
        if (textAlign) {
        	LittleEndian.putShort(m_textAlignment, out);
        }
        
        boolean lineSpacing = getFlag(fLineSpacing);
        if (lineSpacing) {
            // line spacing
            LittleEndian.putShort(m_lineSpacing, out);
        }
        
        boolean spaceBefore = getFlag(fSpaceBefore);
        if (spaceBefore) {
            LittleEndian.putShort(m_spaceBefore, out);
        }
        
        boolean spaceAfter = getFlag(fSpaceAfter);
        if (spaceAfter) {
            LittleEndian.putShort(m_spaceAfter, out);
        }
        
        boolean leftMargin = getFlag(fLeftMargin);
        if (leftMargin) {
            // left margin
        	LittleEndian.putShort(m_leftMargin, out);
        }
        
        boolean indent = getFlag(fIndent);
        if (indent) {       
        	LittleEndian.putShort(m_indent, out);
        }
        
        boolean defaultTabSize = getFlag(fDefaultTabSize);
        if (defaultTabSize) {
        	LittleEndian.putShort(m_defaultTabSize, out);
        }
        
        boolean tabStops = getFlag(fTabStops);
        // TabStops serializes its own count and stop pairs.
        if (tabStops && m_tabStops != null) {   
           m_tabStops.writeOut(out);            
        }
        
        boolean fontAlign = getFlag(fFontAlign);
        if (fontAlign) {
        	LittleEndian.putShort(m_fontAlign, out);
        }
        
        boolean charWrap = getFlag(fCharWrap);
        boolean wordWrap = getFlag(fWordWrap);
        boolean overflow = getFlag(fOverFlow);
        // The shared wrap word is written once for any of the three wrap bits, provided the wrap
        // object exists.
        if ((charWrap || wordWrap || overflow) && m_wrapFlags != null) {        	
        	m_wrapFlags.writeOut(out);                
        }
        
        boolean textDirection = getFlag(fTextDirection);
        if (textDirection) {
        	// Text direction closes the record, matching the last step of both parsers.
        	LittleEndian.putShort(m_textDirection, out);
        }
	}
    
}
