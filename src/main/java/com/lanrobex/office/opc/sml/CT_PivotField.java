/*
 * Models a pivot field with a long list of attributes and an ordered list of child elements. Most
 * attributes start from defaults parsed through ITypeFormatter, and a few start null and are
 * written only once assigned. serialize writes the start tag, the attributes, each appended child
 * through its own serialize and tag name, and the end tag, printing and swallowing any exception.
 * isValidateMember accepts items, auto-sort-scope and extension-list members, but appendMember
 * adds members without calling it.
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
 * @opc CT_PivotField
 */
@NotThreadSafe
public class CT_PivotField extends OfficeElement {

	private static final long serialVersionUID = -1L;
	// attributes
	@Nullable
	public String name = null;
	/**
	 * axis, subtotalCaption and uniqueMemberProperty are plain Strings. serialize writes whatever
	 * text they hold, with no check against a set of allowed values.
	 */
	@Nullable
	public String  axis = null;
	/**
	 * dataField and the other flags that have a default are written even when unchanged. Any
	 * output that reaches the attributes therefore carries every one of them.
	 */
	@Nullable
	public Boolean dataField = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public String  subtotalCaption = null;
	@Nullable
	public Boolean showDropDowns = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean hiddenLevel = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public String  uniqueMemberProperty = null;
	@Nullable
	public Boolean compact = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean allDrilled = ITypeFormatter.BooleanFormatter.valueOf("false");
	/**
	 * numFmtId starts null like name, axis, subtotalCaption and uniqueMemberProperty, so each
	 * is left out of the output until given a value.
	 */
	@Nullable
	public Long numFmtId = null;
	@Nullable
	public Boolean outline = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean subtotalTop = ITypeFormatter.BooleanFormatter.valueOf("true");
	/**
	 * The dragTo flags and dragOff are independent Booleans. Each is written as its own attribute,
	 * and serialize does not check that they agree.
	 */
	@Nullable
	public Boolean dragToRow = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean dragToCol = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean multipleItemSelectionAllowed = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean dragToPage = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean dragToData = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean dragOff = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean showAll = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean insertBlankRow = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean serverField = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean insertPageBreak = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean autoShow = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean topAutoShow = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean hideNewItems = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean measureFilter = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean includeNewItemsInFilter = ITypeFormatter.BooleanFormatter.valueOf("false");
	/**
	 * itemPageCount starts from the text "10" and is written through Long.toString. A value of 25
	 * comes out as "25", and a negative value keeps its minus sign.
	 */
	@Nullable
	public Long itemPageCount = ITypeFormatter.LongFormatter.valueOf("10");
	/**
	 * sortType is a free String that starts from "manual". Any text assigned here is written as
	 * is, without validation.
	 */
	@Nullable
	public String sortType = ITypeFormatter.StringFormatter.valueOf("manual");
	/**
	 * dataSourceSort has no default and starts null, unlike the other Boolean flags. It and rankBy
	 * are left out of the output while null.
	 */
	@Nullable
	public Boolean dataSourceSort = null;
	@Nullable
	public Boolean nonAutoSortDefault = ITypeFormatter.BooleanFormatter.valueOf("false");
	/**
	 * rankBy is skipped while null, so setting it back to null removes the attribute from the next
	 * output.
	 */
	@Nullable
	public Long rankBy = null;
	/**
	 * defaultSubtotal and the subtotal flags after it are each written separately. serialize never
	 * derives one from another.
	 */
	@Nullable
	public Boolean defaultSubtotal = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean sumSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean countASubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean avgSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean maxSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean minSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean productSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean countSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean stdDevSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean stdDevPSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean varSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean varPSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean showPropCell = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean showPropTip = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean showPropAsCaption = ITypeFormatter.BooleanFormatter.valueOf("false");
	/**
	 * This is the last attribute written, just before the children.
	 */
	@Nullable
	public Boolean defaultAttributeDrillState = ITypeFormatter.BooleanFormatter.valueOf("false");
	// elements
	@Nonnull
	private List<OfficeElement> members;

	/**
	 * Only the child list is built here. Every attribute default comes from its field initializer,
	 * so a new instance already serializes all non-null defaults.
	 */
	public CT_PivotField() {
		members = new LinkedList<OfficeElement>();
	}

	/**
	 * Hands out the list's own iterator. An append made while iterating makes that iterator throw
	 * ConcurrentModificationException on its next step.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Adds in call order, with no type check and no duplicate check. The same element appended
	 * twice is written twice.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * isInstance matches subclasses just as isAssignableFrom does. A null member still throws
	 * first, from the getClass call above.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if (CT_Items.class.isInstance(member)) {
			return true;
		}
		if (CT_AutoSortScope.class.isInstance(member)) {
			return true;
		}
		if (CT_ExtensionList.class.isInstance(member)) {
			return true;
		}
		return false;
	}

	/**
	 * Writes the 48 attributes in declaration order through toString. Seven of
	 * them start null: name, axis, subtotalCaption, uniqueMemberProperty, numFmtId, dataSourceSort
	 * and rankBy. Each of those seven is skipped while it is
	 * still null. Boolean values come out as "true" or "false", and Long values as plain decimal
	 * text, for example "10" for itemPageCount.
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {

		try {
		// A wrong element type throws ClassCastException, which the catch below prints and
		// swallows.
		CT_PivotField object = (CT_PivotField) element;

		// Attribute calls must follow startTag directly, before any child is written. For example,
		// with name set to "Region" and axis left null, the tag gets name="Region" and no axis
		// attribute.
		serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main",tagName);
		// attributes
		
		// name
		if (object.name != null)
			serializer.attribute("", "name", object.name.toString());
		// axis
		if (object.axis != null)
			serializer.attribute("", "axis", object.axis.toString());
		// dataField
		serializer.attribute("", "dataField", object.dataField.toString());
		// subtotalCaption
		if (object.subtotalCaption != null)
			serializer.attribute("", "subtotalCaption", object.subtotalCaption.toString());
		// showDropDowns
		serializer.attribute("", "showDropDowns", object.showDropDowns.toString());
		// hiddenLevel
		serializer.attribute("", "hiddenLevel", object.hiddenLevel.toString());
		// uniqueMemberProperty
		if (object.uniqueMemberProperty != null)
			serializer.attribute("", "uniqueMemberProperty", object.uniqueMemberProperty.toString());
		// compact
		serializer.attribute("", "compact", object.compact.toString());
		// allDrilled
		serializer.attribute("", "allDrilled", object.allDrilled.toString());
		// numFmtId
		if (object.numFmtId != null)
			serializer.attribute("", "numFmtId", object.numFmtId.toString());
		// outline
		serializer.attribute("", "outline", object.outline.toString());
		// subtotalTop
		serializer.attribute("", "subtotalTop", object.subtotalTop.toString());
		// dragToRow
		serializer.attribute("", "dragToRow", object.dragToRow.toString());
		// dragToCol
		serializer.attribute("", "dragToCol", object.dragToCol.toString());
		// multipleItemSelectionAllowed
		serializer.attribute("", "multipleItemSelectionAllowed", object.multipleItemSelectionAllowed.toString());
		// dragToPage
		serializer.attribute("", "dragToPage", object.dragToPage.toString());
		// dragToData
		serializer.attribute("", "dragToData", object.dragToData.toString());
		// dragOff
		serializer.attribute("", "dragOff", object.dragOff.toString());
		// showAll
		serializer.attribute("", "showAll", object.showAll.toString());
		// insertBlankRow
		serializer.attribute("", "insertBlankRow", object.insertBlankRow.toString());
		// serverField
		serializer.attribute("", "serverField", object.serverField.toString());
		// insertPageBreak
		serializer.attribute("", "insertPageBreak", object.insertPageBreak.toString());
		// autoShow
		serializer.attribute("", "autoShow", object.autoShow.toString());
		// topAutoShow
		serializer.attribute("", "topAutoShow", object.topAutoShow.toString());
		// hideNewItems
		serializer.attribute("", "hideNewItems", object.hideNewItems.toString());
		// measureFilter
		serializer.attribute("", "measureFilter", object.measureFilter.toString());
		// includeNewItemsInFilter
		serializer.attribute("", "includeNewItemsInFilter", object.includeNewItemsInFilter.toString());
		// itemPageCount
		serializer.attribute("", "itemPageCount", object.itemPageCount.toString());
		// sortType
		serializer.attribute("", "sortType", object.sortType.toString());
		// dataSourceSort
		if (object.dataSourceSort != null)
			serializer.attribute("", "dataSourceSort", object.dataSourceSort.toString());
		// nonAutoSortDefault
		serializer.attribute("", "nonAutoSortDefault", object.nonAutoSortDefault.toString());
		// rankBy
		if (object.rankBy != null)
			serializer.attribute("", "rankBy", object.rankBy.toString());
		// defaultSubtotal
		serializer.attribute("", "defaultSubtotal", object.defaultSubtotal.toString());
		// sumSubtotal
		serializer.attribute("", "sumSubtotal", object.sumSubtotal.toString());
		// countASubtotal
		serializer.attribute("", "countASubtotal", object.countASubtotal.toString());
		// avgSubtotal
		serializer.attribute("", "avgSubtotal", object.avgSubtotal.toString());
		// maxSubtotal
		serializer.attribute("", "maxSubtotal", object.maxSubtotal.toString());
		// minSubtotal
		serializer.attribute("", "minSubtotal", object.minSubtotal.toString());
		// productSubtotal
		serializer.attribute("", "productSubtotal", object.productSubtotal.toString());
		// countSubtotal
		serializer.attribute("", "countSubtotal", object.countSubtotal.toString());
		// stdDevSubtotal
		serializer.attribute("", "stdDevSubtotal", object.stdDevSubtotal.toString());
		// stdDevPSubtotal
		serializer.attribute("", "stdDevPSubtotal", object.stdDevPSubtotal.toString());
		// varSubtotal
		serializer.attribute("", "varSubtotal", object.varSubtotal.toString());
		// varPSubtotal
		serializer.attribute("", "varPSubtotal", object.varPSubtotal.toString());
		// showPropCell
		serializer.attribute("", "showPropCell", object.showPropCell.toString());
		// showPropTip
		serializer.attribute("", "showPropTip", object.showPropTip.toString());
		// showPropAsCaption
		serializer.attribute("", "showPropAsCaption", object.showPropAsCaption.toString());
		// defaultAttributeDrillState
		serializer.attribute("", "defaultAttributeDrillState", object.defaultAttributeDrillState.toString());


		// elements
		Iterator<OfficeElement> membersIter = object.getMembers();
		// Children come after every attribute, in the order they were appended.
		while(membersIter.hasNext())
		{
			OfficeElement chiOfficeElement = membersIter.next();
			// Each child serializes itself into the same serializer under its own tag name, so the
			// nesting of the XML follows the member tree.
			chiOfficeElement.serialize(chiOfficeElement, serializer, chiOfficeElement.getTagName());
		}

		// The end tag names the same namespace and tagName as startTag, which the serializer needs
		// to close the open element.
		serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			// Errors are printed and not rethrown, so serialize returns normally and anything
			// written before the failure stays in the serializer. A defaulted attribute set to
			// null, such as dataField, makes toString throw and ends up here.
			System.err.println("CT_PivotField");
			System.err.println(e);
		}
	}

}
