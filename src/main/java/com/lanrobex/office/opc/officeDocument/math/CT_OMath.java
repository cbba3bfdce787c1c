/*
 * Stores a math element's children two ways. Every appended child goes into one ordered members
 * list. A child whose class, and for shared classes whose tag name, matches a case also goes into
 * one public per-kind list. serialize reads only members, so output follows append order, and the
 * per-kind lists act as lookup indexes. The constructor creates all per-kind lists empty.
 * appendMember is the only method here that fills them. isValidateMember is a separate type check
 * that appendMember does not call.
 */
package com.lanrobex.office.opc.officeDocument.math;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.wml.CT_Bookmark;
import com.lanrobex.office.opc.wml.CT_CustomXmlRun;
import com.lanrobex.office.opc.wml.CT_Hyperlink;
import com.lanrobex.office.opc.wml.CT_Markup;
import com.lanrobex.office.opc.wml.CT_MarkupRange;
import com.lanrobex.office.opc.wml.CT_MoveBookmark;
import com.lanrobex.office.opc.wml.CT_Perm;
import com.lanrobex.office.opc.wml.CT_PermStart;
import com.lanrobex.office.opc.wml.CT_ProofErr;
import com.lanrobex.office.opc.wml.CT_RunTrackChange;
import com.lanrobex.office.opc.wml.CT_SdtRun;
import com.lanrobex.office.opc.wml.CT_SimpleField;
import com.lanrobex.office.opc.wml.CT_SmartTagRun;
import com.lanrobex.office.opc.wml.CT_TrackChange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_OMath extends OfficeElement {

	/**
	 * Holds every appended element in insertion order, including ones that match no per-kind list.
	 * It is the only list getMembers and serialize read.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	/**
	 * These public per-kind lists are filled in this class only through appendMember. Elements
	 * added to them directly are not in members, so serialize does not write them.
	 */
	public List<CT_CustomXmlRun> customXml;
	
	public List<CT_SimpleField> fldSimple;
	
	public List<CT_Hyperlink> hyperlink;
	
	public List<CT_SmartTagRun> smartTag;
	
	public List<CT_SdtRun> sdt;
	
	public List<CT_ProofErr> proofErr;
	
	public List<CT_PermStart> permStart;
	
	public List<CT_Perm> permEnd;
	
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
	
	public List<CT_RunTrackChange> ins;
	
	public List<CT_RunTrackChange> del;
	
	public List<CT_RunTrackChange> moveFrom;
	
	public List<CT_RunTrackChange> moveTo;
	
	public List<CT_OMathPara> oMathPara;
	
	public List<CT_OMath> oMath;
	
	public List<CT_Acc> acc;
	
	public List<CT_Bar> bar;
	
	public List<CT_Box> box;
	
	public List<CT_BorderBox> borderBox;
	
	public List<CT_D> d;
	
	public List<CT_EqArr> eqArr;
	
	public List<CT_F> f;
	
	public List<CT_Func> func;
	
	public List<CT_GroupChr> groupChr;
	
	public List<CT_LimLow> limLow;
	
	public List<CT_LimUpp> limUpp;
	
	public List<CT_M> m;
	
	public List<CT_Nary> nary;
	
	public List<CT_Phant> phant;
	
	public List<CT_Rad> rad;
	
	public List<CT_SPre> sPre;
	
	public List<CT_SSub> sSub;
	
	public List<CT_SSubSup> sSubSup;
	
	public List<CT_SSup> sSup;
	
	public List<CT_R> r;
	
	/**
	 * Creates every per-kind list as an empty ArrayList, so readers can call size() or iterate
	 * without null checks as long as no caller reassigns a public field to null.
	 */
	public CT_OMath() {
		customXml = new ArrayList<CT_CustomXmlRun>();
		fldSimple = new ArrayList<CT_SimpleField>();
		hyperlink = new ArrayList<CT_Hyperlink>();
		smartTag = new ArrayList<CT_SmartTagRun>();
		sdt = new ArrayList<CT_SdtRun>();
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
		acc = new ArrayList<CT_Acc>();
		bar = new ArrayList<CT_Bar>();
		box = new ArrayList<CT_Box>();
		borderBox = new ArrayList<CT_BorderBox>();
		d = new ArrayList<CT_D>();
		eqArr = new ArrayList<CT_EqArr>();
		f = new ArrayList<CT_F>();
		func = new ArrayList<CT_Func>();
		groupChr = new ArrayList<CT_GroupChr>();
		limLow = new ArrayList<CT_LimLow>();
		limUpp = new ArrayList<CT_LimUpp>();
		m = new ArrayList<CT_M>();
		nary = new ArrayList<CT_Nary>();
		phant = new ArrayList<CT_Phant>();
		rad = new ArrayList<CT_Rad>();
		sPre = new ArrayList<CT_SPre>();
		sSub = new ArrayList<CT_SSub>();
		sSubSup = new ArrayList<CT_SSubSup>();
		sSup = new ArrayList<CT_SSup>();
		r = new ArrayList<CT_R>();
	}
	
	/**
	 * Returns a live iterator over members. Its remove() takes an element out of serialization
	 * while leaving it in whatever per-kind list it was routed to.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		// The element is added before the type dispatch, so it is serialized even when no branch
		// below matches. If a tag name below is null, the NullPointerException from equals comes
		// after the element is already stored here.
		this.members.add(member);
		// Branches are tested top to bottom and only the first match runs. Because isInstance also
		// matches subclasses, if one listed class extends another, the earlier branch takes the
		// element. A null member matches no branch and is kept only in members.
		if(CT_CustomXmlRun.class.isInstance(member)) this.customXml.add((CT_CustomXmlRun) member);
		else if(CT_SimpleField.class.isInstance(member)) this.fldSimple.add((CT_SimpleField) member);
		else if(CT_Hyperlink.class.isInstance(member)) this.hyperlink.add((CT_Hyperlink) member);
		else if(CT_SmartTagRun.class.isInstance(member)) this.smartTag.add((CT_SmartTagRun) member);
		else if(CT_SdtRun.class.isInstance(member)) this.sdt.add((CT_SdtRun) member);
		else if(CT_ProofErr.class.isInstance(member)) this.proofErr.add((CT_ProofErr) member);
		else if(CT_PermStart.class.isInstance(member)) this.permStart.add((CT_PermStart) member);
		else if(CT_Perm.class.isInstance(member)) this.permEnd.add((CT_Perm) member);
		else if(CT_Bookmark.class.isInstance(member)) this.bookmarkStart.add((CT_Bookmark) member);
		else if(CT_MarkupRange.class.isInstance(member)) {
			// CT_MarkupRange serves five tags, so the case-sensitive tag name picks the list. For
			// example, a range tagged commentRangeEnd lands in commentRangeEnd, while one tagged
			// anything else, such as moveFromRangeStart, reaches no per-kind list and exists only
			// in members.
			CT_MarkupRange markupRange = (CT_MarkupRange) member;
			if(markupRange.getTagName().equals("bookmarkEnd")) this.bookmarkEnd.add(markupRange);
			else if(markupRange.getTagName().equals("moveFromRangeEnd")) this.moveFromRangeEnd.add(markupRange);
			else if(markupRange.getTagName().equals("moveToRangeEnd")) this.moveToRangeEnd.add(markupRange);
			else if(markupRange.getTagName().equals("commentRangeStart")) this.commentRangeStart.add(markupRange);
			else if(markupRange.getTagName().equals("commentRangeEnd")) this.commentRangeEnd.add(markupRange);
		} else if(CT_MoveBookmark.class.isInstance(member)) {
			// Only the two move range start tags are routed here; their matching ends arrive as
			// CT_MarkupRange in the branch above.
			CT_MoveBookmark moveBookmark = (CT_MoveBookmark) member;
			if(moveBookmark.getTagName().equals("moveFromRangeStart")) this.moveFromRangeStart.add(moveBookmark);
			else if(moveBookmark.getTagName().equals("moveToRangeStart")) this.moveToRangeStart.add(moveBookmark);
		} else if(CT_TrackChange.class.isInstance(member)) {
			// The start markers of the four custom XML revision ranges share CT_TrackChange, and
			// their end markers share CT_Markup in the next branch. A start and its end therefore
			// never land in the same list.
			CT_TrackChange trackChange = (CT_TrackChange) member;
			if(trackChange.getTagName().equals("customXmlInsRangeStart")) this.customXmlInsRangeStart.add(trackChange);
			else if(trackChange.getTagName().equals("customXmlDelRangeStart")) this.customXmlDelRangeStart.add(trackChange);
			else if(trackChange.getTagName().equals("customXmlMoveFromRangeStart")) this.customXmlMoveFromRangeStart.add(trackChange);
			else if(trackChange.getTagName().equals("customXmlMoveToRangeStart")) this.customXmlMoveToRangeStart.add(trackChange);
		} else if(CT_Markup.class.isInstance(member)) {
			// A CT_Markup whose tag is not one of these four range ends, for example
			// customXmlInsRangeStart, stays only in members.
			CT_Markup markup = (CT_Markup) member;
			if(markup.getTagName().equals("customXmlInsRangeEnd")) this.customXmlInsRangeEnd.add(markup);
			else if(markup.getTagName().equals("customXmlDelRangeEnd")) this.customXmlDelRangeEnd.add(markup);
			else if(markup.getTagName().equals("customXmlMoveFromRangeEnd")) this.customXmlMoveFromRangeEnd.add(markup);
			else if(markup.getTagName().equals("customXmlMoveToRangeEnd")) this.customXmlMoveToRangeEnd.add(markup);
		} else if(CT_RunTrackChange.class.isInstance(member)) {
			// ins, del, moveFrom and moveTo share one class and are told apart only by tag name.
			// Any other tag leaves the element only in members.
			CT_RunTrackChange runTrackChange = (CT_RunTrackChange) member;
			if(runTrackChange.getTagName().equals("ins")) this.ins.add(runTrackChange);
			else if(runTrackChange.getTagName().equals("del")) this.del.add(runTrackChange);
			else if(runTrackChange.getTagName().equals("moveFrom")) this.moveFrom.add(runTrackChange);
			else if(runTrackChange.getTagName().equals("moveTo")) this.moveTo.add(runTrackChange);
		} else if(CT_OMathPara.class.isInstance(member)) this.oMathPara.add((CT_OMathPara) member);
		else if(CT_OMath.class.isInstance(member)) this.oMath.add((CT_OMath) member);
		else if(CT_Acc.class.isInstance(member)) this.acc.add((CT_Acc) member);
		else if(CT_Bar.class.isInstance(member)) this.bar.add((CT_Bar) member);
		else if(CT_Box.class.isInstance(member)) this.box.add((CT_Box) member);
		else if(CT_BorderBox.class.isInstance(member)) this.borderBox.add((CT_BorderBox) member);
		else if(CT_D.class.isInstance(member)) this.d.add((CT_D) member);
		else if(CT_EqArr.class.isInstance(member)) this.eqArr.add((CT_EqArr) member);
		else if(CT_F.class.isInstance(member)) this.f.add((CT_F) member);
		else if(CT_Func.class.isInstance(member)) this.func.add((CT_Func) member);
		else if(CT_GroupChr.class.isInstance(member)) this.groupChr.add((CT_GroupChr) member);
		else if(CT_LimLow.class.isInstance(member)) this.limLow.add((CT_LimLow) member);
		else if(CT_LimUpp.class.isInstance(member)) this.limUpp.add((CT_LimUpp) member);
		else if(CT_M.class.isInstance(member)) this.m.add((CT_M) member);
		else if(CT_Nary.class.isInstance(member)) this.nary.add((CT_Nary) member);
		else if(CT_Phant.class.isInstance(member)) this.phant.add((CT_Phant) member);
		else if(CT_Rad.class.isInstance(member)) this.rad.add((CT_Rad) member);
		else if(CT_SPre.class.isInstance(member)) this.sPre.add((CT_SPre) member);
		else if(CT_SSub.class.isInstance(member)) this.sSub.add((CT_SSub) member);
		else if(CT_SSubSup.class.isInstance(member)) this.sSubSup.add((CT_SSubSup) member);
		else if(CT_SSup.class.isInstance(member)) this.sSup.add((CT_SSup) member);
		else if(CT_R.class.isInstance(member)) this.r.add((CT_R) member);
	}
	
	/**
	 * Returns true for an instance of any of the same classes appendMember routes, and false for
	 * null because isInstance(null) is false. It checks class only. A CT_MarkupRange,
	 * CT_TrackChange, CT_Markup or CT_RunTrackChange with a tag that none of appendMember's cases
	 * expect still passes, and once appended it sits only in members.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement clazz = member;
		if(CT_Acc.class.isInstance(clazz)) return true;
		if(CT_Bar.class.isInstance(clazz)) return true;
		if(CT_Box.class.isInstance(clazz)) return true;
		if(CT_BorderBox.class.isInstance(clazz)) return true;
		if(CT_D.class.isInstance(clazz)) return true;
		if(CT_EqArr.class.isInstance(clazz)) return true;
		if(CT_F.class.isInstance(clazz)) return true;
		if(CT_Func.class.isInstance(clazz)) return true;
		if(CT_GroupChr.class.isInstance(clazz)) return true;
		if(CT_LimLow.class.isInstance(clazz)) return true;
		if(CT_LimUpp.class.isInstance(clazz)) return true;
		if(CT_M.class.isInstance(clazz)) return true;
		if(CT_Nary.class.isInstance(clazz)) return true;
		if(CT_Phant.class.isInstance(clazz)) return true;
		if(CT_Rad.class.isInstance(clazz)) return true;
		if(CT_SPre.class.isInstance(clazz)) return true;
		if(CT_SSub.class.isInstance(clazz)) return true;
		if(CT_SSubSup.class.isInstance(clazz)) return true;
		if(CT_SSup.class.isInstance(clazz)) return true;
		if(CT_R.class.isInstance(clazz)) return true;
		if(CT_CustomXmlRun.class.isInstance(clazz)) return true;
		if(CT_SimpleField.class.isInstance(clazz)) return true;
		if(CT_Hyperlink.class.isInstance(clazz)) return true;
		if(CT_SmartTagRun.class.isInstance(clazz)) return true;
		if(CT_SdtRun.class.isInstance(clazz)) return true;
		if(CT_ProofErr.class.isInstance(clazz)) return true;
		if(CT_PermStart.class.isInstance(clazz)) return true;
		if(CT_Perm.class.isInstance(clazz)) return true;
		if(CT_Bookmark.class.isInstance(clazz)) return true;
		if(CT_MarkupRange.class.isInstance(clazz)) return true;
		if(CT_MoveBookmark.class.isInstance(clazz)) return true;
		if(CT_MarkupRange.class.isInstance(clazz)) return true;
		if(CT_MoveBookmark.class.isInstance(clazz)) return true;
		if(CT_MarkupRange.class.isInstance(clazz)) return true;
		if(CT_MarkupRange.class.isInstance(clazz)) return true;
		if(CT_MarkupRange.class.isInstance(clazz)) return true;
		if(CT_TrackChange.class.isInstance(clazz)) return true;
		if(CT_Markup.class.isInstance(clazz)) return true;
		if(CT_TrackChange.class.isInstance(clazz)) return true;
		if(CT_Markup.class.isInstance(clazz)) return true;
		if(CT_TrackChange.class.isInstance(clazz)) return true;
		if(CT_Markup.class.isInstance(clazz)) return true;
		if(CT_TrackChange.class.isInstance(clazz)) return true;
		if(CT_Markup.class.isInstance(clazz)) return true;
		if(CT_RunTrackChange.class.isInstance(clazz)) return true;
		if(CT_RunTrackChange.class.isInstance(clazz)) return true;
		if(CT_RunTrackChange.class.isInstance(clazz)) return true;
		if(CT_RunTrackChange.class.isInstance(clazz)) return true;
		if(CT_OMathPara.class.isInstance(clazz)) return true;
		if(CT_OMath.class.isInstance(clazz)) return true;
		return false;
	}

	/**
	 * Writes e rather than this, in members order: a start tag with the given name, then each
	 * child, then the end tag. A CT_OMath child appended here recurses through this same method
	 * under its own tag name. Any exception, including a ClassCastException for an e of another
	 * class, is printed to standard error and swallowed, which can leave the end tag unwritten.
	 */
	@Override
	public void serialize(OfficeElement e, XmlSerializer s, String tagName) {
		try {
			CT_OMath alias = (CT_OMath) e;
			s.startTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
			// Iterates members rather than the per-kind lists, so an element routed to no list is
			// still written, and list order does not affect output.
			Iterator<OfficeElement> iter = alias.getMembers();
			while(iter.hasNext()) {
				OfficeElement elem = iter.next();
				// Children supply their own tag names, so the tagName argument applies only to
				// this outermost element.
				elem.serialize(elem, s, elem.getTagName());
			}
			s.endTag("http://schemas.openxmlformats.org/officeDocument/2006/math", tagName);
		} catch(Exception ex) {
			System.err.println("CT_OMath");
			System.err.println(ex);
		}
	}

	private static final long serialVersionUID = -1L;
	
}
