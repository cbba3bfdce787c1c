/*
 * Writes an element with one required id attribute, followed by any appended members, to an
 * XmlPull serializer. serialize casts its element argument, opens the tag, writes id, writes each
 * child recursively under the child's own tag name, and then closes the tag.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Carries only a required id; CT_FtnDocProps accepts it as a member.
 */
@NotThreadSafe
public class CT_FtnEdnSepRef extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nonnull
	public BigInteger id;

	@Nonnull
	private List<OfficeElement> members;

	public CT_FtnEdnSepRef(){
		super();
		// The list starts empty, so an element with no appended members serializes as the id
		// attribute alone.
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * No member type is accepted.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try{
			// The element argument is written, not this, and anything else fails the cast and
			// lands in the catch.
			CT_FtnEdnSepRef elem = (CT_FtnEdnSepRef) element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

			// BigInteger.toString gives the decimal form, so 3 becomes "3". A null id throws and
			// ends serialization of this element early.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","id", elem.id.toString());


			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()){
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}catch(Exception e){
			// The error is printed but not rethrown, so serialize returns normally and the caller
			// gets no signal.
			System.err.println( "CT_FtnEdnSepRef" );
			System.err.println( e );
		}
	}
}
