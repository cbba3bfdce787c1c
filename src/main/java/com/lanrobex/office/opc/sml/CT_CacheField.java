/*
 * Holds one cache field's attributes in public fields plus an ordered list of child elements, and
 * writes them as a single element in the SpreadsheetML main namespace. Children are added with
 * appendMember and read back in insertion order through getMembers. isValidateMember reports
 * whether an element's class is one of four accepted child types, but appendMember does not
 * consult it. serialize writes the start tag and the attributes, then has each child write itself
 * under its own tag name, then closes the element.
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

@NotThreadSafe
public class CT_CacheField extends OfficeElement
{

	private static final long serialVersionUID = -1L;

	/**
	 * serialize writes name with no null check, so if it is left null, toString throws
	 * NullPointerException and the catch block prints it instead of passing it on.
	 */
	@Nonnull
	public String name;

	@Nullable
	public String caption;

	@Nullable
	public String propertyName;

	/**
	 * Defaults here are parsed from text through ITypeFormatter; assigning null is the way to
	 * leave such an attribute out of the output.
	 */
	@Nullable
	public Boolean serverField = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean uniqueList = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Long numFmtId;

	@Nullable
	public String formula;

	@Nullable
	public Integer sqlType = ITypeFormatter.IntegerFormatter.valueOf("0");

	@Nullable
	public Integer hierarchy = ITypeFormatter.IntegerFormatter.valueOf("0");

	@Nullable
	public Long level = ITypeFormatter.LongFormatter.valueOf("0");

	@Nullable
	public Boolean databaseField = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Long mappingCount;

	@Nullable
	public Boolean memberPropertyField = ITypeFormatter.BooleanFormatter.valueOf("false");

	/**
	 * LinkedList keeps insertion order, and serialize emits children in exactly that order.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers()
	{
		return this.members.iterator();
	}

	public void appendMember(OfficeElement elem)
	{
		this.members.add(elem);
	}

	/**
	 * isAssignableFrom also admits subclasses of the four types; a null elem throws
	 * NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement elem)
	{
		Class<? extends OfficeElement> c = elem.getClass();

		if (CT_SharedItems.class.isAssignableFrom(c))
		{
			return true;
		}
		if (CT_FieldGroup.class.isAssignableFrom(c))
		{
			return true;
		}
		if (CT_X.class.isAssignableFrom(c))
		{
			return true;
		}
		if (CT_ExtensionList.class.isAssignableFrom(c))
		{
			return true;
		}

		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer s, String tagName)
	{

		try
		{
			// The element written is the argument, not this; any other type throws
			// ClassCastException, which is caught below.
			CT_CacheField elem = (CT_CacheField) officeElement;
			s.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);

			// Attributes are written in this fixed order; optional fields that are unset are
			// omitted.
			s.attribute("", "name", elem.name.toString());
			if (elem.caption != null)
				s.attribute("", "caption", elem.caption.toString());
			if (elem.propertyName != null)
				s.attribute("", "propertyName", elem.propertyName.toString());
			if (elem.serverField != null)
				s.attribute("", "serverField", elem.serverField.toString());
			if (elem.uniqueList != null)
				s.attribute("", "uniqueList", elem.uniqueList.toString());
			if (elem.numFmtId != null)
				s.attribute("", "numFmtId", elem.numFmtId.toString());
			if (elem.formula != null)
				s.attribute("", "formula", elem.formula.toString());
			if (elem.sqlType != null)
				s.attribute("", "sqlType", elem.sqlType.toString());
			if (elem.hierarchy != null)
				s.attribute("", "hierarchy", elem.hierarchy.toString());
			if (elem.level != null)
				s.attribute("", "level", elem.level.toString());
			if (elem.databaseField != null)
				s.attribute("", "databaseField", elem.databaseField.toString());
			if (elem.mappingCount != null)
				s.attribute("", "mappingCount", elem.mappingCount.toString());
			if (elem.memberPropertyField != null)
				s.attribute("", "memberPropertyField", elem.memberPropertyField.toString());

			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext())
			{
				OfficeElement child = iter.next();
				// Each child supplies its own tag through getTagName, so the parent never names
				// its children.
				child.serialize(child, s, child.getTagName());
			}

			s.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		} catch (Exception e)
		{
			// Failures are printed with the class name and swallowed, which can leave the
			// serializer with this start tag still open.
			System.err.println("CT_CacheField");
			System.err.println(e);
		}

	}
}
