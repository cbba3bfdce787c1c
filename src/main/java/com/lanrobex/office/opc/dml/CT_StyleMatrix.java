/*
 * Models a DrawingML style matrix: an element with a name attribute and a list of fill, line,
 * effect and background-fill style lists. appendMember stores any element without checking it;
 * isValidateMember is the separate test for the four accepted list types. serialize writes the
 * name attribute before the children, as the XML serializer requires, since attributes must follow
 * startTag and come before any child content.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_StyleMatrix extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nullable public String name;
	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers(){ return members.iterator(); }
	public void appendMember(OfficeElement e){
		members.add(e);
		
	}
	public boolean isValidateMember(OfficeElement e){
		Class<? extends OfficeElement> c = e.getClass();
		if(CT_FillStyleList.class.isAssignableFrom(c)) return true;
		if(CT_LineStyleList.class.isAssignableFrom(c)) return true;
		if(CT_EffectStyleList.class.isAssignableFrom(c)) return true;
		if(CT_BackgroundFillStyleList.class.isAssignableFrom(c)) return true;
		return false;
	}
	
	/**
	 * name is initialized through ITypeFormatter.StringFormatter rather than left null. If it is
	 * null when serialize runs, toString throws, and the catch block prints the class name and the
	 * exception.
	 */
	public CT_StyleMatrix(){ 
		this.name = ITypeFormatter.StringFormatter.valueOf("");
	}
	@Override
	public void serialize(OfficeElement instance, XmlSerializer serializer, String tagName) {
		try {
			CT_StyleMatrix object = (CT_StyleMatrix)instance;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			serializer.attribute("", "name", object.name.toString());
			Iterator<OfficeElement> iterator = object.getMembers();
			while(iterator.hasNext()) {
				OfficeElement e = iterator.next();
				e.serialize(e, serializer, e.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch(Exception e) {
			System.err.println("CT_StyleMatrix");
			System.err.println(e);
		}
	}
}
