/*
 * Represents an element with a required type attribute, a startAt number that gets a starting
 * value from the integer formatter, and a child list, serialized under the DrawingML main
 * namespace. isValidateMember accepts no child class, yet appendMember still adds whatever it is
 * given, and serialize writes every stored child.
 */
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

@NotThreadSafe
public class CT_TextAutonumberBullet extends OfficeElement {


	private static final long serialVersionUID = -1L;
	@Nonnull
	public String type;
	@Nullable
	public Integer startAt;

	@Nonnull
	private List<OfficeElement> members;

	public CT_TextAutonumberBullet() {
		members = new LinkedList<OfficeElement>();
		// startAt gets its starting value here, so it is written even if a caller never sets it;
		// type has no default and must be assigned before serialize.
		startAt = ITypeFormatter.IntegerFormatter.valueOf("1");
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		// getClass is called only so that a null member raises a NullPointerException; every
		// non-null member is rejected.
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try {
			/**
			 * Serialize class tag 
			 */
			CT_TextAutonumberBullet elem = (CT_TextAutonumberBullet) element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			/**
			 * Serialize attribute
			 */
			serializer.attribute("","type",elem.type.toString());
			// Both attributes are written without null checks; a null type or startAt throws, and
			// the catch below only prints the exception.
			serializer.attribute("","startAt",elem.startAt.toString());
			/**
			 * Serialize children elements --Elements construct
			 */
			 Iterator<OfficeElement> iterator = elem.getMembers();
			 while(iterator.hasNext()){
			 	OfficeElement member = iterator.next();
			 	member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_TextAutonumberBullet");
			System.err.println(e);
		}
	}
}
