/*
 * Represents a query table element with a required name and connectionId, many flags preset to
 * defaults, optional format flags, and children of refresh or extension-list types. serialize
 * writes these as one spreadsheetml element: the start tag, the attributes in the listed order,
 * each appended child through its own serialize and tag name, and then the end tag. A new instance
 * needs name and connectionId assigned before serialize, and the defaulted fields may be left as
 * they are. Failures are not passed to the caller.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * class CT_QueryTable
 */
@NotThreadSafe
public class CT_QueryTable extends OfficeElement {
	private static final long serialVersionUID = -1L;
			@Nonnull
public String  name;
			/**
			 * The thirteen fields from headers to intermediate start with values that the
			 * ITypeFormatter formatters parse from text at construction. serialize writes each of
			 * them on every call, even when unchanged, so the output always carries them.
			 */
			@Nullable
public Boolean  headers = ITypeFormatter.BooleanFormatter.valueOf("true");
			@Nullable
public Boolean  rowNumbers = ITypeFormatter.BooleanFormatter.valueOf("false");
			@Nullable
public Boolean  disableRefresh = ITypeFormatter.BooleanFormatter.valueOf("false");
			@Nullable
public Boolean  backgroundRefresh = ITypeFormatter.BooleanFormatter.valueOf("true");
			@Nullable
public Boolean  firstBackgroundRefresh = ITypeFormatter.BooleanFormatter.valueOf("false");
			@Nullable
public Boolean  refreshOnLoad = ITypeFormatter.BooleanFormatter.valueOf("false");
			/**
			 * growShrinkType is free text. serialize writes whatever string is assigned, with no
			 * check against allowed values.
			 */
			@Nullable
public String  growShrinkType = ITypeFormatter.StringFormatter.valueOf("insertDelete");
			@Nullable
public Boolean  fillFormulas = ITypeFormatter.BooleanFormatter.valueOf("false");
			@Nullable
public Boolean  removeDataOnSave = ITypeFormatter.BooleanFormatter.valueOf("false");
			@Nullable
public Boolean  disableEdit = ITypeFormatter.BooleanFormatter.valueOf("false");
			@Nullable
public Boolean  preserveFormatting = ITypeFormatter.BooleanFormatter.valueOf("true");
			@Nullable
public Boolean  adjustColumnWidth = ITypeFormatter.BooleanFormatter.valueOf("true");
			@Nullable
public Boolean  intermediate = ITypeFormatter.BooleanFormatter.valueOf("false");
			/**
			 * connectionId has no default and must be set before serializing. autoFormatId and the
			 * six apply flags below are optional and are written only when set.
			 */
			@Nonnull
public Long  connectionId;
			@Nullable
public Long  autoFormatId;
			@Nullable
public Boolean  applyNumberFormats;
			@Nullable
public Boolean  applyBorderFormats;
			@Nullable
public Boolean  applyFontFormats;
			@Nullable
public Boolean  applyPatternFormats;
			@Nullable
public Boolean  applyAlignmentFormats;
			@Nullable
public Boolean  applyWidthHeightFormats;
	/**
	 * Holds children in append order. serialize writes them in that same order, and nothing sorts
	 * them.
	 */
	@Nonnull
	private java.util.List<OfficeElement> members= new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	/**
	 * Accepts CT_QueryTableRefresh, CT_ExtensionList, or their subclasses. It checks type only,
	 * not how many of each were appended, and appendMember does not call it.
	 */
	public boolean isValidateMember(OfficeElement member) {
		@SuppressWarnings("unchecked")
		Class<? extends OfficeElement> memberClass= member.getClass();
		if (CT_QueryTableRefresh.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_ExtensionList.class.isAssignableFrom(memberClass)) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.lanrobex.office.opc.OfficeElement#serialize(com.lanrobex.office.opc.OfficeElement, org.xmlpull.v1.XmlSerializer, java.lang.String)
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer, String tagName) {
		
		try {
			// Fields are read from element. A different type throws ClassCastException before the
			// start tag is written.
			CT_QueryTable elem= (CT_QueryTable)element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			// Attributes are emitted in this fixed order, defaults included; the optional ones only when set.
			// Boolean values appear as "true" or "false" and Long values as decimal digits. A null in an
			// always-emitted field stops output at that point, and the catch only prints to standard error.
			serializer.attribute("", "name", elem.name.toString());
			serializer.attribute("", "headers", elem.headers.toString());
			serializer.attribute("", "rowNumbers", elem.rowNumbers.toString());
			serializer.attribute("", "disableRefresh", elem.disableRefresh.toString());
			serializer.attribute("", "backgroundRefresh", elem.backgroundRefresh.toString());
			serializer.attribute("", "firstBackgroundRefresh", elem.firstBackgroundRefresh.toString());
			serializer.attribute("", "refreshOnLoad", elem.refreshOnLoad.toString());
			serializer.attribute("", "growShrinkType", elem.growShrinkType.toString());
			serializer.attribute("", "fillFormulas", elem.fillFormulas.toString());
			serializer.attribute("", "removeDataOnSave", elem.removeDataOnSave.toString());
			serializer.attribute("", "disableEdit", elem.disableEdit.toString());
			serializer.attribute("", "preserveFormatting", elem.preserveFormatting.toString());
			serializer.attribute("", "adjustColumnWidth", elem.adjustColumnWidth.toString());
			serializer.attribute("", "intermediate", elem.intermediate.toString());
			serializer.attribute("", "connectionId", elem.connectionId.toString());
			// Each of these seven checks skips its attribute when the field is null, so unset
			// optional values leave no trace in the output.
			if (elem.autoFormatId != null) serializer.attribute("", "autoFormatId", elem.autoFormatId.toString());
			if (elem.applyNumberFormats != null) serializer.attribute("", "applyNumberFormats", elem.applyNumberFormats.toString());
			if (elem.applyBorderFormats != null) serializer.attribute("", "applyBorderFormats", elem.applyBorderFormats.toString());
			if (elem.applyFontFormats != null) serializer.attribute("", "applyFontFormats", elem.applyFontFormats.toString());
			if (elem.applyPatternFormats != null) serializer.attribute("", "applyPatternFormats", elem.applyPatternFormats.toString());
			if (elem.applyAlignmentFormats != null) serializer.attribute("", "applyAlignmentFormats", elem.applyAlignmentFormats.toString());
			if (elem.applyWidthHeightFormats != null) serializer.attribute("", "applyWidthHeightFormats", elem.applyWidthHeightFormats.toString());
			Iterator<OfficeElement> iterator= elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				// A CT_QueryTableRefresh child rethrows its errors as IllegalStateException, which
				// ends this loop and lands in the catch below.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			// After a failure the element may be left without its end tag, and the serializer is
			// not reset.
			System.err.println("CT_QueryTable");
			System.err.println(e);
		}
	}
}
