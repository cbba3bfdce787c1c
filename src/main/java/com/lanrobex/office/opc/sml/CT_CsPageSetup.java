/*
 * Holds page setup attributes for an element, where most fields start from ITypeFormatter defaults
 * and three strings start null. serialize writes each attribute only when its field is non-null,
 * places id in the relationships namespace, and then writes the appended children.
 * isValidateMember accepts no member type at all. Unlike several neighbouring elements, this one
 * prints a serialization failure and then rethrows it.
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
public class CT_CsPageSetup extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	@Nullable public Long paperSize = ITypeFormatter.LongFormatter.valueOf("1");
	/**
	 * paperHeight, paperWidth and id have no default. serialize leaves out any attribute whose
	 * field is null.
	 */
	@Nullable public String paperHeight;
	@Nullable public String paperWidth;
	@Nullable public Long firstPageNumber = ITypeFormatter.LongFormatter.valueOf("1");
	@Nullable public String orientation = ITypeFormatter.StringFormatter.valueOf("default");
	@Nullable public Boolean usePrinterDefaults = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable public Boolean blackAndWhite = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable public Boolean draft = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable public Boolean useFirstPageNumber = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable public Long horizontalDpi = ITypeFormatter.LongFormatter.valueOf("600");
	@Nullable public Long verticalDpi = ITypeFormatter.LongFormatter.valueOf("600");
	@Nullable public Long copies = ITypeFormatter.LongFormatter.valueOf("1");
	@Nullable public String id;

	/**
	 * Holds children in append order, and since isValidateMember rejects every class, any child
	 * here was added without passing that check.
	 */
	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public CT_CsPageSetup() {
		
	}
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	};

	public void appendMember(OfficeElement member) {
		members.add(member);
	};
	
	/**
	 * Returns false for every non-null member, and a null member throws NullPointerException at
	 * getClass before the return is reached.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlSerializer, String tagName) {
		try {
			CT_CsPageSetup entry = (CT_CsPageSetup)officeElement;
			final String namespace = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
// A fresh instance omits paperHeight, paperWidth and id because they start null, and it writes
// each of the other fields as long as its ITypeFormatter default is non-null.
xmlSerializer.startTag(namespace, tagName);
if (entry.paperSize != null) xmlSerializer.attribute("", "paperSize", entry.paperSize.toString());
if (entry.paperHeight != null) xmlSerializer.attribute("", "paperHeight", entry.paperHeight.toString());
if (entry.paperWidth != null) xmlSerializer.attribute("", "paperWidth", entry.paperWidth.toString());
if (entry.firstPageNumber != null) xmlSerializer.attribute("", "firstPageNumber", entry.firstPageNumber.toString());
if (entry.orientation != null) xmlSerializer.attribute("", "orientation", entry.orientation.toString());
if (entry.usePrinterDefaults != null) xmlSerializer.attribute("", "usePrinterDefaults", entry.usePrinterDefaults.toString());
if (entry.blackAndWhite != null) xmlSerializer.attribute("", "blackAndWhite", entry.blackAndWhite.toString());
if (entry.draft != null) xmlSerializer.attribute("", "draft", entry.draft.toString());
if (entry.useFirstPageNumber != null) xmlSerializer.attribute("", "useFirstPageNumber", entry.useFirstPageNumber.toString());
if (entry.horizontalDpi != null) xmlSerializer.attribute("", "horizontalDpi", entry.horizontalDpi.toString());
if (entry.verticalDpi != null) xmlSerializer.attribute("", "verticalDpi", entry.verticalDpi.toString());
if (entry.copies != null) xmlSerializer.attribute("", "copies", entry.copies.toString());
// Only id is qualified with the relationships namespace, while every other attribute uses the
// empty namespace.
if (entry.id != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", entry.id.toString());
			Iterator<OfficeElement> officeElementIterator = entry.getMembers();
			while(officeElementIterator.hasNext())
			{
				OfficeElement node = officeElementIterator.next();
				// Children are written only after the last attribute, because the XmlPull
				// serializer allows attribute calls only directly after startTag.
				node.serialize(node, xmlSerializer, node.getTagName());
			}
xmlSerializer.endTag(namespace, tagName);
		}
		catch(Exception e)
		{
System.err.println("CT_CsPageSetup");
System.err.println(e);
// Wraps the cause without a message of its own, so the caller sees the failure, but any output
// already written to the serializer remains.
throw new RuntimeException(e);
		}
	};
}
