/*
 * Models the non-visual properties of a picture as an ordered list of child elements and writes
 * them out as one XML element in the chartDrawing namespace. appendMember keeps children in
 * insertion order without checking their type. isValidateMember is a separate check that accepts
 * the two non-visual property classes. serialize writes the start tag, asks each child to write
 * itself under its own tag name, and closes the tag.
 */
package com.lanrobex.office.opc.dml.chartDrawing;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps;
import com.lanrobex.office.opc.dml.CT_NonVisualPictureProperties;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Represents the non-visual properties of a picture within a drawing.
 */
@NotThreadSafe
public class CT_PictureNonVisual extends OfficeElement{
	/** 
	 * Common Serialize Version ID 
	 **/
	private static final long serialVersionUID = -1L;
	
	
	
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
	/**
	 * Returns true for instances of CT_NonVisualDrawingProps or CT_NonVisualPictureProperties,
	 * including their subclasses, and false otherwise. A null elem throws NullPointerException at
	 * getClass().
	 */
	public boolean isValidateMember(OfficeElement elem){
		Class clazz = elem.getClass();
		if( CT_NonVisualDrawingProps.class.isAssignableFrom(clazz)){
			return true;
		}
		if( CT_NonVisualPictureProperties.class.isAssignableFrom(clazz)){
			return true;
		}
		return false;
	}
	@Override
	public void serialize(OfficeElement elem, XmlSerializer serializer, String tag){
		try {
			CT_PictureNonVisual e=(CT_PictureNonVisual)elem;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
			Iterator<OfficeElement> iterator=e.getMembers();
			while(iterator.hasNext()){
				OfficeElement _elem=iterator.next();
				_elem.serialize(_elem, serializer, _elem.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
		}catch (Exception exception){
			// Unlike CT_Marker, this class does not rethrow, so a failed cast or a child's
			// exception is printed and the call returns normally.
			System.err.println(CT_PictureNonVisual.class.getSimpleName());
			System.err.println(exception);
		}
	}
	
}
