/*
 * Holds a diagram data model's child elements in the order they are added and writes them as one
 * XML element under the diagram namespace. serialize opens the tag, has each member write itself,
 * then closes the tag.
 */
package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_BackgroundFormatting;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList;
import com.lanrobex.office.opc.dml.CT_WholeE2oFormatting;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Data model of a diagram.
 * 
 * <p>The child elements of this element are as follows:
 * <ul>
 * <li>ptLst ({@link CT_PtList})</li>
 * <li>cxnLst ({@link CT_CxnList})</li>
 * <li>bg ({@link CT_BackgroundFormatting})</li>
 * <li>whole ({@link CT_WholeE2oFormatting}): formatting for all objects in the diagram</li>
 * <li>extLst ({@link CT_OfficeArtExtensionList})</li>
 * </ul>
 */
@NotThreadSafe
public class CT_DataModel extends
        com.lanrobex.office.opc.OfficeElement {
	private static final long serialVersionUID = -1L;

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds without calling isValidateMember. Callers must check first if they want only the five
	 * listed child types.
	 */
	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * isAssignableFrom also accepts subclasses of each type. A null e throws NullPointerException
	 * at getClass.
	 */
	public boolean isValidateMember(OfficeElement e) {
		Class<? extends OfficeElement> clazz = e.getClass();
		if (CT_PtList.class.isAssignableFrom(clazz))
			return true;

		if (CT_CxnList.class.isAssignableFrom(clazz))
			return true;

		if (CT_BackgroundFormatting.class.isAssignableFrom(clazz))
			return true;

		if (CT_WholeE2oFormatting.class.isAssignableFrom(clazz))
			return true;

		if (CT_OfficeArtExtensionList.class.isAssignableFrom(clazz))
			return true;

		return false;
	}

	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement c,
			XmlSerializer xml, String tag) {
		try {
			CT_DataModel element = (CT_DataModel) c;

			xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tag);

			Iterator<OfficeElement> iterator = element.getMembers();
			while (iterator.hasNext()) {
				com.lanrobex.office.opc.OfficeElement member = iterator
						.next();
				// Each child supplies its own tag name, so children are written in append order,
				// not in any schema order.
				member.serialize(member, xml, member.getTagName());
			}

			xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tag);
		} catch (Exception e) {
			System.err.println("CT_DataModel");
			System.err.println(e);
		}
	}

	@Nonnull
	private List<com.lanrobex.office.opc.OfficeElement> members = new LinkedList<com.lanrobex.office.opc.OfficeElement>();
}
// end class CT_DataModel
