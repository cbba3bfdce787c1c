/*
 * Holds a table cell's margin widths and works like the cell borders element. appendMember keeps
 * each child in members and, for CT_TblWidth children, sets the top, start, left, bottom, end or
 * right field by tag name. serialize writes the element in the main namespace with the children in
 * append order. Only members is read when writing.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Table Cell Margin Defaults
 */
@NotThreadSafe
public class CT_TcMar extends OfficeElement {

	private static final long serialVersionUID = -1L;
	@Nonnull private List<OfficeElement> members;


	/********* Children **********/
	// Element "top" of type "CT_TblWidth"
	public CT_TblWidth top;
	// Element "start" of type "CT_TblWidth"
	public CT_TblWidth start;
	// Element "left" of type "CT_TblWidth"
	public CT_TblWidth left;
	// Element "bottom" of type "CT_TblWidth"
	public CT_TblWidth bottom;
	// Element "end" of type "CT_TblWidth"
	public CT_TblWidth end;
	// Element "right" of type "CT_TblWidth"
	public CT_TblWidth right;


	public CT_TcMar() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers(){
		return members.iterator();
	}

	/**
	 * A second CT_TblWidth with the same tag replaces the field, but both remain in members and
	 * both are written. Any other tag sets no field and the element lives only in members.
	 */
	public void appendMember(OfficeElement o){
		members.add(o);
		if (CT_TblWidth.class.isInstance(o)) {
			CT_TblWidth elem = (CT_TblWidth)o;
			if(elem.getTagName().equals("top")){
				top = elem;
			}
			else if(elem.getTagName().equals("start")){
				start = elem;
			}
			else if(elem.getTagName().equals("left")){
				left = elem;
			}
			else if(elem.getTagName().equals("bottom")){
				bottom = elem;
			}
			else if(elem.getTagName().equals("end")){
				end = elem;
			}
			else if(elem.getTagName().equals("right")){
				right = elem;
			}
		}
	}

	/**
	 * True for any CT_TblWidth, whatever its tag, and false for every other element and for null.
	 */
	public boolean isValidateMember(OfficeElement o){
		OfficeElement type = o;
		if (CT_TblWidth.class.isInstance(type)) {
			return true;
		}
		if (CT_TblWidth.class.isInstance(type)) {
			return true;
		}
		if (CT_TblWidth.class.isInstance(type)) {
			return true;
		}
		if (CT_TblWidth.class.isInstance(type)) {
			return true;
		}
		if (CT_TblWidth.class.isInstance(type)) {
			return true;
		}
		if (CT_TblWidth.class.isInstance(type)) {
			return true;
		}
		return false;
	}

	/**
	 * Writes o under tagName with its children in append order. Exceptions, including a failed
	 * cast, are printed to standard error and not rethrown.
	 */
	@Override
	public void serialize(OfficeElement o, XmlSerializer xmlSerializer, String tagName) {
		try {
			CT_TcMar e = (CT_TcMar)o;

			xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

			Iterator<OfficeElement> itr = e.getMembers();
			while(itr.hasNext()){
				OfficeElement child = itr.next();
				child.serialize(child, xmlSerializer, child.getTagName());
			}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_TcMar");
			System.err.println(e);
		}
	}

}
