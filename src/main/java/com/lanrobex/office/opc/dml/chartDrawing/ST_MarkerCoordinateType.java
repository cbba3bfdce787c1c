package com.lanrobex.office.opc.dml.chartDrawing;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * The element representing the coordinate values
 * 
 */
@NotThreadSafe
public class ST_MarkerCoordinateType extends OfficeElement{
	/** 
	 * Common Serialize Version ID 
	 **/
	private static final long serialVersionUID = -1L;
	
	/**
	 * Has no default. serialize writes it as the element's text with Double.toString, so 0.5
	 * becomes "0.5" and 12345678.0 becomes "1.2345678E7". If it is null, toString throws and
	 * serialize rethrows.
	 */
	public @Nonnull Double unnamed;
	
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
	 * No member type is accepted, and getClass still makes a null argument throw
	 * NullPointerException.
	 */
	public boolean isValidateMember(OfficeElement elem){
		elem.getClass();
		return false;
	}
	@Override
	public void serialize(OfficeElement elem, XmlSerializer serializer, String tag){
		try {
			ST_MarkerCoordinateType e=(ST_MarkerCoordinateType)elem;
			serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
			serializer.text(e.unnamed.toString());
			Iterator<OfficeElement> iterator=e.getMembers();
			while(iterator.hasNext()){
				OfficeElement _elem=iterator.next();
				_elem.serialize(_elem, serializer, _elem.getTagName());
			}
			serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing", tag);
		}catch (Exception exception){
			System.err.println(ST_MarkerCoordinateType.class.getSimpleName());
			System.err.println(exception);
			throw new RuntimeException("ST_MarkerCoordinateType", exception);
		}
	}
	
}
