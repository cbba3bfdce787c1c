/*
 * Models a WordprocessingML table element as an ordered list of child elements, plus typed fields
 * that index those same children by kind. appendMember is the only way in: it records each child
 * in members, then routes it to a matching list or single field. The route depends on the child's
 * runtime type and, for types shared by several elements, on its tag name. serialize writes the
 * table tag in the main namespace and then asks each child in members to write itself, so the
 * typed fields are lookups only and editing them does not change the output. isValidateMember
 * reports whether a child's type is one the table accepts.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.math.CT_OMath;
import com.lanrobex.office.opc.officeDocument.math.CT_OMathPara;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Tbl extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Each list field below starts empty in the constructor and only appendMember adds to it. An
	 * element added straight to one of these lists never reaches members, so serialize never
	 * writes it.
	 */
	public List<CT_Bookmark> bookmarkStart;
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
	/**
	 * tblPr and tblGrid point at the last such child appended. An earlier one stays in members and
	 * is still serialized.
	 */
	public CT_TblPr tblPr;
	public CT_TblGrid tblGrid;
	public List<CT_Row> tr;
	public List<CT_CustomXmlRow> customXml;
	public List<CT_SdtRow> sdt;
	public List<CT_ProofErr> proofErr;
	public List<CT_PermStart> permStart;
	public List<CT_Perm> permEnd;
	public List<CT_RunTrackChange> ins;
	public List<CT_RunTrackChange> del;
	public List<CT_RunTrackChange> moveFrom;
	public List<CT_RunTrackChange> moveTo;
	public List<CT_OMathPara> oMathPara;
	public List<CT_OMath> oMath;
	/**
	 * Every appended child in arrival order, including ones no typed field picks up. This list
	 * alone drives serialize.
	 */
	@Nonnull
	private List<OfficeElement> members;

	public CT_Tbl(){
		this.bookmarkStart = new ArrayList<CT_Bookmark>();
		this.bookmarkEnd = new ArrayList<CT_MarkupRange>();
		this.moveFromRangeStart = new ArrayList<CT_MoveBookmark>();
		this.moveFromRangeEnd = new ArrayList<CT_MarkupRange>();
		this.moveToRangeStart = new ArrayList<CT_MoveBookmark>();
		this.moveToRangeEnd = new ArrayList<CT_MarkupRange>();
		this.commentRangeStart = new ArrayList<CT_MarkupRange>();
		this.commentRangeEnd = new ArrayList<CT_MarkupRange>();
		this.customXmlInsRangeStart = new ArrayList<CT_TrackChange>();
		this.customXmlInsRangeEnd = new ArrayList<CT_Markup>();
		this.customXmlDelRangeStart = new ArrayList<CT_TrackChange>();
		this.customXmlDelRangeEnd = new ArrayList<CT_Markup>();
		this.customXmlMoveFromRangeStart = new ArrayList<CT_TrackChange>();
		this.customXmlMoveFromRangeEnd = new ArrayList<CT_Markup>();
		this.customXmlMoveToRangeStart = new ArrayList<CT_TrackChange>();
		this.customXmlMoveToRangeEnd = new ArrayList<CT_Markup>();
		this.tr = new ArrayList<CT_Row>();
		this.customXml = new ArrayList<CT_CustomXmlRow>();
		this.sdt = new ArrayList<CT_SdtRow>();
		this.proofErr = new ArrayList<CT_ProofErr>();
		this.permStart = new ArrayList<CT_PermStart>();
		this.permEnd = new ArrayList<CT_Perm>();
		this.ins = new ArrayList<CT_RunTrackChange>();
		this.del = new ArrayList<CT_RunTrackChange>();
		this.moveFrom = new ArrayList<CT_RunTrackChange>();
		this.moveTo = new ArrayList<CT_RunTrackChange>();
		this.oMathPara = new ArrayList<CT_OMathPara>();
		this.oMath = new ArrayList<CT_OMath>();
		this.members = new LinkedList<OfficeElement>();
	}

	/**
	 * The iterator runs over the live list, so appending while iterating makes its next step throw
	 * ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement m) {
		// The child is stored before routing. A child whose type or tag matches no branch is
		// therefore still kept and written, just without a typed field.
		this.members.add(m);
		// Tests run top to bottom and the first isInstance match wins. If one of these types
		// extends another, this order decides which field receives the child.
		if (CT_TblPr.class.isInstance(m)) {
			this.tblPr = (CT_TblPr) m;
		} else if (CT_TblGrid.class.isInstance(m)) {
			this.tblGrid = (CT_TblGrid) m;
		} else if (CT_Row.class.isInstance(m)) {
			this.tr.add((CT_Row) m);
		} else if (CT_CustomXmlRow.class.isInstance(m)) {
			this.customXml.add((CT_CustomXmlRow) m);
		} else if (CT_SdtRow.class.isInstance(m)) {
			this.sdt.add((CT_SdtRow) m);
		} else if (CT_ProofErr.class.isInstance(m)) {
			this.proofErr.add((CT_ProofErr) m);
		} else if (CT_PermStart.class.isInstance(m)) {
			this.permStart.add((CT_PermStart) m);
		} else if (CT_Perm.class.isInstance(m)) {
			this.permEnd.add((CT_Perm) m);
		} else if (CT_RunTrackChange.class.isInstance(m)) {
			// One type covers four elements, so the tag name picks the list. A child tagged "del"
			// goes to del, while one with any other tag lands only in members.
			CT_RunTrackChange mm = (CT_RunTrackChange) m;
			if (mm.getTagName().equals("ins")) {
				this.ins.add(mm);
			} else if (mm.getTagName().equals("del")) {
				this.del.add(mm);
			} else if (mm.getTagName().equals("moveFrom")) {
				this.moveFrom.add(mm);
			} else if (mm.getTagName().equals("moveTo")) {
				this.moveTo.add(mm);
			}
		} else if (CT_OMathPara.class.isInstance(m)) {
			this.oMathPara.add((CT_OMathPara) m);
		} else if (CT_OMath.class.isInstance(m)) {
			this.oMath.add((CT_OMath) m);
		} else if (CT_Bookmark.class.isInstance(m)) {
			this.bookmarkStart.add((CT_Bookmark) m);
		} else if (CT_MarkupRange.class.isInstance(m)) {
			// CT_MarkupRange serves bookmark ends, move range ends and both comment range markers,
			// so the tag again selects the list, as with commentRangeStart here.
			CT_MarkupRange mm = (CT_MarkupRange) m;
			if (mm.getTagName().equals("bookmarkEnd")) {
				this.bookmarkEnd.add(mm);
			} else if (mm.getTagName().equals("moveFromRangeEnd")) {
				this.moveFromRangeEnd.add(mm);
			} else if (mm.getTagName().equals("moveToRangeEnd")) {
				this.moveToRangeEnd.add(mm);
			} else if (mm.getTagName().equals("commentRangeStart")) {
				this.commentRangeStart.add(mm);
			} else if (mm.getTagName().equals("commentRangeEnd")) {
				this.commentRangeEnd.add(mm);
			}
		} else if (CT_MoveBookmark.class.isInstance(m)) {
			// Only the two move range start tags are routed. Any other tag on this type is kept in
			// members alone.
			CT_MoveBookmark mm = (CT_MoveBookmark) m;
			if (mm.getTagName().equals("moveFromRangeStart")) {
				this.moveFromRangeStart.add(mm);
			} else if (mm.getTagName().equals("moveToRangeStart")) {
				this.moveToRangeStart.add(mm);
			}
		} else if (CT_TrackChange.class.isInstance(m)) {
			// Tag chooses among the four custom XML range start lists.
			CT_TrackChange mm = (CT_TrackChange) m;
			if (mm.getTagName().equals("customXmlInsRangeStart")) {
				this.customXmlInsRangeStart.add(mm);
			} else if (mm.getTagName().equals("customXmlDelRangeStart")) {
				this.customXmlDelRangeStart.add(mm);
			} else if (mm.getTagName().equals("customXmlMoveFromRangeStart")) {
				this.customXmlMoveFromRangeStart.add(mm);
			} else if (mm.getTagName().equals("customXmlMoveToRangeStart")) {
				this.customXmlMoveToRangeStart.add(mm);
			}
		} else if (CT_Markup.class.isInstance(m)) {
			// Tag chooses among the four matching custom XML range end lists.
			CT_Markup mm = (CT_Markup) m;
			if (mm.getTagName().equals("customXmlInsRangeEnd")) {
				this.customXmlInsRangeEnd.add(mm);
			} else if (mm.getTagName().equals("customXmlDelRangeEnd")) {
				this.customXmlDelRangeEnd.add(mm);
			} else if (mm.getTagName().equals("customXmlMoveFromRangeEnd")) {
				this.customXmlMoveFromRangeEnd.add(mm);
			} else if (mm.getTagName().equals("customXmlMoveToRangeEnd")) {
				this.customXmlMoveToRangeEnd.add(mm);
			}
		}
	}

	/**
	 * Returns true when the child is an instance of any type the table accepts, and false
	 * otherwise. Null also gives false, because isInstance(null) is false. Tag names are not
	 * checked, so a CT_RunTrackChange with any tag passes.
	 */
	public boolean isValidateMember(OfficeElement m) {
		OfficeElement cls = m;
		if (CT_Bookmark.class.isInstance(cls)) {
			return true;
		} else if (CT_MarkupRange.class.isInstance(cls)) {
			return true;
		} else if (CT_MoveBookmark.class.isInstance(cls)) {
			return true;
		} else if (CT_MarkupRange.class.isInstance(cls)) {
			return true;
		} else if (CT_MoveBookmark.class.isInstance(cls)) {
			return true;
		} else if (CT_MarkupRange.class.isInstance(cls)) {
			return true;
		} else if (CT_MarkupRange.class.isInstance(cls)) {
			return true;
		} else if (CT_MarkupRange.class.isInstance(cls)) {
			return true;
		} else if (CT_TrackChange.class.isInstance(cls)) {
			return true;
		} else if (CT_Markup.class.isInstance(cls)) {
			return true;
		} else if (CT_TrackChange.class.isInstance(cls)) {
			return true;
		} else if (CT_Markup.class.isInstance(cls)) {
			return true;
		} else if (CT_TrackChange.class.isInstance(cls)) {
			return true;
		} else if (CT_Markup.class.isInstance(cls)) {
			return true;
		} else if (CT_TrackChange.class.isInstance(cls)) {
			return true;
		} else if (CT_Markup.class.isInstance(cls)) {
			return true;
		} else if (CT_TblPr.class.isInstance(cls)) {
			return true;
		} else if (CT_TblGrid.class.isInstance(cls)) {
			return true;
		} else if (CT_Row.class.isInstance(cls)) {
			return true;
		} else if (CT_CustomXmlRow.class.isInstance(cls)) {
			return true;
		} else if (CT_SdtRow.class.isInstance(cls)) {
			return true;
		} else if (CT_ProofErr.class.isInstance(cls)) {
			return true;
		} else if (CT_PermStart.class.isInstance(cls)) {
			return true;
		} else if (CT_Perm.class.isInstance(cls)) {
			return true;
		} else if (CT_RunTrackChange.class.isInstance(cls)) {
			return true;
		} else if (CT_RunTrackChange.class.isInstance(cls)) {
			return true;
		} else if (CT_RunTrackChange.class.isInstance(cls)) {
			return true;
		} else if (CT_RunTrackChange.class.isInstance(cls)) {
			return true;
		} else if (CT_OMathPara.class.isInstance(cls)) {
			return true;
		} else if (CT_OMath.class.isInstance(cls)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String t) {
		try {
			// The element written is e, not this. A non-table argument makes the cast throw before
			// anything is output, and the catch below logs it.
			CT_Tbl ee = (CT_Tbl) e;
			// Start tag uses the main namespace and the caller's tag name t.
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", t);
			Iterator<OfficeElement> it = ee.getMembers();
			while (it.hasNext()) {
				OfficeElement m = it.next();
				// Each child writes itself under its own tag name, in append order.
				m.serialize(m, s, m.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", t);
		} catch (Exception ex) {
			// Any failure, from the serializer or from a child, is printed to standard error and
			// swallowed. The caller gets no signal, and the output may be left with an open tag.
			System.err.println("CT_Tbl");
			System.err.println(ex);
		}
		return;
	}

}
