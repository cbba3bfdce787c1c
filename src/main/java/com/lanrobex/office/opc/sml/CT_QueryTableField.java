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
 * class CT_QueryTableField
 */
@NotThreadSafe
public class CT_QueryTableField extends OfficeElement {
	private static final long serialVersionUID = -1L;
			/**
			 * id has no default and must be set. name is nullable and is written only
			 * when it has a value.
			 */
			@Nonnull
public Long  id;
			@Nullable
public String  name;
			@Nullable
public Boolean  dataBound = ITypeFormatter.BooleanFormatter.valueOf("true");
			@Nullable
public Boolean  rowNumbers = ITypeFormatter.BooleanFormatter.valueOf("false");
			@Nullable
public Boolean  fillFormulas = ITypeFormatter.BooleanFormatter.valueOf("false");
			@Nullable
public Boolean  clipped = ITypeFormatter.BooleanFormatter.valueOf("false");
			/**
			 * These five defaults are built from text by the formatter at construction, so only id
			 * needs assigning before serialize.
			 */
			@Nullable
public Long  tableColumnId = ITypeFormatter.LongFormatter.valueOf("0");
	@Nonnull
	private java.util.List<OfficeElement> members= new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
	}

	public boolean isValidateMember(OfficeElement member) {
		@SuppressWarnings("unchecked")
		Class<? extends OfficeElement> memberClass= member.getClass();
		// Only CT_ExtensionList or a subclass passes. appendMember does not call this.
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
			CT_QueryTableField elem= (CT_QueryTableField)element;
			serializer.startTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
			// Attributes are written in fixed order, each converted with toString; the optional ones
			// are skipped when null. A null id stops output here, and the catch prints the class name
			// and exception and rethrows it.
			serializer.attribute("", "id", elem.id.toString());
			if (elem.name != null) {
				serializer.attribute("", "name", elem.name.toString());
			}
			if (elem.dataBound != null) {
				serializer.attribute("", "dataBound", elem.dataBound.toString());
			}
			if (elem.rowNumbers != null) {
				serializer.attribute("", "rowNumbers", elem.rowNumbers.toString());
			}
			if (elem.fillFormulas != null) {
				serializer.attribute("", "fillFormulas", elem.fillFormulas.toString());
			}
			if (elem.clipped != null) {
				serializer.attribute("", "clipped", elem.clipped.toString());
			}
			if (elem.tableColumnId != null) {
				serializer.attribute("", "tableColumnId", elem.tableColumnId.toString());
			}
			Iterator<OfficeElement> iterator= elem.getMembers();
			while (iterator.hasNext()) {
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/spreadsheetml/2006/main", tagName);
		}
		catch (Exception e) {
			System.err.println("CT_QueryTableField");
			System.err.println(e);
			throw new RuntimeException("CT_QueryTableField", e);
		}
	}
}
