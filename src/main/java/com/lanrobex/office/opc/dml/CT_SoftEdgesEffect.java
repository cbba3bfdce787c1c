/*
 * Models a DrawingML soft-edges effect whose only data is a radius attribute, written by serialize
 * in the DrawingML main namespace before any children.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_SoftEdgesEffect extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * Has no default and is written unconditionally. If it is null, toString throws after
	 * startTag, and the exception is caught and printed instead of the attribute being written.
	 */
	@Nonnull
	public Long rad;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Rejects every child, and getClass still throws NullPointerException for a null member.
	 * appendMember does not consult this, so anything appended is still written.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tagname) {
		try {
			CT_SoftEdgesEffect ele = (CT_SoftEdgesEffect)obj;
			String nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main";
			serializer.startTag(nameSpace, tagname);
			
				serializer.attribute("", "rad", ele.rad.toString());
			
			Iterator<OfficeElement> itr = ele.getMembers();
			while(itr.hasNext()){
				OfficeElement member = itr.next();
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag(nameSpace, tagname);
		} catch (Exception e) {
            System.err.println("CT_SoftEdgesEffect");
            System.err.println(e);
        }
	}
}
