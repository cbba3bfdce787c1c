/*
 * Collects the children of a form-field check box in arrival order and also keeps typed references
 * to its size and three on/off settings for direct access. appendMember stores each child in the
 * ordered list and fills the matching field by type and tag name. serialize writes only the
 * ordered list, so the fields do not affect output.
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
public  class CT_FFCheckBox extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members;


	public CT_HpsMeasure size;
	public CT_OnOff sizeAuto;
	public CT_OnOff default2;
	public CT_OnOff checked;
	public CT_FFCheckBox() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
		// A later element of the same kind replaces the field, while the list keeps both. A
		// CT_OnOff whose tag name is none of the three checked names is stored in the list only.
		if (CT_HpsMeasure.class.isInstance(member)) {
			size = ((CT_HpsMeasure) member);
		}else if (CT_OnOff.class.isInstance(member)) {
			CT_OnOff temp=(CT_OnOff) member;
			if(temp.getTagName().equals("sizeAuto")){
				sizeAuto=temp;
			}
			else if(temp.getTagName().equals("default2")){
				default2=temp;
			}
			else if(temp.getTagName().equals("checked")){
				checked=temp;
			}
		}
	}

	/**
	 * Accepts any CT_HpsMeasure or CT_OnOff, subclasses included, whatever its tag name.
	 */
	public boolean isValidateMember(OfficeElement member) {
	Class<? extends OfficeElement> className = member.getClass();
		if (CT_HpsMeasure.class.isAssignableFrom(className)) {
			return true;
		}
		if (CT_OnOff.class.isAssignableFrom(className)) {
			return true;
		}
		if (CT_OnOff.class.isAssignableFrom(className)) {
			return true;
		}
		if (CT_OnOff.class.isAssignableFrom(className)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement def, XmlSerializer s, String tag) {
		try {
			CT_FFCheckBox element = (CT_FFCheckBox) def;
			s.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
	
			for (Iterator<OfficeElement> iter = element
					.getMembers();
					iter.hasNext();) {
				OfficeElement next = iter.next();
				next.serialize(next, s, next.getTagName());
			}
			
			s.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		} catch (final Exception e) {
			System.err.println("CT_FFCheckBox");
			System.err.println(e);
		}
	}

}
