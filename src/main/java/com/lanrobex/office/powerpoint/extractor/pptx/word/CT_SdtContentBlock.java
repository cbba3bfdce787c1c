/*
 * Keeps the parsed children of one content element as typed records, with one list per child
 * element name. A parser passes each child's name to getHandlerWithSetMember, which creates an
 * empty record of the matching type, appends it to that name's list and returns it as the record
 * for that child. setAttributes stores nothing, so the lists are all the state this record holds.
 * Because each name has its own list, children of one name keep their relative order, but the
 * order between different names, such as p and tbl, is lost.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SdtContentBlock extends ElementRecord {

	/**
	 * Every list starts empty here and this class never replaces it, so a child kind that never
	 * occurs leaves an empty list rather than null, and readers can iterate without checks.
	 */
	public List<CT_CustomXmlBlock> customXml = new ArrayList<CT_CustomXmlBlock>();

	public List<CT_SdtBlock> sdt = new ArrayList<CT_SdtBlock>();

	/**
	 * p and tbl are kept apart. For children p, tbl, p in that order, p ends with two entries and
	 * tbl with one, and nothing records that the tbl came between the two p entries.
	 */
	public List<CT_P> p = new ArrayList<CT_P>();

	public List<CT_Tbl> tbl = new ArrayList<CT_Tbl>();

	public List<CT_ProofErr> proofErr = new ArrayList<CT_ProofErr>();

	public List<CT_PermStart> permStart = new ArrayList<CT_PermStart>();

	public List<CT_Perm> permEnd = new ArrayList<CT_Perm>();

	public List<CT_Bookmark> bookmarkStart = new ArrayList<CT_Bookmark>();

	/**
	 * bookmarkEnd, moveFromRangeEnd, moveToRangeEnd, commentRangeStart and commentRangeEnd all
	 * hold CT_MarkupRange records, so the list a record sits in is the only thing that tells these
	 * kinds apart.
	 */
	public List<CT_MarkupRange> bookmarkEnd = new ArrayList<CT_MarkupRange>();

	public List<CT_MoveBookmark> moveFromRangeStart = new ArrayList<CT_MoveBookmark>();

	public List<CT_MarkupRange> moveFromRangeEnd = new ArrayList<CT_MarkupRange>();

	public List<CT_MoveBookmark> moveToRangeStart = new ArrayList<CT_MoveBookmark>();

	public List<CT_MarkupRange> moveToRangeEnd = new ArrayList<CT_MarkupRange>();

	public List<CT_MarkupRange> commentRangeStart = new ArrayList<CT_MarkupRange>();

	public List<CT_MarkupRange> commentRangeEnd = new ArrayList<CT_MarkupRange>();

	/**
	 * Each customXml range start is built as CT_TrackChange and each end as CT_Markup; starts and
	 * ends go into separate lists, and nothing here pairs a start with its end.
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
	 * Reads nothing from the attribute set, so any attribute on this element is dropped and only
	 * child elements contribute state.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		{
			String value = null;
		}
	}

	/**
	 * Compares name exactly and case-sensitively against each known child name in turn, and the
	 * first match wins. A repeated name adds a new record every time instead of reusing one. A
	 * prefixed name such as "w:p" matches nothing and falls through to the exception.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String name) {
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
		// ins, del, moveFrom and moveTo all build CT_RunTrackChange, so these four lists share one
		// record type.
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
		// Any unknown name, including null, ends here. A null name still produces a message, which
		// then reads "child element 'null'". The exception is unchecked, so it leaves the method
		// without being declared.
		throw new RuntimeException(
				"Element 'CT_SdtContentBlock' sholdn't have child element '"
						+ name + "'!");
	}
}
