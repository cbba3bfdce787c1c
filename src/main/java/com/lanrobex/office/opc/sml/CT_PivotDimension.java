/*
 * Models a dimension element with a measure flag whose default is parsed from "false", three
 * required string attributes and an ordered child list. serialize writes all four attributes, then
 * each appended child under its own tag name. Any failure is rethrown as IllegalStateException.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * @opc CT_PivotDimension
 */
@NotThreadSafe
public class CT_PivotDimension extends OfficeElement {

	private static final long serialVersionUID = -1L;
	// attributes
	@Nullable
	public Boolean measure = ITypeFormatter.BooleanFormatter.valueOf("false");
	/**
	 * name, uniqueName and caption have no initializer and start null. All three must be assigned
	 * before serialize.
	 */
	@Nonnull
	public String name;
	@Nonnull
	public String uniqueName;
	@Nonnull
	public String caption;
	// elements
	@Nonnull
	private List<OfficeElement> members;

	public CT_PivotDimension() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Accepts no child type: it returns false for every non-null member, and a null member throws
	 * from getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {

		try {
		// Writes the passed element, not this. A wrong type throws ClassCastException into the
		// catch below.
		CT_PivotDimension object = (CT_PivotDimension) element;

		serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main",tagName);
		// attributes
		
		// measure
		serializer.attribute("", "measure", object.measure.toString());
		// name
		serializer.attribute("", "name", object.name.toString());
		// uniqueName
		serializer.attribute("", "uniqueName", object.uniqueName.toString());
		// caption
		serializer.attribute("", "caption", object.caption.toString());


		// elements
		Iterator<OfficeElement> membersIter = object.getMembers();
		while(membersIter.hasNext())
		{
			OfficeElement chiOfficeElement = membersIter.next();
			// Children are written in the order they were appended, each under the tag name it
			// reports.
			chiOfficeElement.serialize(chiOfficeElement, serializer, chiOfficeElement.getTagName());
		}

		serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			// Any exception, such as an unset name, is printed with the class name and
			// rethrown unchecked.
			System.err.println("CT_PivotDimension");
			System.err.println(e);
			throw new IllegalStateException("CT_PivotDimension", e);
		}
	}

}
