/*
 * Represents an element with one required val string attribute in the WordprocessingML main
 * namespace, followed by any appended children.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Panose extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Must be non-null. A null val throws NullPointerException in serialize, which is caught and
	 * printed; the start tag is left open with no attribute.
	 */
	public @Nonnull
    String val; // Attribute
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for any non-null member; a null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {

		Class<? extends OfficeElement> elementClass = member.getClass();

		return false;
	}

	public CT_Panose() {

	}

	public void serialize(OfficeElement elementPara, XmlSerializer serializer, String tag) {

		try {
			CT_Panose element = (CT_Panose) elementPara;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", element.val.toString());
			
			Iterator<OfficeElement> iter = element.getMembers();
			while (iter.hasNext()) {
				OfficeElement cur = iter.next();
				cur.serialize(cur, serializer, cur.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (Exception e1) {
			// Failures are printed to standard error and swallowed; the method returns normally.
			System.err.println("CT_Panose");
			System.err.println(e1);			
		}
	}
}
