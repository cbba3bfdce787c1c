/*
 * Models a relative-size anchor as an ordered list of child elements and writes them out as one
 * XML element in the chartDrawing namespace. appendMember stores children in insertion order
 * without validating them. isValidateMember lists the types an anchor may hold: markers and the
 * shape, group, frame, connector and picture kinds. serialize recurses through the children, so
 * one call on an anchor writes its whole subtree.
 */
package com.lanrobex.office.opc.dml.chartDrawing;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Represents relative anchor to a drawing within a chart.
 */
@NotThreadSafe
public class CT_RelSizeAnchor extends OfficeElement{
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
	 * Accepts instances of the listed classes and their subclasses, for example a CT_Picture or a
	 * CT_Marker. Any other OfficeElement yields false, and a null elem throws at getClass().
	 */
	public boolean isValidateMember(OfficeElement elem){
		Class clazz = elem.getClass();
		if( CT_Marker.class.isAssignableFrom(clazz)){
			return true;
		}
		if( CT_Marker.class.isAssignableFrom(clazz)){
			return true;
		}
		if( CT_Shape.class.isAssignableFrom(clazz)){
			return true;
		}
		if( CT_GroupShape.class.isAssignableFrom(clazz)){
			return true;
		}
		if( CT_GraphicFrame.class.isAssignableFrom(clazz)){
			return true;
		}
		if( CT_Connector.class.isAssignableFrom(clazz)){
			return true;
		}
		if( CT_Picture.class.isAssignableFrom(clazz)){
			return true;
		}
		return false;
	}
	@Override
	public void serialize(OfficeElement elem, XmlSerializer serializer, String tag){
		try {
			CT_RelSizeAnchor e=(CT_RelSizeAnchor)elem;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
			Iterator<OfficeElement> iterator=e.getMembers();
			while(iterator.hasNext()){
				OfficeElement _elem=iterator.next();
				// Each child picks its own tag and writes its complete subtree before the loop
				// moves to the next sibling, so the document order matches the insertion order.
				_elem.serialize(_elem, serializer, _elem.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
		}catch (Exception exception){
			// The exception is printed and swallowed, so the caller cannot tell that the element
			// was only partly written.
			System.err.println(CT_RelSizeAnchor.class.getSimpleName());
			System.err.println(exception);
		}
	}
	
}
