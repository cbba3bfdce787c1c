/*
 * Writes a property element with nine boolean flags, a cf string, five optional strings and child
 * members. The flags and cf start from ITypeFormatter defaults and are written on every call. The
 * optional strings are written only when set, and id goes in the relationships namespace. Children
 * follow in insertion order, and failures are printed and swallowed.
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
public class CT_ControlPr extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * serialize writes all nine flags without a null check, so setting any one of them to null
	 * makes serialize fail at that attribute.
	 */
	@Nullable public Boolean locked = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable public Boolean defaultSize = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable public Boolean print = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable public Boolean disabled = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable public Boolean recalcAlways = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable public Boolean uiObject = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable public Boolean autoFill = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable public Boolean autoLine = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable public Boolean autoPict = ITypeFormatter.BooleanFormatter.valueOf("true");
	/**
	 * macro, altText, linkedCell, listFillRange and id have no default. Serialize omits each of
	 * them when unset.
	 */
	@Nullable public String macro;
	@Nullable public String altText;
	@Nullable public String linkedCell;
	@Nullable public String listFillRange;
	/**
	 * cf also has a default and is always written, so unlike the strings around it, it must stay
	 * non-null.
	 */
	@Nullable public String cf = ITypeFormatter.StringFormatter.valueOf("pict");
	@Nullable public String id;

	/**
	 * Holds the appended children in insertion order so that serialize writes them in that order.
	 */
	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public CT_ControlPr() {
		
	}
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	};

	public void appendMember(OfficeElement member) {
		members.add(member);
	};
	
	@SuppressWarnings("unchecked")
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> all = (Class<? extends OfficeElement>)((Object)member.getClass());
		if (CT_ObjectAnchor.class.isAssignableFrom(all))
		{
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement officeElement, XmlSerializer xmlSerializer, String tagName) {
		try {
			CT_ControlPr entry = (CT_ControlPr)officeElement;
			final String namespace = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
xmlSerializer.startTag(namespace, tagName);
// The call order fixes the attribute order in the output: the nine flags, then the four optional
// strings from macro to listFillRange, then cf, then id.
xmlSerializer.attribute("", "locked", entry.locked.toString());
xmlSerializer.attribute("", "defaultSize", entry.defaultSize.toString());
xmlSerializer.attribute("", "print", entry.print.toString());
xmlSerializer.attribute("", "disabled", entry.disabled.toString());
xmlSerializer.attribute("", "recalcAlways", entry.recalcAlways.toString());
xmlSerializer.attribute("", "uiObject", entry.uiObject.toString());
xmlSerializer.attribute("", "autoFill", entry.autoFill.toString());
xmlSerializer.attribute("", "autoLine", entry.autoLine.toString());
xmlSerializer.attribute("", "autoPict", entry.autoPict.toString());
if (entry.macro != null) xmlSerializer.attribute("", "macro", entry.macro.toString());
if (entry.altText != null) xmlSerializer.attribute("", "altText", entry.altText.toString());
if (entry.linkedCell != null) xmlSerializer.attribute("", "linkedCell", entry.linkedCell.toString());
if (entry.listFillRange != null) xmlSerializer.attribute("", "listFillRange", entry.listFillRange.toString());
xmlSerializer.attribute("", "cf", entry.cf.toString());
// id is qualified with the relationships namespace, unlike the unqualified attributes written
// above it.
if (entry.id != null) xmlSerializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", entry.id.toString());
			Iterator<OfficeElement> officeElementIterator = entry.getMembers();
			while(officeElementIterator.hasNext())
			{
				OfficeElement node = officeElementIterator.next();
				node.serialize(node, xmlSerializer, node.getTagName());
			}
xmlSerializer.endTag(namespace, tagName);
		}
		catch(Exception e)
		{
System.err.println("CT_ControlPr");
System.err.println(e);
		}
	};
}
