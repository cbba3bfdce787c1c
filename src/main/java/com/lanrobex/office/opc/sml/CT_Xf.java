/*
 * Writes an element with four numeric id attributes, an optional xfId and a set of boolean flags,
 * followed by appended children in append order. The four ids are always emitted. Each flag
 * appears as "1" only when it is true and is left out otherwise. isValidateMember accepts
 * alignment, protection and extension-list children, though appendMember takes any element.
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

@NotThreadSafe 
public class CT_Xf extends OfficeElement {
	private static final long serialVersionUID = -1L;
	
	/**
	 * numFmtId, fontId, fillId and borderId start null, but serialize writes them without a null
	 * check, so all four must be set before serialize runs.
	 */
	@Nullable 
	public Long numFmtId = null;
	@Nullable 
	public Long fontId = null;
	@Nullable 
	public Long fillId = null;
	@Nullable 
	public Long borderId = null;
	@Nullable 
	public Long xfId;
	/**
	 * quotePrefix and pivotButton default to false through the shared boolean formatter, while the
	 * apply flags below start null. Both false and null leave the attribute out.
	 */
	@Nullable 
	public Boolean quotePrefix = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter.valueOf("false"); 
	@Nullable 
	public Boolean pivotButton = com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter.valueOf("false"); 
	@Nullable 
	public Boolean applyNumberFormat;
	@Nullable 
	public Boolean applyFont;
	@Nullable 
	public Boolean applyFill;
	@Nullable 
	public Boolean applyBorder;
	@Nullable 
	public Boolean applyAlignment;
	@Nullable 
	public Boolean applyProtection;
	
	@Nonnull 
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement member) {
		members.add(member);
	}
	
	/**
	 * Uses isInstance, so subclasses of CT_CellAlignment, CT_CellProtection or CT_ExtensionList
	 * also pass, and null returns false.
	 */
	public boolean isValidateMember(OfficeElement member) {
		OfficeElement clzz = member;
		if (CT_CellAlignment.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_CellProtection.class.isInstance(clzz)) { 
			return true;
		}
		if (CT_ExtensionList.class.isInstance(clzz)) { 
			return true;
		}
		return false;
	}
	
	@Override
	public void serialize(OfficeElement obj, XmlSerializer s, String fieldName){
		try {
		CT_Xf arg = (CT_Xf) obj;
		// The tag is started with no namespace, unlike the namespaced elements such as CT_X in
		// this package.
		s.startTag(null, fieldName);
		s.attribute("", "numFmtId", arg.numFmtId.toString());
		s.attribute("", "fontId", arg.fontId.toString());
		s.attribute("", "fillId", arg.fillId.toString());
		s.attribute("", "borderId", arg.borderId.toString());
		// The null checks read this instance's fields while the written values come from arg.
		// Children are serialized with themselves as arg, so on that path the two are the same
		// object.
		if (xfId != null) {
		s.attribute("", "xfId", arg.xfId.toString());
		}
		// Flags write the literal "1" rather than the Boolean text. For example, applyFont true
		// and applyFill false yield only applyFont="1".
		if (quotePrefix != null && arg.quotePrefix) {
		s.attribute("", "quotePrefix", "1");
		}
		if (pivotButton != null && arg.pivotButton) {
		s.attribute("", "pivotButton", "1");
		}
		if (applyNumberFormat != null && arg.applyNumberFormat) {
		s.attribute("", "applyNumberFormat", "1");
		}
		if (applyFont != null && arg.applyFont) {
		s.attribute("", "applyFont", "1");
		}
		if (applyFill != null && arg.applyFill) {
		s.attribute("", "applyFill", "1");
		}
		if (applyBorder != null && arg.applyBorder) {
		s.attribute("", "applyBorder", "1");
		}
		if (applyAlignment != null && arg.applyAlignment) {
		s.attribute("", "applyAlignment", "1");
		}
		if (applyProtection != null && arg.applyProtection) {
		s.attribute("", "applyProtection", "1");
		}
		Iterator<OfficeElement> iterator = arg.getMembers();
		while (iterator.hasNext()) {
		OfficeElement obj_child = iterator.next();
			obj_child.serialize(obj_child, s, obj_child.getTagName());
		}
		s.endTag(null, fieldName);
		}
		catch (Exception e) {
		System.err.println("CT_Xf");
		System.err.println(e);
		}
	}
}
