/*
 * Models a DrawingML table cell with span and merge attributes, an optional id, and children for
 * text body, cell properties and extensions. The constructor fills the four span and merge fields
 * with formatter-parsed defaults. serialize always writes those four, adds id only when it is set,
 * and then writes the children in append order.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TableCell extends OfficeElement {
	private static final long serialVersionUID = -1L;
	@Nullable public Integer rowSpan;
@Nullable public Integer gridSpan;
@Nullable public Boolean hMerge;
@Nullable public Boolean vMerge;
	@Nullable public String id;
	@Nonnull private List<OfficeElement> members = new LinkedList<OfficeElement>();
	public Iterator<OfficeElement> getMembers(){ return members.iterator(); }
	public void appendMember(OfficeElement e){
		members.add(e);
		
	}
	public boolean isValidateMember(OfficeElement e){
		Class<? extends OfficeElement> c = e.getClass();
		if(CT_TextBody.class.isInstance(e)) return true;
		if(CT_TableCellProperties.class.isInstance(e)) return true;
		if(CT_OfficeArtExtensionList.class.isInstance(e)) return true;
		return false;
	}
	
	/**
	 * Spans start at 1 and merges at false, so a new cell covers one grid column and one row and
	 * is not merged. Setting any of these four fields to null makes serialize fail at its toString
	 * call.
	 */
	public CT_TableCell(){ 
		this.rowSpan = ITypeFormatter.IntegerFormatter.valueOf("1");
this.gridSpan = ITypeFormatter.IntegerFormatter.valueOf("1");
this.hMerge = ITypeFormatter.BooleanFormatter.valueOf("false");
this.vMerge = ITypeFormatter.BooleanFormatter.valueOf("false");
	}
	@Override
	public void serialize(OfficeElement instance, XmlSerializer serializer, String tagName) {
		try {
			CT_TableCell object = (CT_TableCell)instance;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// Attributes are written in the order rowSpan, gridSpan, hMerge, vMerge, then id. All
			// of them must come before the first child, because the serializer does not accept
			// attributes after content.
			serializer.attribute("", "rowSpan", object.rowSpan.toString());
			serializer.attribute("", "gridSpan", object.gridSpan.toString());
			serializer.attribute("", "hMerge", object.hMerge.toString());
			serializer.attribute("", "vMerge", object.vMerge.toString());
			// id is optional and has no default
			if(object.id != null) {
				serializer.attribute("", "id", object.id.toString());
			}
			Iterator<OfficeElement> iterator = object.getMembers();
			while(iterator.hasNext()) {
				OfficeElement e = iterator.next();
				e.serialize(e, serializer, e.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
		} catch(Exception e) {
			System.err.println("CT_TableCell");
			System.err.println(e);
		}
	}
}
