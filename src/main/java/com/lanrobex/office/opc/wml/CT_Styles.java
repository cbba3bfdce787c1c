/*
 * Writes a WordprocessingML container element that has no attributes of its own: serialize emits
 * the start tag, each appended child under the child's own tag name in append order, and then the
 * end tag.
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
public class CT_Styles extends OfficeElement {
	private static final long serialVersionUID = -1L;
		

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement o) {
		members.add(o);
	}
	
	/**
	 * Accepts instances of CT_DocDefaults, CT_LatentStyles, CT_Style or their subclasses;
	 * appendMember does not consult this, so callers that need the restriction must check before
	 * appending.
	 */
	public boolean isValidateMember(OfficeElement o) {
		Class<? extends OfficeElement> clazz=o.getClass();
		if (CT_DocDefaults.class.isAssignableFrom(clazz)) return true;		
		if (CT_LatentStyles.class.isAssignableFrom(clazz)) return true;		
		if (CT_Style.class.isAssignableFrom(clazz)) return true;		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement thiz, XmlSerializer xmlSerializer, String tag) {
		try {
			CT_Styles obj=(CT_Styles) thiz;
			xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);


			Iterator<OfficeElement> k=obj.getMembers();
			while(k.hasNext()){
				OfficeElement element=k.next();
				element.serialize(element, xmlSerializer, element.getTagName());
				}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (Exception e) {
			// The exception is printed but not rethrown, so serialize returns normally and the
			// output may hold an unclosed start tag or only part of the child list.
			System.err.println("CT_Styles");
			System.err.println(e);
			}
		}
		
	
}
