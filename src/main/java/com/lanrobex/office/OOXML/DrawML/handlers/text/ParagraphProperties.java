package com.lanrobex.office.OOXML.DrawML.handlers.text;

import java.lang.reflect.Field;

import com.lanrobex.office.awt.Color;

/**
 * Paragraph properties. Several int fields use -1 for "not set", but rmar, lineSpacing and level
 * start at 0.
 */
public class ParagraphProperties implements Cloneable {
	/**
	 * Left margin.
	 * -1 = not set
	 */
	public int lmar = -1;
	/**
	 * Right margin.
	 */
	public int rmar = 0;
	/**
	 * First line indent.
	 * -1 = not set
	 */
	public int indent = -1;
	/**
	 * Line spacing:
	 * <ul>
	 * <li>If &lt; 0, it is the absolute line spacing, in master DPI points.
	 * <li>If &gt;= 0, it is a percentage.
	 * </ul> 
	 */
	public int lineSpacing = 0;
	/**
	 * Text alignment.
	 * -1 = not set
	 */
	public int align = -1;
	/**
	 * Default paragraph character properties.
	 */
	public CharProperties defaultCharProperties;
	/**
	 * 0-based indent level of the paragraph 
	 */
	public int level = 0;
	
	/**
	 * Bullet type of the paragraph. 0 - none, 1 - number, 2 - char, 3 - blip.
	 */
	public int bulletType = -1;
	/**
	 * Bullet font name
	 */
	public String bulletTypeface;
	/**
	 * bullet size
	 */
	public int bulletSize = -1;
	/**
	 * Text color of the bullet
	 */
	public Color buletColor;
	/**
	 * If the bullet is number, this field is the number type  
	 */
	public short bulletNumberType;
	/**
	 * The starting point of the numbered list  
	 */
	public int bulletStartAt = -1;
	/**
	 * Bullet char used by the properties 
	 */
	public char bulletChar;
	
	public static final int BULLET_TYPE_NONE = 0;
	public static final int BULLET_TYPE_NUMBER = 1;
	public static final int BULLET_TYPE_CHAR = 2;
	public static final int BULLET_TYPE_BLIP = 3;
	
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		// The char properties are cloned so that changes to the copy leave the original unchanged.
		// Strings and Colors remain shared.
		ParagraphProperties pp = (ParagraphProperties) super.clone();
		if (defaultCharProperties!=null)
			pp.defaultCharProperties = (CharProperties) defaultCharProperties.clone();
		return pp;
	}

	
	/**
	 * An empty set of paragraph properties.
	 */
	public final static ParagraphProperties DEFAULT;

	/**
	 * These names are looked up by reflection in getNumberTypeFromString. Renaming one makes its
	 * string map to arabicPeriod.
	 */
	public final static short alphaLcPeriod = 0;
	public final static short alphaUcPeriod = 1;
	public final static short arabicParenR = 2;
	public final static short arabicPeriod = 3;
	public final static short romanLcParenBoth = 4;
	public final static short romanLcParenR = 5;
	public final static short romanLcPeriod = 6;
	public final static short romanUcPeriod = 7;
	public final static short alphaLcParenBoth = 8;
	public final static short alphaLcParenR = 9;
	public final static short alphaUcParenBoth = 10;
	public final static short alphaUcParenR = 11;
	public final static short arabicParenBoth = 12;
	public final static short arabicPlain = 13;
	public final static short romanUcParenBoth = 14;
	public final static short romanUcParenR = 15;
	
	
	static {
		DEFAULT = new ParagraphProperties();
	}
	/**
	 * Looks up the number type constant by its name; unknown names give arabicPeriod.
	 */
	public static short getNumberTypeFromString(String type){
		try{
			// Any failure falls back to arabicPeriod. This covers a null or unknown name, a
			// non-static field, and an int field such as BULLET_TYPE_NONE.
			Field f = ParagraphProperties.class.getField(type);
			return f.getShort(null);
		} catch (Exception ex){}
		return arabicPeriod;
	}

}
