/*
 * Models a table cell's properties element as eight optional attributes and an ordered list of
 * children. Callers set the public fields and append children. Then serialize writes the start
 * tag, every non-null attribute in field order, each child in append order, and the end tag.
 * appendMember stores whatever it is given. isValidateMember is the separate check for the allowed
 * child types.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * TableCellProperties element of the dml schema: attributes as nullable fields, children in append order.
 */
@NotThreadSafe
public class CT_TableCellProperties extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * The margins are Integer and written with toString, so marL = 91440 becomes marL="91440". No
	 * range check happens here, so a negative value is written as given.
	 */
	@Nullable
	public Integer marL;
	@Nullable
	public Integer marR;
	@Nullable
	public Integer marT;
	@Nullable
	public Integer marB;
	@Nullable
	public String vert;
	@Nullable
	public String anchor;
	/**
	 * Written through Boolean.toString as the text true or false. Null leaves the attribute out.
	 */
	@Nullable
	public Boolean anchorCtr;
	@Nullable
	public String horzOverflow;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Stores the member as given, without the isValidateMember check, so the output keeps whatever
	 * the caller appends, in that order.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_LineProperties, CT_Cell3D, CT_NoFillProperties, CT_SolidColorFillProperties, CT_GradientFillProperties, CT_BlipFillProperties, CT_PatternFillProperties, CT_GroupFillProperties, CT_OfficeArtExtensionList and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		// Any subclass of a listed type passes because each test uses isAssignableFrom. The first
		// match returns true.
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_LineProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Cell3D.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_NoFillProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_SolidColorFillProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_GradientFillProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_BlipFillProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_PatternFillProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_GroupFillProperties.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_OfficeArtExtensionList.class.isAssignableFrom(c)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement me, XmlSerializer serializer, String name) {
		try {
			// serialize writes the fields of me, not of this. A me of another type throws
			// ClassCastException before any tag is written.
			CT_TableCellProperties elem = (CT_TableCellProperties) me;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.marL != null) {
				serializer.attribute("", "marL", elem.marL.toString());
			}
			if (elem.marR != null) {
				serializer.attribute("", "marR", elem.marR.toString());
			}
			if (elem.marT != null) {
				serializer.attribute("", "marT", elem.marT.toString());
			}
			if (elem.marB != null) {
				serializer.attribute("", "marB", elem.marB.toString());
			}
			if (elem.vert != null) {
				serializer.attribute("", "vert", elem.vert.toString());
			}
			if (elem.anchor != null) {
				serializer.attribute("", "anchor", elem.anchor.toString());
			}
			if (elem.anchorCtr != null) {
				serializer.attribute("", "anchorCtr", elem.anchorCtr.toString());
			}
			if (elem.horzOverflow != null) {
				serializer.attribute("", "horzOverflow", elem.horzOverflow.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				// Each child picks its own element name through getTagName. A null child throws
				// here and is wrapped below.
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", name);
		} catch (Exception e) {
			System.err.println("CT_TableCellProperties");
			System.err.println(e);
			// Every failure, including the cast, an attribute write or a child's own exception, is
			// printed to standard error and then rethrown unchecked.
			throw new RuntimeException(e);
		}
	}
}
