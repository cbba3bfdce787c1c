/*
 * Models a sheet-protection element: optional password and hash settings plus a fixed set of
 * Boolean permission flags, each flag initialised by parsing a literal through ITypeFormatter.
 * Callers set the public fields directly. serialize then writes them as attributes on a start tag
 * in the SpreadsheetML main namespace, followed by any appended children and the end tag. Errors
 * during writing are printed to stderr and not passed on to the caller.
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
public class CT_SheetProtection extends OfficeElement{
	
	private static final long serialVersionUID = -1L;

	@Nullable
	public String password;

	@Nullable
	public String algorithmName;

	@Nullable
	public String hashValue;

	@Nullable
	public String saltValue;

	@Nullable
	public Long spinCount;

	/**
	 * Each flag's initial value comes from parsing a literal with ITypeFormatter. serialize writes
	 * every flag without a null check, so a flag set to null throws there, and the later
	 * attributes, children and end tag are not written.
	 */
	@Nullable
	public Boolean sheet = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean objects = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean scenarios = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean formatCells = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean formatColumns = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean formatRows = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean insertColumns = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean insertRows = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean insertHyperlinks = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean deleteColumns = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean deleteRows = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean selectLockedCells = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean sort = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean autoFilter = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean pivotTables = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean selectUnlockedCells = ITypeFormatter.BooleanFormatter.valueOf("false");

	/**
	 * Children are kept in insertion order and written in that order after the attributes.
	 */
	@Nonnull
	private List<OfficeElement> members;

	public CT_SheetProtection() {
		members = new LinkedList<OfficeElement>();

	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {

		members.add(member);

	}

	/**
	 * Returns false for any member. appendMember does not check it, so children are still
	 * accepted.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;

	}
	
	@Override
	public void serialize(OfficeElement element, XmlSerializer out, String endTagName) {
		try {
			// Attributes are read from element, which must be a CT_SheetProtection. Any other type
			// throws here, before the start tag, so nothing is written.
			CT_SheetProtection elem = (CT_SheetProtection) element;
			out.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", endTagName);
		
			// password, algorithmName, hashValue, saltValue and spinCount start null and are
			// written only when set. The remaining attributes are written unconditionally.
			if (elem.password != null)
				out.attribute("", "password", elem.password.toString());
		
			if (elem.algorithmName != null)
				out.attribute("", "algorithmName", elem.algorithmName.toString());
		
			if (elem.hashValue != null)
				out.attribute("", "hashValue", elem.hashValue.toString());
		
			if (elem.saltValue != null)
				out.attribute("", "saltValue", elem.saltValue.toString());
		
			if (elem.spinCount != null)
				out.attribute("", "spinCount", elem.spinCount.toString());
		
			// Boolean.toString yields "true" or "false", so these flags are written as words, not
			// as 1 or 0.
			out.attribute("", "sheet", elem.sheet.toString());
		
			out.attribute("", "objects", elem.objects.toString());
		
			out.attribute("", "scenarios", elem.scenarios.toString());
		
			out.attribute("", "formatCells", elem.formatCells.toString());
		
			out.attribute("", "formatColumns", elem.formatColumns.toString());
		
			out.attribute("", "formatRows", elem.formatRows.toString());
		
			out.attribute("", "insertColumns", elem.insertColumns.toString());
		
			out.attribute("", "insertRows", elem.insertRows.toString());
		
			out.attribute("", "insertHyperlinks", elem.insertHyperlinks.toString());
		
			out.attribute("", "deleteColumns", elem.deleteColumns.toString());
		
			out.attribute("", "deleteRows", elem.deleteRows.toString());
		
			out.attribute("", "selectLockedCells", elem.selectLockedCells.toString());
		
			out.attribute("", "sort", elem.sort.toString());
		
			out.attribute("", "autoFilter", elem.autoFilter.toString());
		
			out.attribute("", "pivotTables", elem.pivotTables.toString());
		
			out.attribute("", "selectUnlockedCells", elem.selectUnlockedCells.toString());
		
		
			// Each child serializes itself, passing itself as the element and its own tag name, so
			// the nesting in the output follows the member tree.
			Iterator<OfficeElement> iterator = elem.getMembers();
			for (OfficeElement child = null; iterator.hasNext();) {
				child = iterator.next();
				child.serialize(child, out, child.getTagName());
			}
		              
			out.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", endTagName);

		} catch (Exception e) {
			// The exception is printed and swallowed, and the serializer may be left with this
			// element's start tag still open.
			System.err.println("CT_SheetProtection");
			System.err.println(e);
		}
	}
	
	
}
