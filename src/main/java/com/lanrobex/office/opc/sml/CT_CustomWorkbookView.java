/*
 * Models one custom workbook view, with window geometry, visibility flags and comment and object
 * display settings, written as a single SpreadsheetML element. The constructor sets defaults for
 * most optional attributes through ITypeFormatter and leaves name, guid, mergeInterval,
 * windowWidth, windowHeight and activeSheetId unset. serialize writes all twenty-four attributes
 * in a fixed order and then any children. isValidateMember accepts only CT_ExtensionList and its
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
public class CT_CustomWorkbookView extends OfficeElement {
	private static final long serialVersionUID = -1L;

	/**
	 * The constructor does not set this, and serialize calls toString on it, so it needs a value
	 * before serializing.
	 */
	@Nonnull
	public String name;

	/**
	 * Same rule as name: no default, and read by serialize with toString.
	 */
	@Nonnull
	public String guid;

	@Nullable
	public Boolean autoUpdate;

	/**
	 * The constructor gives this no value, unlike the other optional numeric attributes.
	 */
	@Nullable
	public Long mergeInterval;

	@Nullable
	public Boolean changesSavedWin;

	@Nullable
	public Boolean onlySync;

	@Nullable
	public Boolean personalView;

	@Nullable
	public Boolean includePrintSettings;

	@Nullable
	public Boolean includeHiddenRowCol;

	@Nullable
	public Boolean maximized;

	@Nullable
	public Boolean minimized;

	@Nullable
	public Boolean showHorizontalScroll;

	@Nullable
	public Boolean showVerticalScroll;

	@Nullable
	public Boolean showSheetTabs;

	/**
	 * A signed Integer that starts as the formatter's result for "0", while the window width and
	 * height are Long.
	 */
	@Nullable
	public Integer xWindow;

	@Nullable
	public Integer yWindow;

	/**
	 * A required size with no default; it must be set before serialize reads it.
	 */
	@Nonnull
	public Long windowWidth;

	/**
	 * A required size with no default, and it follows the same rule as windowWidth.
	 */
	@Nonnull
	public Long windowHeight;

	/**
	 * Starts as the Long formatter's result for "600".
	 */
	@Nullable
	public Long tabRatio;

	/**
	 * Required, with no default from the constructor.
	 */
	@Nonnull
	public Long activeSheetId;

	@Nullable
	public Boolean showFormulaBar;

	@Nullable
	public Boolean showStatusbar;

	/**
	 * Free string that starts as "commIndicator" and is written as stored.
	 */
	@Nullable
	public String showComments;

	/**
	 * Free string that starts as "all" and is written as stored.
	 */
	@Nullable
	public String showObjects;

	@Nonnull
	private List<OfficeElement> members;

	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	};

	public boolean isValidateMember(OfficeElement member) {
		@SuppressWarnings("unchecked")
		Class<? extends OfficeElement> memberClass = (Class<? extends OfficeElement>) member
				.getClass();

		if (com.lanrobex.office.opc.sml.CT_ExtensionList.class
				.isAssignableFrom(memberClass)) {
			return true;
		}//end if 

		return false;
	};

	/**
	 * Each default is the matching formatter's valueOf result for a fixed string; fields that get
	 * no line here stay null.
	 */
	public CT_CustomWorkbookView() {
		this.autoUpdate = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("false");
		this.changesSavedWin = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("false");
		this.onlySync = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("false");
		this.personalView = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("false");
		this.includePrintSettings = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("true");
		this.includeHiddenRowCol = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("true");
		this.maximized = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("false");
		this.minimized = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("false");
		this.showHorizontalScroll = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("true");
		this.showVerticalScroll = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("true");
		this.showSheetTabs = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("true");
		this.xWindow = com.lanrobex.office.opc.base.ITypeFormatter.IntegerFormatter
				.valueOf("0");
		this.yWindow = com.lanrobex.office.opc.base.ITypeFormatter.IntegerFormatter
				.valueOf("0");
		this.tabRatio = com.lanrobex.office.opc.base.ITypeFormatter.LongFormatter
				.valueOf("600");
		this.showFormulaBar = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("true");
		this.showStatusbar = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter
				.valueOf("true");
		this.showComments = com.lanrobex.office.opc.base.ITypeFormatter.StringFormatter
				.valueOf("commIndicator");
		this.showObjects = com.lanrobex.office.opc.base.ITypeFormatter.StringFormatter
				.valueOf("all");
		this.members = new LinkedList<OfficeElement>();
	};

	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {
		try {
			CT_CustomWorkbookView elem = (CT_CustomWorkbookView) element;

			serializer
					.startTag(
							"http://schemas.openxmlformats.org/spreadsheetml/2006/main",
							tagName);

			// The attributes follow startTag in field order and come before any child element, as
			// XmlSerializer requires.
			serializer.attribute("", "name", elem.name.toString());
			serializer.attribute("", "guid", elem.guid.toString());
			serializer.attribute("", "autoUpdate", elem.autoUpdate.toString());
			serializer.attribute("", "mergeInterval", elem.mergeInterval
					.toString());
			serializer.attribute("", "changesSavedWin", elem.changesSavedWin
					.toString());
			serializer.attribute("", "onlySync", elem.onlySync.toString());
			serializer.attribute("", "personalView", elem.personalView
					.toString());
			serializer.attribute("", "includePrintSettings",
					elem.includePrintSettings.toString());
			serializer.attribute("", "includeHiddenRowCol",
					elem.includeHiddenRowCol.toString());
			serializer.attribute("", "maximized", elem.maximized.toString());
			serializer.attribute("", "minimized", elem.minimized.toString());
			serializer.attribute("", "showHorizontalScroll",
					elem.showHorizontalScroll.toString());
			serializer.attribute("", "showVerticalScroll",
					elem.showVerticalScroll.toString());
			serializer.attribute("", "showSheetTabs", elem.showSheetTabs
					.toString());
			serializer.attribute("", "xWindow", elem.xWindow.toString());
			serializer.attribute("", "yWindow", elem.yWindow.toString());
			serializer.attribute("", "windowWidth", elem.windowWidth.toString());
			serializer.attribute("", "windowHeight", elem.windowHeight
					.toString());
			serializer.attribute("", "tabRatio", elem.tabRatio.toString());
			serializer.attribute("", "activeSheetId", elem.activeSheetId
					.toString());
			serializer.attribute("", "showFormulaBar", elem.showFormulaBar
					.toString());
			serializer.attribute("", "showStatusbar", elem.showStatusbar
					.toString());
			serializer
					.attribute("", "showComments", elem.showComments.toString());
			serializer
					.attribute("", "showObjects", elem.showObjects.toString());

			// Children, such as an extension list, are written after every attribute, in append
			// order.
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
			// Any exception, including one from a field that was never set, is printed here and
			// not rethrown.
			System.err.println("CT_CustomWorkbookView");
			System.err.println(e);
		}

	};

}
