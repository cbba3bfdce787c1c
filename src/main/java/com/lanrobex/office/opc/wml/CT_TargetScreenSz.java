/*
 * Writes a WordprocessingML element with one required val attribute followed by any appended
 * children in append order, through an XmlPull serializer.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TargetScreenSz extends OfficeElement {
	private static final long serialVersionUID = -1L;
		
	/**
	 * Must be set before serialize is called, because it is written with no null check.
	 */
	@Nonnull
	public String val;

		
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement o) {
		members.add(o);
	}
	
	/**
	 * Returns false for every argument; o must be non-null because getClass is called on it.
	 */
	public boolean isValidateMember(OfficeElement o) {
		Class<? extends OfficeElement> clazz=o.getClass();
				return false;
	}
	
	@Override
	public void serialize(OfficeElement thiz, XmlSerializer xmlSerializer, String tag) {
		try {
			CT_TargetScreenSz obj=(CT_TargetScreenSz) thiz;
			xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
			// A null val throws here after startTag; the catch prints the exception and does not
			// rethrow it, so the output keeps an open tag with no attributes.
			xmlSerializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", obj.val.toString());

			Iterator<OfficeElement> k=obj.getMembers();
			while(k.hasNext()){
				OfficeElement element=k.next();
				// Each child recurses through its own serialize under its own tag name.
				element.serialize(element, xmlSerializer, element.getTagName());
				}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (Exception e) {
			System.err.println("CT_TargetScreenSz");
			System.err.println(e);
			}
		}
		
		
}
