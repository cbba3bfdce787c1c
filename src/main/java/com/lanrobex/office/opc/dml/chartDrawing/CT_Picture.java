/*
 * Models a picture in a chart drawing as two attributes plus an ordered list of child elements,
 * and writes them out as one XML element in the chartDrawing namespace. appendMember keeps
 * children in insertion order. isValidateMember reports whether a child is one of the four
 * accepted property types, but appendMember does not consult it. serialize writes the attributes
 * first, then each child under its own tag name, then the end tag.
 */
package com.lanrobex.office.opc.dml.chartDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.dml.CT_BlipFillProperties;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;
import com.lanrobex.office.opc.dml.CT_ShapeStyle;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Represents definition of a picture within a drawing.
 */
@NotThreadSafe
public class CT_Picture extends OfficeElement{
	/** 
	 * Common Serialize Version ID 
	 **/
	private static final long serialVersionUID = -1L;
	
	/**
	 * The default is whatever ITypeFormatter.StringFormatter produces for an empty string.
	 * serialize writes this field without a null check, so a null here makes toString throw inside
	 * the try block.
	 */
	public @Nullable String macro=ITypeFormatter.StringFormatter.valueOf("");	/*  (Macro)		A Macro  */
	public @Nullable Boolean fPublished=ITypeFormatter.BooleanFormatter.valueOf("false");	/*  (Published Object)		Publish To Server  */
	/*
	 * MemberElement
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();
	/**
	 * @return the iterator of members.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}
	
	public void appendMember(OfficeElement elem){
		members.add(elem);
	}
	public boolean isValidateMember(OfficeElement elem){
		Class clazz = elem.getClass();
		if( CT_PictureNonVisual.class.isAssignableFrom(clazz)){
			return true;
		}
		if( CT_BlipFillProperties.class.isAssignableFrom(clazz)){
			return true;
		}
		if( CT_ShapeProperties.class.isAssignableFrom(clazz)){
			return true;
		}
		if( CT_ShapeStyle.class.isAssignableFrom(clazz)){
			return true;
		}
		return false;
	}
	@Override
	public void serialize(OfficeElement elem, XmlSerializer serializer, String tag){
		try {
			CT_Picture e=(CT_Picture)elem;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
			serializer.attribute("","macro",e.macro.toString());
			// Both attributes are written every time, even at their defaults, with macro first and
			// fPublished second, and both carry an empty namespace.
			serializer.attribute("","fPublished",e.fPublished.toString());
			Iterator<OfficeElement> iterator=e.getMembers();
			while(iterator.hasNext()){
				OfficeElement _elem=iterator.next();
				_elem.serialize(_elem, serializer, _elem.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
		}catch (Exception exception){
			// The exception is printed and not rethrown, so the caller returns normally and gets
			// no signal that the write failed.
			System.err.println(CT_Picture.class.getSimpleName());
			System.err.println(exception);
		}
	}
	
}
