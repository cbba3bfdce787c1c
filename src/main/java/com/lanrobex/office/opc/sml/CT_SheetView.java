/*
 * Models a sheet-view element: display switches, a view mode, a top-left cell reference, a colour
 * index, several zoom values and a workbook view id, plus ordered children. Fields are set
 * directly. serialize emits them as attributes on a start tag with no namespace, then each
 * appended child, then the end tag. isValidateMember accepts CT_Pane, CT_Selection,
 * CT_PivotSelection and CT_ExtensionList, but appendMember does not enforce it.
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
public class CT_SheetView extends OfficeElement{
	
	private static final long serialVersionUID = -1L;

	@Nullable
	public Boolean windowProtection = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean showFormulas = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean showGridLines = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean showRowColHeaders = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean showZeros = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean rightToLeft = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean tabSelected = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean showRuler = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean showOutlineSymbols = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean defaultGridColor = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean showWhiteSpace = ITypeFormatter.BooleanFormatter.valueOf("true");

	/**
	 * The String and Long attributes start from ITypeFormatter-parsed literals. serialize writes
	 * each one whenever it is non-null, so a fresh instance emits them unless a caller clears them
	 * to null.
	 */
	@Nullable
	public String view = ITypeFormatter.StringFormatter.valueOf("normal");

	@Nullable
	public String topLeftCell;

	@Nullable
	public Long colorId = ITypeFormatter.LongFormatter.valueOf("64");

	@Nullable
	public Long zoomScale = ITypeFormatter.LongFormatter.valueOf("100");

	@Nullable
	public Long zoomScaleNormal = ITypeFormatter.LongFormatter.valueOf("0");

	@Nullable
	public Long zoomScaleSheetLayoutView = ITypeFormatter.LongFormatter.valueOf("0");

	@Nullable
	public Long zoomScalePageLayoutView = ITypeFormatter.LongFormatter.valueOf("0");

	/**
	 * Starts null, so it is left out of the output until a caller sets it.
	 */
	@Nonnull
	public Long workbookViewId;
	
	@Nonnull
	private List<OfficeElement> members;

	public CT_SheetView() {
		members = new LinkedList<OfficeElement>();

	}

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {

		members.add(member);

	}

	/**
	 * Uses isAssignableFrom, so subclasses of the listed types are accepted too. A null member
	 * throws from getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if (CT_Pane.class.isAssignableFrom(memberClass))
			return true;

		if (CT_Selection.class.isAssignableFrom(memberClass))
			return true;

		if (CT_PivotSelection.class.isAssignableFrom(memberClass))
			return true;

		if (CT_ExtensionList.class.isAssignableFrom(memberClass))
			return true;

		return false;

	}
	
	@Override
	public void serialize(OfficeElement element, XmlSerializer out, String endTagName) {
		try {
			CT_SheetView elem = (CT_SheetView) element;
			// The start and end tags here use a null namespace, where CT_SheetId passes the
			// SpreadsheetML main namespace URI.
			out.startTag(null, endTagName);
		
			// Boolean attributes are written as "1" when true. False is written as "0" only where
			// the default is true; otherwise false and null both leave the attribute out entirely.
			if (windowProtection != null && windowProtection)
				out.attribute("", "windowProtection", "1");		
			// These flag tests, here and above, read this object's fields rather than elem's. So
			// serialize(other, ...) writes the flags of the instance it is called on, not those of
			// other.
			if (showFormulas != null && showFormulas)
				out.attribute("", "showFormulas", "1");	
			// Worked case: with showGridLines false this writes showGridLines="0", with true it
			// writes "1", and with null neither test fires and the attribute is omitted.
			if (showGridLines != null && !showGridLines)
				out.attribute("", "showGridLines", "0");
			if (showGridLines != null && showGridLines)
				out.attribute("", "showGridLines", "1");	
			if (showRowColHeaders != null && !showRowColHeaders)
				out.attribute("", "showRowColHeaders", "0");
			if (showRowColHeaders != null && showRowColHeaders)
				out.attribute("", "showRowColHeaders", "1");	
			if (showZeros != null && !showZeros)
				out.attribute("", "showZeros", "0");
			if (showZeros != null && showZeros)
				out.attribute("", "showZeros", "1");	
			if (rightToLeft != null && rightToLeft)
				out.attribute("", "rightToLeft", "1");	
			if (tabSelected != null && tabSelected)
				out.attribute("", "tabSelected", "1");		
			if (showRuler != null && !showRuler)
				out.attribute("", "showRuler", "0");
			if (showRuler != null && showRuler)
				out.attribute("", "showRuler", "1");	
			if (showOutlineSymbols != null && !showOutlineSymbols)
				out.attribute("", "showOutlineSymbols", "0");
			if (showOutlineSymbols != null && showOutlineSymbols)
				out.attribute("", "showOutlineSymbols", "1");	
			if (defaultGridColor != null && !defaultGridColor)
				out.attribute("", "defaultGridColor", "0");
			if (defaultGridColor != null && defaultGridColor)
				out.attribute("", "defaultGridColor", "1");	
			if (showWhiteSpace != null && !showWhiteSpace)
				out.attribute("", "showWhiteSpace", "0");
			if (showWhiteSpace != null && showWhiteSpace)
				out.attribute("", "showWhiteSpace", "1");	
		
			// The null checks read this object's fields, while the values come from elem. They
			// match when element is this, as in the child loop. Otherwise a field that is null
			// only on elem throws here, and the rest of the element is skipped.
			if (view != null) out.attribute("", "view", elem.view.toString());		
		
			if (topLeftCell != null) out.attribute("", "topLeftCell", elem.topLeftCell.toString());	
		
			if (colorId != null) out.attribute("", "colorId", elem.colorId.toString());	
		
			if (zoomScale != null) out.attribute("", "zoomScale", elem.zoomScale.toString());	
		
			if (zoomScaleNormal != null) out.attribute("", "zoomScaleNormal", elem.zoomScaleNormal.toString());	
		
			if (zoomScaleSheetLayoutView != null) out.attribute("", "zoomScaleSheetLayoutView", elem.zoomScaleSheetLayoutView.toString());	
		
			if (zoomScalePageLayoutView != null) out.attribute("", "zoomScalePageLayoutView", elem.zoomScalePageLayoutView.toString());	
		
			if (workbookViewId != null) out.attribute("", "workbookViewId", elem.workbookViewId.toString());		
		
			// Children follow all attributes, each written by its own serialize under its own tag
			// name, in the order they were appended.
			Iterator<OfficeElement> iterator = elem.getMembers();
			for (OfficeElement child = null; iterator.hasNext();) {
				child = iterator.next();
				child.serialize(child, out, child.getTagName());
			}
		              
			out.endTag(null, endTagName);

		} catch (Exception e) {
			// Errors, including a failed cast of element, are printed here and swallowed, so the
			// caller cannot tell that the element was cut short.
			System.err.println("CT_SheetView");
			System.err.println(e);
		}
	}
	
	
}
