/*
 * Models a WordprocessingML container element that keeps an ordered list of child elements and
 * writes them out between one start tag and one end tag. appendMember stores children in insertion
 * order and does not check their type. isValidateMember is a separate test a caller can apply
 * first; it accepts instances of a fixed set of element types. serialize opens the tag under the
 * name it is given, lets each child write itself under its own tag name, and then closes the tag.
 * The instance is mutable and marked not thread-safe, so appends and serialization must not
 * overlap across threads.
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
public class CT_PPrGeneral extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Children in append order, with duplicates kept; serialize walks this list, so this order is
	 * the order in the XML.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Returns a live iterator over the list. Removing through it changes what serialize writes,
	 * and appending during iteration makes the iterator throw ConcurrentModificationException on
	 * its next step.
	 */
	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	/**
	 * Accepts any element, including null, without consulting isValidateMember.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Tests the member itself; a null member matches no check and returns false.
	 */
	public boolean isValidateMember(OfficeElement member) {

		// Holds the element itself rather than its class, so each check uses isInstance, which
		// also accepts subclasses. For example, a CT_Jc instance returns true at the CT_Jc test.
		OfficeElement elementClass = member;

		if (CT_String.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_FramePr.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_NumPr.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_PBdr.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_Shd.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_Tabs.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_Spacing.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_Ind.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_OnOff.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_Jc.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_TextDirection.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_TextAlignment.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_TextboxTightWrap.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_DecimalNumber.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_DecimalNumber.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_Cnf.class.isInstance(elementClass)) {
			return true;
		}
		if (CT_PPrChange.class.isInstance(elementClass)) {
			return true;
		}
		return false;
	}

	public CT_PPrGeneral() {

	}

	public void serialize(OfficeElement elementPara, XmlSerializer serializer, String tag) {

		try {

			// The element written is elementPara, not this; an argument of another type throws
			// ClassCastException here, before any output.
			CT_PPrGeneral element = (CT_PPrGeneral) elementPara;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			
			Iterator<OfficeElement> iter = element.getMembers();
			while (iter.hasNext()) {
				OfficeElement cur = iter.next();
				// Each child is written under the name its own getTagName returns, not a name
				// chosen by this container.
				cur.serialize(cur, serializer, cur.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (Exception e1) {
			// Any failure, including the cast or an IOException from the serializer, is printed to
			// standard error and not rethrown. The method then returns normally, and a start tag
			// that was already written stays open.
			System.err.println("CT_PPrGeneral");
			System.err.println(e1);			
		}
	}
}
