/*
 * Models a file-version element with five optional string attributes. serialize writes whichever
 * attributes are set, in a fixed order, then writes any children in insertion order. The tag is
 * written without a namespace, and any failure is reported by printing a stack trace and
 * rethrowing.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_FileVersion extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nullable
	public String appName;

	@Nullable
	public String lastEdited;

	@Nullable
	public String lowestEdited;

	@Nullable
	public String rupBuild;

	@Nullable
	public String codeName;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}	

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for every member, so no child type is accepted.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		return false;
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer ser, String name) {
		try {
			CT_FileVersion elem = (CT_FileVersion) element;
			// A null namespace is passed here and again to endTag, and the two calls must match
			// for the serializer to close the element.
			ser.startTag(null, name);
			
			
			// The null tests read this object's fields while the values are read from elem, so the
			// two should be the same object. The child loops in these classes meet this by passing
			// the child itself. For example, with only appName set, only appName is written.
			if(appName != null)ser.attribute("","appName", elem.appName.toString());
			if(lastEdited != null)ser.attribute("","lastEdited", elem.lastEdited.toString());
			if(lowestEdited != null)ser.attribute("","lowestEdited", elem.lowestEdited.toString());
			if(rupBuild != null)ser.attribute("","rupBuild", elem.rupBuild.toString());
			if(codeName != null)ser.attribute("","codeName", elem.codeName.toString());
			
			// Children are written after the attributes because the serializer accepts attributes
			// only while the start tag is still open.
			Iterator<OfficeElement> iter = elem.getMembers();
			OfficeElement child;
			while(iter.hasNext()){
				child = iter.next();
				child.serialize(child, ser, child.getTagName());
			}
			ser.endTag(null, name);
		} catch (Exception e) {
			// Failures print a stack trace and are rethrown unchecked.
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

}
