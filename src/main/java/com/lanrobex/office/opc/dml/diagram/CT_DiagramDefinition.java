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
 * Diagram layout definition.
 * 
 * <hr>
 * <h3><b>defStyle (Default Style Label)</b></h3>
 * 
 * <p>Specifies the default style label name.
 * 
 * 
 * <hr>
 * <h3><b>minVer</b></h3>
 * 
 * <p>Specifies the minimum version of the DrawingML Diagrams standard.
 * 
 * 
 * <hr>
 * <h3><b>uniqueId (Unique Identifier)</b></h3>
 * 
 * <p>Specifies a programmatic identifier that will uniquely identify the resource. The
 * value of this attribute, if present, must be unique with respect to all other
 * diagram definition files.
 */
@NotThreadSafe
public class CT_DiagramDefinition extends com.lanrobex.office.opc.OfficeElement {
	private static final long serialVersionUID = -1L;

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * Accepts name, description, categories, sample data, layout node and extension list children,
	 * including subclasses.
	 */
	public boolean isValidateMember(OfficeElement e) {
		Class<? extends OfficeElement> clazz = e.getClass();
		if (CT_Name.class.isAssignableFrom(clazz))
			return true;

		if (CT_Description.class.isAssignableFrom(clazz))
			return true;

		if (CT_Categories.class.isAssignableFrom(clazz))
			return true;

		if (CT_SampleData.class.isAssignableFrom(clazz))
			return true;

		if (CT_SampleData.class.isAssignableFrom(clazz))
			return true;

		if (CT_SampleData.class.isAssignableFrom(clazz))
			return true;

		if (CT_LayoutNode.class.isAssignableFrom(clazz))
			return true;

		if (CT_OfficeArtExtensionList.class.isAssignableFrom(clazz))
			return true;

		return false;
	}

	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement c, XmlSerializer xml, String tag) {
		try {
			// Fields are read from c, not from this; c must be a CT_DiagramDefinition or the cast
			// fails into the catch.
			CT_DiagramDefinition element = (CT_DiagramDefinition) c;

			xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tag);
			// uniqueId and defStyle are always written, defaults included; minVer only when set. A
			// null uniqueId or defStyle throws here and the catch skips the rest, leaving the start tag open.
			xml.attribute("", "uniqueId", element.uniqueId.toString());
			if (element.minVer != null)
				xml.attribute("", "minVer", element.minVer.toString());
			xml.attribute("", "defStyle", element.defStyle.toString());

			// Children are written after the attributes and in append order; appendMember does not
			// check them against isValidateMember.
			Iterator<OfficeElement> iterator = element.getMembers();
			while (iterator.hasNext()) {
				com.lanrobex.office.opc.OfficeElement member = iterator
						.next();
				member.serialize(member, xml, member.getTagName());
			}

			xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tag);
		} catch (Exception e) {
			System.err.println("CT_DiagramDefinition");
			System.err.println(e);
		}
	}

	@Nullable
	public String uniqueId = ITypeFormatter.StringFormatter.valueOf("");

	/**
	 * No default, unlike uniqueId and defStyle; serialize omits minVer while it is null.
	 */
	@Nullable
	public String minVer;

	@Nullable
	public String defStyle = ITypeFormatter.StringFormatter.valueOf("");

	@Nonnull
	private List<com.lanrobex.office.opc.OfficeElement> members = new LinkedList<com.lanrobex.office.opc.OfficeElement>();
}
// end class CT_DiagramDefinition
