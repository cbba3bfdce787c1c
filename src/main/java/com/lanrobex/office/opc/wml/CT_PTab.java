/*
 * Represents an element with three required string attributes, alignment, relativeTo and leader,
 * in the WordprocessingML main namespace, plus appended children. serialize writes the start tag,
 * then the three attributes in fixed order, then each child under its own tag name, then the end
 * tag.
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
public class CT_PTab extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * All three attributes must be set before serialize. A null one throws NullPointerException at
	 * its toString, and that exception is rethrown as IllegalStateException.
	 */
	public @Nonnull
    String alignment; // Attribute
	public @Nonnull
    String relativeTo; // Attribute
	public @Nonnull
    String leader; // Attribute
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	/**
	 * Appends without consulting isValidateMember, so children can be added even though that check
	 * rejects all of them.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for every non-null member. A null member throws NullPointerException at
	 * getClass first.
	 */
	public boolean isValidateMember(OfficeElement member) {

		Class<? extends OfficeElement> elementClass = member.getClass();

		return false;
	}

	public CT_PTab() {

	}

	public void serialize(OfficeElement elementPara, XmlSerializer serializer, String tag) {

		try {
			CT_PTab element = (CT_PTab) elementPara;
			// Attributes must follow startTag before any child content, because XmlPull
			// serializers reject attributes once content has started.
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "alignment", element.alignment.toString());
			
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "relativeTo", element.relativeTo.toString());
			
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "leader", element.leader.toString());
			
			Iterator<OfficeElement> iter = element.getMembers();
			while (iter.hasNext()) {
				OfficeElement cur = iter.next();
				cur.serialize(cur, serializer, cur.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (Exception e1) {
			System.err.println("CT_PTab");
			System.err.println(e1);			
			// The failure is printed to standard error and then rethrown with the original cause,
			// so the caller sees it.
			throw new IllegalStateException("CT_PTab", e1);
		}
	}
}
