/*
 * Models a fill element that has no attributes and holds pattern-fill or gradient-fill children.
 * serialize writes the start tag without a namespace, writes each child in insertion order, and
 * then writes the end tag.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Fill extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts CT_PatternFill or CT_GradientFill and their subclasses. This check does not limit
	 * how many such children are appended.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if (CT_PatternFill.class.isAssignableFrom(clazz))
			return true;
		if (CT_GradientFill.class.isAssignableFrom(clazz))
			return true;
		return false;
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer ser, String name) {
		try {
			CT_Fill elem = (CT_Fill) element;
			// A null namespace is used here and in endTag, unlike the elements that name the
			// spreadsheetml namespace.
			ser.startTag(null, name);

			
			Iterator<OfficeElement> iter = elem.getMembers();
			OfficeElement child;
			while(iter.hasNext()){
				child = iter.next();
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag(null, name);
		} catch (Exception e) {
			// The failure is printed and swallowed. A CT_Fills parent therefore never sees an
			// error raised inside this fill.
			System.err.println("CT_Fill");
			System.err.println(e);
		}
	}

}
