/*
 * Holds the parsed children of a text-box content element, keeping each kind of child in its own
 * list. The parser calls getHandlerWithSetMember once per child element, passing the child's local
 * name. The method creates an empty record of the matching type, appends it to that name's list
 * and returns it so the caller can fill it from the child's attributes and nested elements.
 * setAttributes reads nothing. Lists start empty and only grow, so an element with no children
 * leaves every list empty.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_TxbxContent extends ElementRecord {
	/**
	 * Each list keeps the children of one element name in the order they were read. Order across
	 * different names is not kept, so a paragraph and a table that were interleaved cannot be put
	 * back into sequence from these lists alone.
	 */
	public java.util.List<CT_CustomXmlBlock> customXml = new ArrayList<CT_CustomXmlBlock>();
	public java.util.List<CT_SdtBlock> sdt = new ArrayList<CT_SdtBlock>();
	public java.util.List<CT_P> p = new ArrayList<CT_P>();
	public java.util.List<CT_Tbl> tbl = new ArrayList<CT_Tbl>();
	public java.util.List<CT_ProofErr> proofErr = new ArrayList<CT_ProofErr>();
	public java.util.List<CT_PermStart> permStart = new ArrayList<CT_PermStart>();
	public java.util.List<CT_Perm> permEnd = new ArrayList<CT_Perm>();
	public java.util.List<CT_Bookmark> bookmarkStart = new ArrayList<CT_Bookmark>();
	/**
	 * bookmarkEnd, moveFromRangeEnd, moveToRangeEnd, commentRangeStart and commentRangeEnd all
	 * hold CT_MarkupRange records, so only the list a record sits in tells which element it came
	 * from.
	 */
	public java.util.List<CT_MarkupRange> bookmarkEnd = new ArrayList<CT_MarkupRange>();
	public java.util.List<CT_MoveBookmark> moveFromRangeStart = new ArrayList<CT_MoveBookmark>();
	public java.util.List<CT_MarkupRange> moveFromRangeEnd = new ArrayList<CT_MarkupRange>();
	public java.util.List<CT_MoveBookmark> moveToRangeStart = new ArrayList<CT_MoveBookmark>();
	public java.util.List<CT_MarkupRange> moveToRangeEnd = new ArrayList<CT_MarkupRange>();
	public java.util.List<CT_MarkupRange> commentRangeStart = new ArrayList<CT_MarkupRange>();
	public java.util.List<CT_MarkupRange> commentRangeEnd = new ArrayList<CT_MarkupRange>();
	/**
	 * Start and end markers of each custom XML range sit in separate lists with different record
	 * types (CT_TrackChange and CT_Markup), so this class does not link a start to its end.
	 */
	public java.util.List<CT_TrackChange> customXmlInsRangeStart = new ArrayList<CT_TrackChange>();
	public java.util.List<CT_Markup> customXmlInsRangeEnd = new ArrayList<CT_Markup>();
	public java.util.List<CT_TrackChange> customXmlDelRangeStart = new ArrayList<CT_TrackChange>();
	public java.util.List<CT_Markup> customXmlDelRangeEnd = new ArrayList<CT_Markup>();
	public java.util.List<CT_TrackChange> customXmlMoveFromRangeStart = new ArrayList<CT_TrackChange>();
	public java.util.List<CT_Markup> customXmlMoveFromRangeEnd = new ArrayList<CT_Markup>();
	public java.util.List<CT_TrackChange> customXmlMoveToRangeStart = new ArrayList<CT_TrackChange>();
	public java.util.List<CT_Markup> customXmlMoveToRangeEnd = new ArrayList<CT_Markup>();
	/**
	 * ins, del, moveFrom and moveTo all create CT_RunTrackChange records, and the list chosen is
	 * the only record of which kind of change each one was.
	 */
	public java.util.List<CT_RunTrackChange> ins = new ArrayList<CT_RunTrackChange>();
	public java.util.List<CT_RunTrackChange> del = new ArrayList<CT_RunTrackChange>();
	public java.util.List<CT_RunTrackChange> moveFrom = new ArrayList<CT_RunTrackChange>();
	public java.util.List<CT_RunTrackChange> moveTo = new ArrayList<CT_RunTrackChange>();
	public java.util.List<com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara> oMathPara = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara>();
	public java.util.List<com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath> oMath = new ArrayList<com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath>();
	public java.util.List<CT_AltChunk> altChunk = new ArrayList<CT_AltChunk>();

	public CT_TxbxContent() {
	}

	/**
	 * No attributes are read, so any attributes the element carries are ignored.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}

	/**
	 * Compares the child's local name exactly and case-sensitively against each supported name in
	 * turn. The first match creates a fresh record, adds it to its list and returns it. Repeated
	 * children, such as three p elements, yield three separate CT_P records in p, in reading
	 * order.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		// Every matching branch returns at once, so at most one list grows per call.
		if ("customXml".equals(name)) {
			CT_CustomXmlBlock tmp = new CT_CustomXmlBlock();
			customXml.add(tmp);
			return tmp;
		}
		if ("sdt".equals(name)) {
			CT_SdtBlock tmp = new CT_SdtBlock();
			sdt.add(tmp);
			return tmp;
		}
		if ("p".equals(name)) {
			CT_P tmp = new CT_P();
			p.add(tmp);
			return tmp;
		}
		if ("tbl".equals(name)) {
			CT_Tbl tmp = new CT_Tbl();
			tbl.add(tmp);
			return tmp;
		}
		if ("proofErr".equals(name)) {
			CT_ProofErr tmp = new CT_ProofErr();
			proofErr.add(tmp);
			return tmp;
		}
		if ("permStart".equals(name)) {
			CT_PermStart tmp = new CT_PermStart();
			permStart.add(tmp);
			return tmp;
		}
		if ("permEnd".equals(name)) {
			CT_Perm tmp = new CT_Perm();
			permEnd.add(tmp);
			return tmp;
		}
		if ("bookmarkStart".equals(name)) {
			CT_Bookmark tmp = new CT_Bookmark();
			bookmarkStart.add(tmp);
			return tmp;
		}
		if ("bookmarkEnd".equals(name)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			bookmarkEnd.add(tmp);
			return tmp;
		}
		if ("moveFromRangeStart".equals(name)) {
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			moveFromRangeStart.add(tmp);
			return tmp;
		}
		if ("moveFromRangeEnd".equals(name)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			moveFromRangeEnd.add(tmp);
			return tmp;
		}
		if ("moveToRangeStart".equals(name)) {
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			moveToRangeStart.add(tmp);
			return tmp;
		}
		if ("moveToRangeEnd".equals(name)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			moveToRangeEnd.add(tmp);
			return tmp;
		}
		if ("commentRangeStart".equals(name)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			commentRangeStart.add(tmp);
			return tmp;
		}
		if ("commentRangeEnd".equals(name)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			commentRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlInsRangeStart".equals(name)) {
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlInsRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlInsRangeEnd".equals(name)) {
			CT_Markup tmp = new CT_Markup();
			customXmlInsRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlDelRangeStart".equals(name)) {
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlDelRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlDelRangeEnd".equals(name)) {
			CT_Markup tmp = new CT_Markup();
			customXmlDelRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlMoveFromRangeStart".equals(name)) {
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlMoveFromRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlMoveFromRangeEnd".equals(name)) {
			CT_Markup tmp = new CT_Markup();
			customXmlMoveFromRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlMoveToRangeStart".equals(name)) {
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlMoveToRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlMoveToRangeEnd".equals(name)) {
			CT_Markup tmp = new CT_Markup();
			customXmlMoveToRangeEnd.add(tmp);
			return tmp;
		}
		if ("ins".equals(name)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			ins.add(tmp);
			return tmp;
		}
		if ("del".equals(name)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			del.add(tmp);
			return tmp;
		}
		if ("moveFrom".equals(name)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			moveFrom.add(tmp);
			return tmp;
		}
		if ("moveTo".equals(name)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			moveTo.add(tmp);
			return tmp;
		}
		if ("oMathPara".equals(name)) {
			com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara tmp = new com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara();
			oMathPara.add(tmp);
			return tmp;
		}
		if ("oMath".equals(name)) {
			com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath tmp = new com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath();
			oMath.add(tmp);
			return tmp;
		}
		if ("altChunk".equals(name)) {
			CT_AltChunk tmp = new CT_AltChunk();
			altChunk.add(tmp);
			return tmp;
		}
		// A name with no branch, including a differently cased one such as "P", throws an
		// unchecked RuntimeException instead of skipping the child.
		throw new RuntimeException("Element 'CT_TxbxContent' sholdn't have child element '" + name + "'!");
	}
}
