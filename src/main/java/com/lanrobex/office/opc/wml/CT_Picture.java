/*
 * Holds the children of a WordprocessingML picture element. Every appended child is kept in order
 * for output, and movie, control or the shapeTypes list is pointed at children of the matching
 * class. serialize writes the element and then each child under its own tag name, taken from the
 * member list alone.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.vml.CT_Shapetype;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Picture extends OfficeElement {
	private static final long serialVersionUID = -1L;

	private static final String NS_WML = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

	/*
	 * SUB-ELEMENTS
	 */

	public CT_Rel movie;
	public CT_Control control;
	/**
	 * Each CT_Shapetype child is added here, so repeats accumulate. movie and control instead keep
	 * only the last child appended.
	 */
	public List<CT_Shapetype> shapeTypes;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * The list is created up front so appendMember can add to it without a null check.
	 */
	public CT_Picture() {
		this.shapeTypes = new ArrayList<CT_Shapetype>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);

		if (CT_Rel.class.isInstance(member)) {
			CT_Rel e = (CT_Rel) member;

			this.movie = e;

		} else if (CT_Control.class.isInstance(member)) {
			CT_Control e = (CT_Control) member;

			this.control = e;

		}  else if (CT_Shapetype.class.isInstance(member)) {
			CT_Shapetype e = (CT_Shapetype) member;
			this.shapeTypes.add(e);

		}
	}
	
	public boolean isValidateMember(OfficeElement member) {
		// A null member throws NullPointerException at getClass. Otherwise the result is true only
		// for CT_Rel or CT_Control instances.
		Class<? extends OfficeElement> cls = member.getClass();


		if (CT_Rel.class.isInstance(member)) return true;

		if (CT_Control.class.isInstance(member)) return true;

		return false;
	}

	@Override
	public void serialize(OfficeElement e, XmlSerializer xml, String name) {
		try {
			CT_Picture elem = (CT_Picture)e;

			xml.startTag(NS_WML, name);

			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				child.serialize(child, xml, child.getTagName());
			}

			xml.endTag(NS_WML, name);
		} catch (Exception exc) {
			System.err.println("CT_Picture");
			System.err.println(exc);
		}
	}

}
