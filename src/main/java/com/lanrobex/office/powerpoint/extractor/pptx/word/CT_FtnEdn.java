/*
 * Holds one parsed footnote or endnote element. setAttributes records its type and numeric id.
 * getHandlerWithSetMember is called once for each child element start: it creates a record of the
 * kind that name selects, appends it to that name's list and returns it for further filling. Each
 * child kind has its own list, all created empty in the constructor, so document order is kept
 * only within one kind. A child name without a branch stops parsing with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_FtnEdn extends ElementRecord {
	/**
	 * Raw text of the namespaced type attribute; stays null when the attribute is absent, because
	 * only a non-null value is copied in.
	 */
	public String type;
	/**
	 * Numeric id from the required namespaced id attribute, limited to the long range even though
	 * it is stored as a BigInteger.
	 */
	public BigInteger id;
	public List<CT_CustomXmlBlock> customXml;
	public List<CT_SdtBlock> sdt;

	public List<CT_P> p;
	public List<CT_Tbl> tbl;
	public List<CT_ProofErr> proofErr;
	public List<CT_PermStart> permStart;
	/**
	 * permEnd children are stored as CT_Perm records, a different type from the CT_PermStart
	 * entries in permStart.
	 */
	public List<CT_Perm> permEnd;
	public List<CT_Bookmark> bookmarkStart;
	/**
	 * bookmarkEnd, both move range ends and both comment range markers all use CT_MarkupRange, so
	 * only the list a record sits in tells which element it came from.
	 */
	public List<CT_MarkupRange> bookmarkEnd;
	public List<CT_MoveBookmark> moveFromRangeStart;
	public List<CT_MarkupRange> moveFromRangeEnd;
	public List<CT_MoveBookmark> moveToRangeStart;
	public List<CT_MarkupRange> moveToRangeEnd;
	public List<CT_MarkupRange> commentRangeStart;
	public List<CT_MarkupRange> commentRangeEnd;
	public List<CT_TrackChange> customXmlInsRangeStart;
	public List<CT_Markup> customXmlInsRangeEnd;
	public List<CT_TrackChange> customXmlDelRangeStart;
	public List<CT_Markup> customXmlDelRangeEnd;
	public List<CT_TrackChange> customXmlMoveFromRangeStart;
	public List<CT_Markup> customXmlMoveFromRangeEnd;
	public List<CT_TrackChange> customXmlMoveToRangeStart;
	public List<CT_Markup> customXmlMoveToRangeEnd;
	public List<CT_RunTrackChange> ins;
	public List<CT_RunTrackChange> del;
	public List<CT_RunTrackChange> moveFrom;
	public List<CT_RunTrackChange> moveTo;
	
	public List<CT_OMathPara> oMathPara;
	public List<CT_OMath> oMath;
	
	public List<CT_AltChunk> altChunk;

	/**
	 * Creates every child list up front and empty, so a footnote with no children of a kind yields
	 * an empty list rather than null, and callers can iterate without checks.
	 */
	public CT_FtnEdn() {
		customXml = new ArrayList<CT_CustomXmlBlock>();
		sdt = new ArrayList<CT_SdtBlock>();

		p = new ArrayList<CT_P>();
		tbl = new ArrayList<CT_Tbl>();
		proofErr = new ArrayList<CT_ProofErr>();
		permStart = new ArrayList<CT_PermStart>();
		permEnd = new ArrayList<CT_Perm>();
		bookmarkStart = new ArrayList<CT_Bookmark>();
		bookmarkEnd = new ArrayList<CT_MarkupRange>();
		moveFromRangeStart = new ArrayList<CT_MoveBookmark>();
		moveFromRangeEnd = new ArrayList<CT_MarkupRange>();
		moveToRangeStart = new ArrayList<CT_MoveBookmark>();
		moveToRangeEnd = new ArrayList<CT_MarkupRange>();
		commentRangeStart = new ArrayList<CT_MarkupRange>();
		commentRangeEnd = new ArrayList<CT_MarkupRange>();
		customXmlInsRangeStart = new ArrayList<CT_TrackChange>();
		customXmlInsRangeEnd = new ArrayList<CT_Markup>();
		customXmlDelRangeStart = new ArrayList<CT_TrackChange>();
		customXmlDelRangeEnd = new ArrayList<CT_Markup>();
		customXmlMoveFromRangeStart = new ArrayList<CT_TrackChange>();
		customXmlMoveFromRangeEnd = new ArrayList<CT_Markup>();
		customXmlMoveToRangeStart = new ArrayList<CT_TrackChange>();
		customXmlMoveToRangeEnd = new ArrayList<CT_Markup>();
		ins = new ArrayList<CT_RunTrackChange>();
		del = new ArrayList<CT_RunTrackChange>();
		moveFrom = new ArrayList<CT_RunTrackChange>();
		moveTo = new ArrayList<CT_RunTrackChange>();
		
		oMathPara = new ArrayList<CT_OMathPara>();
		oMath = new ArrayList<CT_OMath>();
		
		altChunk = new ArrayList<CT_AltChunk>();
	}

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;

		// Attributes are looked up by the WordprocessingML main namespace plus local name, so a
		// type or id written without that namespace counts as absent.
		value = attributes.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"type");
		if (value != null)
			this.type = new String(value);

		value = attributes.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"id");
		// There is no null check here: a missing id reaches Long.parseLong and throws
		// NumberFormatException, as does text outside the long range such as
		// "9223372036854775808", while "42" becomes BigInteger 42.
		this.id = BigInteger.valueOf(Long.parseLong(value));

	}

	/**
	 * Matches the child's local name alone against each branch in turn; the names are distinct, so
	 * at most one branch fits. The returned record is the same object just stored in the list, so
	 * whatever the caller later sets on it is visible through this footnote. Example: children p,
	 * tbl, p leave p with two entries and tbl with one, and their interleaving is lost.
	 */
	public ElementRecord getHandlerWithSetMember(String localName) {
		if ("customXml".equals(localName)) {
			CT_CustomXmlBlock tmp = new CT_CustomXmlBlock();
			customXml.add(tmp);
			return tmp;
		}

		if ("sdt".equals(localName)) {
			CT_SdtBlock tmp = new CT_SdtBlock();
			sdt.add(tmp);
			return tmp;
		}

		if ("p".equals(localName)) {
			CT_P tmp = new CT_P();
			p.add(tmp);
			return tmp;
		}
		if ("tbl".equals(localName)) {
			CT_Tbl tmp = new CT_Tbl();
			tbl.add(tmp);
			return tmp;
		}
		if ("proofErr".equals(localName)) {
			CT_ProofErr tmp = new CT_ProofErr();
			proofErr.add(tmp);
			return tmp;
		}
		if ("permStart".equals(localName)) {
			CT_PermStart tmp = new CT_PermStart();
			permStart.add(tmp);
			return tmp;
		}
		if ("permEnd".equals(localName)) {
			CT_Perm tmp = new CT_Perm();
			permEnd.add(tmp);
			return tmp;
		}
		if ("bookmarkStart".equals(localName)) {
			CT_Bookmark tmp = new CT_Bookmark();
			bookmarkStart.add(tmp);
			return tmp;
		}
		if ("bookmarkEnd".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			bookmarkEnd.add(tmp);
			return tmp;
		}
		if ("moveFromRangeStart".equals(localName)) {
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			moveFromRangeStart.add(tmp);
			return tmp;
		}
		if ("moveFromRangeEnd".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			moveFromRangeEnd.add(tmp);
			return tmp;
		}
		if ("moveToRangeStart".equals(localName)) {
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			moveToRangeStart.add(tmp);
			return tmp;
		}
		if ("moveToRangeEnd".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			moveToRangeEnd.add(tmp);
			return tmp;
		}
		if ("commentRangeStart".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			commentRangeStart.add(tmp);
			return tmp;
		}
		if ("commentRangeEnd".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			commentRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlInsRangeStart".equals(localName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlInsRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlInsRangeEnd".equals(localName)) {
			CT_Markup tmp = new CT_Markup();
			customXmlInsRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlDelRangeStart".equals(localName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlDelRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlDelRangeEnd".equals(localName)) {
			CT_Markup tmp = new CT_Markup();
			customXmlDelRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlMoveFromRangeStart".equals(localName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlMoveFromRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlMoveFromRangeEnd".equals(localName)) {
			CT_Markup tmp = new CT_Markup();
			customXmlMoveFromRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlMoveToRangeStart".equals(localName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlMoveToRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlMoveToRangeEnd".equals(localName)) {
			CT_Markup tmp = new CT_Markup();
			customXmlMoveToRangeEnd.add(tmp);
			return tmp;
		}
		// ins, del, moveFrom and moveTo all create CT_RunTrackChange records and are told apart
		// only by the list they land in.
		if ("ins".equals(localName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			ins.add(tmp);
			return tmp;
		}
		if ("del".equals(localName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			del.add(tmp);
			return tmp;
		}
		if ("moveFrom".equals(localName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			moveFrom.add(tmp);
			return tmp;
		}
		if ("moveTo".equals(localName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			moveTo.add(tmp);
			return tmp;
		}
		
		// Math children use record types from the separate math package.
		if ("oMathPara".equals(localName)) {
			CT_OMathPara tmp = new CT_OMathPara();
			oMathPara.add(tmp);
			return tmp;
		}
		if ("oMath".equals(localName)) {
			CT_OMath tmp = new CT_OMath();
			oMath.add(tmp);
			return tmp;
		}
		
		if ("altChunk".equals(localName)) {
			CT_AltChunk tmp = new CT_AltChunk();
			altChunk.add(tmp);
			return tmp;
		}

		// Reached for any name not matched above, including a null name, because each test calls
		// equals on the literal. The exception is unchecked, so it passes up undeclared and ends
		// the parse.
		throw new RuntimeException("Element 'CT_FtnEdn' sholdn't have child element '" + localName + "'!");
	}
}
