/*
 * Holds the border settings of a table cell. appendMember keeps every child in members and, for
 * CT_Border children, sets one of ten named fields by tag name. serialize writes the element in
 * the main WordprocessingML namespace with the children from members in append order. The named
 * fields are lookup shortcuts only, so assigning one directly does not change what is written.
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
 * Table Cell Borders
 */
@NotThreadSafe
public class CT_TcBorders extends OfficeElement {

	private static final long serialVersionUID = -1L;
	/**
	 * Every appended child in append order. serialize reads only this list.
	 */
	@Nonnull private List<OfficeElement> members;


	/********* Children **********/
	// Element "top" of type "CT_Border"
	public CT_Border top;
	// Element "start" of type "CT_Border"
	public CT_Border start;
	// Element "left" of type "CT_Border"
	public CT_Border left;
	// Element "bottom" of type "CT_Border"
	public CT_Border bottom;
	// Element "end" of type "CT_Border"
	public CT_Border end;
	// Element "right" of type "CT_Border"
	public CT_Border right;
	// Element "insideH" of type "CT_Border"
	public CT_Border insideH;
	// Element "insideV" of type "CT_Border"
	public CT_Border insideV;
	// Element "tl2br" of type "CT_Border"
	public CT_Border tl2br;
	// Element "tr2bl" of type "CT_Border"
	public CT_Border tr2bl;


	public CT_TcBorders() {
		members = new LinkedList<OfficeElement>();
	}

	public Iterator<OfficeElement> getMembers(){
		return members.iterator();
	}

	/**
	 * A repeated tag, say two top borders, replaces the earlier one in top while both stay in
	 * members and both are written. A tag outside the ten names sets no field. start and left, and
	 * end and right, are separate fields, each set only by its own tag.
	 */
	public void appendMember(OfficeElement o){
		members.add(o);
		if (CT_Border.class.isInstance(o)) {
			CT_Border elem = (CT_Border)o;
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
			else if(elem.getTagName().equals("insideH")){
				insideH = elem;
			}
			else if(elem.getTagName().equals("insideV")){
				insideV = elem;
			}
			else if(elem.getTagName().equals("tl2br")){
				tl2br = elem;
			}
			else if(elem.getTagName().equals("tr2bl")){
				tr2bl = elem;
			}
		}
	}

	/**
	 * Accepts any CT_Border whatever its tag name, and nothing else. null gives false.
	 */
	public boolean isValidateMember(OfficeElement o){
		OfficeElement type = o;
		if (CT_Border.class.isInstance(type)) {
			return true;
		}
		if (CT_Border.class.isInstance(type)) {
			return true;
		}
		if (CT_Border.class.isInstance(type)) {
			return true;
		}
		if (CT_Border.class.isInstance(type)) {
			return true;
		}
		if (CT_Border.class.isInstance(type)) {
			return true;
		}
		if (CT_Border.class.isInstance(type)) {
			return true;
		}
		if (CT_Border.class.isInstance(type)) {
			return true;
		}
		if (CT_Border.class.isInstance(type)) {
			return true;
		}
		if (CT_Border.class.isInstance(type)) {
			return true;
		}
		if (CT_Border.class.isInstance(type)) {
			return true;
		}
		return false;
	}

	/**
	 * Casts o to CT_TcBorders and writes start tag, children in order, then end tag. Any exception
	 * is printed to standard error after the class name and swallowed.
	 */
	@Override
	public void serialize(OfficeElement o, XmlSerializer xmlSerializer, String tagName) {
		try {
			CT_TcBorders e = (CT_TcBorders)o;

			xmlSerializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);

			Iterator<OfficeElement> itr = e.getMembers();
			while(itr.hasNext()){
				OfficeElement child = itr.next();
				child.serialize(child, xmlSerializer, child.getTagName());
			}

			xmlSerializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
		} catch (Exception e) {
			System.err.println("CT_TcBorders");
			System.err.println(e);
		}
	}

}
