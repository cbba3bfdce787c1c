/*
 * Models a DrawingML solid fill, whose content is a color given in one of six forms: scRGB, sRGB,
 * HSL, system, scheme or preset. appendMember keeps each child in order and points the field for
 * its type at it. serialize writes the element in the DrawingML main namespace with no attributes,
 * then each child in append order.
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
public class CT_SolidColorFillProperties extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * Shortcuts into members. Appending a color in a second form sets a second field, and both
	 * colors are written, since nothing clears the first.
	 */
	public CT_ScRgbColor scrgbClr;
	public CT_SRgbColor srgbClr;
	public CT_HslColor hslClr;
	public CT_SystemColor sysClr;
	public CT_SchemeColor schemeClr;
	public CT_PresetColor prstClr;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) {
		members.add(member);
		if(CT_ScRgbColor.class.isInstance(member)){
			scrgbClr = (CT_ScRgbColor)member;
		}
		else if(CT_SRgbColor.class.isInstance(member)){
			srgbClr = (CT_SRgbColor)member;
		}
		else if(CT_HslColor.class.isInstance(member)){
			hslClr = (CT_HslColor)member;
		}
		else if(CT_SystemColor.class.isInstance(member)){
			sysClr = (CT_SystemColor)member;
		}
		else if(CT_SchemeColor.class.isInstance(member)){
			schemeClr = (CT_SchemeColor)member;
		}
		else if(CT_PresetColor.class.isInstance(member)){
			prstClr = (CT_PresetColor)member;
		}
	}

	/**
	 * Accepts the six color classes and their subclasses; nothing here limits how many are
	 * appended.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if(CT_ScRgbColor.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_SRgbColor.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_HslColor.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_SystemColor.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_SchemeColor.class.isAssignableFrom(clazz)){
			return true;
		}
		if(CT_PresetColor.class.isAssignableFrom(clazz)){
			return true;
		}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer serializer, String tagname) {
		try {
			CT_SolidColorFillProperties ele = (CT_SolidColorFillProperties)obj;
			String nameSpace = "http://schemas.openxmlformats.org/drawingml/2006/main";
			serializer.startTag(nameSpace, tagname);
			
			Iterator<OfficeElement> itr = ele.getMembers();
			while(itr.hasNext()){
				OfficeElement member = itr.next();
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag(nameSpace, tagname);
		} catch (Exception e) {
            // Failures are printed to standard error and not rethrown.
            System.err.println("CT_SolidColorFillProperties");
            System.err.println(e);
        }
	}
}
