/*
 * Holds the attributes of a pivot cache definition, most with a preset default, and an ordered
 * list of child elements. serialize writes the start tag, every attribute, and each appended child
 * in insertion order through the child's own serialize, then the end tag. isValidateMember lists
 * the child types that are accepted. appendMember adds any element without consulting it, so a
 * caller that needs the filter must check first.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * @opc CT_PivotCacheDefinition
 */
@NotThreadSafe
public class CT_PivotCacheDefinition extends OfficeElement {

	private static final long serialVersionUID = -1L;
	// attributes
	@Nullable
	public String id = null;
	/**
	 * The flag defaults come from parsing a text literal through ITypeFormatter.BooleanFormatter,
	 * not from Boolean constants.
	 */
	@Nullable
	public Boolean invalid = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean saveData = ITypeFormatter.BooleanFormatter.valueOf("true");
	@Nullable
	public Boolean refreshOnLoad = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean optimizeMemory = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean enableRefresh = ITypeFormatter.BooleanFormatter.valueOf("true");
	/**
	 * refreshedBy, refreshedDate, refreshedDateIso, missingItemsLimit, recordCount and id all
	 * start null, yet serialize writes each of them. Each must be assigned before serialize, or
	 * its toString or format call throws.
	 */
	@Nullable
	public String refreshedBy = null;
	/**
	 * refreshedDate is written through Double.toString, so 44000.5 comes out as "44000.5". Values
	 * of ten million and above appear in exponent form, for example "1.0E10".
	 */
	@Nullable
	public Double refreshedDate = null;
	@Nullable
	public Date refreshedDateIso = null;
	@Nullable
	public Boolean backgroundQuery = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Long missingItemsLimit = null;
	/**
	 * The version fields are Shorts, so they hold at most 32767. Each starts from the parsed text
	 * "0".
	 */
	@Nullable
	public Short createdVersion = ITypeFormatter.ShortFormatter.valueOf("0");
	@Nullable
	public Short refreshedVersion = ITypeFormatter.ShortFormatter.valueOf("0");
	@Nullable
	public Short minRefreshableVersion = ITypeFormatter.ShortFormatter.valueOf("0");
	@Nullable
	public Long recordCount = null;
	@Nullable
	public Boolean upgradeOnRefresh = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean tupleCache = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean supportSubquery = ITypeFormatter.BooleanFormatter.valueOf("false");
	@Nullable
	public Boolean supportAdvancedDrill = ITypeFormatter.BooleanFormatter.valueOf("false");
	// elements
	@Nonnull
	private List<OfficeElement> members;

	/**
	 * Only the member list is created here. The attribute defaults come from the field
	 * initializers.
	 */
	public CT_PivotCacheDefinition() {
		members = new LinkedList<OfficeElement>();
	}

	/**
	 * Returns the list's own iterator, not a copy. Appending while iterating makes the iterator
	 * throw ConcurrentModificationException on its next step.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * The check uses isAssignableFrom, so a subclass of any listed type is also accepted. Each
	 * match returns at once, so the order of the checks does not change the result. A null member
	 * throws from getClass.
	 */
	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> clazz = member.getClass();
		if (CT_CacheSource.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_CacheFields.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_CacheHierarchies.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_PCDKPIs.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_TupleCache.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_CalculatedItems.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_CalculatedMembers.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_Dimensions.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_MeasureGroups.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_MeasureDimensionMaps.class.isAssignableFrom(clazz)) {
			return true;
		}
		if (CT_ExtensionList.class.isAssignableFrom(clazz)) {
			return true;
		}
		return false;
	}

	/**
	 * Writes the passed element rather than this, and the element must be a
	 * CT_PivotCacheDefinition. Every attribute below is written unconditionally in declaration
	 * order through toString, except refreshedDateIso, which is written as an ISO dateTime.
	 * Boolean flags come out as "true" or "false", which xsd:boolean
	 * accepts.
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String tagName) {

		try {
		// A non-matching element throws ClassCastException, which the catch turns into a
		// RuntimeException.
		CT_PivotCacheDefinition object = (CT_PivotCacheDefinition) element;

		// Attribute calls must come right after startTag and before any child, because
		// XmlSerializer takes attributes only while the start tag is open. refreshedDateIso uses
		// the pattern yyyy-MM-dd'T'HH:mm:ss in the JVM default time zone, with no zone suffix and
		// no fraction. Locale.US keeps its digits ASCII.
		serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		// attributes
		
		// id
		serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", object.id.toString());
		// invalid
		serializer.attribute("", "invalid", object.invalid.toString());
		// saveData
		serializer.attribute("", "saveData", object.saveData.toString());
		// refreshOnLoad
		serializer.attribute("", "refreshOnLoad", object.refreshOnLoad.toString());
		// optimizeMemory
		serializer.attribute("", "optimizeMemory", object.optimizeMemory.toString());
		// enableRefresh
		serializer.attribute("", "enableRefresh", object.enableRefresh.toString());
		// refreshedBy
		serializer.attribute("", "refreshedBy", object.refreshedBy.toString());
		// refreshedDate
		serializer.attribute("", "refreshedDate", object.refreshedDate.toString());
		// refreshedDateIso
		serializer.attribute("", "refreshedDateIso", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(object.refreshedDateIso));
		// backgroundQuery
		serializer.attribute("", "backgroundQuery", object.backgroundQuery.toString());
		// missingItemsLimit
		serializer.attribute("", "missingItemsLimit", object.missingItemsLimit.toString());
		// createdVersion
		serializer.attribute("", "createdVersion", object.createdVersion.toString());
		// refreshedVersion
		serializer.attribute("", "refreshedVersion", object.refreshedVersion.toString());
		// minRefreshableVersion
		serializer.attribute("", "minRefreshableVersion", object.minRefreshableVersion.toString());
		// recordCount
		serializer.attribute("", "recordCount", object.recordCount.toString());
		// upgradeOnRefresh
		serializer.attribute("", "upgradeOnRefresh", object.upgradeOnRefresh.toString());
		// tupleCache
		serializer.attribute("", "tupleCache", object.tupleCache.toString());
		// supportSubquery
		serializer.attribute("", "supportSubquery", object.supportSubquery.toString());
		// supportAdvancedDrill
		serializer.attribute("", "supportAdvancedDrill", object.supportAdvancedDrill.toString());


		// elements
		Iterator<OfficeElement> membersIter = object.getMembers();
		while(membersIter.hasNext())
		{
			OfficeElement chiOfficeElement = membersIter.next();
			// Each child is passed itself as element and supplies its own tag name, so the parent
			// never chooses child tag names. An exception that escapes a child stops the loop and
			// reaches the catch here.
			chiOfficeElement.serialize(chiOfficeElement, serializer, chiOfficeElement.getTagName());
		}

		// The end tag repeats the namespace and tagName of startTag, which the serializer needs in
		// order to close the open element.
		serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			// Failures are printed with the class name and rethrown to the caller.
			System.err.println("CT_PivotCacheDefinition");
			System.err.println(e);
			throw new RuntimeException(e);
		}
	}

}
