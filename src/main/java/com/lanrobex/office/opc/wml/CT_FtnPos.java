/*
 * Writes a WordprocessingML element with one required val attribute, followed by any appended
 * children, through an XmlPull serializer. Callers set val and append children, then call
 * serialize. serialize opens the tag under the caller's name, writes val, writes each child in
 * insertion order under that child's own tag name, and closes the tag. isValidateMember returns
 * false for every member.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_FtnPos extends OfficeElement {
	private static final long serialVersionUID = -1L;
	/**
	 * Written as the val attribute on every serialize call, with no presence check beforehand.
	 */
	@Nonnull
	public String val;

	@Nonnull
	private List<OfficeElement> members;

	public CT_FtnPos(){
		super();
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		// Live iterator over the children in insertion order.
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
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try{
			CT_FtnPos elem = (CT_FtnPos) element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

			// val is the only attribute, and it must be written before any child content starts.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val", elem.val.toString());


			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()){
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}catch(Exception e){
			System.err.println( "CT_FtnPos" );
			System.err.println( e );
		}
	}
}
