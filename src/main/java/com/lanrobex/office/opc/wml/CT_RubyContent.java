/*
 * Holds the content of a ruby element in WordprocessingML and writes it back out as XML.
 * appendMember is the single entry point for children: it records every child in an ordered
 * members list and also files it into one typed public list, picked by Java type and, for shared
 * types, by tag name. serialize walks only the members list, so output order is the order of
 * appendMember calls, and the typed lists serve as indexed views for readers. isValidateMember
 * answers whether a child's type is one this element accepts.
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
public class CT_RubyContent extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * Typed views, one per child element kind; each holds the same objects also kept in members,
	 * and anything added to these lists directly is not serialized.
	 */
	public List<CT_R> r;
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

	/**
	 * Every appended child in call order, including ones no typed list accepts; this is the only
	 * source serialize reads.
	 */
	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Starts every typed list empty so appendMember can add to them without null checks.
	 */
	public CT_RubyContent(){
		r = new ArrayList<CT_R>();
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
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		// Added before the type dispatch, so a child always reaches the output even if no branch
		// below files it.
		members.add(member);
		// The first matching branch wins: isInstance also matches subclasses, so an object that is
		// an instance of several listed types lands only in the earliest list checked.
		if(CT_R.class.isInstance(member)) {
			r.add((CT_R)member);
		} else if(CT_ProofErr.class.isInstance(member)) {
			proofErr.add((CT_ProofErr)member);
		} else if(CT_PermStart.class.isInstance(member)) {
			permStart.add((CT_PermStart)member);
		} else if(CT_Perm.class.isInstance(member)) {
			permEnd.add((CT_Perm)member);
		} else if(CT_Bookmark.class.isInstance(member)) {
			bookmarkStart.add((CT_Bookmark)member);
		} else if(CT_MarkupRange.class.isInstance(member)) {
			// Several element kinds share this type, so the tag name picks the list; e.g. a
			// CT_MarkupRange tagged commentRangeEnd goes to commentRangeEnd, while one with an
			// unlisted tag is kept only in members. getTagName must be non-null here, since equals
			// is called on its result.
			CT_MarkupRange elem = (CT_MarkupRange)member;
			if(elem.getTagName().equals("bookmarkEnd")) {
			bookmarkEnd.add(elem);
			} else if(elem.getTagName().equals("moveFromRangeEnd")) {
			moveFromRangeEnd.add(elem);
			} else if(elem.getTagName().equals("moveToRangeEnd")) {
			moveToRangeEnd.add(elem);
			} else if(elem.getTagName().equals("commentRangeStart")) {
			commentRangeStart.add(elem);
			} else if(elem.getTagName().equals("commentRangeEnd")) {
			commentRangeEnd.add(elem);
			}
		} else if(CT_MoveBookmark.class.isInstance(member)) {
			// Start markers for move ranges: only the two move tag names are filed, and any other
			// tag stays only in members.
			CT_MoveBookmark elem = (CT_MoveBookmark)member;
			if(elem.getTagName().equals("moveFromRangeStart")) {
			moveFromRangeStart.add(elem);
			} else if(elem.getTagName().equals("moveToRangeStart")) {
			moveToRangeStart.add(elem);
			}
		} else if(CT_TrackChange.class.isInstance(member)) {
			CT_TrackChange elem = (CT_TrackChange)member;
			// customXml range starts use the same tag-name dispatch; their matching ends are
			// CT_Markup and are filed in the next branch.
			if(elem.getTagName().equals("customXmlInsRangeStart")) {
			customXmlInsRangeStart.add(elem);
			} else if(elem.getTagName().equals("customXmlDelRangeStart")) {
			customXmlDelRangeStart.add(elem);
			} else if(elem.getTagName().equals("customXmlMoveFromRangeStart")) {
			customXmlMoveFromRangeStart.add(elem);
			} else if(elem.getTagName().equals("customXmlMoveToRangeStart")) {
			customXmlMoveToRangeStart.add(elem);
			}
		} else if(CT_Markup.class.isInstance(member)) {
			CT_Markup elem = (CT_Markup)member;
			if(elem.getTagName().equals("customXmlInsRangeEnd")) {
			customXmlInsRangeEnd.add(elem);
			} else if(elem.getTagName().equals("customXmlDelRangeEnd")) {
			customXmlDelRangeEnd.add(elem);
			} else if(elem.getTagName().equals("customXmlMoveFromRangeEnd")) {
			customXmlMoveFromRangeEnd.add(elem);
			} else if(elem.getTagName().equals("customXmlMoveToRangeEnd")) {
			customXmlMoveToRangeEnd.add(elem);
			}
		} else if(CT_RunTrackChange.class.isInstance(member)) {
			// Run-level revision wrappers, sorted into ins, del, moveFrom or moveTo by tag name.
			CT_RunTrackChange elem = (CT_RunTrackChange)member;
			if(elem.getTagName().equals("ins")) {
			ins.add(elem);
			} else if(elem.getTagName().equals("del")) {
			del.add(elem);
			} else if(elem.getTagName().equals("moveFrom")) {
			moveFrom.add(elem);
			} else if(elem.getTagName().equals("moveTo")) {
			moveTo.add(elem);
			}
		} else if(CT_OMathPara.class.isInstance(member)) {
			oMathPara.add((CT_OMathPara)member);
		} else if(CT_OMath.class.isInstance(member)) {
			oMath.add((CT_OMath)member);
		}
	}

	/**
	 * Checks type only, not tag name, so it accepts any instance of the listed types even when
	 * appendMember would file it in no typed list; a null member is an instance of no class and
	 * returns false.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement memberClass = member;
		if(CT_R.class.isInstance(memberClass))
			return true;
		if(CT_ProofErr.class.isInstance(memberClass))
			return true;
		if(CT_PermStart.class.isInstance(memberClass))
			return true;
		if(CT_Perm.class.isInstance(memberClass))
			return true;
		if(CT_Bookmark.class.isInstance(memberClass))
			return true;
		if(CT_MarkupRange.class.isInstance(memberClass))
			return true;
		if(CT_MoveBookmark.class.isInstance(memberClass))
			return true;
		if(CT_MarkupRange.class.isInstance(memberClass))
			return true;
		if(CT_MoveBookmark.class.isInstance(memberClass))
			return true;
		if(CT_MarkupRange.class.isInstance(memberClass))
			return true;
		if(CT_MarkupRange.class.isInstance(memberClass))
			return true;
		if(CT_MarkupRange.class.isInstance(memberClass))
			return true;
		if(CT_TrackChange.class.isInstance(memberClass))
			return true;
		if(CT_Markup.class.isInstance(memberClass))
			return true;
		if(CT_TrackChange.class.isInstance(memberClass))
			return true;
		if(CT_Markup.class.isInstance(memberClass))
			return true;
		if(CT_TrackChange.class.isInstance(memberClass))
			return true;
		if(CT_Markup.class.isInstance(memberClass))
			return true;
		if(CT_TrackChange.class.isInstance(memberClass))
			return true;
		if(CT_Markup.class.isInstance(memberClass))
			return true;
		if(CT_RunTrackChange.class.isInstance(memberClass))
			return true;
		if(CT_RunTrackChange.class.isInstance(memberClass))
			return true;
		if(CT_RunTrackChange.class.isInstance(memberClass))
			return true;
		if(CT_RunTrackChange.class.isInstance(memberClass))
			return true;
		if(CT_OMathPara.class.isInstance(memberClass))
			return true;
		if(CT_OMath.class.isInstance(memberClass))
			return true;

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try {
			// The element argument, not this, is written, and it must be a CT_RubyContent or the
			// cast fails inside the try.
			CT_RubyContent elem = (CT_RubyContent)element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			Iterator<OfficeElement> it = elem.getMembers();
			while(it.hasNext()) {
				OfficeElement item = it.next();
				// Each child writes itself under its own tag name, in the order appendMember
				// received it.
				item.serialize(item,serializer,item.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		} catch (Exception e) {
			// Errors are printed and swallowed; the serializer may already hold an open start tag
			// at that point.
			System.err.println("CT_RubyContent");
			System.err.println(e);
		} 
	}
}
