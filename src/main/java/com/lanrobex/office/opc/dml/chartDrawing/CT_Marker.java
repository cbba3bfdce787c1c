/*
 * Models a drawing marker as an ordered list of child elements and writes it out as one XML
 * element in the chartDrawing namespace. appendMember adds children to a LinkedList, which keeps
 * them in insertion order. isValidateMember accepts ST_MarkerCoordinateType instances and their
 * subclasses, but appendMember never calls it, so callers decide whether the check runs. serialize
 * opens the element under the tag the caller passes, lets each child write itself under its own
 * tag name, and then closes the element.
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
 * Represents a position within a drawing.
 */
@NotThreadSafe
public class CT_Marker extends OfficeElement{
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
		// The iterator is live and fail-fast, so appending a member while a serialize loop is
		// iterating makes the next call to next() throw ConcurrentModificationException.
		return members.iterator();
	}
	
	public void appendMember(OfficeElement elem){
		members.add(elem);
	}
	public boolean isValidateMember(OfficeElement elem){
		Class clazz = elem.getClass();
		if( ST_MarkerCoordinateType.class.isAssignableFrom(clazz)){
			return true;
		}
		if( ST_MarkerCoordinateType.class.isAssignableFrom(clazz)){
			return true;
		}
		return false;
	}
	@Override
	public void serialize(OfficeElement elem, XmlSerializer serializer, String tag){
		// Any exception, including a failed cast of elem, is printed to standard error and
		// rethrown.
		try {
			CT_Marker e=(CT_Marker)elem;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
			Iterator<OfficeElement> iterator=e.getMembers();
			while(iterator.hasNext()){
				OfficeElement _elem=iterator.next();
				_elem.serialize(_elem, serializer, _elem.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
		}catch (Exception exception){
			System.err.println(CT_Marker.class.getSimpleName());
			System.err.println(exception);
			throw new RuntimeException("CT_Marker", exception);
		}
	}
	
}
