package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Object/Style Defaults
 * 
 * <p>
 * This element contains the default style definition for certain objects, shapes,
 * or group of shapes based on the document. An application shall use this type of
 * default. If a document has a default for a shape as defined by this element,
 * then an application shall use that default when creating new shapes.
 * [Example: Consider the case where in Document 1 a style is used to specify all
 * shapes used in the endnote area of a document should have 12 point grey text.
 * When that same document is saved, the shape default applied to all new shapes
 * added is changed to have the new shape defaults.  end example]
 * 
 * If an application does not support this type of default, then it shall ignore
 * this element.
 * </p>
 */
@NotThreadSafe
public class CT_ObjectStyleDefaults extends OfficeElement
{
	private static final long serialVersionUID = -1L;


	/**
	 * This list holds the only copy of the children. spDef, lnDef, txDef and extLst have no typed
	 * fields, so they are reached only through getMembers.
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
		// The child is stored without a type check. The output order is the append order, so
		// callers must append in schema sequence: spDef, lnDef, txDef, extLst.
		members.add(member);
	}
	/**
	 * Analyze the child legality
	 * @param member 
	 * @return 验证通过返回true；
	 * 		   参数格式不对或不能识别，返回false
	 */
	public boolean isValidateMember(OfficeElement member)
	{
		Class<? extends OfficeElement>elem = member.getClass();
		// spDef, lnDef and txDef all share CT_DefaultShapeDefinition. A class check cannot tell
		// them apart; only each child's tag name distinguishes them when written.
		if(CT_DefaultShapeDefinition.class.isAssignableFrom(elem)){return true;}
		if(CT_DefaultShapeDefinition.class.isAssignableFrom(elem)){return true;}
		if(CT_DefaultShapeDefinition.class.isAssignableFrom(elem)){return true;}
		if(CT_OfficeArtExtensionList.class.isAssignableFrom(elem)){return true;}
		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement elem, XmlSerializer seiralizer, String tagName)
	{
/**
<schema targetNamespace="http://schemas.openxmlformats.org/presentationml/2006/main" version="1.0" xmlns="http://www.w3.org/2001/XMLSchema">
	<import namespace="http://schemas.openxmlformats.org/drawingml/2006/main" schemaLocation="dml-main.xsd"></import>
   <element name="objectDefaults" type="p:CT_ObjectStyleDefaults"/>
   <complexType name="CT_ObjectStyleDefaults">
      <sequence>
         <element name="spDef" type="a:CT_DefaultShapeDefinition" minOccurs="0" maxOccurs="1"/>
         <element name="lnDef" type="a:CT_DefaultShapeDefinition" minOccurs="0" maxOccurs="1"/>
         <element name="txDef" type="a:CT_DefaultShapeDefinition" minOccurs="0" maxOccurs="1"/>
         <element name="extLst" type="a:CT_OfficeArtExtensionList" minOccurs="0" maxOccurs="1"/>
      </sequence>
   </complexType>
</schema> 
*/
		try {
			CT_ObjectStyleDefaults instance = (CT_ObjectStyleDefaults) elem;
			// This element has no attributes. Each child writes itself under its own tag name,
			// which is what separates the three default definitions.
			seiralizer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			Iterator<OfficeElement> memberIterator = instance.getMembers();
			while (memberIterator.hasNext()) {
				OfficeElement member = memberIterator.next();
				member.serialize(member, seiralizer, member.getTagName());
			}
			seiralizer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_ObjectStyleDefaults");
			System.err.println(e);
		}
	}
}
