/*
 * Models a worksheet's sheet properties element and writes it as XML through an XmlPull
 * serializer. Public fields hold the attribute values, and a private list keeps child elements in
 * the order they were appended. serialize opens the tag in the main SpreadsheetML namespace,
 * writes each non-null attribute, has every child write itself under its own tag name, and closes
 * the tag. isValidateMember only reports whether a child type fits, and appendMember never calls
 * it.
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
 * Sheet properties: nine attributes, then CT_Color, CT_OutlinePr or CT_PageSetUpPr children.
 */
@NotThreadSafe
public class CT_SheetPr extends OfficeElement{
	
	private static final long serialVersionUID = -1L;

	/**
	 * Initial values come from ITypeFormatter.BooleanFormatter. Setting any of these fields to
	 * null leaves its attribute out of the output.
	 */
	@Nullable
	public Boolean syncHorizontal = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean syncVertical = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public String syncRef;

	@Nullable
	public Boolean transitionEvaluation = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean transitionEntry = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean published = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nullable
	public String codeName;

	@Nullable
	public Boolean filterMode = ITypeFormatter.BooleanFormatter.valueOf("false");

	@Nullable
	public Boolean enableFormatConditionsCalculation = ITypeFormatter.BooleanFormatter.valueOf("true");

	@Nonnull
	private List<OfficeElement> members;

	public CT_SheetPr() {
		// A LinkedList keeps children in insertion order, which serialize reproduces exactly.
		members = new LinkedList<OfficeElement>();

	}

	public Iterator<OfficeElement> getMembers() {
		// The iterator is live, so appending while iterating makes the next step throw
		// ConcurrentModificationException.
		return members.iterator();
	}

	/**
	 * Adds without consulting isValidateMember. Serialization keeps this append order.
	 */
	public void appendMember(OfficeElement member) {

		members.add(member);

	}

	public boolean isValidateMember(OfficeElement member) {
		// A null member throws NullPointerException here.
		Class<? extends OfficeElement> memberClass = member.getClass();
		// isAssignableFrom also accepts subclasses of each listed type.
		if (CT_Color.class.isAssignableFrom(memberClass))
			return true;

		if (CT_OutlinePr.class.isAssignableFrom(memberClass))
			return true;

		if (CT_PageSetUpPr.class.isAssignableFrom(memberClass))
			return true;

		return false;

	}
	
	/**
	 * Any exception is printed to stderr and rethrown. Whatever was already written stays in
	 * the output.
	 */
	@Override
	public void serialize(OfficeElement element, XmlSerializer out, String endTagName) {
		try {
			// The cast checks the argument, not this. A wrong type throws ClassCastException,
			// which the catch rethrows.
			CT_SheetPr elem = (CT_SheetPr) element;
			out.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", endTagName);
		
			// Every attribute is written unless it is null. syncRef and codeName start null and are
			// omitted while they stay null.
			if (elem.syncHorizontal != null)
				out.attribute("", "syncHorizontal", elem.syncHorizontal.toString());
		
			if (elem.syncVertical != null)
				out.attribute("", "syncVertical", elem.syncVertical.toString());
		
			if (elem.syncRef != null)
				out.attribute("", "syncRef", elem.syncRef.toString());
		
			// Booleans go through Boolean.toString, so false is written as "false", not "0".
			if (elem.transitionEvaluation != null)
				out.attribute("", "transitionEvaluation", elem.transitionEvaluation.toString());
		
			if (elem.transitionEntry != null)
				out.attribute("", "transitionEntry", elem.transitionEntry.toString());
		
			if (elem.published != null)
				out.attribute("", "published", elem.published.toString());
		
			if (elem.codeName != null)
				out.attribute("", "codeName", elem.codeName.toString());
		
			if (elem.filterMode != null)
				out.attribute("", "filterMode", elem.filterMode.toString());
		
			if (elem.enableFormatConditionsCalculation != null)
				out.attribute("", "enableFormatConditionsCalculation", elem.enableFormatConditionsCalculation.toString());
		
		
			Iterator<OfficeElement> iterator = elem.getMembers();
			for (OfficeElement child = null; iterator.hasNext();) {
				child = iterator.next();
				// Each child is passed as its own argument and supplies its own tag name, so one
				// call writes the whole subtree depth-first.
				child.serialize(child, out, child.getTagName());
			}
		              
			// The namespace and name must match the startTag above, or the serializer rejects the
			// end tag.
			out.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", endTagName);

		} catch (Exception e) {
			System.err.println("CT_SheetPr");
			System.err.println(e);
			// The message is the class name, and the original exception is kept as the cause.
			throw new RuntimeException("CT_SheetPr", e);
		}
	}
	
	
}
