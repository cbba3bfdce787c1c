/*
 * Holds the ordered children of a worksheet element and writes them as XML through an XmlPull
 * serializer. Children are added with appendMember and kept in insertion order in a linked list.
 * serialize walks that list and lets each child write itself under the tag name the child reports,
 * so the output order is exactly the append order. isValidateMember says whether a candidate child
 * is one of the allowed element classes, but appendMember never calls it, so a caller who wants
 * the check must make it first.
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
public class CT_Worksheet extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * Children in append order. serialize writes them in this order, so any ordering the output
	 * needs must come from the order of appendMember calls.
	 */
	@Nonnull 
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	/**
	 * Returns a live iterator over the list. Appending while it is in use, including during
	 * serialize, makes the next step throw ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	/**
	 * Accepts any element, including null and types that isValidateMember rejects. A null child
	 * fails later, when serialize calls a method on it.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	/**
	 * Tests membership with isInstance against a fixed set of classes, so subclasses of a listed
	 * class also pass. For example, a CT_SheetData matches at the sixth check, while a CT_Xf falls
	 * through every check and gets false. A null member also gets false, because isInstance(null)
	 * is false.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement clzz = member;
		if (CT_SheetPr.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_SheetDimension.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_SheetViews.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_SheetFormatPr.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_Cols.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_SheetData.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_SheetCalcPr.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_SheetProtection.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_ProtectedRanges.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_Scenarios.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_AutoFilter.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_SortState.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_DataConsolidate.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_CustomSheetViews.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_MergeCells.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_PhoneticPr.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_ConditionalFormatting.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_DataValidations.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_Hyperlinks.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_PrintOptions.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_PageMargins.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_PageSetup.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_HeaderFooter.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_PageBreak.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_PageBreak.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_CustomProperties.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_CellWatches.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_IgnoredErrors.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_SmartTags.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_Drawing.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_LegacyDrawing.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_LegacyDrawing.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_DrawingHF.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_SheetBackgroundPicture.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_OleObjects.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_Controls.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_WebPublishItems.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_TableParts.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_ExtensionList.class.isInstance(clzz)) { 
			return true;
		}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer s, String fieldName){
		// Any exception is caught, printed to standard error and rethrown, so the caller learns
		// that tags opened before the failure are left unclosed.
		try {
		CT_Worksheet arg = (CT_Worksheet) obj;
		// The tag has no namespace. The default and r namespace declarations are written as
		// ordinary attributes straight after the start tag, because attributes must come before
		// any child content.
		s.startTag(null, fieldName);
		s.attribute("", "xmlns", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
		s.attribute("", "xmlns:r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		Iterator<OfficeElement> iterator = arg.getMembers();
		while (iterator.hasNext()) {
		OfficeElement obj_child = iterator.next();
			// Each child serializes itself as both receiver and argument and supplies its own tag
			// name, so the parent never chooses child tag names.
			obj_child.serialize(obj_child, s, obj_child.getTagName());
		}
		s.endTag(null, fieldName);
		}
		catch (Exception e) {
		System.err.println("CT_Worksheet");
		System.err.println(e);
		// The wrapper carries the class name as its message and the original exception as its
		// cause.
		throw new RuntimeException("CT_Worksheet", e);
		}
	}
}
