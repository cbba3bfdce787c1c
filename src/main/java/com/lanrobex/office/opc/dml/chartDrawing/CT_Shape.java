/*
 * Models a shape in a chart drawing as four attributes plus an ordered list of child elements, and
 * writes them out as one XML element in the chartDrawing namespace. appendMember keeps children in
 * insertion order. isValidateMember reports whether a child is one of the four accepted types, but
 * appendMember does not call it. serialize writes the optional string attributes only when they
 * are set, always writes the two boolean attributes, then writes each child under its own tag
 * name.
 */
package com.lanrobex.office.opc.dml.chartDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.dml.CT_ShapeProperties;
import com.lanrobex.office.opc.dml.CT_ShapeStyle;
import com.lanrobex.office.opc.dml.CT_TextBody;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Represents shape within a drawing.
 */
@NotThreadSafe
public class CT_Shape extends OfficeElement{
	/** 
	 * Common Serialize Version ID 
	 **/
	private static final long serialVersionUID = -1L;
	
	/**
	 * Has no default and may stay null. In that case serialize leaves the macro attribute out
	 * entirely.
	 */
	public @Nullable String macro;	/*  (Macro)		A Macro  */
	public @Nullable String textlink;	/*  (Text Link)		Text Link Source  */
	/**
	 * Both flags are parsed from the strings "true" and "false" by
	 * ITypeFormatter.BooleanFormatter. serialize writes them without a null check, so setting
	 * either one to null makes toString throw.
	 */
	public @Nullable Boolean fLocksText=ITypeFormatter.BooleanFormatter.valueOf("true");	/*  (Locks Text)		Lock Shape Text  */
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
		if( CT_ShapeNonVisual.class.isAssignableFrom(clazz)){
			return true;
		}
		if( CT_ShapeProperties.class.isAssignableFrom(clazz)){
			return true;
		}
		if( CT_ShapeStyle.class.isAssignableFrom(clazz)){
			return true;
		}
		if( CT_TextBody.class.isAssignableFrom(clazz)){
			return true;
		}
		return false;
	}
	@Override
	public void serialize(OfficeElement elem, XmlSerializer serializer, String tag){
		try {
			CT_Shape e=(CT_Shape)elem;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
			// The attribute order is macro, textlink, fLocksText, fPublished. A shape with both
			// strings null and default flags gets only fLocksText="true" and fPublished="false".
			if(e.macro!=null){
				serializer.attribute("","macro",e.macro.toString());
			}
			if(e.textlink!=null){
				serializer.attribute("","textlink",e.textlink.toString());
			}
			serializer.attribute("","fLocksText",e.fLocksText.toString());
			serializer.attribute("","fPublished",e.fPublished.toString());
			Iterator<OfficeElement> iterator=e.getMembers();
			while(iterator.hasNext()){
				OfficeElement _elem=iterator.next();
				_elem.serialize(_elem, serializer, _elem.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
		}catch (Exception exception){
			// The exception is printed and not rethrown, so the caller returns normally even if
			// the write failed partway.
			System.err.println(CT_Shape.class.getSimpleName());
			System.err.println(exception);
		}
	}
	
}
