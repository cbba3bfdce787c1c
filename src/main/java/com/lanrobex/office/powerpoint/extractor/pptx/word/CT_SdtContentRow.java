/*
 * Gathers the children of a content element whose direct children include tr entries, placing each
 * child's record in the list for its element name. getHandlerWithSetMember maps a child name to a
 * new record of the right type, appends it to that list and returns it as the record for that
 * child. An unknown name throws instead. setAttributes discards its input, so only these lists
 * hold state. The interleaving between different child kinds is not kept.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SdtContentRow extends ElementRecord {

	/**
	 * The element name "tr" fills a list of CT_Row records. For children tr, proofErr, tr, this
	 * list ends with two entries and proofErr with one, and their relative order is lost.
	 */
	public List<CT_Row> tr = new ArrayList<CT_Row>();

	/**
	 * Here customXml holds CT_CustomXmlRow and sdt holds CT_SdtRow. The other content classes
	 * reuse these names with different record types.
	 */
	public List<CT_CustomXmlRow> customXml = new ArrayList<CT_CustomXmlRow>();

	public List<CT_SdtRow> sdt = new ArrayList<CT_SdtRow>();

	/**
	 * Lists begin empty and are not replaced by this class, so callers see an empty list for an
	 * absent child kind rather than null.
	 */
	public List<CT_ProofErr> proofErr = new ArrayList<CT_ProofErr>();

	public List<CT_PermStart> permStart = new ArrayList<CT_PermStart>();

	public List<CT_Perm> permEnd = new ArrayList<CT_Perm>();

	public List<CT_Bookmark> bookmarkStart = new ArrayList<CT_Bookmark>();

	/**
	 * bookmarkEnd, moveFromRangeEnd, moveToRangeEnd, commentRangeStart and commentRangeEnd all
	 * store CT_MarkupRange, so the list is what identifies the kind of each record.
	 */
	public List<CT_MarkupRange> bookmarkEnd = new ArrayList<CT_MarkupRange>();

	public List<CT_MoveBookmark> moveFromRangeStart = new ArrayList<CT_MoveBookmark>();

	public List<CT_MarkupRange> moveFromRangeEnd = new ArrayList<CT_MarkupRange>();

	public List<CT_MoveBookmark> moveToRangeStart = new ArrayList<CT_MoveBookmark>();

	public List<CT_MarkupRange> moveToRangeEnd = new ArrayList<CT_MarkupRange>();

	public List<CT_MarkupRange> commentRangeStart = new ArrayList<CT_MarkupRange>();

	public List<CT_MarkupRange> commentRangeEnd = new ArrayList<CT_MarkupRange>();

	/**
	 * customXml range starts are CT_TrackChange and ends are CT_Markup, kept in separate lists
	 * that are not paired with each other.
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
	 * Attributes are ignored, so this record's content comes only from its child elements.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		{
			String value = null;
		}
	}

	/**
	 * Each check is an exact, case-sensitive string match, and the first match decides the result.
	 * A match creates a new record, adds it to the end of its list and returns the same object.
	 * Repeats add further records, and a prefixed name such as "w:tr" is not recognised.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
		if ("tr".equals(name)) {
			CT_Row tmp = new CT_Row();
			tr.add(tmp);
			return tmp;
		}
		if ("customXml".equals(name)) {
			CT_CustomXmlRow tmp = new CT_CustomXmlRow();
			customXml.add(tmp);
			return tmp;
		}
		if ("sdt".equals(name)) {
			CT_SdtRow tmp = new CT_SdtRow();
			sdt.add(tmp);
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
		// ins, del, moveFrom and moveTo each build a CT_RunTrackChange, so one record type serves
		// four lists.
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
			CT_OMathPara tmp = new CT_OMathPara();
			oMathPara.add(tmp);
			return tmp;
		}
		if ("oMath".equals(name)) {
			CT_OMath tmp = new CT_OMath();
			oMath.add(tmp);
			return tmp;
		}
		// Every unmatched name, null included, ends in this unchecked exception, and the message
		// names the rejected child.
		throw new RuntimeException(
				"Element 'CT_SdtContentRow' sholdn't have child element '"
						+ name + "'!");
	}
}
