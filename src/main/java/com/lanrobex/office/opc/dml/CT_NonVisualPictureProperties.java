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
 * Non-Visual Picture Properties
 * 
 * <p>
 * This element specifies all non-visual properties for a picture. This
 * encompasses properties for a PresentationML picture. These properties are to
 * be used by the generating application to determine how certain properties are
 * to be changed for the shape. That is, they can be viewed as per shape
 * overrides to the presentation defaults.
 * </p>
 * 
 * <p>
 * The following attributes apply to this element:
 * <ul>
 * <li>preferRelativeResize<br>Prefer Relative Resize</li>
 * </ul>
 * </p>
 * 
 * <p>
 * The following elements are child elements of this element:
 * <ul>
 * <li>picLocks<br>Picture Locks</li>
 * <li>extLst<br>Extension List</li>
 * </ul>
 * </p>
 */
@NotThreadSafe
public class CT_NonVisualPictureProperties extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	// Attributes 
	
	/**
	 * Prefer Relative Resize
	 * 
	 * <p>
	 * [Guideline] This attribute specifies whether in optimize for screen
	 * rendering the application should preserve relative size for the picture or
	 * not. This shall apply in all cases, even if an non-relative scale of a
	 * non-original size is already being applied to this picture.
	 * </p>
	 * 
	 * <p>
	 * [Note] For example, consider a picture within a pptx document that is at
	 * 30% of its original size and marked as prefer relative size. When the
	 * document is saved with the draw PDF flag to print the document, the picture
	 * will be scaled as small as it may be while preserving 30% of its original
	 * size while retaining the same level of fidelity as the other elements.
	 * </p>
	 */
	public @Nullable String preferRelativeResize;
	
	// Element

	public CT_PictureLocking picLocks = null;
	public CT_OfficeArtExtensionList extLst;

	/**
	 * This list holds every child in append order, and serialize writes from it. Callers must
	 * append picLocks before extLst to follow the schema sequence.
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
		// The child is always stored. A later CT_PictureLocking or extension list replaces the
		// field reference, but the earlier one is still written from members.
		members.add(member);
		if (CT_PictureLocking.class.isInstance(member)) {
			CT_PictureLocking elem = (CT_PictureLocking)member;
			this.picLocks = elem;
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
		if(CT_PictureLocking.class.isAssignableFrom(elem)){return true;}
		if(CT_OfficeArtExtensionList.class.isAssignableFrom(elem)){return true;}
		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement elem, XmlSerializer seiralizer, String tagName)
	{
/**
<schema targetNamespace="http://schemas.openxmlformats.org/presentationml/2006/main" version="1.0" xmlns="http://www.w3.org/2001/XMLSchema">
	<import namespace="http://schemas.openxmlformats.org/drawingml/2006/main" schemaLocation="dml-main.xsd"></import>
   <element name="cNvPicPr" type="p:CT_NonVisualPictureProperties"/>
   <complexType name="CT_NonVisualPictureProperties">
      <sequence>
         <element name="picLocks" type="a:CT_PictureLocking" minOccurs="0" maxOccurs="1"/>
         <element name="extLst" type="a:CT_OfficeArtExtensionList" minOccurs="0" maxOccurs="1"/>
      </sequence>
      <attribute name="preferRelativeResize" type="boolean" use="optional"/>
   </complexType>
</schema> 
*/
		try {
			CT_NonVisualPictureProperties instance = (CT_NonVisualPictureProperties) elem;
			// The start tag uses an empty namespace. endTag below must use the same namespace and
			// name.
			seiralizer.startTag("", tagName);
			// preferRelativeResize is optional with no default. When it is null the attribute is
			// omitted, and when set its String text is written exactly as stored.
			if (instance.preferRelativeResize != null) {
				seiralizer.attribute("", "preferRelativeResize", instance.preferRelativeResize.toString());
			}
			// Children are written after the only attribute, in append order.
			Iterator<OfficeElement> memberIterator = instance.getMembers();
			while (memberIterator.hasNext()) {
				OfficeElement member = memberIterator.next();
				member.serialize(member, seiralizer, member.getTagName());
			}
			seiralizer.endTag("", tagName);
		} catch (Exception e) {
			System.err.println("CT_NonVisualPictureProperties");
			System.err.println(e);
			throw new RuntimeException("CT_NonVisualPictureProperties", e);
		}
	}
}
