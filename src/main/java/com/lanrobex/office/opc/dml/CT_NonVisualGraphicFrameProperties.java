package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Non-Visual Graphic Frame Properties
 * 
 * This element holds generic non-visual graphic frame properties.
 */
@NotThreadSafe
public class CT_NonVisualGraphicFrameProperties extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	
	// Element

	public CT_GraphicalObjectFrameLocking graphicFrameLocks;
	public CT_OfficeArtExtensionList extLst;


	/**
	 * This list holds every child in append order, and serialize writes from it. Callers must
	 * append graphicFrameLocks before extLst to follow the schema sequence.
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
		// The child is always stored. The typed field points at the most recent child of its type,
		// while earlier ones stay in members and are still written.
		members.add(member);
		if (CT_GraphicalObjectFrameLocking.class.isInstance(member)) {
			CT_GraphicalObjectFrameLocking elem = (CT_GraphicalObjectFrameLocking)member;
			this.graphicFrameLocks = elem;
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
		// A null member throws NullPointerException. Subclasses of the listed types are accepted.
		Class<? extends OfficeElement>elem = member.getClass();
		if(CT_GraphicalObjectFrameLocking.class.isAssignableFrom(elem)){return true;}
		if(CT_OfficeArtExtensionList.class.isAssignableFrom(elem)){return true;}
		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement elem, XmlSerializer seiralizer, String tagName)
	{
/**
<schema targetNamespace="http://schemas.openxmlformats.org/presentationml/2006/main" version="1.0" xmlns="http://www.w3.org/2001/XMLSchema">
	<import namespace="http://schemas.openxmlformats.org/drawingml/2006/main" schemaLocation="dml-main.xsd"></import>
   <element name="cNvGraphicFramePr" type="p:CT_NonVisualGraphicFrameProperties"/>
   <complexType name="CT_NonVisualGraphicFrameProperties">
      <sequence>
         <element name="graphicFrameLocks" type="a:CT_GraphicalObjectFrameLocking" minOccurs="0" maxOccurs="1"/>
         <element name="extLst" type="a:CT_OfficeArtExtensionList" minOccurs="0" maxOccurs="1"/>
      </sequence>
   </complexType>
</schema> 
*/

		try {
			CT_NonVisualGraphicFrameProperties instance = (CT_NonVisualGraphicFrameProperties) elem;
			// This element has no attributes, so children follow the start tag directly. The
			// namespace must match endTag below.
			seiralizer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			Iterator<OfficeElement> memberIterator = instance.getMembers();
			while (memberIterator.hasNext()) {
				OfficeElement member = memberIterator.next();
				member.serialize(member, seiralizer, member.getTagName());
			}
			seiralizer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_NonVisualGraphicFrameProperties");
			System.err.println(e);
			throw new RuntimeException("CT_NonVisualGraphicFrameProperties", e);
		}
	}
}
