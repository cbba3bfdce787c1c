/*
 * Writes a map element with nine required attributes, followed by appended children. The
 * attributes cover an identifier, a name, a root element, a schema reference and five option
 * flags. isValidateMember accepts CT_DataBinding and its subclasses, and appendMember does not
 * consult it.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Map extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * All nine fields start null and are written unconditionally, so each one must be set before
	 * serialize runs.
	 */
	@Nonnull
	public Long ID;
	@Nonnull
	public String Name;
	@Nonnull
	public String RootElement;
	@Nonnull
	public String SchemaID;
	@Nonnull
	public Boolean ShowImportExportValidationErrors;
	@Nonnull
	public Boolean AutoFit;
	@Nonnull
	public Boolean Append;
	@Nonnull
	public Boolean PreserveSortAFLayout;
	@Nonnull
	public Boolean PreserveFormat;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clasz = member.getClass();
		if (CT_DataBinding.class.isAssignableFrom(clasz)) {
			return true;
		}
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tableName) {
		try {
			CT_Map pThis = (CT_Map) element;
			String namespaceOfSchema = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
			s.startTag(namespaceOfSchema, tableName);
				// A null field throws NullPointerException here or on a later line, and any
				// attributes already written stay in the output.
				s.attribute("", "ID", pThis.ID.toString());
				s.attribute("", "Name", pThis.Name.toString());
				s.attribute("", "RootElement", pThis.RootElement.toString());
				s.attribute("", "SchemaID", pThis.SchemaID.toString());
				// Boolean fields are written through Boolean.toString, so they appear as "true" or
				// "false".
				s.attribute("", "ShowImportExportValidationErrors", pThis.ShowImportExportValidationErrors.toString());
				s.attribute("", "AutoFit", pThis.AutoFit.toString());
				s.attribute("", "Append", pThis.Append.toString());
				s.attribute("", "PreserveSortAFLayout", pThis.PreserveSortAFLayout.toString());
				s.attribute("", "PreserveFormat", pThis.PreserveFormat.toString());
				for (Iterator<OfficeElement> memberIterator = pThis.getMembers(); memberIterator.hasNext();) {
					OfficeElement basicElement = memberIterator.next();
					basicElement.serialize(basicElement, s, basicElement.getTagName());
				}
				s.endTag(namespaceOfSchema, tableName);
		} catch (Exception e) {
			System.err.println("CT_Map");
			System.err.println(e);
			// Failures are printed, then rethrown as IllegalStateException with this class name as
			// the message and the original exception as the cause.
			throw new IllegalStateException("CT_Map", e);
		}
	}
	
}
