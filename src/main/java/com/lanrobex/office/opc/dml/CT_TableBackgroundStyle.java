/*
 * Models a DrawingML table background style whose children are fill properties, effect properties
 * or style matrix references. They are held in append order and written back as nested XML. The
 * element carries no attributes, so serialize emits only the wrapping tag and its members.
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
public class CT_TableBackgroundStyle extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers(){ return members.iterator(); }
	public void appendMember(OfficeElement e){
		members.add(e);
		
	}
	/**
	 * This method tests the element itself with isInstance instead of calling getClass. A null
	 * argument therefore returns false here rather than throwing NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement e){
		OfficeElement c = e;
		if(CT_FillProperties.class.isInstance(c)) return true;
		if(CT_StyleMatrixReference.class.isInstance(c)) return true;
		if(CT_EffectProperties.class.isInstance(c)) return true;
		if(CT_StyleMatrixReference.class.isInstance(c)) return true;
		return false;
	}
	
	@Override
	public void serialize(OfficeElement instance, XmlSerializer serializer, String tagName) {
		try {
			CT_TableBackgroundStyle object = (CT_TableBackgroundStyle)instance;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			Iterator<OfficeElement> iterator = object.getMembers();
			while(iterator.hasNext()) {
				OfficeElement e = iterator.next();
				e.serialize(e, serializer, e.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch(Exception e) {
			System.err.println("CT_TableBackgroundStyle");
			System.err.println(e);
		}
	}
}
