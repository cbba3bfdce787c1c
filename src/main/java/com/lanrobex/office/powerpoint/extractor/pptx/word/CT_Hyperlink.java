/*
 * Models a hyperlink element as a container: each allowed child kind has its own list, and a set
 * of optional string attributes describes the link. When a child element starts,
 * getHandlerWithSetMember maps its name to a fresh record of the matching type, appends it to that
 * kind's list and returns it, so later work on the child writes into an object already attached
 * here. Children of one kind keep their document order within their list, but the order between
 * different kinds is not recorded. Hyperlinks can nest, since a hyperlink child is itself a
 * CT_Hyperlink.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Hyperlink extends ElementRecord {
	
	/**
	 * Every list is created with the object, so callers see an empty list rather than null when a
	 * child kind never occurs.
	 */
	public List<CT_CustomXmlRun> customXml = new ArrayList<CT_CustomXmlRun> ();
	public List<CT_SmartTagRun> smartTag = new ArrayList<CT_SmartTagRun> ();
	public List<CT_SdtRun> sdt = new ArrayList<CT_SdtRun> ();
	public List<CT_R> r = new ArrayList<CT_R> ();
	public List<CT_ProofErr> proofErr = new ArrayList<CT_ProofErr> ();
	public List<CT_PermStart> permStart = new ArrayList<CT_PermStart> ();
	/**
	 * Element name and record type differ for some kinds: permEnd holds CT_Perm, and several end
	 * markers share CT_MarkupRange, so the list a record sits in, not its class, tells which
	 * element it came from.
	 */
	public List<CT_Perm> permEnd = new ArrayList<CT_Perm> ();
	public List<CT_Bookmark> bookmarkStart = new ArrayList<CT_Bookmark> ();
	public List<CT_MarkupRange> bookmarkEnd = new ArrayList<CT_MarkupRange> ();
	public List<CT_MoveBookmark> moveFromRangeStart = new ArrayList<CT_MoveBookmark> ();
	public List<CT_MarkupRange> moveFromRangeEnd = new ArrayList<CT_MarkupRange> ();
	public List<CT_MoveBookmark> moveToRangeStart = new ArrayList<CT_MoveBookmark> ();
	public List<CT_MarkupRange> moveToRangeEnd = new ArrayList<CT_MarkupRange> ();
	public List<CT_MarkupRange> commentRangeStart = new ArrayList<CT_MarkupRange> ();
	public List<CT_MarkupRange> commentRangeEnd = new ArrayList<CT_MarkupRange> ();
	/**
	 * The custom XML range markers pair a CT_TrackChange start with a CT_Markup end; starts and
	 * ends go into separate lists, and this class keeps nothing linking a start to its end.
	 */
	public List<CT_TrackChange> customXmlInsRangeStart = new ArrayList<CT_TrackChange> ();
	public List<CT_Markup> customXmlInsRangeEnd = new ArrayList<CT_Markup> ();
	public List<CT_TrackChange> customXmlDelRangeStart = new ArrayList<CT_TrackChange> ();
	public List<CT_Markup> customXmlDelRangeEnd = new ArrayList<CT_Markup> ();
	public List<CT_TrackChange> customXmlMoveFromRangeStart = new ArrayList<CT_TrackChange> ();
	public List<CT_Markup> customXmlMoveFromRangeEnd = new ArrayList<CT_Markup> ();
	public List<CT_TrackChange> customXmlMoveToRangeStart = new ArrayList<CT_TrackChange> ();
	public List<CT_Markup> customXmlMoveToRangeEnd = new ArrayList<CT_Markup> ();
	public List<CT_RunTrackChange> ins = new ArrayList<CT_RunTrackChange> ();
	public List<CT_RunTrackChange> del = new ArrayList<CT_RunTrackChange> ();
	public List<CT_RunTrackChange> moveFrom = new ArrayList<CT_RunTrackChange> ();
	public List<CT_RunTrackChange> moveTo = new ArrayList<CT_RunTrackChange> ();
	/**
	 * Math content uses the record types from the math package rather than this one.
	 */
	public List<CT_OMathPara> oMathPara = new ArrayList<CT_OMathPara> ();
	public List<CT_OMath> oMath = new ArrayList<CT_OMath> ();
	public List<CT_SimpleField> fldSimple = new ArrayList<CT_SimpleField> ();
	public List<CT_Hyperlink> hyperlink = new ArrayList<CT_Hyperlink> ();
	public List<CT_Rel> subDoc = new ArrayList<CT_Rel> ();

	/**
	 * Link attributes; each remains null when its attribute is missing from the element.
	 */
	public String tgtFrame;
	public String tooltip;
	public String docLocation;
	public String history;
	public String anchor;
	public String id;
	/**
	 * Each attribute is looked up by namespace URI and local name, then copied only when present,
	 * so an element with no attributes leaves all six fields null. Five names come from the
	 * wordprocessingml main namespace; id alone comes from the relationships namespace, so an id
	 * in any other namespace is not picked up.
	 */
	public void setAttributes(Attributes attrs) throws SAXException {
		String value = null;
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tgtFrame");
		if (value != null)
			this.tgtFrame = new String (value);
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tooltip");
		if (value != null)
			this.tooltip = new String (value);
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "docLocation");
		if (value != null)
			this.docLocation = new String (value);
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "history");
		if (value != null)
			this.history = new String (value);
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "anchor");
		if (value != null)
			this.anchor = new String (value);
		value = 
			attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		if (value != null)
			this.id = new String (value);
		
	}

	/**
	 * Dispatches on the child's local name with exact, case-sensitive comparisons checked top to
	 * bottom; the first match returns at once. A repeated child, for example two r elements, adds
	 * two separate CT_R entries. Calling equals on the constant keeps a null name from throwing
	 * here; it falls through to the final exception instead.
	 */
	public ElementRecord getHandlerWithSetMember (String memberName) {
		if ("customXml".equals(memberName)) {
			CT_CustomXmlRun tmp = new CT_CustomXmlRun ();
			this.customXml.add(tmp);
			return tmp;
		}
		if ("smartTag".equals(memberName)) {
			CT_SmartTagRun tmp = new CT_SmartTagRun ();
			this.smartTag.add(tmp);
			return tmp;
		}
		if ("sdt".equals(memberName)) {
			CT_SdtRun tmp = new CT_SdtRun ();
			this.sdt.add(tmp);
			return tmp;
		}
		// Text runs: each r child becomes a new CT_R appended in arrival order, so r.get(0) is the
		// first run inside the link.
		if ("r".equals(memberName)) {
			CT_R tmp = new CT_R ();
			this.r.add(tmp);
			return tmp;
		}
		if ("proofErr".equals(memberName)) {
			CT_ProofErr tmp = new CT_ProofErr ();
			this.proofErr.add(tmp);
			return tmp;
		}
		if ("permStart".equals(memberName)) {
			CT_PermStart tmp = new CT_PermStart ();
			this.permStart.add(tmp);
			return tmp;
		}
		if ("permEnd".equals(memberName)) {
			CT_Perm tmp = new CT_Perm ();
			this.permEnd.add(tmp);
			return tmp;
		}
		if ("bookmarkStart".equals(memberName)) {
			CT_Bookmark tmp = new CT_Bookmark ();
			this.bookmarkStart.add(tmp);
			return tmp;
		}
		if ("bookmarkEnd".equals(memberName)) {
			CT_MarkupRange tmp = new CT_MarkupRange ();
			this.bookmarkEnd.add(tmp);
			return tmp;
		}
		if ("moveFromRangeStart".equals(memberName)) {
			CT_MoveBookmark tmp = new CT_MoveBookmark ();
			this.moveFromRangeStart.add(tmp);
			return tmp;
		}
		if ("moveFromRangeEnd".equals(memberName)) {
			CT_MarkupRange tmp = new CT_MarkupRange ();
			this.moveFromRangeEnd.add(tmp);
			return tmp;
		}
		if ("moveToRangeStart".equals(memberName)) {
			CT_MoveBookmark tmp = new CT_MoveBookmark ();
			this.moveToRangeStart.add(tmp);
			return tmp;
		}
		if ("moveToRangeEnd".equals(memberName)) {
			CT_MarkupRange tmp = new CT_MarkupRange ();
			this.moveToRangeEnd.add(tmp);
			return tmp;
		}
		if ("commentRangeStart".equals(memberName)) {
			CT_MarkupRange tmp = new CT_MarkupRange ();
			this.commentRangeStart.add(tmp);
			return tmp;
		}
		if ("commentRangeEnd".equals(memberName)) {
			CT_MarkupRange tmp = new CT_MarkupRange ();
			this.commentRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlInsRangeStart".equals(memberName)) {
			CT_TrackChange tmp = new CT_TrackChange ();
			this.customXmlInsRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlInsRangeEnd".equals(memberName)) {
			CT_Markup tmp = new CT_Markup ();
			this.customXmlInsRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlDelRangeStart".equals(memberName)) {
			CT_TrackChange tmp = new CT_TrackChange ();
			this.customXmlDelRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlDelRangeEnd".equals(memberName)) {
			CT_Markup tmp = new CT_Markup ();
			this.customXmlDelRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlMoveFromRangeStart".equals(memberName)) {
			CT_TrackChange tmp = new CT_TrackChange ();
			this.customXmlMoveFromRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlMoveFromRangeEnd".equals(memberName)) {
			CT_Markup tmp = new CT_Markup ();
			this.customXmlMoveFromRangeEnd.add(tmp);
			return tmp;
		}
		if ("customXmlMoveToRangeStart".equals(memberName)) {
			CT_TrackChange tmp = new CT_TrackChange ();
			this.customXmlMoveToRangeStart.add(tmp);
			return tmp;
		}
		if ("customXmlMoveToRangeEnd".equals(memberName)) {
			CT_Markup tmp = new CT_Markup ();
			this.customXmlMoveToRangeEnd.add(tmp);
			return tmp;
		}
		if ("ins".equals(memberName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange ();
			this.ins.add(tmp);
			return tmp;
		}
		if ("del".equals(memberName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange ();
			this.del.add(tmp);
			return tmp;
		}
		if ("moveFrom".equals(memberName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange ();
			this.moveFrom.add(tmp);
			return tmp;
		}
		if ("moveTo".equals(memberName)) {
			CT_RunTrackChange tmp = new CT_RunTrackChange ();
			this.moveTo.add(tmp);
			return tmp;
		}
		if ("oMathPara".equals(memberName)) {
			CT_OMathPara tmp = new CT_OMathPara ();
			this.oMathPara.add(tmp);
			return tmp;
		}
		if ("oMath".equals(memberName)) {
			CT_OMath tmp = new CT_OMath ();
			this.oMath.add(tmp);
			return tmp;
		}
		if ("fldSimple".equals(memberName)) {
			CT_SimpleField tmp = new CT_SimpleField ();
			this.fldSimple.add(tmp);
			return tmp;
		}
		// A nested hyperlink gets a new CT_Hyperlink, whose own method then dispatches that
		// child's children, so the structure recurses to whatever depth the input has.
		if ("hyperlink".equals(memberName)) {
			CT_Hyperlink tmp = new CT_Hyperlink ();
			this.hyperlink.add(tmp);
			return tmp;
		}
		if ("subDoc".equals(memberName)) {
			CT_Rel tmp = new CT_Rel ();
			this.subDoc.add(tmp);
			return tmp;
		}
		
		// Any name not matched above, including null, ends here with an unchecked RuntimeException
		// rather than a SAXException, and nothing is added to any list.
		throw new RuntimeException ("Element 'CT_Hyperlink' sholdn't have child element '" + memberName + "'!");
	}
	
	
}
