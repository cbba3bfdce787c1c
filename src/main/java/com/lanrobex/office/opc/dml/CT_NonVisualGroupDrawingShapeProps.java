package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_NonVisualGroupDrawingShapeProps extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	/**
	 * This list holds the only copy of the children. There are no typed fields, so grpSpLocks and
	 * extLst can be reached only by iterating getMembers.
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
		// The child is stored without a type check. appendMember does not call isValidateMember,
		// so filtering is up to the caller.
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
		// A null member throws NullPointerException. Subclasses of CT_GroupLocking and
		// CT_OfficeArtExtensionList are accepted.
		Class<? extends OfficeElement>elem = member.getClass();
		if(CT_GroupLocking.class.isAssignableFrom(elem)){return true;}
		if(CT_OfficeArtExtensionList.class.isAssignableFrom(elem)){return true;}
		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement elem, XmlSerializer seiralizer, String tagName)
	{
/**
<schema targetNamespace="http://schemas.openxmlformats.org/presentationml/2006/main" version="1.0" xmlns="http://www.w3.org/2001/XMLSchema">
	<import namespace="http://schemas.openxmlformats.org/drawingml/2006/main" schemaLocation="dml-main.xsd"></import>
   <element name="cNvGrpSpPr" type="p:CT_NonVisualGroupDrawingShapeProps"/>
   <complexType name="CT_NonVisualGroupDrawingShapeProps">
      <sequence>
         <element name="grpSpLocks" type="a:CT_GroupLocking" minOccurs="0" maxOccurs="1"/>
         <element name="extLst" type="a:CT_OfficeArtExtensionList" minOccurs="0" maxOccurs="1"/>
      </sequence>
   </complexType>
</schema> 
*/

		try {
			CT_NonVisualGroupDrawingShapeProps instance = (CT_NonVisualGroupDrawingShapeProps) elem;
			// Children are written in append order. The namespace must match endTag below.
			seiralizer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			Iterator<OfficeElement> memberIterator = instance.getMembers();
			while (memberIterator.hasNext()) {
				OfficeElement member = memberIterator.next();
				member.serialize(member, seiralizer, member.getTagName());
			}
			seiralizer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_NonVisualGroupDrawingShapeProps");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
