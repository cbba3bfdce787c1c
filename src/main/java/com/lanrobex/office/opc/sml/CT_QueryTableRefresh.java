/*
 * Represents the refresh settings of a query table: seven attributes preset to defaults, and
 * children that may be field lists, deleted-field lists, sort state or extension lists. serialize
 * writes the start tag, every attribute, each appended child in order through its own serialize
 * and tag name, and then the end tag. Any failure is wrapped in an IllegalStateException. A new
 * instance can be serialized without assigning anything.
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
 * class CT_QueryTableRefresh
 */
@NotThreadSafe
public class CT_QueryTableRefresh extends OfficeElement {
	private static final long serialVersionUID = -1L;
			/**
			 * The Boolean, Short and Long defaults are parsed from text by the ITypeFormatter
			 * formatters when the instance is built. serialize writes the current values through
			 * toString, so setting nextId to 12 writes "12".
			 */
			@Nullable
public Boolean  preserveSortFilterLayout = ITypeFormatter.BooleanFormatter.valueOf("true");
			@Nullable
public Boolean  fieldIdWrapped = ITypeFormatter.BooleanFormatter.valueOf("false");
			@Nullable
public Boolean  headersInLastRefresh = ITypeFormatter.BooleanFormatter.valueOf("true");
			@Nullable
public Short  minimumVersion = ITypeFormatter.ShortFormatter.valueOf("0");
			/**
			 * appendMember does not touch nextId or any other attribute.
			 */
			@Nullable
public Long  nextId = ITypeFormatter.LongFormatter.valueOf("1");
			@Nullable
public Long  unboundColumnsLeft = ITypeFormatter.LongFormatter.valueOf("0");
			@Nullable
public Long  unboundColumnsRight = ITypeFormatter.LongFormatter.valueOf("0");
	@Nonnull
	private java.util.List<OfficeElement> members= new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	/**
	 * This is a type check only, for four child types and their subclasses. Neither count nor
	 * order is enforced, and appendMember does not call it.
	 */
	public boolean isValidateMember(OfficeElement member) {
		@SuppressWarnings("unchecked")
		Class<? extends OfficeElement> memberClass= member.getClass();
		if (CT_QueryTableFields.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_QueryTableDeletedFields.class.isAssignableFrom(memberClass)) {
			return true;
		}
		if (CT_SortState.class.isAssignableFrom(memberClass)) {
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
			CT_QueryTableRefresh elem= (CT_QueryTableRefresh)element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			// Attributes are always written, even when they equal their defaults. Setting any
			// field to null makes serialize throw here, print to standard error, and rethrow before
			// the children.
			serializer.attribute("", "preserveSortFilterLayout", elem.preserveSortFilterLayout.toString());
			serializer.attribute("", "fieldIdWrapped", elem.fieldIdWrapped.toString());
			serializer.attribute("", "headersInLastRefresh", elem.headersInLastRefresh.toString());
			serializer.attribute("", "minimumVersion", elem.minimumVersion.toString());
			serializer.attribute("", "nextId", elem.nextId.toString());
			serializer.attribute("", "unboundColumnsLeft", elem.unboundColumnsLeft.toString());
			serializer.attribute("", "unboundColumnsRight", elem.unboundColumnsRight.toString());
			Iterator<OfficeElement> iterator= elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				// Children are written in append order. A child's rethrown error stops the loop
				// before the end tag is written.
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			System.err.println("CT_QueryTableRefresh");
			System.err.println(e);
			// The wrapper's message is the class name and its cause is the original exception,
			// which was printed just before.
			throw new IllegalStateException("CT_QueryTableRefresh", e);
		}
	}
}
