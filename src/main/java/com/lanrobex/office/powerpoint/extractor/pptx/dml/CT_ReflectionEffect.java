/*
 * Stores a reflection effect's attributes. Every field starts at its schema default, noted beside
 * it, and is overwritten only when the element supplies that attribute. setAttributes is the only
 * input; the element takes no children, so getHandlerWithSetMember always throws RuntimeException.
 * Numeric attributes go through Long.parseLong or Integer.parseInt, so a value that is not a whole
 * number in range throws NumberFormatException and stops parsing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.dml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ReflectionEffect extends ElementRecord {
	public long blurRad = 0;                      //<attribute name="blurRad" type="ST_PositiveCoordinate" use="optional" default="0"/>
	
	/**
	 * Fixed-percentage values are in thousandths of a percent, so 100000 is 100%. By default the
	 * fade therefore runs from stA 100% at stPos 0% to endA 0% at endPos 100%.
	 */
	public int stA = 100000;                     //<attribute name="stA" type="ST_PositiveFixedPercentage" use="optional" default="100000"/>
	public int stPos = 0;                        //<attribute name="stPos" type="ST_PositiveFixedPercentage" use="optional" default="0"/>
	public int endA = 0;                         //<attribute name="endA" type="ST_PositiveFixedPercentage" use="optional" default="0"/>
	public int endPos = 100000;                  //<attribute name="endPos" type="ST_PositiveFixedPercentage" use="optional" default="100000"/>
	
	public long dist = 0;                         //<attribute name="dist" type="ST_PositiveCoordinate" use="optional" default="0"/>
	public int dir = 0;                          //<attribute name="dir" type="ST_PositiveFixedAngle" use="optional" default="0"/>
	/**
	 * Angles count 60000ths of a degree, so the default 5400000 is 90 degrees.
	 */
	public int fadeDir = 5400000;                //<attribute name="fadeDir" type="ST_PositiveFixedAngle" use="optional" default="5400000"/>
	
	/**
	 * sx and sy default to 100000, which is 100%, so neither axis is scaled unless set.
	 */
	public int sx = 100000;                      //<attribute name="sx" type="ST_Percentage" use="optional" default="100000"/>
	public int sy = 100000;                      //<attribute name="sy" type="ST_Percentage" use="optional" default="100000"/>
	public int kx = 0;                           //<attribute name="kx" type="ST_FixedAngle" use="optional" default="0"/>
	public int ky = 0;                           //<attribute name="ky" type="ST_FixedAngle" use="optional" default="0"/>
	/**
	 * algn stays "b" unless given; any string is accepted as is, with no check against the allowed
	 * values.
	 */
	public String algn = "b";                   //<attribute name="algn" type="ST_RectAlignment" use="optional" default="b"/>
	
	public boolean rotWithShape = true;           //<attribute name="rotWithShape" type="boolean" use="optional" default="true"/>
	
	@Override
	public void setAttributes(Attributes attr) throws SAXException {
		String strValue = null;
		strValue = attr.getValue("blurRad");
		if( strValue != null ){
			this.blurRad = Long.parseLong(strValue);
		}
		
		strValue = attr.getValue("stA");
		if( strValue != null ){
			this.stA = Integer.parseInt(strValue);
		}
		
		strValue = attr.getValue("stPos");
		if( strValue != null ){
			this.stPos = Integer.parseInt(strValue);
		}
		
		strValue = attr.getValue("endA");
		if( strValue != null ){
			this.endA = Integer.parseInt(strValue);
		}
		
		strValue = attr.getValue("endPos");
		if( strValue != null ){
			this.endPos = Integer.parseInt(strValue);
		}
		
		strValue = attr.getValue("dist");
		if( strValue != null ){
			this.dist = Long.parseLong(strValue);
		}
		
		strValue = attr.getValue("dir");
		if( strValue != null ){
			this.dir = Integer.parseInt(strValue);
		}
		
		strValue = attr.getValue("fadeDir");
		if( strValue != null ){
			this.fadeDir = Integer.parseInt(strValue);
		}
		
		strValue = attr.getValue("sx");
		if( strValue != null ){
			this.sx = Integer.parseInt(strValue);
		}

		strValue = attr.getValue("sy");
		if( strValue != null ){
			this.sy = Integer.parseInt(strValue);
		}

		strValue = attr.getValue("kx");
		if( strValue != null ){
			this.kx = Integer.parseInt(strValue);
		}

		strValue = attr.getValue("ky");
		if( strValue != null ){
			this.ky = Integer.parseInt(strValue);
		}

		strValue = attr.getValue("algn");
		if( strValue != null ){
			this.algn = new String(strValue);
		}

		// Accepts "true" in any letter case, and "1", as true; everything else, including "0" and
		// "false", gives false. For "1", Boolean.parseBoolean returns false, so the "1".equals
		// check is what supplies true.
		strValue = attr.getValue("rotWithShape");
		if( strValue != null ){
			this.rotWithShape = Boolean.parseBoolean(strValue) ?
					true : "1".equals(strValue) ? true : false;
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		throw new RuntimeException("Element 'CT_ReflectionEffect' sholdn't have child element '" + name + "'!");
	}
}
