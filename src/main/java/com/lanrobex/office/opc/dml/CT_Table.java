/*
 * Models a DrawingML table as an ordered list of child elements: table properties, grid and rows.
 * The class has no attributes of its own, so serialize only wraps the children, writing each under
 * its own tag name in the order it was appended.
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
public class CT_Table extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers(){ return members.iterator(); }
	/**
	 * Nothing reorders members, so the output order is exactly the append order. Producing
	 * properties, then grid, then rows depends on callers appending them in that sequence.
	 */
	public void appendMember(OfficeElement e){
		members.add(e);
		
	}
	public boolean isValidateMember(OfficeElement e){
		Class<? extends OfficeElement> c = e.getClass();
		if(CT_TableProperties.class.isAssignableFrom(c)) return true;
		if(CT_TableGrid.class.isAssignableFrom(c)) return true;
		if(CT_TableRow.class.isAssignableFrom(c)) return true;
		return false;
	}
	
	@Override
	public void serialize(OfficeElement instance, XmlSerializer serializer, String tagName) {
		try {
			CT_Table object = (CT_Table)instance;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			Iterator<OfficeElement> iterator = object.getMembers();
			while(iterator.hasNext()) {
				OfficeElement e = iterator.next();
				e.serialize(e, serializer, e.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch(Exception e) {
			System.err.println("CT_Table");
			System.err.println(e);
		}
	}
}
