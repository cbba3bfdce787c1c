/*
 * Models a WordprocessingML paragraph element, keeping its children in the order they were
 * appended and also sorting each child into a public per-kind field for lookup. isValidateMember
 * reports whether a child is of a class that appendMember routes. appendMember records the child
 * in the ordered list, then picks a per-kind field by class, and by tag name where several fields
 * share one class. serialize writes the start tag with any rsid attributes, then every child in
 * appended order through the child's own serialize, then the end tag, all in the main
 * WordprocessingML namespace.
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
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_P extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Holds every appended child in insertion order. serialize reads only this list, so the
	 * per-kind fields below serve lookup only, and anything added to them directly without
	 * appendMember is never written out.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * The rsid values are kept as raw strings and are neither checked nor parsed here.
	 */
	@Nullable
	public String rsidRPr;

	@Nullable
	public String rsidR;

	@Nullable
	public String rsidDel;

	@Nullable
	public String rsidP;

	@Nullable
	public String rsidRDefault;

	/**
	 * Set by appendMember from a CT_PPr child and null until then. A second CT_PPr replaces this
	 * reference, but both stay in members and both are serialized.
	 */
	public CT_PPr pPr;

	/**
	 * The per-kind lists start empty rather than null and fill in arrival order through
	 * appendMember.
	 */
	public List<CT_CustomXmlRun> customXml = new ArrayList<CT_CustomXmlRun>();

	public List<CT_SmartTagRun> smartTag = new ArrayList<CT_SmartTagRun>();

	public List<CT_SdtRun> sdt = new ArrayList<CT_SdtRun>();

	public List<CT_DirContentRun> dir = new ArrayList<CT_DirContentRun>();

	public List<CT_BdoContentRun> bdo = new ArrayList<CT_BdoContentRun>();

	public List<CT_R> r = new ArrayList<CT_R>();

	public List<CT_ProofErr> proofErr = new ArrayList<CT_ProofErr>();

	public List<CT_PermStart> permStart = new ArrayList<CT_PermStart>();

	public List<CT_Perm> permEnd = new ArrayList<CT_Perm>();

	public List<CT_Bookmark> bookmarkStart = new ArrayList<CT_Bookmark>();

	/**
	 * Several lists share CT_MarkupRange as element type. appendMember chooses among bookmarkEnd,
	 * moveFromRangeEnd, moveToRangeEnd, commentRangeStart and commentRangeEnd by the element's tag
	 * name.
	 */
	public List<CT_MarkupRange> bookmarkEnd = new ArrayList<CT_MarkupRange>();

	public List<CT_MoveBookmark> moveFromRangeStart = new ArrayList<CT_MoveBookmark>();

	public List<CT_MarkupRange> moveFromRangeEnd = new ArrayList<CT_MarkupRange>();

	public List<CT_MoveBookmark> moveToRangeStart = new ArrayList<CT_MoveBookmark>();

	public List<CT_MarkupRange> moveToRangeEnd = new ArrayList<CT_MarkupRange>();

	public List<CT_MarkupRange> commentRangeStart = new ArrayList<CT_MarkupRange>();

	public List<CT_MarkupRange> commentRangeEnd = new ArrayList<CT_MarkupRange>();

	/**
	 * The customXml range starts share CT_TrackChange and the ends share CT_Markup, so they are
	 * split by tag name; for example, a CT_Markup tagged customXmlDelRangeEnd lands in
	 * customXmlDelRangeEnd.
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
	 * ins, del, moveFrom and moveTo all hold CT_RunTrackChange and are likewise chosen by tag
	 * name.
	 */
	public List<CT_RunTrackChange> ins = new ArrayList<CT_RunTrackChange>();

	public List<CT_RunTrackChange> del = new ArrayList<CT_RunTrackChange>();

	public List<CT_RunTrackChange> moveFrom = new ArrayList<CT_RunTrackChange>();

	public List<CT_RunTrackChange> moveTo = new ArrayList<CT_RunTrackChange>();

	public List<CT_OMathPara> oMathPara = new ArrayList<CT_OMathPara>();

	public List<CT_OMath> oMath = new ArrayList<CT_OMath>();

	public List<CT_SimpleField> fldSimple = new ArrayList<CT_SimpleField>();

	public List<CT_Hyperlink> hyperlink = new ArrayList<CT_Hyperlink>();

	public List<CT_Rel> subDoc = new ArrayList<CT_Rel>();

	/**
	 * Iterates the live ordered list, so it reflects later appends; removing through it drops a
	 * child from output but leaves it in its per-kind field.
	 */
	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	/**
	 * The child is added to members before routing, so a child that matches no class test is still
	 * kept and serialized. The first class test that matches decides the per-kind field.
	 */
	public void appendMember(OfficeElement e) {
		this.members.add(e);
		if (CT_PPr.class.isInstance(e))
			this.pPr = (CT_PPr) e;
		else if (CT_CustomXmlRun.class.isInstance(e))
			this.customXml.add((CT_CustomXmlRun) e);
		else if (CT_SmartTagRun.class.isInstance(e))
			this.smartTag.add((CT_SmartTagRun) e);
		else if (CT_SdtRun.class.isInstance(e))
			this.sdt.add((CT_SdtRun) e);
		else if (CT_DirContentRun.class.isInstance(e))
			this.dir.add((CT_DirContentRun) e);
		else if (CT_BdoContentRun.class.isInstance(e))
			this.bdo.add((CT_BdoContentRun) e);
		else if (CT_R.class.isInstance(e))
			this.r.add((CT_R) e);
		else if (CT_ProofErr.class.isInstance(e))
			this.proofErr.add((CT_ProofErr) e);
		else if (CT_PermStart.class.isInstance(e))
			this.permStart.add((CT_PermStart) e);
		else if (CT_Perm.class.isInstance(e))
			this.permEnd.add((CT_Perm) e);
		else if (CT_Bookmark.class.isInstance(e))
			this.bookmarkStart.add((CT_Bookmark) e);
		else if (CT_MarkupRange.class.isInstance(e)) {
			// A CT_MarkupRange whose tag name matches none of the five below stays only in
			// members.
			CT_MarkupRange temp = (CT_MarkupRange) e;
			if (temp.getTagName().equals("bookmarkEnd"))
				bookmarkEnd.add(temp);
			else if (temp.getTagName().equals("moveFromRangeEnd"))
				moveFromRangeEnd.add(temp);
			else if (temp.getTagName().equals("moveToRangeEnd"))
				moveToRangeEnd.add(temp);
			else if (temp.getTagName().equals("commentRangeStart"))
				commentRangeStart.add(temp);
			else if (temp.getTagName().equals("commentRangeEnd"))
				commentRangeEnd.add(temp);
		} else if (CT_MoveBookmark.class.isInstance(e)) {
			// Only the two move range starts are routed; any other tag leaves the element in
			// members alone.
			CT_MoveBookmark temp = (CT_MoveBookmark) e;
			if (temp.getTagName().equals("moveFromRangeStart"))
				moveFromRangeStart.add(temp);
			else if (temp.getTagName().equals("moveToRangeStart"))
				moveToRangeStart.add(temp);
		} else if (CT_TrackChange.class.isInstance(e)) {
			// An unmatched tag name here, or in the CT_Markup and CT_RunTrackChange branches
			// below, leaves the element only in members.
			CT_TrackChange temp = (CT_TrackChange) e;
			if (temp.getTagName().equals("customXmlInsRangeStart"))
				customXmlInsRangeStart.add(temp);
			else if (temp.getTagName().equals("customXmlDelRangeStart"))
				customXmlDelRangeStart.add(temp);
			else if (temp.getTagName().equals("customXmlMoveFromRangeStart"))
				customXmlMoveFromRangeStart.add(temp);
			else if (temp.getTagName().equals("customXmlMoveToRangeStart"))
				customXmlMoveToRangeStart.add(temp);
		} else if (CT_Markup.class.isInstance(e)) {
			CT_Markup temp = (CT_Markup) e;
			if (temp.getTagName().equals("customXmlInsRangeEnd"))
				customXmlInsRangeEnd.add(temp);
			else if (temp.getTagName().equals("customXmlDelRangeEnd"))
				customXmlDelRangeEnd.add(temp);
			else if (temp.getTagName().equals("customXmlMoveFromRangeEnd"))
				customXmlMoveFromRangeEnd.add(temp);
			else if (temp.getTagName().equals("customXmlMoveToRangeEnd"))
				customXmlMoveToRangeEnd.add(temp);
		} else if (CT_RunTrackChange.class.isInstance(e)) {
			CT_RunTrackChange temp = (CT_RunTrackChange) e;
			if (temp.getTagName().equals("ins"))
				ins.add(temp);
			else if (temp.getTagName().equals("del"))
				del.add(temp);
			else if (temp.getTagName().equals("moveFrom"))
				moveFrom.add(temp);
			else if (temp.getTagName().equals("moveTo"))
				moveTo.add(temp);
		} else if (CT_OMathPara.class.isInstance(e))
			this.oMathPara.add((CT_OMathPara) e);
		else if (CT_OMath.class.isInstance(e))
			this.oMath.add((CT_OMath) e);
		else if (CT_SimpleField.class.isInstance(e))
			this.fldSimple.add((CT_SimpleField) e);
		else if (CT_Hyperlink.class.isInstance(e))
			this.hyperlink.add((CT_Hyperlink) e);
		else if (CT_Rel.class.isInstance(e))
			this.subDoc.add((CT_Rel) e);
	}

	/**
	 * Returns true when e is an instance of any class that appendMember routes, and false
	 * otherwise; null gives false because isInstance(null) is false. The result depends only on
	 * class, so an accepted element whose tag name matches no branch ends up only in members.
	 */
	public boolean isValidateMember(OfficeElement e) {
		OfficeElement temp = e;
		if (CT_PPr.class.isInstance(temp))
			return true;
		else if (CT_CustomXmlRun.class.isInstance(temp))
			return true;
		else if (CT_SmartTagRun.class.isInstance(temp))
			return true;
		else if (CT_SdtRun.class.isInstance(temp))
			return true;
		else if (CT_DirContentRun.class.isInstance(temp))
			return true;
		else if (CT_BdoContentRun.class.isInstance(temp))
			return true;
		else if (CT_R.class.isInstance(temp))
			return true;
		else if (CT_ProofErr.class.isInstance(temp))
			return true;
		else if (CT_PermStart.class.isInstance(temp))
			return true;
		else if (CT_Perm.class.isInstance(temp))
			return true;
		else if (CT_Bookmark.class.isInstance(temp))
			return true;
		else if (CT_MarkupRange.class.isInstance(temp))
			return true;
		else if (CT_MoveBookmark.class.isInstance(temp))
			return true;
		else if (CT_MarkupRange.class.isInstance(temp))
			return true;
		else if (CT_MoveBookmark.class.isInstance(temp))
			return true;
		else if (CT_MarkupRange.class.isInstance(temp))
			return true;
		else if (CT_MarkupRange.class.isInstance(temp))
			return true;
		else if (CT_MarkupRange.class.isInstance(temp))
			return true;
		else if (CT_TrackChange.class.isInstance(temp))
			return true;
		else if (CT_Markup.class.isInstance(temp))
			return true;
		else if (CT_TrackChange.class.isInstance(temp))
			return true;
		else if (CT_Markup.class.isInstance(temp))
			return true;
		else if (CT_TrackChange.class.isInstance(temp))
			return true;
		else if (CT_Markup.class.isInstance(temp))
			return true;
		else if (CT_TrackChange.class.isInstance(temp))
			return true;
		else if (CT_Markup.class.isInstance(temp))
			return true;
		else if (CT_RunTrackChange.class.isInstance(temp))
			return true;
		else if (CT_RunTrackChange.class.isInstance(temp))
			return true;
		else if (CT_RunTrackChange.class.isInstance(temp))
			return true;
		else if (CT_RunTrackChange.class.isInstance(temp))
			return true;
		else if (CT_OMathPara.class.isInstance(temp))
			return true;
		else if (CT_OMath.class.isInstance(temp))
			return true;
		else if (CT_SimpleField.class.isInstance(temp))
			return true;
		else if (CT_Hyperlink.class.isInstance(temp))
			return true;
		else if (CT_Rel.class.isInstance(temp))
			return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String tag) {
		try {
			OfficeElement temp;
			// The data comes from e, not this, so a non-CT_P argument throws ClassCastException,
			// which the catch below reports.
			CT_P data = (CT_P) e;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			// rsid attributes are optional; absent ones are not written
			if (data.rsidRPr != null)
				s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidRPr",
						data.rsidRPr.toString());
			if (data.rsidR != null)
				s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidR",
						data.rsidR.toString());
			if (data.rsidDel != null)
				s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidDel",
						data.rsidDel.toString());
			if (data.rsidP != null)
				s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidP",
						data.rsidP.toString());
			if (data.rsidRDefault != null)
				s.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "rsidRDefault",
						data.rsidRDefault.toString());
			// Each child is written in appended order under its own tag name, so the per-kind
			// fields have no effect on the output.
			for (Iterator<OfficeElement> i = data.getMembers(); i.hasNext();) {
				temp = i.next();
				temp.serialize(temp, s, temp.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (Exception r) {
			// Any exception is printed to standard error after the class name and is not rethrown,
			// so tags already started stay open on the serializer.
			System.err.println("CT_P");
			System.err.println(r);
		}
	}
}
