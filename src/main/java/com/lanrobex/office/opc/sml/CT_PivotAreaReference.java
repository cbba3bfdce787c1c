/*
 * Models a reference to one field of a PivotTable area. It holds an optional field index and
 * count, Boolean flags for selection, positioning and each subtotal kind, and child elements.
 * serialize writes the start tag in the SpreadsheetML main namespace, the attributes in a fixed
 * order, the children in append order, and the end tag. Errors while writing are printed to
 * standard error and not rethrown.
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
 * PivotTable Area Reference
 **/
@NotThreadSafe
public class CT_PivotAreaReference extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	/**
	 * Both are optional with no defaults. Whatever count holds is written as is and is not checked
	 * against the number of children.
	 */
	public @Nullable Long field;
	
	public @Nullable Long count;
	
	/**
	 * These Boolean fields are written on every serialize without a null check, so each must stay
	 * non-null after construction.
	 */
	public @Nullable Boolean selected;
	
	public @Nullable Boolean byPosition;
	
	public @Nullable Boolean relative;
	
	public @Nullable Boolean defaultSubtotal;
	
	public @Nullable Boolean sumSubtotal;
	
	public @Nullable Boolean countASubtotal;
	
	public @Nullable Boolean avgSubtotal;
	
	public @Nullable Boolean maxSubtotal;
	
	public @Nullable Boolean minSubtotal;
	
	public @Nullable Boolean productSubtotal;
	
	public @Nullable Boolean countSubtotal;
	
	public @Nullable Boolean stdDevSubtotal;
	
	public @Nullable Boolean stdDevPSubtotal;
	
	public @Nullable Boolean varSubtotal;
	
	public @Nullable Boolean varPSubtotal;
	
	private @Nonnull List<OfficeElement> members;
	
	//initializa
	public CT_PivotAreaReference() {
		// selected starts from "true" and the other fourteen flags from "false", so a fresh
		// instance writes all fifteen flags with those values.
		selected = ITypeFormatter.BooleanFormatter.valueOf("true");
		byPosition = ITypeFormatter.BooleanFormatter.valueOf("false");
		relative = ITypeFormatter.BooleanFormatter.valueOf("false");
		defaultSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
		sumSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
		countASubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
		avgSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
		maxSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
		minSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
		productSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
		countSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
		stdDevSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
		stdDevPSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
		varSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
		varPSubtotal = ITypeFormatter.BooleanFormatter.valueOf("false");
		members = new LinkedList<OfficeElement>();
	}
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement element) {
        members.add(element);
    }
	
	/**
	 * Accepts CT_Index and CT_ExtensionList children, including subclasses. A null argument throws
	 * at getClass.
	 */
	public boolean isValidateMember(OfficeElement _member) {
		Class<? extends OfficeElement> memberClass = _member.getClass();

		
		if(CT_Index.class.isAssignableFrom(memberClass))
			return true;
		
		if(CT_ExtensionList.class.isAssignableFrom(memberClass))
			return true;

		return false;
	}
	
	@Override
	public void serialize(OfficeElement self, XmlSerializer xmlout, String tag) {
		
		try {
			CT_PivotAreaReference pr = (CT_PivotAreaReference) self;
			
			String tagName = tag;
			
			xmlout.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			
			// The Boolean attributes are always written, defaults included. Only field and count
			// can still be null after construction, and a null one is left out.
			if (pr.field != null)
				xmlout.attribute("", "field", pr.field.toString());
			if (pr.count != null)
				xmlout.attribute("", "count", pr.count.toString());
			// If a caller has set one of these flags to null, toString throws here. The catch only
			// prints it, so the output keeps the start tag and earlier attributes but gets no
			// children or end tag.
			xmlout.attribute("", "selected", pr.selected.toString());
			xmlout.attribute("", "byPosition", pr.byPosition.toString());
			xmlout.attribute("", "relative", pr.relative.toString());
			xmlout.attribute("", "defaultSubtotal", pr.defaultSubtotal.toString());
			xmlout.attribute("", "sumSubtotal", pr.sumSubtotal.toString());
			xmlout.attribute("", "countASubtotal", pr.countASubtotal.toString());
			xmlout.attribute("", "avgSubtotal", pr.avgSubtotal.toString());
			xmlout.attribute("", "maxSubtotal", pr.maxSubtotal.toString());
			xmlout.attribute("", "minSubtotal", pr.minSubtotal.toString());
			xmlout.attribute("", "productSubtotal", pr.productSubtotal.toString());
			xmlout.attribute("", "countSubtotal", pr.countSubtotal.toString());
			xmlout.attribute("", "stdDevSubtotal", pr.stdDevSubtotal.toString());
			xmlout.attribute("", "stdDevPSubtotal", pr.stdDevPSubtotal.toString());
			xmlout.attribute("", "varSubtotal", pr.varSubtotal.toString());
			xmlout.attribute("", "varPSubtotal", pr.varPSubtotal.toString());
			
			// Children come after all attributes, since the XmlPull serializer accepts attributes
			// only before any content of the current start tag.
			Iterator<OfficeElement> childList = pr.getMembers();
			while(childList.hasNext()) {
				OfficeElement ele = childList.next();
				ele.serialize(ele, xmlout, ele.getTagName());
			}
			
			xmlout.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			System.err.println("CT_PivotAreaReference");
			System.err.println(e);
		}
	}
}
