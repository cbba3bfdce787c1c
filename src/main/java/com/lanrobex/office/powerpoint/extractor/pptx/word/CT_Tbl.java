/*
 * Builds the record for a table element out of its children. setAttributes reads nothing, and
 * getHandlerWithSetMember creates the matching record for each child name, stores it and returns
 * it so the caller can fill it. Only tblPr and tblGrid are single fields, where a repeat replaces
 * the earlier record; every other child kind is appended to its own list. Because children are
 * grouped by name, the relative order of rows and markers such as bookmarks or permissions is lost
 * across lists. An unknown name throws RuntimeException.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.word;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMath;
import com.lanrobex.office.powerpoint.extractor.pptx.math.CT_OMathPara;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Tbl extends ElementRecord{

	/**
	 * Bookmark starts use CT_Bookmark and move-range starts use CT_MoveBookmark. Their ends, and
	 * both ends of comment ranges, use CT_MarkupRange. Nothing here links a start to its end.
	 */
	public List<CT_Bookmark> bookmarkStart = new ArrayList<CT_Bookmark>();
	public List<CT_MarkupRange> bookmarkEnd = new ArrayList<CT_MarkupRange>();
	public List<CT_MoveBookmark> moveFromRangeStart = new ArrayList<CT_MoveBookmark>();
	public List<CT_MarkupRange> moveFromRangeEnd = new ArrayList<CT_MarkupRange>();
	public List<CT_MoveBookmark> moveToRangeStart = new ArrayList<CT_MoveBookmark>();
	public List<CT_MarkupRange> moveToRangeEnd = new ArrayList<CT_MarkupRange>();
	public List<CT_MarkupRange> commentRangeStart = new ArrayList<CT_MarkupRange>();
	public List<CT_MarkupRange> commentRangeEnd = new ArrayList<CT_MarkupRange>();
	/**
	 * The custom XML revision ranges follow the same split: starts are CT_TrackChange and ends are
	 * CT_Markup, with one list per kind.
	 */
	public List<CT_TrackChange> customXmlInsRangeStart = new ArrayList<CT_TrackChange>();
	public List<CT_Markup> customXmlInsRangeEnd = new ArrayList<CT_Markup>();
	public List<CT_TrackChange> customXmlDelRangeStart = new ArrayList<CT_TrackChange>();
	public List<CT_Markup> customXmlDelRangeEnd = new ArrayList<CT_Markup>();
	public List<CT_TrackChange> customXmlMoveFromRangeStart = new ArrayList<CT_TrackChange>();
	public List<CT_Markup> customXmlMoveFromRangeEnd = new ArrayList<CT_Markup>();
	public List<CT_TrackChange> customXmlMoveToRangeStart = new ArrayList<CT_TrackChange>();
	public List<CT_Markup> customXmlMoveToRangeEnd = new ArrayList<CT_Markup>();
	/**
	 * Both stay null when the table has no such child; a second tblPr or tblGrid replaces the
	 * first.
	 */
	public CT_TblPr tblPr;
	public CT_TblGrid tblGrid;
	/**
	 * tr keeps CT_Row records in the order their start tags arrive. customXml and sdt children
	 * land in their own lists as CT_CustomXmlRow and CT_SdtRow, not in tr.
	 */
	public List<CT_Row> tr = new ArrayList<CT_Row>();
	public List<CT_CustomXmlRow> customXml = new ArrayList<CT_CustomXmlRow>();
	public List<CT_SdtRow> sdt = new ArrayList<CT_SdtRow>();
	public List<CT_ProofErr> proofErr = new ArrayList<CT_ProofErr>();
	public List<CT_PermStart> permStart = new ArrayList<CT_PermStart>();
	public List<CT_Perm> permEnd = new ArrayList<CT_Perm>();
	/**
	 * ins, del, moveFrom and moveTo all use CT_RunTrackChange and differ only in which list they
	 * land in.
	 */
	public List<CT_RunTrackChange> ins = new ArrayList<CT_RunTrackChange>();
	public List<CT_RunTrackChange> del = new ArrayList<CT_RunTrackChange>();
	public List<CT_RunTrackChange> moveFrom = new ArrayList<CT_RunTrackChange>();
	public List<CT_RunTrackChange> moveTo = new ArrayList<CT_RunTrackChange>();
	public List<CT_OMathPara> oMathPara = new ArrayList<CT_OMathPara>();
	public List<CT_OMath> oMath = new ArrayList<CT_OMath>();
	/**
	 * Reads no attributes; any attributes on the table element are ignored.
	 */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
		String value = null;
	}

	/**
	 * Tests the names in a fixed chain of equals calls, case-sensitively and on the local name
	 * alone. Each hit creates a fresh record, so nothing is reused between children. For example,
	 * two tr children followed by a bookmarkStart give tr a size of two and bookmarkStart a size
	 * of one, with the two rows in arrival order.
	 */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
		if("bookmarkStart".equals(localName)){
			CT_Bookmark tmp = new CT_Bookmark();
			bookmarkStart.add(tmp);
			return tmp;
		}
		else if("bookmarkEnd".equals(localName)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			bookmarkEnd.add(tmp);
			return tmp;
		}
		else if("moveFromRangeStart".equals(localName)){
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			moveFromRangeStart.add(tmp);
			return tmp;
		}
		else if("moveFromRangeEnd".equals(localName)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			moveFromRangeEnd.add(tmp);
			return tmp;
		}
		else if("moveToRangeStart".equals(localName)){
			CT_MoveBookmark tmp = new CT_MoveBookmark();
			moveToRangeStart.add(tmp);
			return tmp;
		}
		else if("moveToRangeEnd".equals(localName)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			moveToRangeEnd.add(tmp);
			return tmp;
		}
		else if("commentRangeStart".equals(localName)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			commentRangeStart.add(tmp);
			return tmp;
		}
		else if("commentRangeEnd".equals(localName)){
			CT_MarkupRange tmp = new CT_MarkupRange();
			commentRangeEnd.add(tmp);
			return tmp;
		}
		else if("customXmlInsRangeStart".equals(localName)){
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlInsRangeStart.add(tmp);
			return tmp;
		}
		else if("customXmlInsRangeEnd".equals(localName)){
			CT_Markup tmp = new CT_Markup();
			customXmlInsRangeEnd.add(tmp);
			return tmp;
		}
		else if("customXmlDelRangeStart".equals(localName)){
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlDelRangeStart.add(tmp);
			return tmp;
		}
		else if("customXmlDelRangeEnd".equals(localName)){
			CT_Markup tmp = new CT_Markup();
			customXmlDelRangeEnd.add(tmp);
			return tmp;
		}
		else if("customXmlMoveFromRangeStart".equals(localName)){
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlMoveFromRangeStart.add(tmp);
			return tmp;
		}
		else if("customXmlMoveFromRangeEnd".equals(localName)){
			CT_Markup tmp = new CT_Markup();
			customXmlMoveFromRangeEnd.add(tmp);
			return tmp;
		}
		else if("customXmlMoveToRangeStart".equals(localName)){
			CT_TrackChange tmp = new CT_TrackChange();
			customXmlMoveToRangeStart.add(tmp);
			return tmp;
		}
		else if("customXmlMoveToRangeEnd".equals(localName)){
			CT_Markup tmp = new CT_Markup();
			customXmlMoveToRangeEnd.add(tmp);
			return tmp;
		}
		else if("tblPr".equals(localName)){
			tblPr = new CT_TblPr();
			return tblPr;
		}
		else if("tblGrid".equals(localName)){
			tblGrid = new CT_TblGrid();
			return tblGrid;
		}
		else if("tr".equals(localName)){
			CT_Row tmp = new CT_Row();
			tr.add(tmp);
			return tmp;
		}
		else if("customXml".equals(localName)){
			CT_CustomXmlRow tmp = new CT_CustomXmlRow();
			customXml.add(tmp);
			return tmp;
		}
		else if("sdt".equals(localName)){
			CT_SdtRow tmp = new CT_SdtRow();
			sdt.add(tmp);
			return tmp;
		}
		else if("proofErr".equals(localName)){
			CT_ProofErr tmp = new CT_ProofErr();
			proofErr.add(tmp);
			return tmp;
		}
		else if("permStart".equals(localName)){
			CT_PermStart tmp = new CT_PermStart();
			permStart.add(tmp);
			return tmp;
		}
		else if("permEnd".equals(localName)){
			CT_Perm tmp = new CT_Perm();
			permEnd.add(tmp);
			return tmp;
		}
		else if("ins".equals(localName)){
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			ins.add(tmp);
			return tmp;
		}
		else if("del".equals(localName)){
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			del.add(tmp);
			return tmp;
		}
		else if("moveFrom".equals(localName)){
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			moveFrom.add(tmp);
			return tmp;
		}
		else if("moveTo".equals(localName)){
			CT_RunTrackChange tmp = new CT_RunTrackChange();
			moveTo.add(tmp);
			return tmp;
		}
		else if("oMathPara".equals(localName)){
			CT_OMathPara tmp = new CT_OMathPara();
			oMathPara.add(tmp);
			return tmp;
		}
		else if("oMath".equals(localName)){
			CT_OMath tmp = new CT_OMath();
			oMath.add(tmp);
			return tmp;
		}
		else{
			throw new RuntimeException("Element 'CT_Tbl' sholdn't have child element '"
					+ localName + "'!");
		}
	}

	
}
