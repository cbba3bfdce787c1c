/*
 * Models a DrawingML supplemental font entry that pairs a script with a typeface and writes both
 * as attributes. isValidateMember accepts no element, yet appendMember still stores whatever it is
 * given, and serialize writes any stored members after the attributes.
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
public class CT_SupplementalFont extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * The typeface is held in typefacetypeface but written under the attribute name typeface.
	 * Neither this field nor script has a default, so both must be set before serialize, or
	 * toString throws and the exception is printed to standard error.
	 */
	@Nonnull public String typefacetypeface;
	@Nonnull public String script;
	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers(){ return members.iterator(); }
	public void appendMember(OfficeElement e){
		members.add(e);
		
	}
	public boolean isValidateMember(OfficeElement e){
		e.getClass();
		return false;
	}
	
	public CT_SupplementalFont(){ 
	}
	@Override
	public void serialize(OfficeElement instance, XmlSerializer serializer, String tagName) {
		try {
			CT_SupplementalFont object = (CT_SupplementalFont)instance;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			serializer.attribute("", "script", object.script.toString());
			serializer.attribute("", "typeface", object.typefacetypeface.toString());
			Iterator<OfficeElement> iterator = object.getMembers();
			while(iterator.hasNext()) {
				OfficeElement e = iterator.next();
				e.serialize(e, serializer, e.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch(Exception e) {
			System.err.println("CT_SupplementalFont");
			System.err.println(e);
		}
	}
}
