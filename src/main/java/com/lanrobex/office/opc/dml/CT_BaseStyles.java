/*
 * Models an element that keeps an ordered list of child elements and writes them as XML. Callers
 * add children with appendMember, can check a candidate beforehand with isValidateMember, and then
 * call serialize. serialize opens a tag in the DrawingML main namespace, has each child write
 * itself in the order added, and closes the tag.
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
public class CT_BaseStyles extends OfficeElement {
	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers(){
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	/**
	 * Accepts instances of the four listed types or their subclasses. appendMember does not call
	 * it, so an unchecked child is still stored and written.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_ColorScheme.class.isAssignableFrom(memberClass)) return true;
		if(CT_FontScheme.class.isAssignableFrom(memberClass)) return true;
		if(CT_StyleMatrix.class.isAssignableFrom(memberClass)) return true;
		if(CT_OfficeArtExtensionList.class.isAssignableFrom(memberClass)) return true;
		return false;
	}

	@Override
	public void serialize ( OfficeElement element, XmlSerializer serializer, String tagName  ){
		try {
			CT_BaseStyles elem = (CT_BaseStyles)element;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			Iterator<OfficeElement> iterator = elem.getMembers();
			while(iterator.hasNext()){
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch(Exception e){
			// Any exception, including a ClassCastException from the cast above, is printed to
			// standard error and not rethrown, so the caller is not told.
			System.err.println("CT_BaseStyles");
			System.err.println(e);
		}
	}
}
