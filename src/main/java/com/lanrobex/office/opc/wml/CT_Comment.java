/*
 * Holds one comment: a required id and author, an optional date and initials, and an ordered list
 * of child elements. It writes them as one element in the WordprocessingML main namespace.
 * isValidateMember names the child types allowed, but appendMember stores whatever it is given, so
 * callers must check first to keep that rule. serialize writes the start tag, the attributes, each
 * child through its own serialize, and the end tag.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.math.CT_OMath;
import com.lanrobex.office.opc.officeDocument.math.CT_OMathPara;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Comment extends OfficeElement { 

	private static final long serialVersionUID = -1;
	@Nonnull
	public java.math.BigInteger id;

	@Nonnull
	public java.lang.String author;

	/**
	 * Written in UTC to whole seconds; milliseconds are dropped.
	 */
	@Nullable
	public Date date;

	@Nullable
	public java.lang.String initials;

	/**
	 * Children in append order; serialize writes them in that order after the attributes.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();	

	/**
	 * Live iterator; appending while it is in use makes it fail fast.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns true when the member's class is one of the types tested below or extends one of
	 * them. A null member throws at getClass before any test.
	 */
	public boolean isValidateMember(OfficeElement member) {

		Class<? extends OfficeElement> mc = member.getClass();

	



		if (CT_CustomXmlBlock.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_SdtBlock.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_P.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_Tbl.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_ProofErr.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_PermStart.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_Perm.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_Bookmark.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_MarkupRange.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_MoveBookmark.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_MarkupRange.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_MoveBookmark.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_MarkupRange.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_MarkupRange.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_MarkupRange.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_TrackChange.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_Markup.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_TrackChange.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_Markup.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_TrackChange.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_Markup.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_TrackChange.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_Markup.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_RunTrackChange.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_RunTrackChange.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_RunTrackChange.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_RunTrackChange.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_OMathPara.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_OMath.class.isAssignableFrom(mc)) {
			return true;
		}		

		if (CT_AltChunk.class.isAssignableFrom(mc)) {
			return true;
		}		

		// Any class not assignable to a listed type is rejected.
		return false;
	}

	/**
	 * Writes ce, not this. Exceptions, including a failed cast, are printed to stderr and not
	 * rethrown, so the caller gets a normal return either way.
	 */
	public void serialize(OfficeElement ce,XmlSerializer serializer,String tag)
	{
		try{
			CT_Comment customElement = (CT_Comment)ce;

			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag );
			// id is written as decimal text. id and author must be non-null, or output stops
			// at the first null one; date and initials are written only when set.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id",customElement.id.toString() );

			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author",customElement.author.toString() );

			// date is written in xsd:dateTime form, in UTC.
			if (customElement.date != null) {
				// A new SimpleDateFormat is built per call, so no formatter state is shared
				// between calls. Locale.ROOT keeps the output independent of the default locale.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
				// Without this the formatter would use the JVM default zone while the pattern
				// still printed a literal Z.
				dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date",dateFormat.format(customElement.date) );
			}

			if (customElement.initials != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "initials",customElement.initials.toString() );
			}


			// Children are written after all attributes, each under the name its getTagName
			// returns.
			Iterator<OfficeElement> it = customElement.getMembers();
			while (it.hasNext()) {
				OfficeElement element = it.next();
				element.serialize(element, serializer, element.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		}catch(Exception e)
		{
			System.err.println("CT_Comment");
			System.err.println(e);
		}

	}
}
