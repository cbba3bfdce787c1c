package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_OfficeArtExtensionList extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	// Element
	public List<CT_OfficeArtExtension> ext;

	/**
	 * The ext list is created here so appendMember can add to it without a null check.
	 */
	public CT_OfficeArtExtensionList()
	{
		super();
		this.ext = new ArrayList<CT_OfficeArtExtension>();
	}

	/**
	 * serialize writes from this list, not from ext. Removing an entry from ext alone does not
	 * change the output.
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
		// An extension is stored in both members and ext, in append order. Children of other types
		// are kept only in members.
		members.add(member);
		if (CT_OfficeArtExtension.class.isInstance(member)) {
			CT_OfficeArtExtension elem = (CT_OfficeArtExtension)member;
			this.ext.add(elem);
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
		// A null member throws NullPointerException. Subclasses of CT_OfficeArtExtension are
		// accepted.
		Class<? extends OfficeElement>elem = member.getClass();
		if(CT_OfficeArtExtension.class.isAssignableFrom(elem)){return true;}
		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement elem, XmlSerializer seiralizer, String tagName)
	{
/**
<complexType name="CT_OfficeArtExtensionList">
<sequence>
<element name="ext" type="a:CT_OfficeArtExtension" minOccurs="0" maxOccurs="unbounded"/>
</sequence>
</complexType>
*/

		try {
			CT_OfficeArtExtensionList instance = (CT_OfficeArtExtensionList) elem;
			seiralizer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			Iterator<OfficeElement> memberIterator = instance.getMembers();
			while (memberIterator.hasNext()) {
				OfficeElement member = memberIterator.next();
				member.serialize(member, seiralizer, member.getTagName());
			}
			seiralizer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_OfficeArtExtensionList");
			System.err.println(e);
		}
	}
}
