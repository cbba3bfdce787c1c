package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Branch taken when no if of a choose matches.
 */
@NotThreadSafe
public class CT_Otherwise extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nullable
	public String name = ITypeFormatter.StringFormatter.valueOf("");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_Algorithm, CT_Shape, CT_PresentationOf, CT_Constraints, CT_Rules, CT_ForEach, CT_LayoutNode, CT_Choose, CT_OfficeArtExtensionList and their subclasses. A null member throws NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> c = member.getClass();
		if (CT_Algorithm.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Shape.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_PresentationOf.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Constraints.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Rules.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_ForEach.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_LayoutNode.class.isAssignableFrom(c)) {
			return true;
		}
		if (CT_Choose.class.isAssignableFrom(c)) {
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
			CT_Otherwise elem = (CT_Otherwise) me;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", name);
			// Attributes come first: XmlSerializer takes them only right after startTag. Null ones are left out.
			if (elem.name != null) {
				serializer.attribute("", "name", elem.name.toString());
			}
			// Members in append order, each under its own tag name.
			for (Iterator<OfficeElement> i = elem.getMembers(); i.hasNext();) {
				OfficeElement oe = i.next();
				oe.serialize(oe, serializer, oe.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", name);
		} catch (Exception e) {
			System.err.println("CT_Otherwise");
			System.err.println(e);
			throw new IllegalStateException("CT_Otherwise", e);
		}
	}
}
