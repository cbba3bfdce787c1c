/*
 * Holds four optional layout attributes and a list of child elements, and keeps a second, typed
 * list of the CT_Column children. appendMember feeds both lists. serialize writes the attributes
 * and then walks members only, so col serves only for reading, and elements put straight into col
 * never reach the output.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Columns extends OfficeElement { 

	private static final long serialVersionUID = -1;
	@Nullable
	public java.lang.String equalWidth;

	@Nullable
	public java.lang.String space;

	@Nullable
	public java.math.BigInteger num;

	@Nullable
	public java.lang.String sep;

	/**
	 * Every appended element, in order. This is the list serialize writes.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();	

	/**
	 * Only the CT_Column members, in the same relative order as in members. For example, appending
	 * a CT_Column, another element, then a CT_Column gives members a size of 3 and col a size of
	 * 2.
	 */
	public List<CT_Column> col = new ArrayList<CT_Column>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);

		// A null member fails isInstance and is stored only in members.
		if (CT_Column.class.isInstance(member)) {
			this.col.add((CT_Column)member);
		}
	}

	/**
	 * True for CT_Column and its subclasses, false otherwise. A null member throws at getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {

		Class<? extends OfficeElement> cls = member.getClass();

		if (CT_Column.class.isAssignableFrom(cls)) {
			return true;
		}		

		return false;
	}

	public void serialize(OfficeElement ce,XmlSerializer serializer,String tag)
	{
		try{
			CT_Columns customElement = (CT_Columns)ce;

			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag );
			if (customElement.equalWidth != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "equalWidth",customElement.equalWidth.toString() );
			}

			if (customElement.space != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "space",customElement.space.toString() );
			}

			// num is written as its decimal text.
			if (customElement.num != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "num",customElement.num.toString() );
			}

			if (customElement.sep != null) {
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "sep",customElement.sep.toString() );
			}


			Iterator<OfficeElement> it = customElement.getMembers();
			while (it.hasNext()) {
				OfficeElement element = it.next();
				element.serialize(element, serializer, element.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		}catch(Exception e)
		{
			System.err.println("CT_Columns");
			System.err.println(e);
		}

	}
}
