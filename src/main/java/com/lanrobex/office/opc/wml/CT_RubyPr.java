/*
 * Holds the ruby properties of a WordprocessingML ruby element, keeping each child both in an
 * ordered members list and in a single typed field. appendMember fills both; serialize writes only
 * the members list, in insertion order, under the main namespace.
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
public class CT_RubyPr extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * Each field keeps the last matching child appended; e.g. appending two CT_Lang children
	 * leaves lid on the second, yet both stay in members and both are written.
	 */
	public CT_RubyAlign rubyAlign;
	public CT_HpsMeasure hps;
	public CT_HpsMeasure hpsRaise;
	public CT_HpsMeasure hpsBaseText;
	public CT_Lang lid;
	public CT_OnOff dirty;

	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
		if(CT_RubyAlign.class.isInstance(member)) {
			rubyAlign = (CT_RubyAlign)member;
		} else if(CT_HpsMeasure.class.isInstance(member)) {
			// Three properties share this type, so the tag name selects the field; any other tag
			// sets no field, and a null tag name throws here.
			CT_HpsMeasure elem = (CT_HpsMeasure)member;
			if(elem.getTagName().equals("hps")) {
			hps = elem;
			} else if(elem.getTagName().equals("hpsRaise")) {
			hpsRaise = elem;
			} else if(elem.getTagName().equals("hpsBaseText")) {
			hpsBaseText = elem;
			}
		} else if(CT_Lang.class.isInstance(member)) {
			lid = (CT_Lang)member;
		} else if(CT_OnOff.class.isInstance(member)) {
			dirty = (CT_OnOff)member;
		}
	}

	public boolean isValidateMember(OfficeElement member) {
		// isAssignableFrom on the runtime class is the same test as instanceof, so subclasses
		// pass; a null member throws on getClass.
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_RubyAlign.class.isAssignableFrom(memberClass))
			return true;
		if(CT_HpsMeasure.class.isAssignableFrom(memberClass))
			return true;
		if(CT_HpsMeasure.class.isAssignableFrom(memberClass))
			return true;
		if(CT_HpsMeasure.class.isAssignableFrom(memberClass))
			return true;
		if(CT_Lang.class.isAssignableFrom(memberClass))
			return true;
		if(CT_OnOff.class.isAssignableFrom(memberClass))
			return true;

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try {
			CT_RubyPr elem = (CT_RubyPr)element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
			Iterator<OfficeElement> it = elem.getMembers();
			while(it.hasNext()) {
				OfficeElement item = it.next();
				item.serialize(item,serializer,item.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_RubyPr");
			System.err.println(e);
		} 
	}
}
