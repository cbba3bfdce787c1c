/*
 * Holds smart tag properties as a list of CT_Attr children and serializes them as an element with
 * no attributes of its own. The element goes in the WordprocessingML main namespace under the
 * caller's tag name. Every child goes into members, which drives the output; CT_Attr children are
 * also copied into attr.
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
@SuppressWarnings("unused")
public class CT_SmartTagPr extends OfficeElement {
	private static final long serialVersionUID = -1L;






	
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Filled only by appendMember; an item added here directly is left out of the output.
	 */
	public List<CT_Attr> attr = new ArrayList<CT_Attr>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
		if(CT_Attr.class.isInstance(member)){
			attr.add((CT_Attr) member);
			return;
		}
	}

	/**
	 * Accepts only CT_Attr instances; a null member throws NullPointerException at getClass().
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return true && (
			CT_Attr.class.isInstance(member)			||
			false);
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String TagName) {
		try {
	    	CT_SmartTagPr elem = (CT_SmartTagPr) element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
			
			// Children are written in append order, each under its own tag name, so an empty
			// members list yields an empty element.
			for(Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();){
				OfficeElement temp = iterator.next();
				temp.serialize(temp, serializer, temp.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
			
		} catch (Exception e) {
			System.err.println("CT_SmartTagPr");
			System.err.println(e);
			throw new RuntimeException("CT_SmartTagPr", e);
		}
	}


}
