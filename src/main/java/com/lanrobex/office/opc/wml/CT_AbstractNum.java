/*
 * Holds an element with a required numeric abstractNumId attribute and an ordered list of child
 * elements, and writes it as one XML element through an XmlPull serializer. appendMember collects
 * children in insertion order, and serialize walks that list and has each child write itself under
 * its own tag name, so output order equals append order. isValidateMember reports whether a
 * child's class is one of the accepted kinds; appendMember does not consult it, so callers must
 * check first. Serialization failures are printed and rethrown as IllegalStateException.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_AbstractNum extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * Written as the decimal form of the number, so 42 gives abstractNumId="42"; it must be set
	 * before serialize is called.
	 */
	@Nonnull
	public BigInteger abstractNumId;

	@Nonnull
	private List<OfficeElement> members;

	public CT_AbstractNum() {
		this.members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return this.members.iterator();
	}

	public void appendMember(OfficeElement element) {
		this.members.add(element);
	}

	/**
	 * Uses isAssignableFrom, so subclasses of the listed types are accepted too; any other class
	 * gives false, and a null element throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement element) {
		Class<? extends OfficeElement> memberClass = element.getClass();

		if (CT_LongHexNumber.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_MultiLevelType.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_LongHexNumber.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_String.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_String.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_String.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_Lvl.class.isAssignableFrom(memberClass)) {
			return true;
		}

		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlWriter,
			String tagName) {
		try {
			// Works on the argument, not on this. A wrong type or a null abstractNumId throws here
			// and is printed to standard error, then rethrown unchecked.
			CT_AbstractNum element = (CT_AbstractNum) officeElement;
			xmlWriter
					.startTag(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							tagName);
			xmlWriter
					.attribute(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							"abstractNumId", element.abstractNumId.toString());

			for (Iterator<OfficeElement> iterator = element.getMembers(); iterator
					.hasNext();) {
				OfficeElement member = iterator.next();
				member.serialize(member, xmlWriter, member.getTagName());
			}
			xmlWriter
					.endTag(
							"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
							tagName);
		} catch (Exception e) {
			System.err.println("CT_AbstractNum");
			System.err.println(e);
			throw new IllegalStateException("CT_AbstractNum", e);
		}
	}
}
