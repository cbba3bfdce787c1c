/*
 * Models a DrawingML element that has one required def attribute and an ordered list of child
 * elements, and writes itself to an XmlPull serializer. appendMember stores children without
 * checking them, so a caller that wants only table styles calls isValidateMember first. serialize
 * then writes the start tag, the def attribute, each child in insertion order, and the end tag.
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
public class CT_TableStyleList extends OfficeElement {


	private static final long serialVersionUID = -1L;
	/**
	 * Must be set before serialize because it is written without a null check; a null value makes
	 * toString throw inside serialize.
	 */
	@Nonnull
	public String def;

	@Nonnull
	private List<OfficeElement> members;

	public CT_TableStyleList() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		// isAssignableFrom accepts CT_TableStyle and any subclass of it; a null member fails
		// earlier, at getClass, with a NullPointerException.
		if(CT_TableStyle.class.isAssignableFrom(memberClass)){
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try {
			/**
			 * Serialize class tag 
			 */
			CT_TableStyleList elem = (CT_TableStyleList) element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			/**
			 * Serialize attribute
			 */
			serializer.attribute("","def",elem.def.toString());
			/**
			 * Serialize children elements --Elements construct
			 */
			 Iterator<OfficeElement> iterator = elem.getMembers();
			 // Each child writes its own nested tag under the name it reports through getTagName,
			 // in the order the children were appended.
			 while(iterator.hasNext()){
			 	OfficeElement member = iterator.next();
			 	member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			// The exception is printed and rethrown unchecked, so the caller sees the failure.
			System.err.println("CT_TableStyleList");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
