/*
 * Holds a single thresh attribute plus a child list and writes them as one DrawingML element.
 * Children are appended without checks and emitted in insertion order.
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
public class CT_BiLevelEffect extends OfficeElement {
	private static final long serialVersionUID = -1L;


	/**
	 * No constructor sets this, so it stays null until a caller assigns it, and it must be set
	 * before serialize.
	 */
	@Nonnull
    public String thresh;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers(){
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize ( OfficeElement element, XmlSerializer serializer, String tagName  ){
		try {
			CT_BiLevelEffect elem = (CT_BiLevelEffect)element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// If thresh is still null, toString throws NullPointerException, which the catch
			// prints after the start tag has been written.
			serializer.attribute("", "thresh", elem.thresh.toString());
			Iterator<OfficeElement> iterator = elem.getMembers();
			while(iterator.hasNext()){
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch(Exception e){
			System.err.println("CT_BiLevelEffect");
			System.err.println(e);
		}
	}
}
