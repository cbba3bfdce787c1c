package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Measure in pixels held as a BigInteger, so any whole number, of any size, is kept exactly.
 */
@NotThreadSafe
public class CT_PixelsMeasure extends OfficeElement {
	private static final long serialVersionUID = -1L;

	private static final String NS_WML = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

	/*
	 * ATTRIBUTES
	 */

	@Nonnull public BigInteger val;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}
	
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> cls = member.getClass();


		return false;
	}

	@Override
	public void serialize(OfficeElement e, XmlSerializer xml, String name) {
		try {
			CT_PixelsMeasure elem = (CT_PixelsMeasure)e;

			xml.startTag(NS_WML, name);

			// BigInteger.toString gives plain decimal, so 96 is written as "96" and a negative
			// value keeps its minus sign. A null val throws here and the catch below passes it
			// on to the caller.
			xml.attribute(NS_WML, "val", elem.val.toString());

			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				child.serialize(child, xml, child.getTagName());
			}

			xml.endTag(NS_WML, name);
		} catch (Exception exc) {
			System.err.println("CT_PixelsMeasure");
			System.err.println(exc);
			throw new RuntimeException(exc);
		}
	}

}
