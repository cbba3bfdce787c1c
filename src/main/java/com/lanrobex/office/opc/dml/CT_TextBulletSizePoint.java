package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Bullet size held as an Integer val, with no default.
 */
@NotThreadSafe
public class CT_TextBulletSizePoint extends OfficeElement {


	private static final long serialVersionUID = -1L;
	@Nonnull
	public Integer val;

	@Nonnull
	private List<OfficeElement> members;

	public CT_TextBulletSizePoint() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	/**
	 * No child type is accepted. A null member throws from getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try {
			/**
			 * Serialize class tag 
			 */
			CT_TextBulletSizePoint elem = (CT_TextBulletSizePoint) element;
			// val is written unconditionally as its decimal text. A null val throws, and the catch
			// below passes the failure on to the caller.
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			/**
			 * Serialize attribute
			 */
			serializer.attribute("","val",elem.val.toString());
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
			// Failures are printed and passed on to the caller.
			System.err.println("CT_TextBulletSizePoint");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}
}
