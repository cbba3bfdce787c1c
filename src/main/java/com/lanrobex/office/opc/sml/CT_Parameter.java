/*
 * Models a single query parameter and writes it as one XML element in the SpreadsheetML main
 * namespace. Callers fill the public attribute fields and append child elements, then call
 * serialize. serialize writes the start tag, the set attributes, each child under its own tag name
 * in append order, and the end tag. Any failure while writing is printed to standard error and
 * rethrown wrapped in a RuntimeException.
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
 * Single Query Parameter Definition
 **/
@NotThreadSafe
public class CT_Parameter extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	
	public @Nullable String name;
	
	public @Nullable Integer sqlType;
	
	public @Nullable String parameterType ;
	
	public @Nullable Boolean refreshOnChange ;
	
	public @Nullable String prompt;
	
	public @Nullable Boolean boolean2;
	
	public @Nullable Double double2;
	
	public @Nullable Integer integer;
	
	public @Nullable String string2;
	
	public @Nullable String cell;
	
	private @Nonnull List<OfficeElement> members;
	
	/**
	 * sqlType, parameterType and refreshOnChange start from the formatter values for "0", "prompt"
	 * and "false", so they are written even if the caller never sets them. The other fields stay
	 * null and are left out until assigned.
	 */
	public CT_Parameter() {
		sqlType = ITypeFormatter.IntegerFormatter.valueOf("0");
		
		parameterType = ITypeFormatter.StringFormatter.valueOf("prompt");
		
		refreshOnChange = ITypeFormatter.BooleanFormatter.valueOf("false");
		
		members = new LinkedList<OfficeElement>();
	}
	
	/**
	 * Returns an iterator over the live list, so children come back in the order appendMember
	 * added them.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	/**
	 * Adds the element without consulting isValidateMember, so the caller decides which children
	 * belong here.
	 */
	public void appendMember(OfficeElement element) {
        members.add(element);
    }
	
	/**
	 * Returns false for every member, so no child class passes this check. A null argument throws
	 * NullPointerException at getClass.
	 */
	public boolean isValidateMember(OfficeElement _member) {
		Class<? extends OfficeElement> memberClass = _member.getClass();

		return false;
	}
	
	@Override
public void serialize(OfficeElement self, XmlSerializer xmlout, String tag) {
		
		try {
			// The cast uses self rather than this. An element of another class throws
			// ClassCastException here, which the catch below wraps.
			CT_Parameter pr = (CT_Parameter) self;
			
			String tagName = tag;
			
			xmlout.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			
			// Each attribute is written through toString only when its field is set; null
			// fields are omitted from the element.
			if (pr.name != null)
				xmlout.attribute("", "name", pr.name.toString());
			
			if (pr.sqlType != null)
				xmlout.attribute("", "sqlType", pr.sqlType.toString());
			
			if (pr.parameterType != null)
				xmlout.attribute("", "parameterType", pr.parameterType.toString());
			
			if (pr.refreshOnChange != null)
				xmlout.attribute("", "refreshOnChange", pr.refreshOnChange.toString());
			
			if (pr.prompt != null)
				xmlout.attribute("", "prompt", pr.prompt.toString());
			
			if (pr.boolean2 != null)
				xmlout.attribute("", "boolean2", pr.boolean2.toString());
			
			if (pr.double2 != null)
				xmlout.attribute("", "double2", pr.double2.toString());
			
			if (pr.integer != null)
				xmlout.attribute("", "integer", pr.integer.toString());
			
			if (pr.string2 != null)
				xmlout.attribute("", "string2", pr.string2.toString());
			
			if (pr.cell != null)
				xmlout.attribute("", "cell", pr.cell.toString());
			
			
			Iterator<OfficeElement> childList = pr.getMembers();
			while(childList.hasNext()) {
				OfficeElement ele = childList.next();
				ele.serialize(ele, xmlout, ele.getTagName());
			}
			
			xmlout.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			System.err.println("CT_Parameter");
			System.err.println(e);
			throw new RuntimeException("CT_Parameter", e);
		}
	}
}
