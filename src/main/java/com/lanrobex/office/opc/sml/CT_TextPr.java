/*
 * Stores sixteen attributes and an ordered child list, and writes them to an XmlSerializer under
 * the spreadsheetml namespace. Most fields start from values obtained through ITypeFormatter.
 * serialize writes the attributes in a fixed order, then the children, and then closes the tag.
 * Unlike most of the elements beside it, it rethrows any failure after printing it.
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
 * Text import settings with a CT_TextFields child. Every attribute that is not null is written,
 * defaults included.
 */
@NotThreadSafe
public class CT_TextPr extends OfficeElement
{
	private static final long serialVersionUID = -1L;

	@Nullable
	public Boolean prompt = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public String fileType = ITypeFormatter.StringFormatter.valueOf("win");

	@Nullable
	public Long codePage = ITypeFormatter.LongFormatter.valueOf("1252");

	/**
	 * Has no default, so it is left out of the output until it is assigned.
	 */
	@Nullable
	public String characterSet;

	@Nullable
	public Long firstRow = ITypeFormatter.LongFormatter.valueOf("1");

	@Nullable
	public String sourceFile = ITypeFormatter.StringFormatter.valueOf("");

	@Nullable
	public Boolean delimited = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public String decimal = ITypeFormatter.StringFormatter.valueOf(".");

	@Nullable
	public String thousands = ITypeFormatter.StringFormatter.valueOf(",");

	@Nullable
	public Boolean tab = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean space = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean comma = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean semicolon = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean consecutive = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public String qualifier = ITypeFormatter.StringFormatter.valueOf("doubleQuote");

	/**
	 * Has no default either and is also left out until assigned. It is the last attribute written.
	 */
	@Nullable
	public String delimiter;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Returns the live list's iterator, so calling its remove() deletes that child from this
	 * element.
	 */
	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	public void appendMember(OfficeElement aMember)
	{
		members.add(aMember);
	}

	/**
	 * Only CT_TextFields and its subclasses pass; appendMember does not consult this check, so
	 * callers that want it must call it themselves.
	 */
	public boolean isValidateMember(OfficeElement aMember)
	{
		Class<?> aClazz = aMember.getClass();
		if (CT_TextFields.class.isAssignableFrom(aClazz)) return true;
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tagName)
	{
		String NAMESPACE = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";

		try {
			CT_TextPr aObjectCasted = (CT_TextPr)element;

			// Attributes attach to the most recently opened tag. That is why all sixteen checks
			// must run before the child loop opens any child tag.
			s.startTag(NAMESPACE, tagName);

			// Each check filters only null. A Boolean false or an empty string is still written;
			// for example, space=false produces space="false" and an empty sourceFile produces
			// sourceFile="".
			if (aObjectCasted.prompt != null) s.attribute("", "prompt", aObjectCasted.prompt.toString());
			if (aObjectCasted.fileType != null) s.attribute("", "fileType", aObjectCasted.fileType.toString());
			// Long.toString prints plain decimal digits, so a codePage holding 1252 is written as
			// codePage="1252".
			if (aObjectCasted.codePage != null) s.attribute("", "codePage", aObjectCasted.codePage.toString());
			if (aObjectCasted.characterSet != null) s.attribute("", "characterSet", aObjectCasted.characterSet.toString());
			if (aObjectCasted.firstRow != null) s.attribute("", "firstRow", aObjectCasted.firstRow.toString());
			if (aObjectCasted.sourceFile != null) s.attribute("", "sourceFile", aObjectCasted.sourceFile.toString());
			if (aObjectCasted.delimited != null) s.attribute("", "delimited", aObjectCasted.delimited.toString());
			if (aObjectCasted.decimal != null) s.attribute("", "decimal", aObjectCasted.decimal.toString());
			if (aObjectCasted.thousands != null) s.attribute("", "thousands", aObjectCasted.thousands.toString());
			if (aObjectCasted.tab != null) s.attribute("", "tab", aObjectCasted.tab.toString());
			if (aObjectCasted.space != null) s.attribute("", "space", aObjectCasted.space.toString());
			if (aObjectCasted.comma != null) s.attribute("", "comma", aObjectCasted.comma.toString());
			if (aObjectCasted.semicolon != null) s.attribute("", "semicolon", aObjectCasted.semicolon.toString());
			if (aObjectCasted.consecutive != null) s.attribute("", "consecutive", aObjectCasted.consecutive.toString());
			if (aObjectCasted.qualifier != null) s.attribute("", "qualifier", aObjectCasted.qualifier.toString());
			if (aObjectCasted.delimiter != null) s.attribute("", "delimiter", aObjectCasted.delimiter.toString());

			Iterator<OfficeElement> aMembers = aObjectCasted.getMembers();
			while(aMembers.hasNext())
			{
				OfficeElement aMemberObject = aMembers.next();
				// Each child supplies its own tag name through getTagName(); this element does not
				// choose the name under which a CT_TextFields child appears.
				aMemberObject.serialize(aMemberObject, s, aMemberObject.getTagName());
			}

			s.endTag(NAMESPACE, tagName);

		} catch (Exception e) {
			System.err.println("CT_TextPr");
			System.err.println(e);
			// Wrapping in RuntimeException carries the failure to the caller after it is printed.
			// The message "CT_TextPr" names this element and the original exception stays attached
			// as the cause.
			throw new RuntimeException("CT_TextPr", e);
		}
	}
}
