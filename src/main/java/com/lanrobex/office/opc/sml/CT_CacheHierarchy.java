/*
 * Builds the XML for one cache hierarchy element in the SpreadsheetML main namespace. Callers fill
 * the public fields directly and append child elements, then call serialize. It writes a start
 * tag, one attribute per set field, each child in turn, and the end tag. isValidateMember reports
 * which children are accepted, but appending does not enforce it. Any exception during writing is
 * caught and printed, not passed on.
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
 * Cache hierarchy element. uniqueName and count are marked non-null, and most flags default to
 * false.
 */
@NotThreadSafe
public class CT_CacheHierarchy extends OfficeElement
{

	private static final long serialVersionUID = -1L;

	@Nonnull
	public String uniqueName;

	@Nullable
	public String caption;

	/**
	 * Preset defaults: the boolean flags are false and iconSet is 0. memberValueDatatype,
	 * unbalanced and unbalancedGroup have no default and stay null until assigned.
	 */
	@Nullable
	public Boolean measure = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean set = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Long parentSet;

	@Nullable
	public Integer iconSet = ITypeFormatter.IntegerFormatter.valueOf("0");

	@Nullable
	public Boolean attribute = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean time = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean keyAttribute = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public String defaultMemberUniqueName;

	@Nullable
	public String allUniqueName;

	@Nullable
	public String allCaption;

	@Nullable
	public String dimensionUniqueName;

	@Nullable
	public String displayFolder;

	@Nullable
	public String measureGroup;

	@Nullable
	public Boolean measures = ITypeFormatter.BooleanFormatter.valueOf("false");

	/**
	 * Has no initializer, so it stays null until assigned. In that case serialize fails on
	 * count.toString after the earlier attributes have already been written.
	 */
	@Nonnull
	public Long count;

	@Nullable
	public Boolean oneField = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Integer memberValueDatatype;

	@Nullable
	public Boolean unbalanced;

	@Nullable
	public Boolean unbalancedGroup;

	@Nullable
	public Boolean hidden = ITypeFormatter.BooleanFormatter.valueOf("false");

	/**
	 * The LinkedList keeps members in append order and allows duplicates. It is the only storage
	 * the serializer reads children from.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * The iterator runs over the live list, so calling remove on it deletes a member from this
	 * element.
	 */
	public Iterator<OfficeElement> getMembers()
	{
		return this.members.iterator();
	}

	/**
	 * No type check runs here, so any element is stored and later serialized, including one that
	 * isValidateMember rejects.
	 */
	public void appendMember(OfficeElement elem)
	{
		this.members.add(elem);
	}

	/**
	 * Accepts fields usage, group levels and extension list children, including subclasses.
	 */
	public boolean isValidateMember(OfficeElement elem)
	{
		// A null argument throws NullPointerException here.
		Class<? extends OfficeElement> c = elem.getClass();

		// The checks run in order and the first match returns true. For example, a CT_GroupLevels
		// instance fails this test and passes the next one.
		if (CT_FieldsUsage.class.isAssignableFrom(c))
		{
			return true;
		}
		if (CT_GroupLevels.class.isAssignableFrom(c))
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
			// Fields are read from the argument, not from this. An argument that is not a
			// CT_CacheHierarchy throws ClassCastException, which the catch below absorbs.
			CT_CacheHierarchy elem = (CT_CacheHierarchy) officeElement;
			s.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);

			// Attributes are written in this order. uniqueName and count are required and must be
			// assigned before serializing; optional attributes are written only when not null.
			s.attribute("", "uniqueName", elem.uniqueName.toString());
			if (elem.caption != null) s.attribute("", "caption", elem.caption.toString());
			if (elem.measure != null) s.attribute("", "measure", elem.measure.toString());
			if (elem.set != null) s.attribute("", "set", elem.set.toString());
			if (elem.parentSet != null) s.attribute("", "parentSet", elem.parentSet.toString());
			if (elem.iconSet != null) s.attribute("", "iconSet", elem.iconSet.toString());
			if (elem.attribute != null) s.attribute("", "attribute", elem.attribute.toString());
			if (elem.time != null) s.attribute("", "time", elem.time.toString());
			if (elem.keyAttribute != null) s.attribute("", "keyAttribute", elem.keyAttribute.toString());
			if (elem.defaultMemberUniqueName != null) s.attribute("", "defaultMemberUniqueName", elem.defaultMemberUniqueName.toString());
			if (elem.allUniqueName != null) s.attribute("", "allUniqueName", elem.allUniqueName.toString());
			if (elem.allCaption != null) s.attribute("", "allCaption", elem.allCaption.toString());
			if (elem.dimensionUniqueName != null) s.attribute("", "dimensionUniqueName", elem.dimensionUniqueName.toString());
			if (elem.displayFolder != null) s.attribute("", "displayFolder", elem.displayFolder.toString());
			if (elem.measureGroup != null) s.attribute("", "measureGroup", elem.measureGroup.toString());
			if (elem.measures != null) s.attribute("", "measures", elem.measures.toString());
			s.attribute("", "count", elem.count.toString());
			if (elem.oneField != null) s.attribute("", "oneField", elem.oneField.toString());
			if (elem.memberValueDatatype != null) s.attribute("", "memberValueDatatype", elem.memberValueDatatype.toString());
			if (elem.unbalanced != null) s.attribute("", "unbalanced", elem.unbalanced.toString());
			if (elem.unbalancedGroup != null) s.attribute("", "unbalancedGroup", elem.unbalancedGroup.toString());
			if (elem.hidden != null) s.attribute("", "hidden", elem.hidden.toString());

			// Children are written in the order they were appended.
			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext())
			{
				OfficeElement child = iter.next();
				// Each child names its own tag, so the tagName argument affects only this
				// element's start and end tags.
				child.serialize(child, s, child.getTagName());
			}

			s.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		} catch (Exception e)
		{
			// The error is printed, not rethrown, so the caller cannot tell that the write failed.
			// The serializer may be left with this start tag still open.
			System.err.println("CT_CacheHierarchy");
			System.err.println(e);
		}

	}
}
