/*
 * Writes an element in the DrawingML main namespace whose body is its appended children in
 * insertion order. It has no attributes and no typed fields, so appendMember only grows the list,
 * and isValidateMember accepts CT_Ratio and its subclasses.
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
public class CT_Scale2D extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement> ();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if(CT_Ratio.class.isAssignableFrom(clazz))
			return true;
		else if(CT_Ratio.class.isAssignableFrom(clazz))
			return true;
		return false;
	}

	/**
	 * Casts obj rather than using this. A failing cast or serializer error is printed to standard
	 * error and not rethrown, and any partial output stays in doc.
	 */
	@Override
	public void serialize(OfficeElement obj, XmlSerializer doc,
			String tagName) {
		try{
			CT_Scale2D input = (CT_Scale2D)obj;
			doc.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			for(Iterator<OfficeElement> it = input.getMembers();it.hasNext();){
				OfficeElement ele = it.next();
				ele.serialize(ele, doc, ele.getTagName());
			}
			doc.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		}catch(Exception e){
			System.err.println("CT_Scale2D");
			System.err.println(e);
		}
	}

}
