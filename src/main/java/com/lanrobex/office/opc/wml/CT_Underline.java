/*
 * Models a WordprocessingML element with five optional string attributes and ordered children, and
 * writes it as XML. serialize writes the start tag, each attribute that is not null in a fixed
 * order, every child through its own serialize under its own tag name, and the end tag. No
 * attribute is required, so an instance with nothing set is written as an empty element.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Underline extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nullable
	public String val;

	@Nullable
	public String color;

	@Nullable
	public String themeColor;

	@Nullable
	public String themeTint;

	@Nullable
	public String themeShade;

	@Nonnull
	private List<OfficeElement> members;

	public CT_Underline() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();

		return false;

	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String TagName){
			try {
				// The cast applies to the element argument, not this. A mismatched type throws
				// ClassCastException, which the catch handles.
				CT_Underline elem = (CT_Underline) element;
	  
				serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
	  
				// Null fields are omitted rather than written empty. Setting only val and color
				// emits just those two, val first.
				if (elem.val != null)
					serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", elem.val.toString());
	 
				if (elem.color != null)
					serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "color", elem.color.toString());
	 
				if (elem.themeColor != null)
					serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeColor", elem.themeColor.toString());
	 
				if (elem.themeTint != null)
					serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeTint", elem.themeTint.toString());
	 
				if (elem.themeShade != null)
					serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeShade", elem.themeShade.toString());
	   
				// Children are written in the order appendMember received them.
				Iterator<OfficeElement> it = elem.getMembers();
				while(it.hasNext()){
					OfficeElement item = it.next();
					item.serialize(item, serializer, item.getTagName());
				}
	  
				serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
	  
			} catch (Exception e) {
				// Errors are printed to standard error and not rethrown. The caller continues, and
				// the element may be left without its end tag.
				System.err.println("CT_Underline");
				System.err.println(e);
			}
	  }
	
	
}
