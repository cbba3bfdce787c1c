/*
 * Holds the parsed content of an anchored drawing element. setAttributes fills the distance, flag
 * and stacking fields from the element's attributes. For each of thirteen recognized child names,
 * getHandlerWithSetMember creates a fresh record, stores it in the matching field and returns it.
 * Because the returned object is the one kept in the field, whatever later fills it can be reached
 * from here. Any other child name throws RuntimeException, and so does a missing relativeHeight
 * attribute.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.wordprocessingDrawing;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_GraphicalObject;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_NonVisualGraphicFrameProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_Point2D;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_PositiveSize2D;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Anchor extends ElementRecord {
	public long distT;
	public long distB;
	public long distL;
	public long distR;
	/**
	 * Point record built from a simplePos child element, kept apart from the boolean simplePos
	 * attribute below because both share the name simplePos.
	 */
	public CT_Point2D simplePos2;
	/**
	 * Flag from the simplePos attribute; it stays false when the attribute is absent.
	 */
	public boolean simplePos;
	public CT_PosH positionH;
	public CT_PosV positionV;
	public CT_PositiveSize2D extent;
	public CT_EffectExtent effectExtent;
	public CT_WrapNone wrapNone;
	public CT_WrapSquare wrapSquare;
	public CT_WrapTight wrapTight;
	public CT_WrapThrough wrapThrough;
	public CT_WrapTopBottom wrapTopAndBottom;
	public long relativeHeight;
	public boolean behindDoc;
	public boolean locked;
	public boolean layoutInCell;
	public boolean hidden;
	public boolean allowOverlap;
	public CT_NonVisualDrawingProps docPr;
	public CT_NonVisualGraphicFrameProperties cNvGraphicFramePr;
	public CT_GraphicalObject graphic;

	/**
	 * The optional attributes (the four distances, simplePos and hidden) are assigned only when
	 * present, so absent ones keep 0, false or whatever an earlier call set. The remaining
	 * attributes are assigned unconditionally.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
		{
			value = attributes.getValue("", "distT");
			if(value != null) {
				distT = Long.parseLong(value);
			}
		}
		{
			value = attributes.getValue("", "distB");
			if(value != null) {
				distB = Long.parseLong(value);
			}
		}
		{
			value = attributes.getValue("", "distL");
			if(value != null) {
				distL = Long.parseLong(value);
			}
		}
		{
			value = attributes.getValue("", "distR");
			if(value != null) {
				distR = Long.parseLong(value);
			}
		}
		{
			value = attributes.getValue("", "simplePos");
			if(value != null) {
				// Accepts true in any letter case, or "1": "1" gives true because the equals check
				// succeeds, while "0", "false" or any other text gives false.
				simplePos = Boolean.parseBoolean(value) || "1".equals(value);
			}
		}
		{
			value = attributes.getValue("", "relativeHeight");
			// There is no null check here, so a missing or non-numeric relativeHeight makes
			// Long.parseLong throw NumberFormatException: "5" gives 5, "abc" throws.
			relativeHeight = Long.parseLong(value);
		}
		{
			value = attributes.getValue("", "behindDoc");
			// Unlike simplePos, this flag and locked, layoutInCell and allowOverlap are set even
			// when the attribute is absent. Boolean.parseBoolean(null) and "1".equals(null) are
			// both false, so a missing attribute resets the field to false.
			behindDoc = Boolean.parseBoolean(value) || "1".equals(value);
		}
		{
			value = attributes.getValue("", "locked");
			locked = Boolean.parseBoolean(value) || "1".equals(value);
		}
		{
			value = attributes.getValue("", "layoutInCell");
			layoutInCell = Boolean.parseBoolean(value) || "1".equals(value);
		}
		{
			value = attributes.getValue("", "hidden");
			if(value != null) {
				hidden = Boolean.parseBoolean(value) || "1".equals(value);
			}
		}
		{
			value = attributes.getValue("", "allowOverlap");
			allowOverlap = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	/**
	 * Matches the child's local name, replaces the field with a fresh record and returns that same
	 * record; a repeated child discards the earlier record.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("simplePos".equals(localName)) {
			simplePos2 = new CT_Point2D();
			return simplePos2;
		}
		if("positionH".equals(localName)) {
			positionH = new CT_PosH();
			return positionH;
		}
		if("positionV".equals(localName)) {
			positionV = new CT_PosV();
			return positionV;
		}
		if("extent".equals(localName)) {
			extent = new CT_PositiveSize2D();
			return extent;
		}
		if("effectExtent".equals(localName)) {
			effectExtent = new CT_EffectExtent();
			return effectExtent;
		}
		// Each of the five wrap children fills only its own field and none clears the others, so
		// the wrap mode shows as whichever field is non-null; if several wrap children appear,
		// several stay set.
		if("wrapNone".equals(localName)) {
			wrapNone = new CT_WrapNone();
			return wrapNone;
		}
		if("wrapSquare".equals(localName)) {
			wrapSquare = new CT_WrapSquare();
			return wrapSquare;
		}
		if("wrapTight".equals(localName)) {
			wrapTight = new CT_WrapTight();
			return wrapTight;
		}
		if("wrapThrough".equals(localName)) {
			wrapThrough = new CT_WrapThrough();
			return wrapThrough;
		}
		if("wrapTopAndBottom".equals(localName)) {
			wrapTopAndBottom = new CT_WrapTopBottom();
			return wrapTopAndBottom;
		}
		if("docPr".equals(localName)) {
			docPr = new CT_NonVisualDrawingProps();
			return docPr;
		}
		if("cNvGraphicFramePr".equals(localName)) {
			cNvGraphicFramePr = new CT_NonVisualGraphicFrameProperties();
			return cNvGraphicFramePr;
		}
		if("graphic".equals(localName)) {
			graphic = new CT_GraphicalObject();
			return graphic;
		}
		// Any unrecognized child name aborts with RuntimeException instead of being skipped.
		throw new RuntimeException("Element 'CT_Anchor' sholdn't have child element '" + localName + "'!");
	}

}
