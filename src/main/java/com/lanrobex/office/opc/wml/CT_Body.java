/*
 * Holds the children of a body element in append order and writes them as one tag, with no
 * attributes, in the main wordprocessingml namespace. appendMember stores each element as given,
 * with no typed lists and no validation. serialize replays that list, so output order equals
 * append order. isValidateMember is a separate class check that callers may apply before
 * appending.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.math.CT_OMath;
import com.lanrobex.office.opc.officeDocument.math.CT_OMathPara;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Body extends OfficeElement {
	/**
	 * Sole store of children; nothing else is written, so any element that reaches the output must
	 * come through appendMember.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	private static final long serialVersionUID = -1L;



	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Accepts any element, including one isValidateMember would reject, or null; a null entry
	 * makes the serialize loop throw, and the catch reports it.
	 */
	public void appendMember(OfficeElement newMember) {
		members.add(newMember);

	}

	/**
	 * True for an instance of any listed class, including CT_AltChunk and CT_SectPr, which
	 * CT_BdoContentRun does not accept; false for everything else and for null. Only classes are
	 * tested, never tag names.
	 */
	public boolean isValidateMember(OfficeElement newMember) {
		OfficeElement newMemberClass = newMember;
		if(CT_CustomXmlBlock.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_SdtBlock.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_P.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_Tbl.class.isInstance(newMemberClass))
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
		if(CT_AltChunk.class.isInstance(newMemberClass))
		{
			return true;
		}
		if(CT_SectPr.class.isInstance(newMemberClass))
		{
			return true;
		}

		return false;
	}

	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer,
			String tag) {
		try {
			// The cast fails for any other element type; the catch below reports it before
			// anything is written.
			final CT_Body realObj = (CT_Body) obj;

			// Declare the root namespace and tag. 
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);

			// Append members.
			Iterator<OfficeElement> memberIT = realObj.getMembers();
			while (memberIT.hasNext()) {
				OfficeElement currentMemberElement = memberIT.next();
				// Children serialize themselves recursively under their own tag names, in append
				// order.
				currentMemberElement.serialize(currentMemberElement, serializer, currentMemberElement.getTagName());
			}

			// Finish this tag.
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);

		} catch (Exception x) {
			// Errors go to standard error and are not rethrown, so a failure inside the loop
			// leaves the body element unclosed in the output.
			System.err.println("CT_Body");
			System.err.println(x);
		}
	}


}
