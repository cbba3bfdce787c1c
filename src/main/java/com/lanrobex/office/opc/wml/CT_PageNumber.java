/*
 * Holds optional page-numbering attributes and child elements and writes them as one
 * WordprocessingML element through an XmlPull serializer. Callers set the public attribute fields
 * and add children with appendMember. serialize then writes the start tag, each non-null
 * attribute, every child in append order, and the end tag. Any exception while writing is printed
 * to standard error and not rethrown.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Page numbering settings. All four attributes are marked Nullable.
 */
@NotThreadSafe
public class CT_PageNumber extends OfficeElement {

	private static final long serialVersionUID = -1L;
	public @Nullable
    String fmt; // Attribute
	public @Nullable
    BigInteger start; // Attribute
	public @Nullable
    BigInteger chapStyle; // Attribute
	public @Nullable
    String chapSep; // Attribute
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	/**
	 * No check is made here, so a member that isValidateMember rejects is still stored and later
	 * serialized.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts no member. member must be non-null.
	 */
	public boolean isValidateMember(OfficeElement member) {

		Class<? extends OfficeElement> elementClass = member.getClass();

		return false;
	}

	public CT_PageNumber() {

	}

	public void serialize(OfficeElement elementPara, XmlSerializer serializer, String tag) {

		try {
			// The element written is elementPara, not this. Any other type fails this cast and
			// goes to the catch block.
			CT_PageNumber element = (CT_PageNumber) elementPara;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
			// Each attribute is written only when set; unset attributes are omitted.
			if (element.fmt != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fmt", element.fmt.toString());
			
			// start and chapStyle are BigInteger values written in plain decimal; for example, a
			// start of 1 becomes "1".
			if (element.start != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "start", element.start.toString());
			
			if (element.chapStyle != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "chapStyle", element.chapStyle.toString());
			
			if (element.chapSep != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "chapSep", element.chapSep.toString());
			
			Iterator<OfficeElement> iter = element.getMembers();
			while (iter.hasNext()) {
				OfficeElement cur = iter.next();
				// Children come after all attributes, since XmlSerializer allows attributes only
				// before content.
				cur.serialize(cur, serializer, cur.getTagName());
			}
			
			// An earlier exception skips this end tag and leaves the element open in the output.
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (Exception e1) {
			System.err.println("CT_PageNumber");
			System.err.println(e1);			
		}
	}
}
