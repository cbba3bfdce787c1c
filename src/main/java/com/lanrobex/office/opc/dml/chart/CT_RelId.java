/*
 * Writes a chart element that carries one relationship id attribute, followed by any appended
 * children. serialize puts the id in the relationships namespace, then has each child write itself
 * in append order, then closes the tag in the drawingml chart namespace.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_RelId extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	/**
	 * Starts as null and must be set before serialize. Otherwise toString throws
	 * NullPointerException after the start tag is written, and the exception is printed, then
	 * rethrown.
	 */
	@Nonnull
	public String id;
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {return members.iterator();}
	public void appendMember(OfficeElement member) {members.add(member);}
	public boolean isValidateMember(OfficeElement member) {
		// The getClass call makes a null member throw NullPointerException, and every non-null
		// member is rejected.
		member.getClass();
		return false;
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer, String elename) {
		try {
			CT_RelId ct_relId = (CT_RelId)ele;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
			// XmlSerializer accepts attributes only right after startTag and before any child
			// content, so this call must stay ahead of the child loop.
			serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", ct_relId.id.toString());
			{
				Iterator<OfficeElement> iterator = ct_relId.getMembers();
				while(iterator.hasNext())
				{
					OfficeElement child =iterator.next();
					child.serialize(child, serializer,child.getTagName());
				}
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
		} catch (Exception e) {
			System.err.println("CT_RelId");
			System.err.println(e);
			throw new RuntimeException("CT_RelId", e);
		}
	}
}
