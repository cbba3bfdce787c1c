/*
 * Writes a WordprocessingML element with an optional customMarkFollows attribute and a required
 * numeric id, plus any appended children, through an XmlPull serializer. Callers set the public
 * fields directly before calling serialize. The optional attribute is skipped when null and
 * otherwise comes before id. isValidateMember accepts no child class, yet appendMember stores
 * whatever it is given, and serialize writes those children in insertion order.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_FtnEdnRef extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nullable
	public String customMarkFollows;
	/**
	 * Written in decimal through BigInteger.toString and has to be set before serialize.
	 */
	@Nonnull
	public BigInteger id;

	@Nonnull
	private List<OfficeElement> members;

	public CT_FtnEdnRef(){
		super();
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for any non-null argument, because no child class is listed.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();

		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		try{
			CT_FtnEdnRef elem = (CT_FtnEdnRef) element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

			if (elem.customMarkFollows != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","customMarkFollows", elem.customMarkFollows.toString());
			}

			// id follows the optional attribute. A null id throws, and the catch passes the
			// error on to the caller.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main","id", elem.id.toString());


			Iterator<OfficeElement> iterator = elem.getMembers();
			while (iterator.hasNext()){
				OfficeElement child = iterator.next();
				// Each child is written under its own tag name, after both attributes.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		}catch(Exception e){
			System.err.println( "CT_FtnEdnRef" );
			System.err.println( e );
			// The message names the class, and the caught exception is kept as the cause.
			throw new RuntimeException("CT_FtnEdnRef", e);
		}
	}
}
