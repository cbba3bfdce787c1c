/*
 * Holds thirteen optional string attributes (val plus row, column, band and corner flags) and an
 * ordered list of child elements, and writes them as one element in the WordprocessingML main
 * namespace through an XmlPull serializer. Callers set the public fields, add children with
 * appendMember, then call serialize. serialize emits the start tag, each set attribute, each child
 * in append order, and the end tag. Attribute values are not checked; they are written exactly as
 * stored.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Cnf extends OfficeElement { 

	private static final long serialVersionUID = -1;
	/**
	 * Each attribute field is null when unset. A null field is left out of the output; any other
	 * string is written verbatim.
	 */
	@Nullable
	public java.lang.String val;

	@Nullable
	public java.lang.String firstRow;

	@Nullable
	public java.lang.String lastRow;

	@Nullable
	public java.lang.String firstColumn;

	@Nullable
	public java.lang.String lastColumn;

	@Nullable
	public java.lang.String oddVBand;

	@Nullable
	public java.lang.String evenVBand;

	@Nullable
	public java.lang.String oddHBand;

	@Nullable
	public java.lang.String evenHBand;

	@Nullable
	public java.lang.String firstRowFirstColumn;

	@Nullable
	public java.lang.String firstRowLastColumn;

	@Nullable
	public java.lang.String lastRowFirstColumn;

	@Nullable
	public java.lang.String lastRowLastColumn;

	/**
	 * Children in append order, written in that order by serialize. The list starts empty and is
	 * never reassigned.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();	

	/**
	 * Returns a live iterator. Calling appendMember while iterating makes the iterator fail with
	 * ConcurrentModificationException on its next step.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	/**
	 * Stores any element, null included, without consulting isValidateMember. A null member makes
	 * serialize throw when it reaches that member.
	 */
	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * Returns false for every input, so no child type is reported as valid. appendMember and
	 * serialize do not call it.
	 */
	public boolean isValidateMember(OfficeElement member) {

	

		return false;
	}

	/**
	 * Writes the fields of ce, not this, so the caller passes the element itself as ce; tag
	 * becomes the element's local name. Any exception, including a ClassCastException when ce is
	 * another type, is printed to stderr and swallowed. The caller cannot tell a partial write
	 * from a full one.
	 */
	public void serialize(OfficeElement ce,XmlSerializer serializer,String tag)
	{
		try{
			CT_Cnf customElement = (CT_Cnf)ce;

			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag );
			// Each of the thirteen attributes is written only when its field is set; a null
			// field is omitted.
			if (customElement.val != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val",customElement.val.toString() );

			if (customElement.firstRow != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstRow",customElement.firstRow.toString() );

			if (customElement.lastRow != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastRow",customElement.lastRow.toString() );

			if (customElement.firstColumn != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstColumn",customElement.firstColumn.toString() );

			if (customElement.lastColumn != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastColumn",customElement.lastColumn.toString() );

			if (customElement.oddVBand != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "oddVBand",customElement.oddVBand.toString() );

			if (customElement.evenVBand != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "evenVBand",customElement.evenVBand.toString() );

			if (customElement.oddHBand != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "oddHBand",customElement.oddHBand.toString() );

			if (customElement.evenHBand != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "evenHBand",customElement.evenHBand.toString() );

			if (customElement.firstRowFirstColumn != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstRowFirstColumn",customElement.firstRowFirstColumn.toString() );

			if (customElement.firstRowLastColumn != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "firstRowLastColumn",customElement.firstRowLastColumn.toString() );

			if (customElement.lastRowFirstColumn != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastRowFirstColumn",customElement.lastRowFirstColumn.toString() );

			if (customElement.lastRowLastColumn != null) serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lastRowLastColumn",customElement.lastRowLastColumn.toString() );


			// Children go after all attributes because XmlPull serializers accept attribute calls
			// only directly after startTag. Each child is written under the name its own
			// getTagName returns.
			Iterator<OfficeElement> it = customElement.getMembers();
			while (it.hasNext()) {
				OfficeElement element = it.next();
				element.serialize(element, serializer, element.getTagName());
			}

			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tag);
		}catch(Exception e)
		{
			System.err.println("CT_Cnf");
			System.err.println(e);
		}

	}
}
