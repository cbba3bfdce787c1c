/*
 * Parses the style string once, in the constructor, into a map that is never changed afterwards;
 * each getter is a single lookup under one fixed name. A getter returns the raw text after the
 * name's ':' when the style held that name, and null otherwise, so callers must handle null and do
 * any unit or number parsing themselves.
 */
package com.lanrobex.office.wio.convert.docx;

import java.util.HashMap;
import java.util.Map;

/**
 * Splits a VML style string of "name:value" pairs separated by ';' into a map that the getters
 * read. Values stay raw strings, and no units are parsed.
 */
public class ExtractStyle {
	/**
	 * Filled once by extractStyle. Keys are the preset names, mapped to null, plus every name the
	 * style string supplied with a value.
	 */
	private Map<String, String> stylePropertyMap;
	
	/**
	 * A null style throws NullPointerException at the first split, so callers must pass a string.
	 * An empty string makes one empty entry, which is skipped, so every getter returns null.
	 */
	public ExtractStyle(String style) {
		// Runs before any getter can be called, so stylePropertyMap is never null once
		// construction succeeds.
		extractStyle(style);
	}
	
	/**
	 * Example: "width:100pt;height:50pt;z-index:2" gives width "100pt", height "50pt" and z-index
	 * "2". Every other getter returns null.
	 */
	private void extractStyle(String style) {
		// Splits on every ';' with no regard to quotes, so a value that itself holds ';' is cut
		// into two entries, and the second part is stored only if it contains a ':' with text
		// after it.
		String[] currentStyleProperty = style.split(";");
		// Names listed here start mapped to null. A name absent from both this list and the style
		// also reads as null, so the list does not limit what gets stored.
		String[] allProperty = {"flip", "rotation", "left", "top", "width",
				"height", "margin-top", "margin-bottom", "margin-left",
				"margin-right", "position", "visibility",
				"mso-position-horizontal", "mso-position-horizontal-relative",
				"mso-position-vertical", "mso-position-vertical-relative",
				"mso-wrap-distance-top", "mso-wrap-distance-bottom",
				"mso-wrap-distance-left", "mso-wrap-distance-right",
				"mso-wrap-edited", "mso-wrap-style", "z-index", "direction",
				"layout-flow", "mso-direction-alt", "mso-fit-shape-to-text",
				"mso-fit-text-to-shape", "mso-layout-flow-alt",
				"mso-next-textbox", "mso-rotate", "mso-text-scale",
				"mso-text-shadow", "font", "font-family", "font-size",
				"font-style", "font-variant", "font-weight",
				"text-decoration", "v-rotate-letters", "v-same-letter-heights",
				"v-text-align", "v-text-kern", "v-text-reverse",
				"v-text-spacing-mode", "v-text-spacing", "v-text-anchor",
				"rotat-eletters", "same-letter-heights", "text-align", "text-kern",
				"text-reverse", "text-spacing-mode", "text-spacing",
				"text-anchor" };

		// The map is built fresh here, so nothing survives from an earlier style and each instance
		// holds exactly one parsed string.
		stylePropertyMap = new HashMap<String, String>();

		for (int i = 0; i < allProperty.length; i++) 
		{
			// Every get on a listed name that the style lacks returns null, which is the same
			// result as for an unlisted name.
			stylePropertyMap.put(allProperty[i], null);
		}

		// Names and values are not trimmed, so "left:1pt; top:2pt" stores the key " top" and
		// getTop returns null. Names are case-sensitive, and a repeated name keeps its last value.
		// String.split drops trailing empty strings, so "width:1pt;" parses as a single entry.
		for (int i = 0; i < currentStyleProperty.length; i++) 
		{
			// Only the text between the first and second ':' is kept, so "a:b:c" stores "b" under
			// "a". An entry with no value after a ':', such as an empty one, is skipped.
			if (currentStyleProperty[i].split(":").length > 1)
				stylePropertyMap.put(currentStyleProperty[i].split(":")[0], currentStyleProperty[i].split(":")[1]);
		}
	}
	
	/**
	 * Returns whatever followed "flip:" unchanged, with no check that the text is a known value.
	 */
	public String getFlip()
	{
		return stylePropertyMap.get("flip");
	}
	
	public String getRotation()
	{
		return stylePropertyMap.get("rotation");
	}
	
	/**
	 * Keeps the unit in the text; "left:10.5pt" gives "10.5pt", not a number.
	 */
	public String getLeft()
	{
		return stylePropertyMap.get("left");
	}
	
	public String getTop()
	{
		return stylePropertyMap.get("top");
	}
	
	public String getWidth()
	{
		return stylePropertyMap.get("width");
	}
	
	public String getHeight()
	{
		return stylePropertyMap.get("height");
	}
	
	public String getMarginTop()
	{
		return stylePropertyMap.get("margin-top");
	}
	
	public String getMarginBottom()
	{
		return stylePropertyMap.get("margin-bottom");
	}
	
	public String getMarginLeft()
	{
		return stylePropertyMap.get("margin-left");
	}
	
	public String getMarginRight()
	{
		return stylePropertyMap.get("margin-right");
	}
	
	public String getPosition()
	{
		return stylePropertyMap.get("position");
	}
	
	public String getVisibility()
	{
		return stylePropertyMap.get("visibility");
	}
	
	public String getMsoPositionHorizontal()
	{
		return stylePropertyMap.get("mso-position-horizontal");
	}
	
	public String getMsoPositionHorizontalRelative()
	{
		return stylePropertyMap.get("mso-position-horizontal-relative");
	}
	
	public String getMsoPositionVertical()
	{
		return stylePropertyMap.get("mso-position-vertical");
	}
	
	public String getMsoPositionVerticalRelative()
	{
		return stylePropertyMap.get("mso-position-vertical-relative");
	}
	
	public String getMsoWrapDistanceTop()
	{
		return stylePropertyMap.get("mso-wrap-distance-top");
	}
	
	public String getMsoWrapDistanceBottom()
	{
		return stylePropertyMap.get("mso-wrap-distance-bottom");
	}
	
	public String getMsoWrapDistanceLeft()
	{
		return stylePropertyMap.get("mso-wrap-distance-left");
	}
	
	public String getMsoWrapDistanceRight()
	{
		return stylePropertyMap.get("mso-wrap-distance-right");
	}

	public String getMsoWrapEdited()
	{
		return stylePropertyMap.get("mso-wrap-edited");
	}
	
	public String getMsoWrapStyle()
	{
		return stylePropertyMap.get("mso-wrap-style");
	}
	
	/**
	 * Returns text; "z-index:-3" gives the string "-3", and the caller must convert it before
	 * comparing it with other values.
	 */
	public String getZIndex()
	{
		return stylePropertyMap.get("z-index");
	}
	
	public String getDirection()
	{
		return stylePropertyMap.get("direction");
	}
	
	public String getLayoutFlow()
	{
		return stylePropertyMap.get("layout-flow");
	}
	
	public String getMsoDirectionAlt()
	{
		return stylePropertyMap.get("mso-direction-alt");
	}
	
	public String getMsoFitShapeToText()
	{
		return stylePropertyMap.get("mso-fit-shape-to-text");
	}
	
	public String getMsoFitTextToShape()
	{
		return stylePropertyMap.get("mso-fit-text-to-shape");
	}
	
	public String getMsoLayoutFlowAlt()
	{
		return stylePropertyMap.get("mso-layout-flow-alt");
	}
	
	/**
	 * Matches only the exact lower-case name "mso-next-textbox", as stored from the style.
	 */
	public String getMsoNextTextBox()
	{
		return stylePropertyMap.get("mso-next-textbox");
	}
	
	public String getMsoRotate()
	{
		return stylePropertyMap.get("mso-rotate");
	}
	
	public String getMsoTextScale()
	{
		return stylePropertyMap.get("mso-text-scale");
	}
	
	public String getMsoTextShadow()
	{
		return stylePropertyMap.get("mso-text-shadow");
	}
	
	/**
	 * Shorthand and long-hand names are separate keys; "font:12pt Arial" sets only this getter,
	 * and getFontSize still returns null.
	 */
	public String getFont()
	{
		return stylePropertyMap.get("font");
	}
	
	/**
	 * A family list such as "font-family:Arial,Helvetica" comes back as the whole text
	 * "Arial,Helvetica", commas included.
	 */
	public String getFontFamily()
	{
		return stylePropertyMap.get("font-family");
	}
	
	public String getFontSize()
	{
		return stylePropertyMap.get("font-size");
	}
	
	public String getFontStyle()
	{
		return stylePropertyMap.get("font-style");
	}
	
	public String getFontVariant()
	{
		return stylePropertyMap.get("font-variant");
	}
	
	public String getFontWeight()
	{
		return stylePropertyMap.get("font-weight");
	}
	
	public String getTextDecoration()
	{
		return stylePropertyMap.get("text-decoration");
	}

	public String getVRotateLetters()
	{
		return stylePropertyMap.get("v-rotate-letters");
	}
	
	public String getVSameLetterHeights()
	{
		return stylePropertyMap.get("v-same-letter-heights");
	}
	
	public String getVTextAlign()
	{
		return stylePropertyMap.get("v-text-align");
	}
	
	public String getVTextKern()
	{
		return stylePropertyMap.get("v-text-kern");
	}
	
	public String getVTextReverse()
	{
		return stylePropertyMap.get("v-text-reverse");
	}
	
	public String getVTextSpacingMode()
	{
		return stylePropertyMap.get("v-text-spacing-mode");
	}
	
	public String getVTextSpacing()
	{
		return stylePropertyMap.get("v-text-spacing");
	}
	
	/**
	 * Independent of getTextAnchor; a style giving only "v-text-anchor:top" leaves getTextAnchor
	 * returning null, with no fallback between the two names.
	 */
	public String getVTextAnchor()
	{
		return stylePropertyMap.get("v-text-anchor");
	}
	
	public String getRotateLetters()
	{
		return stylePropertyMap.get("rotate-letters");
	}
	
	public String getSameLetterHeights()
	{
		return stylePropertyMap.get("same-letter-heights");
	}
	
	/**
	 * Independent of getVTextAlign, so each of the two names must be read separately when either
	 * may appear.
	 */
	public String getTextAlign()
	{
		return stylePropertyMap.get("text-align");
	}
	
	public String getTextKern()
	{
		return stylePropertyMap.get("text-kern");
	}
	
	public String getTextReverse()
	{
		return stylePropertyMap.get("text-reverse");
	}
	
	public String getTextSpacingMode()
	{
		return stylePropertyMap.get("text-spacing-mode");
	}
	
	public String getTextSpacing()
	{
		return stylePropertyMap.get("text-spacing");
	}
	
	/**
	 * Like every getter here, it performs no trimming, so a style written as "text-anchor: middle"
	 * returns " middle", with the leading space.
	 */
	public String getTextAnchor()
	{
		return stylePropertyMap.get("text-anchor");
	}
}
