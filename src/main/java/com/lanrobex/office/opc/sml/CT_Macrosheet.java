/*
 * Writes a macrosheet root element in the spreadsheet main namespace with no attributes. Its
 * content is whatever children were appended, serialized in insertion order under their own tag
 * names. isValidateMember lists the accepted child types, from sheet properties and sheet data
 * through page setup, drawings and OLE objects to the extension list. Neither appendMember nor
 * serialize checks that list or reorders children, so the appended order is the written order.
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
public class CT_Macrosheet extends OfficeElement {

	private static final long serialVersionUID = -1L;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Uses isInstance on the element itself, so subclasses of any listed type pass. A null member
	 * returns false here rather than throwing, unlike the getClass-based checks in the other
	 * classes.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement clasz = member;
		if (CT_SheetPr.class.isInstance(clasz)) {
			return true;
		}
		if (CT_SheetDimension.class.isInstance(clasz)) {
			return true;
		}
		if (CT_SheetViews.class.isInstance(clasz)) {
			return true;
		}
		if (CT_SheetFormatPr.class.isInstance(clasz)) {
			return true;
		}
		if (CT_Cols.class.isInstance(clasz)) {
			return true;
		}
		if (CT_SheetData.class.isInstance(clasz)) {
			return true;
		}
		if (CT_SheetProtection.class.isInstance(clasz)) {
			return true;
		}
		if (CT_AutoFilter.class.isInstance(clasz)) {
			return true;
		}
		if (CT_SortState.class.isInstance(clasz)) {
			return true;
		}
		if (CT_DataConsolidate.class.isInstance(clasz)) {
			return true;
		}
		if (CT_CustomSheetViews.class.isInstance(clasz)) {
			return true;
		}
		if (CT_PhoneticPr.class.isInstance(clasz)) {
			return true;
		}
		if (CT_ConditionalFormatting.class.isInstance(clasz)) {
			return true;
		}
		if (CT_PrintOptions.class.isInstance(clasz)) {
			return true;
		}
		if (CT_PageMargins.class.isInstance(clasz)) {
			return true;
		}
		if (CT_PageSetup.class.isInstance(clasz)) {
			return true;
		}
		if (CT_HeaderFooter.class.isInstance(clasz)) {
			return true;
		}
		if (CT_PageBreak.class.isInstance(clasz)) {
			return true;
		}
		if (CT_PageBreak.class.isInstance(clasz)) {
			return true;
		}
		if (CT_CustomProperties.class.isInstance(clasz)) {
			return true;
		}
		if (CT_Drawing.class.isInstance(clasz)) {
			return true;
		}
		if (CT_LegacyDrawing.class.isInstance(clasz)) {
			return true;
		}
		if (CT_LegacyDrawing.class.isInstance(clasz)) {
			return true;
		}
		if (CT_DrawingHF.class.isInstance(clasz)) {
			return true;
		}
		if (CT_SheetBackgroundPicture.class.isInstance(clasz)) {
			return true;
		}
		if (CT_OleObjects.class.isInstance(clasz)) {
			return true;
		}
		if (CT_ExtensionList.class.isInstance(clasz)) {
			return true;
		}
		// Any element that is not an instance of a listed type, such as a CT_Item, is rejected.
		return false;
	}

	@Override
	public void serialize(OfficeElement element, XmlSerializer s, String tableName) {
		try {
			// An element that is not a CT_Macrosheet throws ClassCastException here, which the
			// catch reports and rethrows.
			CT_Macrosheet pThis = (CT_Macrosheet) element;
			String namespaceOfSchema = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
			s.startTag(namespaceOfSchema, tableName);
				// A child that throws stops this loop, so later children are not written.
				for (Iterator<OfficeElement> memberIterator = pThis.getMembers(); memberIterator.hasNext();) {
					OfficeElement basicElement = memberIterator.next();
					basicElement.serialize(basicElement, s, basicElement.getTagName());
				}
				s.endTag(namespaceOfSchema, tableName);
		} catch (Exception e) {
			// A failure midway is printed and rethrown. Children already written stay in the output
			// and the root tag is left open.
			System.err.println("CT_Macrosheet");
			System.err.println(e);
			// The wrapper's message names this class, so the rethrown error shows where
			// serialization stopped.
			throw new RuntimeException("CT_Macrosheet", e);
		}
	}
	
}
