/*
 * Holds one parsed comment: its id, author, optional date and initials as scalar fields, and its
 * content as separate lists keyed by child element name. setAttributes fills the scalar fields
 * from the element's attributes. getHandlerWithSetMember is called with each child's local name;
 * it creates the matching record, appends it to its list and returns it so the caller can populate
 * it next. Each kind of child goes to its own list, so order is kept only within a list and the
 * interleaving of paragraphs, tables and markers across kinds is lost.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.DateTimeType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Comment state.
 * 
 */
public class CT_Comment extends ElementRecord {

	/**
	 * Set from the required id attribute, which must fit in a long because it is parsed through
	 * Long.parseLong.
	 */
	public BigInteger id; // ST_DecimalNumber
	public String author; // ST_String
	public Date date; // dateTime
	public String initials; // ST_String

	/**
	 * Every list starts empty and is only appended to by getHandlerWithSetMember, so a comment
	 * lacking a given child kind has an empty list, never null.
	 */
	public List<CT_CustomXmlBlock> customXml = new ArrayList<CT_CustomXmlBlock>();
	public List<CT_SdtBlock> sdt = new ArrayList<CT_SdtBlock>();

	/**
	 * Paragraphs and tables of the comment body, each in the order met among its own kind.
	 */
	public List<CT_P> p = new ArrayList<CT_P>();
	public List<CT_Tbl> tbl = new ArrayList<CT_Tbl>();

	public List<CT_ProofErr> proofErr = new ArrayList<CT_ProofErr>();
	public List<CT_PermStart> permStart = new ArrayList<CT_PermStart>();
	/**
	 * Permission range ends are stored as CT_Perm, while starts use CT_PermStart.
	 */
	public List<CT_Perm> permEnd = new ArrayList<CT_Perm>();

	/**
	 * Start and end markers of a range go to separate lists, and nothing in this class pairs them.
	 */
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

	public List<CT_RunTrackChange> ins = new ArrayList<CT_RunTrackChange>();
	public List<CT_RunTrackChange> del = new ArrayList<CT_RunTrackChange>();
	public List<CT_RunTrackChange> moveFrom = new ArrayList<CT_RunTrackChange>();
	public List<CT_RunTrackChange> moveTo = new ArrayList<CT_RunTrackChange>();

	public List<CT_OMathPara> oMathPara = new ArrayList<CT_OMathPara>();
	public List<CT_OMath> oMath = new ArrayList<CT_OMath>();

	public List<CT_AltChunk> altChunk = new ArrayList<CT_AltChunk>();

	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		// Attributes are looked up by namespace URI plus local name, so an attribute written
		// without this namespace is not found and reads as null.
		String ns = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
		String value = null;

		// id - http://schemas.openxmlformats.org/wordprocessingml/2006/main
		value = attributes.getValue(ns, "id");
		// With no null check, a missing id makes Long.parseLong throw NumberFormatException, as
		// does a value outside the long range such as 9223372036854775808.
		id = BigInteger.valueOf(Long.parseLong(value));

		// author - http://schemas.openxmlformats.org/wordprocessingml/2006/main
		value = attributes.getValue(ns, "author");
		// author is required too: a missing attribute makes new String(null) throw
		// NullPointerException.
		author = new String(value);

		// date - http://schemas.openxmlformats.org/wordprocessingml/2006/main
		value = attributes.getValue(ns, "date");
		// date and initials are optional; when absent the fields keep their current value, which
		// is null on a fresh record.
		if (value != null) {
			date = DateTimeType.parseDateTime(value);
		}

		// initials - http://schemas.openxmlformats.org/wordprocessingml/2006/main
		value = attributes.getValue(ns, "initials");
		if (value != null) {
			initials = new String(value);
		}
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		// Each match creates a fresh record, appends it and returns it, so two p children become
		// two entries in p in the order met.
		if ("customXml".equals(localName)) {
			CT_CustomXmlBlock tmp = new CT_CustomXmlBlock();
			this.customXml.add(tmp);
			return tmp;
		}
		if ("sdt".equals(localName)) {
			CT_SdtBlock tmp = new CT_SdtBlock();
			this.sdt.add(tmp);
			return tmp;
		}
		if ("p".equals(localName)) {
			CT_P tmp = new CT_P();
			this.p.add(tmp);
			return tmp;
		}
		if ("tbl".equals(localName)) {
			CT_Tbl tmp = new CT_Tbl();
			this.tbl.add(tmp);
			return tmp;
		}
		if ("proofErr".equals(localName)) {
			CT_ProofErr tmp = new CT_ProofErr();
			this.proofErr.add(tmp);
			return tmp;
		}
		if ("permStart".equals(localName)) {
			CT_PermStart tmp = new CT_PermStart();
			this.permStart.add(tmp);
			return tmp;
		}
		if ("permEnd".equals(localName)) {
			CT_Perm tmp = new CT_Perm();
			this.permEnd.add(tmp);
			return tmp;
		}
		if ("bookmarkStart".equals(localName)) {
			CT_Bookmark tmp = new CT_Bookmark();
			this.bookmarkStart.add(tmp);
			return tmp;
		}
		// bookmarkEnd, moveFromRangeEnd, moveToRangeEnd and both commentRange markers all use
		// CT_MarkupRange, so the element name, not the type, decides which list receives the
		// record.
		if ("bookmarkEnd".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			this.bookmarkEnd.add(tmp);
			return tmp;
		}
		if ("moveFromRangeStart".equals(localName)) {
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			this.moveFromRangeStart.add(tmp);
			return tmp;
		}
		if ("moveFromRangeEnd".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			this.moveFromRangeEnd.add(tmp);
			return tmp;
		}
		if ("moveToRangeStart".equals(localName)) {
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			this.moveToRangeStart.add(tmp);
			return tmp;
		}
		if ("moveToRangeEnd".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			this.moveToRangeEnd.add(tmp);
			return tmp;
		}
		if ("commentRangeStart".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			this.commentRangeStart.add(tmp);
			return tmp;
		}
		if ("commentRangeEnd".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			this.commentRangeEnd.add(tmp);
			return tmp;
		}
		// The four customXml range pairs follow one pattern: starts become CT_TrackChange records
		// and ends become CT_Markup records.
		if ("customXmlInsRangeStart".equals(localName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			this.customXmlInsRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlInsRangeEnd".equals(localName)) {
			CT_Markup tmp = new CT_Markup();
			this.customXmlInsRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlDelRangeStart".equals(localName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			this.customXmlDelRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlDelRangeEnd".equals(localName)) {
			CT_Markup tmp = new CT_Markup();
			this.customXmlDelRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlMoveFromRangeStart".equals(localName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			this.customXmlMoveFromRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlMoveFromRangeEnd".equals(localName)) {
			CT_Markup tmp = new CT_Markup();
			this.customXmlMoveFromRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlMoveToRangeStart".equals(localName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			this.customXmlMoveToRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlMoveToRangeEnd".equals(localName)) {
			CT_Markup tmp = new CT_Markup();
			this.customXmlMoveToRangeEnd.add(tmp);
			return tmp;
		}
		// ins, del, moveFrom and moveTo all create CT_RunTrackChange and differ only in the list
		// they land in.
		if ("ins".equals(localName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			this.ins.add(tmp);
			return tmp;
		}
		if ("del".equals(localName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			this.del.add(tmp);
			return tmp;
		}
		if ("moveFrom".equals(localName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			this.moveFrom.add(tmp);
			return tmp;
		}
		if ("moveTo".equals(localName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			this.moveTo.add(tmp);
			return tmp;
		}
		// Math children use the types from the math package rather than this package.
		if ("oMathPara".equals(localName)) {
			CT_OMathPara tmp = new CT_OMathPara();
			this.oMathPara.add(tmp);
			return tmp;
		}
		if ("oMath".equals(localName)) {
			CT_OMath tmp = new CT_OMath();
			this.oMath.add(tmp);
			return tmp;
		}
		if ("altChunk".equals(localName)) {
			CT_AltChunk tmp = new CT_AltChunk();
			this.altChunk.add(tmp);
			return tmp;
		}
		// Any child name not matched above aborts with an unchecked RuntimeException rather than a
		// SAXException; matching uses only the local name, so the child's namespace is never
		// checked.
		throw new RuntimeException("Element 'CT_Comment' sholdn't have child element '" + localName + "'!");
	}
}
