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
 * Header of a diagram layout definition.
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
 * <h3><b>resId (Resource Identifier)</b></h3>
 * 
 * <p>Specifies a unique resource identifier integer that can be used to identify the
 * location of the source data for this resource.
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
public class CT_DiagramDefinitionHeader extends com.lanrobex.office.opc.OfficeElement {
	private static final long serialVersionUID = -1L;

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement e) {
		members.add(e);
	}

	/**
	 * Accepts name, description, categories and extension list children, subclasses included;
	 * unlike CT_DiagramDefinition, no sample data or layout node.
	 */
	public boolean isValidateMember(OfficeElement e) {
		Class<? extends OfficeElement> clazz = e.getClass();
		if (CT_Name.class.isAssignableFrom(clazz))
			return true;

		if (CT_Description.class.isAssignableFrom(clazz))
			return true;

		if (CT_Categories.class.isAssignableFrom(clazz))
			return true;

		if (CT_OfficeArtExtensionList.class.isAssignableFrom(clazz))
			return true;

		return false;
	}

	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement c, XmlSerializer xml, String tag) {
		try {
			CT_DiagramDefinitionHeader element = (CT_DiagramDefinitionHeader) c;

			xml.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tag);
			// Four attributes are written in a fixed order; minVer is omitted when unset. uniqueId
			// has no default, so it must be set first or toString throws and the catch
			// passes the failure on to the caller after the start tag.
			xml.attribute("", "uniqueId", element.uniqueId.toString());
			if (element.minVer != null)
				xml.attribute("", "minVer", element.minVer.toString());
			xml.attribute("", "defStyle", element.defStyle.toString());
			// resId is an Integer, written in decimal by toString, so 42 becomes "42".
			xml.attribute("", "resId", element.resId.toString());

			// Written in append order after the attributes.
			Iterator<OfficeElement> iterator = element.getMembers();
			while (iterator.hasNext()) {
				com.lanrobex.office.opc.OfficeElement member = iterator
						.next();
				member.serialize(member, xml, member.getTagName());
			}

			xml.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", tag);
		} catch (Exception e) {
			System.err.println("CT_DiagramDefinitionHeader");
			System.err.println(e);
			throw new RuntimeException("CT_DiagramDefinitionHeader", e);
		}
	}

	/**
	 * Marked non-null but not initialized; the caller must assign it.
	 */
	@Nonnull
	public String uniqueId;

	@Nullable
	public String minVer;

	@Nullable
	public String defStyle = ITypeFormatter.StringFormatter.valueOf("");

	@Nullable
	public Integer resId = ITypeFormatter.IntegerFormatter.valueOf("0");

	@Nonnull
	private List<com.lanrobex.office.opc.OfficeElement> members = new LinkedList<com.lanrobex.office.opc.OfficeElement>();
}
// end class CT_DiagramDefinitionHeader
