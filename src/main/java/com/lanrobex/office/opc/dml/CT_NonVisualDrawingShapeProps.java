package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Non-Visual Drawing Shape Properties
 * 
 * <p>
 * This element specifies all non-visual shape properties for the specified DrawingML
 * shape. These properties are to be used by the generating application to determine
 * how certain properties are to be changed for the object.
 * 
 * [Example: Consider an object in PowerPoint that has the following text:<pre>
 * Autofit text for this body, but only grow
 * </pre>
 * in height.
 * 
 * The following example below represents the serialization of this property in DrawingML.
 * <pre><p:cNvSpPr>
 * <a:spLocks noGrp="1"/>
 * <p:cNvSpPr txBox="1">
 * </pre>
 * 
 * end example]
 * </p>
 * 
 * <p>
 * The following properties apply to this element:
 * <ul>
 * <li>txBox<br>Set True If Shape Is Text Box</li>
 * </ul>
 * </p>
 */
@NotThreadSafe
public class CT_NonVisualDrawingShapeProps extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	// Attributes 
	
	/**
	 * Text Box
	 * 
	 * [Guideline] This shall specify what kind of shape this is. If the value of
	 * this attribute is true then this shape is considered a text box and shall be
	 * editable as text.
	 */
	public @Nullable Boolean txBox = ITypeFormatter.BooleanFormatter.valueOf("false");

	
	// Element

	public CT_ShapeLocking spLocks;
	public CT_OfficeArtExtensionList extLst;


	/**
	 * This list holds every child in append order, and serialize writes from it. The spLocks and
	 * extLst fields only point at entries in it.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * Returns an iterator over all of this element's child nodes in order. 
	 */
	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}
	/**
	 * Appends member node to the end of the list.
	 * @param member
	 */
	public void appendMember(OfficeElement member)
	{
		// The child is always stored. A later CT_ShapeLocking or extension list replaces the field
		// reference, but the earlier one stays in members and is still written.
		members.add(member);
		if (CT_ShapeLocking.class.isInstance(member)) {
			CT_ShapeLocking elem = (CT_ShapeLocking)member;
			this.spLocks = elem;
		} else if (CT_OfficeArtExtensionList.class.isInstance(member)) {
			CT_OfficeArtExtensionList elem = (CT_OfficeArtExtensionList)member;
			this.extLst = elem;
		} 
	}
	/**
	 * Analyze the child legality
	 * @param member 
	 * @return 验证通过返回true；
	 * 		   参数格式不对或不能识别，返回false
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		// A null member throws NullPointerException here. Subclasses of the listed types are
		// accepted.
		Class<? extends OfficeElement>elem = member.getClass();
		if(CT_ShapeLocking.class.isAssignableFrom(elem)){return true;}
		if(CT_OfficeArtExtensionList.class.isAssignableFrom(elem)){return true;}
		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement elem, XmlSerializer seiralizer, String tagName)
	{
/**
<schema targetNamespace="http://schemas.openxmlformats.org/presentationml/2006/main" version="1.0" xmlns="http://www.w3.org/2001/XMLSchema">
	<import namespace="http://schemas.openxmlformats.org/drawingml/2006/main" schemaLocation="dml-main.xsd"></import>
   <element name="cNvSpPr" type="p:CT_NonVisualDrawingShapeProps"/>
   <complexType name="CT_NonVisualDrawingShapeProps">
      <sequence>
         <element name="spLocks" type="a:CT_ShapeLocking" minOccurs="0" maxOccurs="1"/>
         <element name="extLst" type="a:CT_OfficeArtExtensionList" minOccurs="0" maxOccurs="1"/>
      </sequence>
      <attribute name="txBox" type="boolean" use="optional" default="false"/>
   </complexType>
</schema>
*/
		try {
			CT_NonVisualDrawingShapeProps instance = (CT_NonVisualDrawingShapeProps) elem;
			// The start tag carries the DrawingML main namespace. endTag below must repeat the
			// same namespace and name.
			seiralizer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// txBox is written on every call, even when it still holds the value it was
			// initialised with from "false", the schema default. If it is set to null, the
			// attribute is omitted.
			if (instance.txBox != null) {
				seiralizer.attribute("", "txBox", instance.txBox.toString());
			}
			Iterator<OfficeElement> memberIterator = instance.getMembers();
			while (memberIterator.hasNext()) {
				OfficeElement member = memberIterator.next();
				member.serialize(member, seiralizer, member.getTagName());
			}
			seiralizer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_NonVisualDrawingShapeProps");
			System.err.println(e);
			throw new RuntimeException("CT_NonVisualDrawingShapeProps", e);
		}

	}
}
