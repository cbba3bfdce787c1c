/*
 * Builds the parse record for a table cell. setAttributes picks up the optional id, and
 * getHandlerWithSetMember turns each known child element into a new record of the matching type.
 * The tcPr child is held in a single field. Every other known kind is appended to a public list
 * named after it, so repeats are kept in arrival order. Unlisted children get a detached
 * UnknowElementRecord instead of an exception, which is the main difference from CT_SdtContentRun.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.UnknowElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parse record of the WordprocessingML Tc element: its attributes as read, and the child
 * elements the model keeps; other children are skipped.
 */
public class CT_Tc extends ElementRecord {
	/**
	 * Stays null when the cell element carries no id attribute in the WordprocessingML namespace.
	 */
	public String id;
	/**
	 * Null until a tcPr child arrives. If the element repeats, this holds only the most recent
	 * one.
	 */
	public CT_TcPr tcPr;
	/**
	 * CT_SdtContentRun maps the local names customXml and sdt to run-level records, but here they
	 * map to block-level ones, so the parent record decides which type a child becomes.
	 */
	public List<CT_CustomXmlBlock> customXml = new ArrayList<CT_CustomXmlBlock>();
	public List<CT_SdtBlock> sdt = new ArrayList<CT_SdtBlock>();
	/**
	 * Paragraphs and nested tables go to separate lists, so the order in which they alternate
	 * inside the cell is not kept.
	 */
	public List<CT_P> p = new ArrayList<CT_P>();
	public List<CT_Tbl> tbl = new ArrayList<CT_Tbl>();
	public List<CT_ProofErr> proofErr = new ArrayList<CT_ProofErr>();
	public List<CT_PermStart> permStart = new ArrayList<CT_PermStart>();
	public List<CT_Perm> permEnd = new ArrayList<CT_Perm>();
	public List<CT_Bookmark> bookmarkStart = new ArrayList<CT_Bookmark>();
	public List<CT_MarkupRange> bookmarkEnd = new ArrayList<CT_MarkupRange>();
	public List<CT_MoveBookmark> moveFromRangeStart = new ArrayList<CT_MoveBookmark>();
	public List<CT_MarkupRange> moveFromRangeEnd = new ArrayList<CT_MarkupRange>();
	public List<CT_MoveBookmark> moveToRangeStart = new ArrayList<CT_MoveBookmark>();
	public List<CT_MarkupRange> moveToRangeEnd = new ArrayList<CT_MarkupRange>();
	public List<CT_MarkupRange> commentRangeStart = new ArrayList<CT_MarkupRange>();
	public List<CT_MarkupRange> commentRangeEnd = new ArrayList<CT_MarkupRange>();
	public List<CT_TrackChange> customXmlInsRangeStart = new ArrayList<CT_TrackChange>();
	public List<CT_Markup> customXmlInsRangeEnd = new ArrayList<CT_Markup>();
	public List<CT_TrackChange> customXmlDelRangeStart = new ArrayList<CT_TrackChange>();
	public List<CT_Markup> customXmlDelRangeEnd = new ArrayList<CT_Markup>();
	public List<CT_TrackChange> customXmlMoveFromRangeStart = new ArrayList<CT_TrackChange>();
	public List<CT_Markup> customXmlMoveFromRangeEnd = new ArrayList<CT_Markup>();
	public List<CT_TrackChange> customXmlMoveToRangeStart = new ArrayList<CT_TrackChange>();
	public List<CT_Markup> customXmlMoveToRangeEnd = new ArrayList<CT_Markup>();
	/**
	 * ins, del, moveFrom and moveTo share CT_RunTrackChange, so only the list says which change
	 * kind a record came from.
	 */
	public List<CT_RunTrackChange> ins = new ArrayList<CT_RunTrackChange>();
	public List<CT_RunTrackChange> del = new ArrayList<CT_RunTrackChange>();
	public List<CT_RunTrackChange> moveFrom = new ArrayList<CT_RunTrackChange>();
	public List<CT_RunTrackChange> moveTo = new ArrayList<CT_RunTrackChange>();
	public List<CT_OMathPara> oMathPara = new ArrayList<CT_OMathPara>();
	public List<CT_OMath> oMath = new ArrayList<CT_OMath>();
	/**
	 * altChunk is accepted here, whereas CT_SdtContentRun has no branch for it and would throw.
	 */
	public List<CT_AltChunk> altChunk = new ArrayList<CT_AltChunk>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// getValue with a namespace URI and a local name only finds an id qualified with that
		// namespace. With SAX namespace processing, an unprefixed id has an empty namespace URI
		// and is not found.
		String value = null;
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
		// A missing attribute leaves any earlier id in place instead of clearing it, which matters
		// only if the same record is given attributes twice.
		if (value != null) {
			id = value;
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Assigning rather than appending means a second tcPr replaces the first, and the earlier
		// record is no longer reachable from this cell.
		if ("tcPr".equals(localName)) {
			tcPr = new CT_TcPr();
			return tcPr;
		} else if ("customXml".equals(localName)) {
			CT_CustomXmlBlock tmp = new CT_CustomXmlBlock();
			customXml.add(tmp);
			return tmp;
		} else if ("sdt".equals(localName)) {
			CT_SdtBlock tmp = new CT_SdtBlock();
			sdt.add(tmp);
			return tmp;
		} else if ("p".equals(localName)) {
			// Each p child gets a fresh CT_P, so a cell with three paragraphs ends with p.size()
			// == 3.
			CT_P tmp = new CT_P();
			p.add(tmp);
			return tmp;
		} else if ("tbl".equals(localName)) {
			CT_Tbl tmp = new CT_Tbl();
			tbl.add(tmp);
			return tmp;
		} else if ("proofErr".equals(localName)) {
			CT_ProofErr tmp = new CT_ProofErr();
			proofErr.add(tmp);
			return tmp;
		} else if ("permStart".equals(localName)) {
			CT_PermStart tmp = new CT_PermStart();
			permStart.add(tmp);
			return tmp;
		} else if ("permEnd".equals(localName)) {
			CT_Perm tmp = new CT_Perm();
			permEnd.add(tmp);
			return tmp;
		} else if ("bookmarkStart".equals(localName)) {
			CT_Bookmark tmp = new CT_Bookmark();
			bookmarkStart.add(tmp);
			return tmp;
		} else if ("bookmarkEnd".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			bookmarkEnd.add(tmp);
			return tmp;
		} else if ("moveFromRangeStart".equals(localName)) {
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			moveFromRangeStart.add(tmp);
			return tmp;
		} else if ("moveFromRangeEnd".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			moveFromRangeEnd.add(tmp);
			return tmp;
		} else if ("moveToRangeStart".equals(localName)) {
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			moveToRangeStart.add(tmp);
			return tmp;
		} else if ("moveToRangeEnd".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			moveToRangeEnd.add(tmp);
			return tmp;
		} else if ("commentRangeStart".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			commentRangeStart.add(tmp);
			return tmp;
		} else if ("commentRangeEnd".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			commentRangeEnd.add(tmp);
			return tmp;
		} else if ("customXmlInsRangeStart".equals(localName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlInsRangeStart.add(tmp);
			return tmp;
		} else if ("customXmlInsRangeEnd".equals(localName)) {
			CT_Markup tmp = new CT_Markup();
			customXmlInsRangeEnd.add(tmp);
			return tmp;
		} else if ("customXmlDelRangeStart".equals(localName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlDelRangeStart.add(tmp);
			return tmp;
		} else if ("customXmlDelRangeEnd".equals(localName)) {
			CT_Markup tmp = new CT_Markup();
			customXmlDelRangeEnd.add(tmp);
			return tmp;
		} else if ("customXmlMoveFromRangeStart".equals(localName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlMoveFromRangeStart.add(tmp);
			return tmp;
		} else if ("customXmlMoveFromRangeEnd".equals(localName)) {
			CT_Markup tmp = new CT_Markup();
			customXmlMoveFromRangeEnd.add(tmp);
			return tmp;
		} else if ("customXmlMoveToRangeStart".equals(localName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlMoveToRangeStart.add(tmp);
			return tmp;
		} else if ("customXmlMoveToRangeEnd".equals(localName)) {
			CT_Markup tmp = new CT_Markup();
			customXmlMoveToRangeEnd.add(tmp);
			return tmp;
		} else if ("ins".equals(localName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			ins.add(tmp);
			return tmp;
		} else if ("del".equals(localName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			del.add(tmp);
			return tmp;
		} else if ("moveFrom".equals(localName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			moveFrom.add(tmp);
			return tmp;
		} else if ("moveTo".equals(localName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			moveTo.add(tmp);
			return tmp;
		} else if ("oMathPara".equals(localName)) {
			CT_OMathPara tmp = new CT_OMathPara();
			oMathPara.add(tmp);
			return tmp;
		} else if ("oMath".equals(localName)) {
			CT_OMath tmp = new CT_OMath();
			oMath.add(tmp);
			return tmp;
		} else if ("altChunk".equals(localName)) {
			CT_AltChunk tmp = new CT_AltChunk();
			altChunk.add(tmp);
			return tmp;
		}
		// The fallback record is returned but stored in no field, so whatever it gathers cannot be
		// reached from this cell. A null localName also lands here, since every literal-first test
		// fails.
		return new UnknowElementRecord();
	}
}
