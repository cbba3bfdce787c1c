/*
 * Models a DrawingML element whose only accepted child is a relative rectangle. It keeps children
 * in an ordered list and writes them back out as XML. appendMember also records the latest
 * CT_RelativeRect in fillRect. serialize emits the start tag, then each child in insertion order
 * under its own tag name, then the end tag.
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
public class CT_StretchInfoProperties extends OfficeElement {
	private static final long serialVersionUID = -1L;
	public CT_RelativeRect fillRect;
	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers(){ return members.iterator(); }
	public void appendMember(OfficeElement e){
		members.add(e);
		// Each appended rectangle replaces the previous fillRect, but all of them stay in members
		// and are all serialized. Assigning fillRect directly changes nothing in the output, which
		// comes only from members.
		if(CT_RelativeRect.class.isInstance(e)){
			fillRect = (CT_RelativeRect)e;
		}
	}
	public boolean isValidateMember(OfficeElement e){
		Class<? extends OfficeElement> c = e.getClass();
		if(CT_RelativeRect.class.isAssignableFrom(c)) return true;
		return false;
	}
	
	@Override
	public void serialize(OfficeElement instance, XmlSerializer serializer, String tagName) {
		try {
			CT_StretchInfoProperties object = (CT_StretchInfoProperties)instance;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			Iterator<OfficeElement> iterator = object.getMembers();
			while(iterator.hasNext()) {
				OfficeElement e = iterator.next();
				e.serialize(e, serializer, e.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch(Exception e) {
			System.err.println("CT_StretchInfoProperties");
			System.err.println(e);
		}
	}
}
