/*
 * Represents a WordprocessingML element with an optional type attribute and a required numeric id,
 * holding block-level content as ordered children, and writes it through an XmlPull serializer.
 * isValidateMember lists the allowed child classes, including paragraphs, tables, markup and
 * tracked-change types, and the math elements imported from another package. serialize writes the
 * start tag, then type when set, then id, then each child in insertion order under its own tag
 * name, then the end tag. Failures are printed and rethrown wrapped in a RuntimeException.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.officeDocument.math.CT_OMath;
import com.lanrobex.office.opc.officeDocument.math.CT_OMathPara;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_FtnEdn extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * Left out of the output when null.
	 */
	@Nullable
	public String type;
	/**
	 * Must be set before serialize. It is written with BigInteger.toString; for example, 2 is
	 * written as "2".
	 */
	@Nonnull
	public BigInteger id;

	/**
	 * Children in insertion order; serialize writes them in exactly this sequence.
	 */
	@Nonnull
	private List<OfficeElement> members;

	public CT_FtnEdn(){
		super();
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		// Returns a live iterator, so appending during iteration breaks it.
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		// Stores any member, including types isValidateMember would reject, because nothing here
		// calls that check.
		members.add(member);
	}

	/**
	 * Checks each listed class in turn with isAssignableFrom, so subclasses pass too. The first
	 * match returns true, and the order of the checks only changes how soon a match is found, not
	 * the result. A class that matches none returns false, and null throws at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_CustomXmlBlock.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_SdtBlock.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_P.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Tbl.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_ProofErr.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_PermStart.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Perm.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Bookmark.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_MarkupRange.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_MoveBookmark.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_MarkupRange.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_MoveBookmark.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_MarkupRange.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_MarkupRange.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_MarkupRange.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_TrackChange.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Markup.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_TrackChange.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Markup.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_TrackChange.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Markup.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_TrackChange.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Markup.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_RunTrackChange.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_RunTrackChange.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_RunTrackChange.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_RunTrackChange.class.isAssignableFrom(memberClass)) {
			return true;
		}
		// The two math classes come from the officeDocument.math package, so this element accepts
		// children from outside the wml package.
		if (CT_OMathPara.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_OMath.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_AltChunk.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try{
			CT_FtnEdn elem = (CT_FtnEdn) element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

			if (elem.type != null) {
				// Attributes come out in the order they are called, so type, when present,
				// precedes id in the output.
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","type", elem.type.toString());
			}

			// A null id makes toString throw here. By then the start tag and any type attribute
			// are already out, so the catch passes the failure on to the caller.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","id", elem.id.toString());


			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()){
				OfficeElement child = iterator.next();
				// Each child serializes itself, so block content such as paragraphs and tables
				// recurses into its own children.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}catch(Exception e){
			System.err.println( "CT_FtnEdn" );
			System.err.println( e );
			// No message is given here, so the RuntimeException takes cause.toString() as its
			// message.
			throw new RuntimeException(e);
		}
	}
}
