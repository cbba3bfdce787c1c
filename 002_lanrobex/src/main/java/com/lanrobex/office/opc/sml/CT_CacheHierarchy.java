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
	 * Accepts fields usage, group levels and extension list children, including subclasses.
	 */
	public boolean isValidateMember(OfficeElement elem)
	{
		Class<? extends OfficeElement> c = elem.getClass();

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
			CT_CacheHierarchy elem = (CT_CacheHierarchy) officeElement;
			s.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);

			// All twenty-two attributes are written in this order with no null test. Fields with
			// no default, such as caption, parentSet and the unique-name strings, must therefore
			// be assigned before serializing.
			s.attribute("", "uniqueName", elem.uniqueName.toString());
			s.attribute("", "caption", elem.caption.toString());
			s.attribute("", "measure", elem.measure.toString());
			s.attribute("", "set", elem.set.toString());
			s.attribute("", "parentSet", elem.parentSet.toString());
			s.attribute("", "iconSet", elem.iconSet.toString());
			s.attribute("", "attribute", elem.attribute.toString());
			s.attribute("", "time", elem.time.toString());
			s.attribute("", "keyAttribute", elem.keyAttribute.toString());
			s.attribute("", "defaultMemberUniqueName", elem.defaultMemberUniqueName.toString());
			s.attribute("", "allUniqueName", elem.allUniqueName.toString());
			s.attribute("", "allCaption", elem.allCaption.toString());
			s.attribute("", "dimensionUniqueName", elem.dimensionUniqueName.toString());
			s.attribute("", "displayFolder", elem.displayFolder.toString());
			s.attribute("", "measureGroup", elem.measureGroup.toString());
			s.attribute("", "measures", elem.measures.toString());
			s.attribute("", "count", elem.count.toString());
			s.attribute("", "oneField", elem.oneField.toString());
			s.attribute("", "memberValueDatatype", elem.memberValueDatatype.toString());
			s.attribute("", "unbalanced", elem.unbalanced.toString());
			s.attribute("", "unbalancedGroup", elem.unbalancedGroup.toString());
			s.attribute("", "hidden", elem.hidden.toString());

			// Children are written in the order they were appended.
			Iterator<OfficeElement> iter = elem.getMembers();
			while (iter.hasNext())
			{
				OfficeElement child = iter.next();
				child.serialize(child, s, child.getTagName());
			}

			s.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		} catch (Exception e)
		{
			System.err.println("CT_CacheHierarchy");
			System.err.println(e);
		}

	}
}
