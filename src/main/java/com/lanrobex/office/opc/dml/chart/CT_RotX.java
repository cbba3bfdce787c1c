/*
 * Writes a chart element with a single byte-valued val attribute, plus any appended children, in
 * the drawingml chart namespace. The value starts from the text "0" and is written in decimal by
 * serialize.
 */
package com.lanrobex.office.opc.dml.chart;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_RotX extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	@Nullable
	public Byte val = ITypeFormatter.ByteFormatter.valueOf("0");
	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {return members.iterator();}
	public void appendMember(OfficeElement member) {members.add(member);}
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}
	
	@Override
	public void serialize(OfficeElement ele, XmlSerializer serializer, String elename) {
		try {
			CT_RotX ct_rotX = (CT_RotX)ele;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
			// An empty namespace writes val without a prefix. For example, a value of 15 is
			// written as val="15".
			serializer.attribute("", "val", ct_rotX.val.toString());
			{
				Iterator<OfficeElement> iterator = ct_rotX.getMembers();
				while(iterator.hasNext())
				{
					OfficeElement child =iterator.next();
					child.serialize(child, serializer,child.getTagName());
				}
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chart", elename);
		} catch (Exception e) {
			System.err.println("CT_RotX");
			System.err.println(e);
		}
	}
}
