/*
 * Holds the children of a run-level container element and writes it back out as XML through an
 * XmlPull serializer. Children enter through appendMember. It keeps every child in one ordered
 * list and also files each into a public typed list, chosen by the child's Java class and, for
 * classes shared by several tags, by its tag name. serialize walks only the ordered list, so
 * output order is append order, and entries added straight to a typed list are never written.
 * isValidateMember reports whether an element's class is accepted, but appendMember does not
 * consult it.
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
public class CT_BdoContentRun extends OfficeElement {
	/**
	 * Every appended child in append order, including ones whose tag name matched no typed list;
	 * this is the only list serialize reads, so it alone defines what is written and in what
	 * order.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	private static final long serialVersionUID = -1L;


	// The current direction of this range.
   	@Nullable
   	public String val;



   	/**
   	 * Typed views filled only by appendMember, each entry also present in members; adding to these
   	 * lists directly changes nothing serialize writes. Several lists share one element class and
   	 * are told apart only by tag name.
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
   	public List<CT_SimpleField> fldSimple = new ArrayList<CT_SimpleField>();
   	public List<CT_Hyperlink> hyperlink = new ArrayList<CT_Hyperlink>();
   	public List<CT_Rel> subDoc = new ArrayList<CT_Rel>();


	/**
	 * Live iterator over members in append order; removing through it leaves the typed lists still
	 * holding the removed element.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Appends to members unconditionally, then files the element into at most one typed list;
	 * there is no validity check, so callers that want one must call isValidateMember first.
	 */
	public void appendMember(OfficeElement newMember) {
		members.add(newMember);
		// The isInstance chain stops at the first match, so an element whose class passes more
		// than one test lands only in the earliest list, and reordering branches changes where
		// such elements go. A null element passes no test and is kept only in members.
		if(CT_CustomXmlRun.class.isInstance(newMember))
		{
			customXml.add((CT_CustomXmlRun) newMember);
		}
		else if(CT_SmartTagRun.class.isInstance(newMember))
		{
			smartTag.add((CT_SmartTagRun) newMember);
		}
		else if(CT_SdtRun.class.isInstance(newMember))
		{
			sdt.add((CT_SdtRun) newMember);
		}
		else if(CT_DirContentRun.class.isInstance(newMember))
		{
			dir.add((CT_DirContentRun) newMember);
		}
		else if(CT_BdoContentRun.class.isInstance(newMember))
		{
			bdo.add((CT_BdoContentRun) newMember);
		}
		else if(CT_R.class.isInstance(newMember))
		{
			r.add((CT_R) newMember);
		}
		else if(CT_ProofErr.class.isInstance(newMember))
		{
			proofErr.add((CT_ProofErr) newMember);
		}
		else if(CT_PermStart.class.isInstance(newMember))
		{
			permStart.add((CT_PermStart) newMember);
		}
		else if(CT_Perm.class.isInstance(newMember))
		{
			permEnd.add((CT_Perm) newMember);
		}
		else if(CT_Bookmark.class.isInstance(newMember))
		{
			bookmarkStart.add((CT_Bookmark) newMember);
		}
		else if(CT_MarkupRange.class.isInstance(newMember))
		{
			// CT_MarkupRange backs five tags, and the tag name picks the list: an element whose
			// getTagName returns commentRangeEnd goes to commentRangeEnd. A tag not named here is
			// kept only in members.
			final CT_MarkupRange currentMember = (CT_MarkupRange) newMember;
			String currentTagName = currentMember.getTagName();
			if (currentTagName.equals("bookmarkEnd")) {
				bookmarkEnd.add(currentMember);
			} else if (currentTagName.equals("moveFromRangeEnd")) {
				moveFromRangeEnd.add(currentMember);
			} else if (currentTagName.equals("moveToRangeEnd")) {
				moveToRangeEnd.add(currentMember);
			} else if (currentTagName.equals("commentRangeStart")) {
				commentRangeStart.add(currentMember);
			} else if (currentTagName.equals("commentRangeEnd")) {
				commentRangeEnd.add(currentMember);
			}
		}
		else if(CT_MoveBookmark.class.isInstance(newMember))
		{
			// Only the two move range-start tags are routed; any other tag on a CT_MoveBookmark
			// stays in members alone.
			final CT_MoveBookmark currentMember = (CT_MoveBookmark) newMember;
			String moveBookmarkTagName = currentMember.getTagName();
			if (moveBookmarkTagName.equals("moveFromRangeStart")) {
				moveFromRangeStart.add(currentMember);
			} else if(moveBookmarkTagName.equals("moveToRangeStart")) {
				moveToRangeStart.add(currentMember);
			}
		}
		else if(CT_TrackChange.class.isInstance(newMember))
		{
			// The four custom-XML tracked range starts share CT_TrackChange, so the tag name
			// decides the list.
			final CT_TrackChange currentMember = (CT_TrackChange) newMember;
			String trackChangeTagName = currentMember.getTagName();
			if (trackChangeTagName.equals("customXmlInsRangeStart")) {
				customXmlInsRangeStart.add(currentMember);
			} else if(trackChangeTagName.equals("customXmlDelRangeStart")) {
				customXmlDelRangeStart.add(currentMember);
			} else if(trackChangeTagName.equals("customXmlMoveFromRangeStart")) {
				customXmlMoveFromRangeStart.add(currentMember);
			} else if(trackChangeTagName.equals("customXmlMoveToRangeStart")) {
				customXmlMoveToRangeStart.add(currentMember);
			}
		}
		else if(CT_Markup.class.isInstance(newMember))
		{
			// Their end markers share CT_Markup and are split the same way; String.equals is
			// case-sensitive, so a tag differing only in case matches no list.
			final CT_Markup currentMember = (CT_Markup) newMember;
			String markupTagName = currentMember.getTagName();
			if (markupTagName.equals("customXmlInsRangeEnd")) {
				customXmlInsRangeEnd.add(currentMember);
			} else if(markupTagName.equals("customXmlDelRangeEnd")) {
				customXmlDelRangeEnd.add(currentMember);
			} else if(markupTagName.equals("customXmlMoveFromRangeEnd")) {
				customXmlMoveFromRangeEnd.add(currentMember);
			} else if(markupTagName.equals("customXmlMoveToRangeEnd")) {
				customXmlMoveToRangeEnd.add(currentMember);
			}
		}
		else if(CT_RunTrackChange.class.isInstance(newMember))
		{
			// ins, del, moveFrom and moveTo all use CT_RunTrackChange; this branch comes after the
			// CT_TrackChange and CT_Markup tests, so an element that is also an instance of either
			// never reaches it.
			final CT_RunTrackChange currentMember = (CT_RunTrackChange) newMember;
			String runTrackChangeTagName = currentMember.getTagName();
			if (runTrackChangeTagName.equals("ins")) {
				ins.add(currentMember);
			} else if(runTrackChangeTagName.equals("del")) {
				del.add(currentMember);
			} else if(runTrackChangeTagName.equals("moveFrom")) {
				moveFrom.add(currentMember);
			} else if(runTrackChangeTagName.equals("moveTo")) {
				moveTo.add(currentMember);
			}
		}
		else if(CT_OMathPara.class.isInstance(newMember))
		{
			oMathPara.add((CT_OMathPara) newMember);
		}
		else if(CT_OMath.class.isInstance(newMember))
		{
			oMath.add((CT_OMath) newMember);
		}
		else if(CT_SimpleField.class.isInstance(newMember))
		{
			fldSimple.add((CT_SimpleField) newMember);
		}
		else if(CT_Hyperlink.class.isInstance(newMember))
		{
			hyperlink.add((CT_Hyperlink) newMember);
		}
		else if(CT_Rel.class.isInstance(newMember))
		{
			subDoc.add((CT_Rel) newMember);
		}

	}

	/**
	 * Returns true when the element is an instance of any class in appendMember's chain, and false
	 * otherwise, including for null, since Class.isInstance(null) is false. Classes shared by
	 * several tags are tested once per tag, but only the first test of each can return, so the
	 * repeats never change the result. Tag names are not checked, so an accepted CT_MarkupRange
	 * may still fall outside every typed list.
	 */
	public boolean isValidateMember(OfficeElement newMember) {
		final OfficeElement newMemberClass = newMember;
		if(CT_CustomXmlRun.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_SmartTagRun.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_SdtRun.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_DirContentRun.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_BdoContentRun.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_R.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_ProofErr.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_PermStart.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_Perm.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_Bookmark.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_MarkupRange.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_MoveBookmark.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_MarkupRange.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_MoveBookmark.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_MarkupRange.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_MarkupRange.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_MarkupRange.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_TrackChange.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_Markup.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_TrackChange.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_Markup.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_TrackChange.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_Markup.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_TrackChange.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_Markup.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_RunTrackChange.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_RunTrackChange.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_RunTrackChange.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_RunTrackChange.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_OMathPara.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_OMath.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_SimpleField.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_Hyperlink.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_Rel.class.isInstance(newMemberClass))
		{
			return true;
		}

		// Reached when no listed class matches, including for a null argument.
		return false;
	}

	/**
	 * Writes obj rather than this, using the caller's tag as the local name in the main
	 * wordprocessingml namespace; the receiver's own fields are not read.
	 */
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer,
			String tag) {
		try {
			// An obj of any other type throws ClassCastException here, before startTag, so the
			// catch reports it and nothing is written.
			final CT_BdoContentRun realObj = (CT_BdoContentRun) obj;

			// Declare the root namespace and tag. 
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			// val is optional: when null no attribute is emitted. It must come before the children
			// because XmlSerializer accepts attributes only directly after startTag.
			if (realObj.val != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", realObj.val.toString());
			}

			// Append members.
			Iterator<OfficeElement> memberIT = realObj.getMembers();
			while (memberIT.hasNext()) {
				OfficeElement currentMemberElement = memberIT.next();
				// Each child writes itself under its own tag name, recursing through nested
				// containers; an exception that escapes a child's serialize ends the loop and
				// skips endTag.
				currentMemberElement.serialize(currentMemberElement, serializer, currentMemberElement.getTagName());
			}

			// Finish this tag.
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);

		} catch (Exception x) {
			// Failures are printed with the class name and are not rethrown, so the caller gets no
			// signal, and a failure after startTag leaves this element open in the output.
			System.err.println("CT_BdoContentRun");
			System.err.println(x);
		}
	}


}
