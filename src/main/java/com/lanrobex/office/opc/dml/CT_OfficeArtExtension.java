package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_OfficeArtExtension extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	// Attributes 
	public @Nonnull String  uri ;


	/**
	 * This list holds the content of the extension as appended, and serialize writes it back in
	 * the same order.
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
		// Any child is stored, because appendMember performs no type check.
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
		// Passing a null member throws NullPointerException. For any non-null member the result is
		// always false, whatever its type.
		member.getClass();
		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement elem, XmlSerializer seiralizer, String tagName)
	{
/**
<complexType name="CT_OfficeArtExtension">
<any namespace="##other" processContents="lax"/>
<attribute name="uri" type="token" use="required"/>
</complexType>
*/
		try {
			CT_OfficeArtExtension instance = (CT_OfficeArtExtension) elem;
			seiralizer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// uri is required by the schema and is written on every call. If it is null, toString
			// throws, and the catch prints the exception on System.err and rethrows it.
			seiralizer.attribute("", "uri", instance.uri.toString());
			Iterator<OfficeElement> memberIterator = instance.getMembers();
			while (memberIterator.hasNext()) {
				OfficeElement member = memberIterator.next();
				member.serialize(member, seiralizer, member.getTagName());
			}
			seiralizer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_OfficeArtExtension");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
