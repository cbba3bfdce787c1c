/*
 * Holds one parsed custom XML element found at run level: its uri and element attributes and every
 * recognised child element, each collected into a list. The parser calls setAttributes with the
 * start tag's attributes. It then calls getHandlerWithSetMember once for each child start tag.
 * That call builds the matching record, stores it here and returns it for further filling. Nested
 * customXml children are CT_CustomXmlRun again, so any depth of nesting becomes a tree. Compared
 * with the row-level record it also accepts smartTag, r, fldSimple, hyperlink and subDoc children,
 * and it has no tr child.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CustomXmlRun extends ElementRecord {
	/**
	 * Optional; stays null when the namespaced uri attribute is missing.
	 */
	public String uri;
	/**
	 * Required by setAttributes; an absent attribute stops the parse before this is set.
	 */
	public String element;
	/**
	 * Single-valued: a repeated customXmlPr child overwrites the earlier record.
	 */
	public CT_CustomXmlPr customXmlPr;
	/**
	 * Lists begin empty and never become null; each grows by one record per matching child,
	 * keeping document order within that list only.
	 */
	public List<CT_CustomXmlRun> customXml = new ArrayList<CT_CustomXmlRun>();
	public List<CT_SmartTagRun> smartTag = new ArrayList<CT_SmartTagRun>();
	public List<CT_SdtRun> sdt = new ArrayList<CT_SdtRun>();
	/**
	 * Filled from children named r; this is the only list in the class whose field name differs
	 * from its element name.
	 */
	public List<CT_R> runs = new ArrayList<CT_R>();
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
	/**
	 * Custom XML tracking markers split into CT_TrackChange lists for start elements and CT_Markup
	 * lists for end elements.
	 */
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
	/**
	 * fldSimple, hyperlink and subDoc are accepted at run level only; subDoc records are stored as
	 * CT_Rel.
	 */
	public List<CT_SimpleField> fldSimple = new ArrayList<CT_SimpleField>();
	public List<CT_Hyperlink> hyperlink = new ArrayList<CT_Hyperlink>();
	public List<CT_Rel> subDoc = new ArrayList<CT_Rel>();
	
	@Override
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "uri");
		// A null value here just leaves uri unset.
		if(value != null) {
			uri = new String(value);
		}
		value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "element");
		// No null check: if the element attribute is absent, new String(null) throws
		// NullPointerException.
		element = new String(value);
	}

	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("customXmlPr".equals(localName)) {
			customXmlPr = new CT_CustomXmlPr();
			return customXmlPr;
		}
		if("customXml".equals(localName)) {
			// Nested customXml at run level recurses into this same class.
			CT_CustomXmlRun tmp = new CT_CustomXmlRun();
			customXml.add(tmp);
			return tmp;
		}
		if("smartTag".equals(localName)) {
			CT_SmartTagRun tmp = new CT_SmartTagRun();
			smartTag.add(tmp);
			return tmp;
		}
		if("sdt".equals(localName)) {
			CT_SdtRun tmp = new CT_SdtRun();
			sdt.add(tmp);
			return tmp;
		}
		if("r".equals(localName)) {
			// Example: a customXml wrapping three r elements ends with runs.size() == 3, in the
			// order the runs appeared.
			CT_R tmp = new CT_R();
			runs.add(tmp);
			return tmp;
		}
		if("proofErr".equals(localName)) {
			CT_ProofErr tmp = new CT_ProofErr();
			proofErr.add(tmp);
			return tmp;
		}
		if("permStart".equals(localName)) {
			CT_PermStart tmp = new CT_PermStart();
			permStart.add(tmp);
			return tmp;
		}
		if("permEnd".equals(localName)) {
			CT_Perm tmp = new CT_Perm();
			permEnd.add(tmp);
			return tmp;
		}
		if("bookmarkStart".equals(localName)) {
			CT_Bookmark tmp = new CT_Bookmark();
			bookmarkStart.add(tmp);
			return tmp;
		}
		if("bookmarkEnd".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			bookmarkEnd.add(tmp);
			return tmp;
		}
		if("moveFromRangeStart".equals(localName)) {
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			moveFromRangeStart.add(tmp);
			return tmp;
		}
		if("moveFromRangeEnd".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			moveFromRangeEnd.add(tmp);
			return tmp;
		}
		if("moveToRangeStart".equals(localName)) {
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			moveToRangeStart.add(tmp);
			return tmp;
		}
		if("moveToRangeEnd".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			moveToRangeEnd.add(tmp);
			return tmp;
		}
		if("commentRangeStart".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			commentRangeStart.add(tmp);
			return tmp;
		}
		if("commentRangeEnd".equals(localName)) {
			CT_MarkupRange tmp = new CT_MarkupRange();
			commentRangeEnd.add(tmp);
			return tmp;
		}
		if("customXmlInsRangeStart".equals(localName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlInsRangeStart.add(tmp);
			return tmp;
		}
		if("customXmlInsRangeEnd".equals(localName)) {
			CT_Markup tmp = new CT_Markup();
			customXmlInsRangeEnd.add(tmp);
			return tmp;
		}
		if("customXmlDelRangeStart".equals(localName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlDelRangeStart.add(tmp);
			return tmp;
		}
		if("customXmlDelRangeEnd".equals(localName)) {
			CT_Markup tmp = new CT_Markup();
			customXmlDelRangeEnd.add(tmp);
			return tmp;
		}
		if("customXmlMoveFromRangeStart".equals(localName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlMoveFromRangeStart.add(tmp);
			return tmp;
		}
		if("customXmlMoveFromRangeEnd".equals(localName)) {
			CT_Markup tmp = new CT_Markup();
			customXmlMoveFromRangeEnd.add(tmp);
			return tmp;
		}
		if("customXmlMoveToRangeStart".equals(localName)) {
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlMoveToRangeStart.add(tmp);
			return tmp;
		}
		if("customXmlMoveToRangeEnd".equals(localName)) {
			CT_Markup tmp = new CT_Markup();
			customXmlMoveToRangeEnd.add(tmp);
			return tmp;
		}
		if("ins".equals(localName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			ins.add(tmp);
			return tmp;
		}
		if("del".equals(localName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			del.add(tmp);
			return tmp;
		}
		if("moveFrom".equals(localName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			moveFrom.add(tmp);
			return tmp;
		}
		if("moveTo".equals(localName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			moveTo.add(tmp);
			return tmp;
		}
		if("oMathPara".equals(localName)) {
			CT_OMathPara tmp = new CT_OMathPara();
			oMathPara.add(tmp);
			return tmp;
		}
		if("oMath".equals(localName)) {
			CT_OMath tmp = new CT_OMath();
			oMath.add(tmp);
			return tmp;
		}
		if("fldSimple".equals(localName)) {
			CT_SimpleField tmp = new CT_SimpleField();
			fldSimple.add(tmp);
			return tmp;
		}
		if("hyperlink".equals(localName)) {
			CT_Hyperlink tmp = new CT_Hyperlink();
			hyperlink.add(tmp);
			return tmp;
		}
		if("subDoc".equals(localName)) {
			CT_Rel tmp = new CT_Rel();
			subDoc.add(tmp);
			return tmp;
		}
		// Unknown names, and a null name, end the parse with an unchecked exception instead of
		// being ignored.
		throw new RuntimeException("Element 'CT_CustomXmlRun' sholdn't have child element '" + localName + "'!");
	}

}
