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
 * Complex Type : Office Style Sheet
 *
 */
@NotThreadSafe
public class CT_OfficeStyleSheet extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	// Attributes 
	/**
	 * Theme Name
	 * 
	 * <p><b>Part of:</b> Office Style Sheet</p>
	 * 
	 * <p><b>Description:</b><br>This attribute defines the name of the theme for future reference by the generating application. 
	 * Without this attribute, the theme element will not have a name.</p>
	 * 
	 * <p><b>Defined in:</b> CT_OfficeStyleSheet</p>
	 * 
	 * @validation  缺省值[""]
	 */	
	public @Nullable String name = ITypeFormatter.StringFormatter.valueOf("");  // 缺省值[""]


	/**
	 * This list holds the only copy of the children. The schema requires themeElements first, but
	 * nothing here checks that it is present or first; the output order is the append order.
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
		// The child is stored without a type check and without a typed field.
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
		// A null member throws NullPointerException. Subclasses of the listed types are accepted.
		Class<? extends OfficeElement>elem = member.getClass();
		if(CT_BaseStyles.class.isAssignableFrom(elem)){return true;}
		if(CT_ObjectStyleDefaults.class.isAssignableFrom(elem)){return true;}
		if(CT_ColorSchemeList.class.isAssignableFrom(elem)){return true;}
		if(CT_CustomColorList.class.isAssignableFrom(elem)){return true;}
		if(CT_OfficeArtExtensionList.class.isAssignableFrom(elem)){return true;}
		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement elem, XmlSerializer seiralizer, String tagName)
	{
/**
<complexType name="CT_OfficeStyleSheet">
<sequence>
<element name="themeElements" type="a:CT_BaseStyles" minOccurs="1" maxOccurs="1"/>
<element name="objectDefaults" type="a:CT_ObjectStyleDefaults" minOccurs="0" maxOccurs="1"/>
<element name="extraClrSchemeLst" type="a:CT_ColorSchemeList" minOccurs="0" maxOccurs="1"/>
<element name="custClrLst" type="a:CT_CustomColorList" minOccurs="0" maxOccurs="1"/>
<element name="extLst" type="a:CT_OfficeArtExtensionList" minOccurs="0" maxOccurs="1"/>
</sequence>
<attribute name="name" type="xsd:string" use="optional" default=""/>
</complexType>
*/

		try {
			CT_OfficeStyleSheet instance = (CT_OfficeStyleSheet) elem;
			seiralizer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// name starts from the formatter value for the empty string, so it is written on every
			// call, even when unchanged. If it is set to null, the attribute is omitted.
			if (instance.name != null) {
				seiralizer.attribute("", "name", instance.name.toString());
			}
			// Children are written after the name attribute, in append order, each under its own
			// tag name.
			Iterator<OfficeElement> memberIterator = instance.getMembers();
			while (memberIterator.hasNext()) {
				OfficeElement member = memberIterator.next();
				member.serialize(member, seiralizer, member.getTagName());
			}
			seiralizer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_OfficeStyleSheet");
			System.err.println(e);
			throw new RuntimeException("CT_OfficeStyleSheet", e);
		}
	}
}
