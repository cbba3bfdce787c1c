/*
 * Models print page-setup settings as nullable attribute fields, most preset to defaults, and
 * writes them as one element whose start and end tags pass a null namespace. isValidateMember
 * rejects every element. serialize walks the fields in a fixed order and writes each non-null
 * value as text. Boolean flags become "1" or "0", and id is emitted under the name r:id. Stored
 * members follow the attributes.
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
public class CT_PageSetup
		extends
			OfficeElement
{
	private static final long	serialVersionUID		= -1L;
	@Nullable
	public Long					paperSize				= ITypeFormatter.LongFormatter
																.valueOf("1");
	/**
	 * paperHeight and paperWidth are raw strings with no default and are written unchanged when
	 * set.
	 */
	@Nullable
	public String				paperHeight;
	@Nullable
	public String				paperWidth;
	@Nullable
	public Long					scale					= ITypeFormatter.LongFormatter
																.valueOf("100");
	@Nullable
	public Long					firstPageNumber			= ITypeFormatter.LongFormatter
																.valueOf("1");
	@Nullable
	public Long					fitToWidth				= ITypeFormatter.LongFormatter
																.valueOf("1");
	@Nullable
	public Long					fitToHeight				= ITypeFormatter.LongFormatter
																.valueOf("1");
	@Nullable
	public String				pageOrder				= ITypeFormatter.StringFormatter
																.valueOf("downThenOver");
	@Nullable
	public String				orientation				= ITypeFormatter.StringFormatter
																.valueOf("default");
	@Nullable
	public Boolean				usePrinterDefaults		= ITypeFormatter.BooleanFormatter
																.valueOf("true");
	@Nullable
	public Boolean				blackAndWhite			= ITypeFormatter.BooleanFormatter
																.valueOf("false");
	@Nullable
	public Boolean				draft					= ITypeFormatter.BooleanFormatter
																.valueOf("false");
	@Nullable
	public String				cellComments			= ITypeFormatter.StringFormatter
																.valueOf("none");
	@Nullable
	public Boolean				useFirstPageNumber		= ITypeFormatter.BooleanFormatter
																.valueOf("false");
	@Nullable
	public String				errors					= ITypeFormatter.StringFormatter
																.valueOf("displayed");
	@Nullable
	public Long					horizontalDpi			= ITypeFormatter.LongFormatter
																.valueOf("600");
	@Nullable
	public Long					verticalDpi				= ITypeFormatter.LongFormatter
																.valueOf("600");
	@Nullable
	public Long					copies					= ITypeFormatter.LongFormatter
																.valueOf("1");
	/**
	 * Has no default, so a fresh instance writes no r:id attribute.
	 */
	@Nullable
	public String				id;

	@Nonnull
	private List<OfficeElement>	members					= new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers()
	{
		return members.iterator();
	}

	public void appendMember(OfficeElement element)
	{
		this.members.add(element);
	}

	public boolean isValidateMember(OfficeElement element)
	{
		Class<? extends OfficeElement> clz = element.getClass();
		return false;
	}

	public void serialize(OfficeElement element, XmlSerializer xml, String _tagName)
	{
		try
		{
			// Example with a fresh instance and the defaults above: the start tag gets paperSize,
			// scale, firstPageNumber, fitToWidth, fitToHeight, pageOrder, orientation,
			// usePrinterDefaults="1", cellComments, errors, horizontalDpi, verticalDpi and copies.
			// paperHeight, paperWidth, blackAndWhite, draft, useFirstPageNumber and r:id are left
			// out.
			CT_PageSetup myelement = (CT_PageSetup) element;
			xml.startTag(null, _tagName);/* Attribute */
			// paperSize, like the other attributes, is written only when set.
			if (paperSize != null)
			{
				// In this and every check below, the null test reads this object's field while the
				// value is taken from myelement. Both are the same object when serialize is called
				// with the receiver as element.
				xml.attribute("", "paperSize", myelement.paperSize.toString());
			}
			if (paperHeight != null)
			{
				xml.attribute("", "paperHeight", myelement.paperHeight.toString());
			}
			if (paperWidth != null)
			{
				xml.attribute("", "paperWidth", myelement.paperWidth.toString());
			}
			if (scale != null)
			{
				xml.attribute("", "scale", myelement.scale.toString());
			}
			if (firstPageNumber != null)
			{
				xml.attribute("", "firstPageNumber", myelement.firstPageNumber.toString());
			}
			if (fitToWidth != null)
			{
				xml.attribute("", "fitToWidth", myelement.fitToWidth.toString());
			}
			if (fitToHeight != null)
			{
				xml.attribute("", "fitToHeight", myelement.fitToHeight.toString());
			}
			if (pageOrder != null)
			{
				xml.attribute("", "pageOrder", myelement.pageOrder.toString());
			}
			if (orientation != null)
			{
				xml.attribute("", "orientation", myelement.orientation.toString());
			}
			// Boolean flags appear as "1" when true; false and null are left out, except
			// usePrinterDefaults, whose default is true, which is written as "0" when false.
			if (usePrinterDefaults != null)
			{
				xml.attribute("", "usePrinterDefaults", usePrinterDefaults ? "1" : "0");
			}
			if (blackAndWhite != null && blackAndWhite)
			{
				xml.attribute("", "blackAndWhite", "1");
			}
			if (draft != null && draft)
			{
				xml.attribute("", "draft", "1");
			}
			if (cellComments != null)
			{
				xml.attribute("", "cellComments", myelement.cellComments.toString());
			}
			if (useFirstPageNumber != null && useFirstPageNumber)
			{
				xml.attribute("", "useFirstPageNumber", "1");
			}
			if (errors != null)
			{
				xml.attribute("", "errors", myelement.errors.toString());
			}
			if (horizontalDpi != null)
			{
				xml.attribute("", "horizontalDpi", myelement.horizontalDpi.toString());
			}
			if (verticalDpi != null)
			{
				xml.attribute("", "verticalDpi", myelement.verticalDpi.toString());
			}
			if (copies != null)
			{
				xml.attribute("", "copies", myelement.copies.toString());
			}
			if (id != null)
			{
				// The full name r:id is passed with an empty namespace argument, so the prefix
				// reaches the serializer as part of the attribute name rather than through a
				// namespace URI.
				xml.attribute("", "r:id", myelement.id.toString());
			}
			/* Elements */
			Iterator<OfficeElement> iterator1 = myelement.getMembers();
			while (iterator1.hasNext())
			{
				OfficeElement subelement = iterator1.next();
				// Members are written after all attributes, in append order. isValidateMember
				// rejects every type, but appendMember never consults it, so anything appended is
				// still written here.
				subelement.serialize(subelement, xml, subelement.getTagName());
			}
			xml.endTag(null, _tagName);
		}
		catch (Exception e)
		{
			// Unlike the sibling classes, this prints a stack trace; the exception is then rethrown.
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
}
