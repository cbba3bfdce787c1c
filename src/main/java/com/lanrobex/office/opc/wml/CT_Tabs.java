/*
 * Writes a WordprocessingML container whose only accepted child type is CT_TabStop, keeping a
 * second, typed list of tab stops alongside the general member list that serialize writes out.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Tabs extends OfficeElement {
	private static final long serialVersionUID = -1L;
		
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	/**
	 * Filled only through appendMember; serialize reads members, not this list, so adding to it
	 * directly changes nothing in the output.
	 */
	public List<CT_TabStop> tab=new ArrayList<CT_TabStop>();
	
	public void appendMember(OfficeElement o) {
		members.add(o);
		
		// Members of any other type are still kept in members and written by serialize, but are
		// not added to tab.
		if (CT_TabStop.class.isInstance(o)) {
			tab.add((CT_TabStop)o);
			return;
		}
		
	}
	
	public boolean isValidateMember(OfficeElement o) {
		Class<? extends OfficeElement> clazz=o.getClass();
		if (CT_TabStop.class.isAssignableFrom(clazz)) return true;		
		return false;
	}
	
	@Override
	public void serialize(OfficeElement thiz, XmlSerializer xmlSerializer, String tag) {
		try {
			CT_Tabs obj=(CT_Tabs) thiz;
			xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);


			Iterator<OfficeElement> k=obj.getMembers();
			while(k.hasNext()){
				OfficeElement element=k.next();
				element.serialize(element, xmlSerializer, element.getTagName());
				}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (Exception e) {
			// The exception is printed and not rethrown, so serialize returns normally.
			System.err.println("CT_Tabs");
			System.err.println(e);
			}
		}
		
	
}
