/*
 * Models one custom sheet view as a SpreadsheetML element with a guid, many display and print
 * flags, and an ordered list of child elements. The constructor fills most attributes with
 * defaults from ITypeFormatter formatters and leaves guid and topLeftCell unset. serialize writes
 * all twenty attributes in a fixed order, each through toString, followed by the children in
 * append order. isValidateMember admits panes, selections, page breaks, margins, print options,
 * page setup, header and footer, auto filter and extension list elements, including their
 * subclasses.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * User defined generated XML element.
 *
 */
@NotThreadSafe
public class CT_CustomSheetView extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * The constructor gives this no value, and serialize calls toString on it, so it must be set
	 * before serializing.
	 */
	@Nonnull
	public String guid;

	/**
	 * Starts as the Long formatter's result for "100" and is written as the scale attribute.
	 */
	@Nullable
	public Long scale;

	/**
	 * Starts as the Long formatter's result for "64".
	 */
	@Nullable
	public Long colorId;

	@Nullable
	public Boolean showPageBreaks;

	@Nullable
	public Boolean showFormulas;

	@Nullable
	public Boolean showGridLines;

	@Nullable
	public Boolean showRowCol;

	@Nullable
	public Boolean outlineSymbols;

	@Nullable
	public Boolean zeroValues;

	@Nullable
	public Boolean fitToPage;

	@Nullable
	public Boolean printArea;

	@Nullable
	public Boolean filter;

	@Nullable
	public Boolean showAutoFilter;

	@Nullable
	public Boolean hiddenRows;

	@Nullable
	public Boolean hiddenColumns;

	/**
	 * Free string that starts as "visible"; serialize writes whatever text is stored without
	 * checking it.
	 */
	@Nullable
	public String state;

	@Nullable
	public Boolean filterUnique;

	/**
	 * Free string that starts as "normal", written as stored.
	 */
	@Nullable
	public String view;

	@Nullable
	public Boolean showRuler;

	/**
	 * Unlike the other optional attributes, the constructor gives this no value.
	 */
	@Nullable
	public String topLeftCell;

	/**
	 * LinkedList order is the order the children are written in.
	 */
	@Nonnull
	private List<OfficeElement> members;

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	};

	/**
	 * The checks run in sequence and return true at the first listed class that is assignable from
	 * the member's class; a member that matches none gets false.
	 */
	public boolean isValidateMember(OfficeElement member) {
		@SuppressWarnings("unchecked")
		Class<? extends OfficeElement> memberClass = (Class<? extends OfficeElement>) member
				.getClass();

		// isAssignableFrom means a subclass of any listed class is accepted too.
		if (com.lanrobex.office.opc.sml.CT_Pane.class
				.isAssignableFrom(memberClass)) {
			return true;
		}//end if 

		if (com.lanrobex.office.opc.sml.CT_Selection.class
				.isAssignableFrom(memberClass)) {
			return true;
		}//end if 

		if (com.lanrobex.office.opc.sml.CT_PageBreak.class
				.isAssignableFrom(memberClass)) {
			return true;
		}//end if 

		if (com.lanrobex.office.opc.sml.CT_PageBreak.class
				.isAssignableFrom(memberClass)) {
			return true;
		}//end if 

		if (com.lanrobex.office.opc.sml.CT_PageMargins.class
				.isAssignableFrom(memberClass)) {
			return true;
		}//end if 

		if (com.lanrobex.office.opc.sml.CT_PrintOptions.class
				.isAssignableFrom(memberClass)) {
			return true;
		}//end if 

		if (com.lanrobex.office.opc.sml.CT_PageSetup.class
				.isAssignableFrom(memberClass)) {
			return true;
		}//end if 

		if (com.lanrobex.office.opc.sml.CT_HeaderFooter.class
				.isAssignableFrom(memberClass)) {
			return true;
		}//end if 

		if (com.lanrobex.office.opc.sml.CT_AutoFilter.class
				.isAssignableFrom(memberClass)) {
			return true;
		}//end if 

		if (com.lanrobex.office.opc.sml.CT_ExtensionList.class
				.isAssignableFrom(memberClass)) {
			return true;
		}//end if 

		return false;
	};

	/**
	 * Each default comes from passing its string form to the matching formatter's valueOf, so a
	 * field holds that formatter's result for the text. For example, showGridLines gets the
	 * Boolean formatter's value for "true".
	 */
	public CT_CustomSheetView() {
		this.scale = com.lanrobex.office.opc.base.ITypeFormatter.LongFormatter
				.valueOf("100");
		this.colorId = com.lanrobex.office.opc.base.ITypeFormatter.LongFormatter
				.valueOf("64");
		this.showPageBreaks = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("false");
		this.showFormulas = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("false");
		this.showGridLines = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("true");
		this.showRowCol = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("true");
		this.outlineSymbols = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("true");
		this.zeroValues = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("true");
		this.fitToPage = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("false");
		this.printArea = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("false");
		this.filter = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("false");
		this.showAutoFilter = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("false");
		this.hiddenRows = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("false");
		this.hiddenColumns = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("false");
		this.state = com.lanrobex.office.opc.base.ITypeFormatter.StringFormatter
				.valueOf("visible");
		this.filterUnique = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("false");
		this.view = com.lanrobex.office.opc.base.ITypeFormatter.StringFormatter
				.valueOf("normal");
		this.showRuler = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("true");
		this.members = new LinkedList<OfficeElement>();
	};

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try {
			CT_CustomSheetView elem = (CT_CustomSheetView) element;

			serializer
					.startTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							tagName);

			// The attributes go out in field order, all before any child, because XmlSerializer
			// accepts attributes only right after startTag.
			serializer.attribute("", "guid", elem.guid.toString());
			serializer.attribute("", "scale", elem.scale.toString());
			serializer.attribute("", "colorId", elem.colorId.toString());
			serializer.attribute("", "showPageBreaks", elem.showPageBreaks
					.toString());
			serializer.attribute("", "showFormulas", elem.showFormulas
					.toString());
			serializer.attribute("", "showGridLines", elem.showGridLines
					.toString());
			serializer.attribute("", "showRowCol", elem.showRowCol.toString());
			serializer.attribute("", "outlineSymbols", elem.outlineSymbols
					.toString());
			serializer.attribute("", "zeroValues", elem.zeroValues.toString());
			serializer.attribute("", "fitToPage", elem.fitToPage.toString());
			serializer.attribute("", "printArea", elem.printArea.toString());
			serializer.attribute("", "filter", elem.filter.toString());
			serializer.attribute("", "showAutoFilter", elem.showAutoFilter
					.toString());
			serializer.attribute("", "hiddenRows", elem.hiddenRows.toString());
			serializer.attribute("", "hiddenColumns", elem.hiddenColumns
					.toString());
			serializer.attribute("", "state", elem.state.toString());
			serializer.attribute("", "filterUnique", elem.filterUnique
					.toString());
			serializer.attribute("", "view", elem.view.toString());
			serializer.attribute("", "showRuler", elem.showRuler.toString());
			serializer
					.attribute("", "topLeftCell", elem.topLeftCell.toString());

			// Children follow the attributes in append order, and each one writes itself with its
			// own tag name.
			for (Iterator<OfficeElement> iterator = elem.getMembers(); iterator
					.hasNext();) {

				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}

			serializer
					.endTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							tagName);

		} catch (Exception e) {
			// Any exception is printed with the class name and swallowed, so serialize returns
			// normally to its caller.
			System.err.println("CT_CustomSheetView");
			System.err.println(e);
		}

	};

}
