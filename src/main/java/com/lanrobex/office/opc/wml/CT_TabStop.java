/*
 * Writes a WordprocessingML tab stop element with the attributes val, leader and pos, in that
 * order, followed by any appended children. The val and pos attributes are written
 * unconditionally, and leader only when it is set.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TabStop extends OfficeElement {
	private static final long serialVersionUID = -1L;
		
	/**
	 * Required: serialize dereferences it with no null check, so it must be assigned first.
	 */
	@Nonnull
	public String val;
		
	@Nullable
	public String leader;
		
	/**
	 * Required in the same way as val, and written last of the three attributes.
	 */
	@Nonnull
	public String pos;

		
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement o) {
		members.add(o);
	}
	
	public boolean isValidateMember(OfficeElement o) {
		Class<? extends OfficeElement> clazz=o.getClass();
				return false;
	}
	
	@Override
	public void serialize(OfficeElement thiz, XmlSerializer xmlSerializer, String tag) {
		try {
			CT_TabStop obj=(CT_TabStop) thiz;
			xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			// If val is null, the NullPointerException thrown here is caught below, printed and
			// not rethrown, leaving the start tag open with no attributes.
			xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", obj.val.toString());
			if (obj.leader != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "leader", obj.leader.toString());
			// Example: with val set, leader null and pos null, the start tag gets only val, then
			// the failure is printed and serialize returns normally.
			xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "pos", obj.pos.toString());

			Iterator<OfficeElement> k=obj.getMembers();
			while(k.hasNext()){
				OfficeElement element=k.next();
				element.serialize(element, xmlSerializer, element.getTagName());
				}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (Exception e) {
			System.err.println("CT_TabStop");
			System.err.println(e);
			}
		}
		
		
}
