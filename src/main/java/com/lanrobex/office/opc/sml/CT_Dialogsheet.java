/*
 * Holds an ordered list of child elements for a dialog sheet and writes them as one element in the
 * SpreadsheetML main namespace. Callers add children with appendMember, which stores any element;
 * isValidateMember is a separate check the caller must run first if it wants one. serialize opens
 * the tag, lets each child write itself under its own tag name in insertion order, then closes the
 * tag.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Sheet with a Dialog
 */
@NotThreadSafe
public class CT_Dialogsheet extends OfficeElement
{
	private static final long serialVersionUID = -1L;
	/**
	 * Children in insertion order; getMembers returns an iterator over this same list, and
	 * serialize walks it through that iterator.
	 */
	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	public void appendMember(OfficeElement e) {
		members.add(e);
	}
	/**
	 * Tests the runtime class with isAssignableFrom, so subclasses of any listed type also pass: a
	 * subclass of CT_Drawing returns true, while a CT_Dxf returns false. A null argument throws
	 * NullPointerException from getClass.
	 */
	public boolean isValidateMember(OfficeElement e) {
		final Class<? extends OfficeElement> cls = e.getClass();
		if (CT_SheetPr.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_SheetViews.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_SheetFormatPr.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_SheetProtection.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_CustomSheetViews.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_PrintOptions.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_PageMargins.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_PageSetup.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_HeaderFooter.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_Drawing.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_LegacyDrawing.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_LegacyDrawing.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_DrawingHF.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_OleObjects.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_Controls.class.isAssignableFrom(cls))
		{
			return true;
		}
		if (CT_ExtensionList.class.isAssignableFrom(cls))
		{
			return true;
		}
		else 
			return false;
	}
	/**
	 * Writes the element passed in, not this instance, so it must be a CT_Dialogsheet or the cast
	 * fails. Each child supplies its own tag name. Any exception is printed to standard error and
	 * rethrown.
	 */
	@Override
	public void serialize(OfficeElement e, XmlSerializer serializer, String tagName) {
		try {
			final CT_Dialogsheet entry = (CT_Dialogsheet) e;
			serializer.startTag(
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main",	tagName);
			Iterator<OfficeElement> iter = entry.getMembers();
			while (iter.hasNext()) {
				OfficeElement member = iter.next();
				// Each child is handed itself as the element to write, since serialize writes its
				// argument rather than the instance it is called on.
				member.serialize(member, serializer, member.getTagName());
			}
			serializer.endTag(
				"http://schemas.openxmlformats.org/spreadsheetml/2006/main",	tagName);
		} catch (Exception ex) {
			System.err.println("CT_Dialogsheet");
			System.err.println(ex);
			throw new RuntimeException("CT_Dialogsheet", ex);
		}
	}
}
