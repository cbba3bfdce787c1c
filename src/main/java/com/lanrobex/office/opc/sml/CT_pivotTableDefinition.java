/*
 * Holds the attributes and ordered child elements of a pivot table definition and writes them out
 * as one XML element. A caller sets the public fields, adds children with appendMember and then
 * calls serialize. serialize opens a tag in the SpreadsheetML main namespace, writes each non-null
 * attribute, has each child write itself in insertion order and then closes the tag.
 * isValidateMember is a separate type check the caller can run before appending, since
 * appendMember checks nothing. All state is plain mutable fields and a list with no locking, so
 * one instance should be filled and written by one thread at a time.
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

/**
 * Fields map one to one onto attributes of the same name. Fields with an initializer are written
 * on every call unless a caller sets them to null. A freshly built instance with only name,
 * cacheId and dataCaption set therefore still emits every defaulted attribute, such as indent and
 * showHeaders.
 */
@NotThreadSafe
public class CT_pivotTableDefinition extends OfficeElement {

	private static final long serialVersionUID = -1L;
	
	/**
	 * Has no initializer, so it is null on a new instance and must be set before serialize. A null
	 * here fails on the very first attribute.
	 */
	@Nonnull
	public String name;

	/**
	 * Written in decimal by Long.toString. No range is checked, so a negative value is written as
	 * is.
	 */
	@Nonnull
	public Long cacheId;

	/**
	 * A field with an initializer starts at the value parsed from its string form. A field without
	 * one starts null, and serialize then leaves its attribute out.
	 */
	@Nullable
	public Boolean dataOnRows = ITypeFormatter.BooleanFormatter.valueOf("false");

	/**
	 * Has no initializer and is left out of the output until a caller assigns it.
	 */
	@Nullable
	public Long dataPosition;

	@Nullable
	public Long autoFormatId;

	@Nullable
	public Boolean applyNumberFormats;

	@Nullable
	public Boolean applyBorderFormats;

	@Nullable
	public Boolean applyFontFormats;

	@Nullable
	public Boolean applyPatternFormats;

	@Nullable
	public Boolean applyAlignmentFormats;

	@Nullable
	public Boolean applyWidthHeightFormats;

	/**
	 * Required like name and cacheId: serialize writes it without a null check. A null here
	 * therefore throws after the earlier attributes have already been written.
	 */
	@Nonnull
	public String dataCaption;

	@Nullable
	public String grandTotalCaption;

	@Nullable
	public String errorCaption;

	@Nullable
	public Boolean showError = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public String missingCaption;

	@Nullable
	public Boolean showMissing = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public String pageStyle;

	@Nullable
	public String pivotTableStyle;

	@Nullable
	public String vacatedStyle;

	@Nullable
	public String tag;

	/**
	 * Short.toString writes the plain decimal digits of whatever value the field holds when
	 * serialize runs.
	 */
	@Nullable
	public Short updatedVersion = ITypeFormatter.ShortFormatter.valueOf("0");

	@Nullable
	public Short minRefreshableVersion = ITypeFormatter.ShortFormatter.valueOf("0");

	@Nullable
	public Boolean asteriskTotals = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean showItems = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean editData = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean disableFieldList = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean showCalcMbrs = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean visualTotals = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean showMultipleLabel = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean showDataDropDown = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean showDrill = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean printDrill = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean showMemberPropertyTips = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean showDataTips = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean enableWizard = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean enableDrill = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean enableFieldProperties = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean preserveFormatting = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean useAutoFormatting = ITypeFormatter.BooleanFormatter.valueOf("false");

	/**
	 * Starts at the value parsed from "0", so a new instance writes pageWrap unless the field is
	 * cleared to null.
	 */
	@Nullable
	public Long pageWrap = ITypeFormatter.LongFormatter.valueOf("0");

	@Nullable
	public Boolean pageOverThenDown = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean subtotalHiddenItems = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean rowGrandTotals = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean colGrandTotals = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean fieldPrintTitles = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean itemPrintTitles = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean mergeItem = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean showDropZones = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Short createdVersion = ITypeFormatter.ShortFormatter.valueOf("0");

	/**
	 * Unlike the other numeric defaults, this one is parsed from "1". A new instance writes indent
	 * with that value unless a caller changes or clears it.
	 */
	@Nullable
	public Long indent = ITypeFormatter.LongFormatter.valueOf("1");

	@Nullable
	public Boolean showEmptyRow = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean showEmptyCol = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean showHeaders = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean compact = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean outline = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean outlineData = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean compactData = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean published = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean gridDropZones = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean immersive = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public Boolean multipleFieldFilters = ITypeFormatter.BooleanFormatter.valueOf("true");

	/**
	 * Long default like pageWrap. Setting it to null is the only way to keep chartFormat out of
	 * the output.
	 */
	@Nullable
	public Long chartFormat = ITypeFormatter.LongFormatter.valueOf("0");

	@Nullable
	public String rowHeaderCaption;

	@Nullable
	public String colHeaderCaption;

	@Nullable
	public Boolean fieldListSortAscending = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean mdxSubqueries = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean customListSort = ITypeFormatter.BooleanFormatter.valueOf("true");

    /**
     * Insertion order here is the order children appear inside the element. Duplicates and
     * elements of any type are kept, because nothing filters what is added.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    
	/**
	 * Returns an iterator over the live list, not a copy. Calling remove on it changes the
	 * element's children. Appending while a loop such as the one in serialize is running makes the
	 * LinkedList iterator throw ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
    
    /**
     * Appends with no type or null check. A null member is stored and later makes serialize throw
     * a NullPointerException, which is wrapped and rethrown, when it reaches that child.
     */
    public void appendMember(final OfficeElement member) {
        members.add(member);
    }
    /**
     * Returns true when the member's runtime class is one of 17 element classes or a subclass of
     * one. It checks only the type, not how many of each child there are or where they sit, and
     * any single match decides the result. A null argument throws a NullPointerException from
     * getClass.
     */
    public boolean isValidateMember(final OfficeElement member) {
        // getClass returns the concrete runtime type, and isAssignableFrom on each listed class
        // then accepts that type or any subclass of it.
        Class<? extends OfficeElement> member_class = member.getClass();
        if (CT_Location.class.isAssignableFrom(member_class)) return true;
        if (CT_PivotFields.class.isAssignableFrom(member_class)) return true;
        if (CT_RowFields.class.isAssignableFrom(member_class)) return true;
        if (CT_rowItems.class.isAssignableFrom(member_class)) return true;
        if (CT_ColFields.class.isAssignableFrom(member_class)) return true;
        if (CT_colItems.class.isAssignableFrom(member_class)) return true;
        if (CT_PageFields.class.isAssignableFrom(member_class)) return true;
        if (CT_DataFields.class.isAssignableFrom(member_class)) return true;
        if (CT_Formats.class.isAssignableFrom(member_class)) return true;
        if (CT_ConditionalFormats.class.isAssignableFrom(member_class)) return true;
        if (CT_ChartFormats.class.isAssignableFrom(member_class)) return true;
        if (CT_PivotHierarchies.class.isAssignableFrom(member_class)) return true;
        if (CT_PivotTableStyle.class.isAssignableFrom(member_class)) return true;
        if (CT_PivotFilters.class.isAssignableFrom(member_class)) return true;
        if (CT_RowHierarchiesUsage.class.isAssignableFrom(member_class)) return true;
        if (CT_ColHierarchiesUsage.class.isAssignableFrom(member_class)) return true;
        if (CT_ExtensionList.class.isAssignableFrom(member_class)) return true;
        return false;
    }
    
	/**
	 * Writes the element passed as e, not necessarily this instance. The cast below throws
	 * ClassCastException for any other type, and the catch wraps that like every other failure.
	 * tag_name is supplied by the caller, so the same content can be written under whatever
	 * element name the parent chooses.
	 */
	@Override
	public void serialize(OfficeElement e, XmlSerializer serializer, String tag_name) {
		try {
			// All attributes and children are read through this cast reference, so fields of the
			// receiver are ignored when e is a different instance.
			CT_pivotTableDefinition elem = (CT_pivotTableDefinition) e;
			// Attributes use the empty namespace, so they are unqualified. Each field is written
			// with toString(). Optional fields are left out when null; a null name, cacheId or
			// dataCaption throws partway through the attribute list, after the start tag is
			// already out.
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tag_name);
			// Attributes
			serializer.attribute("", "name", elem.name.toString());
			
			// Like name, written with no null check, so a missing cacheId stops serialization with
			// the name attribute already written.
			serializer.attribute("", "cacheId", elem.cacheId.toString());
			
			if (elem.dataOnRows != null) serializer.attribute("", "dataOnRows", elem.dataOnRows.toString());
			
			if (elem.dataPosition != null) serializer.attribute("", "dataPosition", elem.dataPosition.toString());
			
			if (elem.autoFormatId != null) serializer.attribute("", "autoFormatId", elem.autoFormatId.toString());
			
			if (elem.applyNumberFormats != null) serializer.attribute("", "applyNumberFormats", elem.applyNumberFormats.toString());
			
			if (elem.applyBorderFormats != null) serializer.attribute("", "applyBorderFormats", elem.applyBorderFormats.toString());
			
			if (elem.applyFontFormats != null) serializer.attribute("", "applyFontFormats", elem.applyFontFormats.toString());
			
			if (elem.applyPatternFormats != null) serializer.attribute("", "applyPatternFormats", elem.applyPatternFormats.toString());
			
			if (elem.applyAlignmentFormats != null) serializer.attribute("", "applyAlignmentFormats", elem.applyAlignmentFormats.toString());
			
			if (elem.applyWidthHeightFormats != null) serializer.attribute("", "applyWidthHeightFormats", elem.applyWidthHeightFormats.toString());
			
			serializer.attribute("", "dataCaption", elem.dataCaption.toString());
			
			if (elem.grandTotalCaption != null) serializer.attribute("", "grandTotalCaption", elem.grandTotalCaption.toString());
			
			if (elem.errorCaption != null) serializer.attribute("", "errorCaption", elem.errorCaption.toString());
			
			if (elem.showError != null) serializer.attribute("", "showError", elem.showError.toString());
			
			if (elem.missingCaption != null) serializer.attribute("", "missingCaption", elem.missingCaption.toString());
			
			if (elem.showMissing != null) serializer.attribute("", "showMissing", elem.showMissing.toString());
			
			if (elem.pageStyle != null) serializer.attribute("", "pageStyle", elem.pageStyle.toString());
			
			if (elem.pivotTableStyle != null) serializer.attribute("", "pivotTableStyle", elem.pivotTableStyle.toString());
			
			if (elem.vacatedStyle != null) serializer.attribute("", "vacatedStyle", elem.vacatedStyle.toString());
			
			if (elem.tag != null) serializer.attribute("", "tag", elem.tag.toString());
			
			if (elem.updatedVersion != null) serializer.attribute("", "updatedVersion", elem.updatedVersion.toString());
			
			if (elem.minRefreshableVersion != null) serializer.attribute("", "minRefreshableVersion", elem.minRefreshableVersion.toString());
			
			if (elem.asteriskTotals != null) serializer.attribute("", "asteriskTotals", elem.asteriskTotals.toString());
			
			if (elem.showItems != null) serializer.attribute("", "showItems", elem.showItems.toString());
			
			if (elem.editData != null) serializer.attribute("", "editData", elem.editData.toString());
			
			if (elem.disableFieldList != null) serializer.attribute("", "disableFieldList", elem.disableFieldList.toString());
			
			if (elem.showCalcMbrs != null) serializer.attribute("", "showCalcMbrs", elem.showCalcMbrs.toString());
			
			if (elem.visualTotals != null) serializer.attribute("", "visualTotals", elem.visualTotals.toString());
			
			if (elem.showMultipleLabel != null) serializer.attribute("", "showMultipleLabel", elem.showMultipleLabel.toString());
			
			if (elem.showDataDropDown != null) serializer.attribute("", "showDataDropDown", elem.showDataDropDown.toString());
			
			if (elem.showDrill != null) serializer.attribute("", "showDrill", elem.showDrill.toString());
			
			if (elem.printDrill != null) serializer.attribute("", "printDrill", elem.printDrill.toString());
			
			if (elem.showMemberPropertyTips != null) serializer.attribute("", "showMemberPropertyTips", elem.showMemberPropertyTips.toString());
			
			if (elem.showDataTips != null) serializer.attribute("", "showDataTips", elem.showDataTips.toString());
			
			if (elem.enableWizard != null) serializer.attribute("", "enableWizard", elem.enableWizard.toString());
			
			if (elem.enableDrill != null) serializer.attribute("", "enableDrill", elem.enableDrill.toString());
			
			if (elem.enableFieldProperties != null) serializer.attribute("", "enableFieldProperties", elem.enableFieldProperties.toString());
			
			if (elem.preserveFormatting != null) serializer.attribute("", "preserveFormatting", elem.preserveFormatting.toString());
			
			if (elem.useAutoFormatting != null) serializer.attribute("", "useAutoFormatting", elem.useAutoFormatting.toString());
			
			if (elem.pageWrap != null) serializer.attribute("", "pageWrap", elem.pageWrap.toString());
			
			if (elem.pageOverThenDown != null) serializer.attribute("", "pageOverThenDown", elem.pageOverThenDown.toString());
			
			if (elem.subtotalHiddenItems != null) serializer.attribute("", "subtotalHiddenItems", elem.subtotalHiddenItems.toString());
			
			if (elem.rowGrandTotals != null) serializer.attribute("", "rowGrandTotals", elem.rowGrandTotals.toString());
			
			if (elem.colGrandTotals != null) serializer.attribute("", "colGrandTotals", elem.colGrandTotals.toString());
			
			if (elem.fieldPrintTitles != null) serializer.attribute("", "fieldPrintTitles", elem.fieldPrintTitles.toString());
			
			if (elem.itemPrintTitles != null) serializer.attribute("", "itemPrintTitles", elem.itemPrintTitles.toString());
			
			if (elem.mergeItem != null) serializer.attribute("", "mergeItem", elem.mergeItem.toString());
			
			if (elem.showDropZones != null) serializer.attribute("", "showDropZones", elem.showDropZones.toString());
			
			if (elem.createdVersion != null) serializer.attribute("", "createdVersion", elem.createdVersion.toString());
			
			if (elem.indent != null) serializer.attribute("", "indent", elem.indent.toString());
			
			if (elem.showEmptyRow != null) serializer.attribute("", "showEmptyRow", elem.showEmptyRow.toString());
			
			if (elem.showEmptyCol != null) serializer.attribute("", "showEmptyCol", elem.showEmptyCol.toString());
			
			if (elem.showHeaders != null) serializer.attribute("", "showHeaders", elem.showHeaders.toString());
			
			if (elem.compact != null) serializer.attribute("", "compact", elem.compact.toString());
			
			if (elem.outline != null) serializer.attribute("", "outline", elem.outline.toString());
			
			if (elem.outlineData != null) serializer.attribute("", "outlineData", elem.outlineData.toString());
			
			if (elem.compactData != null) serializer.attribute("", "compactData", elem.compactData.toString());
			
			if (elem.published != null) serializer.attribute("", "published", elem.published.toString());
			
			if (elem.gridDropZones != null) serializer.attribute("", "gridDropZones", elem.gridDropZones.toString());
			
			if (elem.immersive != null) serializer.attribute("", "immersive", elem.immersive.toString());
			
			if (elem.multipleFieldFilters != null) serializer.attribute("", "multipleFieldFilters", elem.multipleFieldFilters.toString());
			
			if (elem.chartFormat != null) serializer.attribute("", "chartFormat", elem.chartFormat.toString());
			
			if (elem.rowHeaderCaption != null) serializer.attribute("", "rowHeaderCaption", elem.rowHeaderCaption.toString());
			
			if (elem.colHeaderCaption != null) serializer.attribute("", "colHeaderCaption", elem.colHeaderCaption.toString());
			
			if (elem.fieldListSortAscending != null) serializer.attribute("", "fieldListSortAscending", elem.fieldListSortAscending.toString());
			
			if (elem.mdxSubqueries != null) serializer.attribute("", "mdxSubqueries", elem.mdxSubqueries.toString());
			
			// This is the last attribute call. Every attribute must be written before the first
			// child, because XmlSerializer only accepts attributes while the start tag is still
			// open.
			if (elem.customListSort != null) serializer.attribute("", "customListSort", elem.customListSort.toString());
			
	        // Children are read through the cast element's iterator, so a child appended to e
	        // during this loop triggers a ConcurrentModificationException.
	        final Iterator<OfficeElement> iterator = elem.getMembers();
	        while (iterator.hasNext()) {
	            final OfficeElement child = iterator.next();
	            // Each child passes itself as the element and takes its tag name from getTagName,
	            // so child names are decided by the children. A child that throws stops the loop,
	            // and the remaining children are not written.
	            child.serialize(child, serializer, child.getTagName());
	        }		
			// Skipped when anything above throws, so the start tag stays open; the catch passes
			// the failure on to the caller.
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tag_name);
		} catch (Exception e2) {
            // Any failure, such as a null attribute or a wrong element type, is printed to stderr
            // with this class name and rethrown, so the caller learns of it.
            System.err.println("CT_pivotTableDefinition");
            System.err.println(e2);
            // The class name becomes the message and the original exception the cause, so the
            // first failing element in a nested tree shows which type broke.
            throw new RuntimeException("CT_pivotTableDefinition", e2);
		}
	}   
}
