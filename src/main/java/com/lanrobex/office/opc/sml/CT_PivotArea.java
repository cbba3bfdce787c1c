/*
 * Holds the attributes and child elements of one pivot selection area and writes them out as a
 * single spreadsheetml element. A caller constructs it, assigns fields, appends children and then
 * calls serialize, passing the instance itself as self. serialize casts self to this class, writes
 * every non-null attribute, and then has each child write itself under its own getTagName. Any
 * failure is printed to standard error and rethrown wrapped in a RuntimeException.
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
 * Pivot Selection Area
 **/
@NotThreadSafe
public class CT_PivotArea extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	public @Nullable Integer field;
	
	public @Nullable String type;
	
	public @Nullable Boolean dataOnly;
	
	public @Nullable Boolean labelOnly;
	
	public @Nullable Boolean grandRow;
	
	public @Nullable Boolean grandCol;
	
	public @Nullable Boolean cacheIndex;
	
	public @Nullable Boolean outline;
	
	public @Nullable String offset;
	
	public @Nullable Boolean collapsedLevelsAreSubtotals;
	
	public @Nullable String axis;
	
	public @Nullable Long fieldPosition;
	
	/**
	 * Children are kept in append order, and serialize writes them in that same order.
	 */
	private @Nonnull List<OfficeElement> members;
	
	//initializa
	public CT_PivotArea() {
		// Defaults are type "normal", dataOnly true, outline true, and false for labelOnly,
		// grandRow, grandCol, cacheIndex and collapsedLevelsAreSubtotals. field, offset, axis and
		// fieldPosition start null.
		type = ITypeFormatter.StringFormatter.valueOf("normal");
		dataOnly = ITypeFormatter.BooleanFormatter.valueOf("true");
		labelOnly = ITypeFormatter.BooleanFormatter.valueOf("false");
		grandRow = ITypeFormatter.BooleanFormatter.valueOf("false");
		grandCol = ITypeFormatter.BooleanFormatter.valueOf("false");
		cacheIndex = ITypeFormatter.BooleanFormatter.valueOf("false");
		outline = ITypeFormatter.BooleanFormatter.valueOf("true");
		collapsedLevelsAreSubtotals = ITypeFormatter.BooleanFormatter.valueOf("false");
		members = new LinkedList<OfficeElement>();
	}
	
	/**
	 * Returns a live iterator over the internal list, not a copy, so appending while it is in use
	 * makes next() throw ConcurrentModificationException.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	/**
	 * Does not call isValidateMember, so a caller that wants type filtering must check first.
	 */
	public void appendMember(OfficeElement element) {
        members.add(element);
    }
	
	/**
	 * Accepts CT_PivotAreaReferences and CT_ExtensionList, subclasses included. The order in which
	 * they are appended is not checked.
	 */
	public boolean isValidateMember(OfficeElement _member) {
		// A null _member throws NullPointerException here.
		Class<? extends OfficeElement> memberClass = _member.getClass();

		
		if(CT_PivotAreaReferences.class.isAssignableFrom(memberClass))
			return true;
		
		if(CT_ExtensionList.class.isAssignableFrom(memberClass))
			return true;

		return false;
	}
	
	@Override
	public void serialize(OfficeElement self, XmlSerializer xmlout, String tag) {
		
		try {
			// A self of any other class throws ClassCastException, which the catch below wraps and
			// rethrows.
			CT_PivotArea pr = (CT_PivotArea) self;
			
			String tagName = tag;
			
			// endTag must be given this same namespace and tagName, or the serializer rejects it.
			xmlout.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			
			// Each attribute is written only when it is set.
			if(pr.field != null)
				xmlout.attribute("", "field", pr.field.toString());
			// A fresh instance skips field and writes type="normal", dataOnly="true",
			// labelOnly="false", grandRow="false", grandCol="false", cacheIndex="false",
			// outline="true" and collapsedLevelsAreSubtotals="false", because the constructor sets
			// these eight values.
			if(pr.type != null)
				xmlout.attribute("", "type", pr.type.toString());
			if(pr.dataOnly != null)
				xmlout.attribute("", "dataOnly", pr.dataOnly.toString());
			if(pr.labelOnly != null)
				xmlout.attribute("", "labelOnly", pr.labelOnly.toString());
			if(pr.grandRow != null)
				xmlout.attribute("", "grandRow", pr.grandRow.toString());
			if(pr.grandCol != null)
				xmlout.attribute("", "grandCol", pr.grandCol.toString());
			if(pr.cacheIndex != null)
				xmlout.attribute("", "cacheIndex", pr.cacheIndex.toString());
			if(pr.outline != null)
				xmlout.attribute("", "outline", pr.outline.toString());
			if(pr.offset != null)
				xmlout.attribute("", "offset", pr.offset.toString());
			if(pr.collapsedLevelsAreSubtotals != null)
				xmlout.attribute("", "collapsedLevelsAreSubtotals", pr.collapsedLevelsAreSubtotals.toString());
			if(pr.axis != null)
				xmlout.attribute("", "axis", pr.axis.toString());
			if(pr.fieldPosition != null)
				xmlout.attribute("", "fieldPosition", pr.fieldPosition.toString());
			
			// Children must follow every attribute, because XmlSerializer refuses attribute() once
			// child content has started.
			Iterator<OfficeElement> childList = pr.getMembers();
			while(childList.hasNext()) {
				OfficeElement ele = childList.next();
				ele.serialize(ele, xmlout, ele.getTagName());
			}
			
			xmlout.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			// Because the exception is rethrown, endTag is never reached and the element is left
			// open in the output.
			System.err.println("CT_PivotArea");
			System.err.println(e);
			throw new RuntimeException("CT_PivotArea", e);
		}
	}
}
