/*
 * Holds the string attributes of one shading element and writes them out with an XmlPull
 * serializer. serialize opens a tag in the WordprocessingML main namespace under the caller's tag
 * name. It writes val and whichever optional attributes are non-null, then has each appended child
 * serialize itself in append order before closing the tag. isValidateMember answers false for
 * every member, while appendMember stores any member it is given without checking.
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
@SuppressWarnings("unused")
public class CT_Shd extends OfficeElement {
	private static final long serialVersionUID = -1L;



	@Nonnull
	public String val;

	@Nullable
	public String color;

	@Nullable
	public String themeColor;

	@Nullable
	public String themeTint;

	@Nullable
	public String themeShade;

	@Nullable
	public String fill;

	@Nullable
	public String themeFill;

	@Nullable
	public String themeFillTint;

	@Nullable
	public String themeFillShade;

	
	
	/**
	 * Children kept in append order; serialize walks this list, so its order is the order of child
	 * elements in the output.
	 */
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

	/**
	 * Returns a live iterator, not a copy; calling remove on it changes what serialize writes.
	 */
	public Iterator<OfficeElement> getMembers() {
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		members.add(member);
	}

	/**
	 * getClass() makes a null member throw NullPointerException; any other member gets false.
	 */
	public boolean isValidateMember(OfficeElement member) {
		member.getClass();
		return false;
	}


	@Override
	public void serialize(OfficeElement element, XmlSerializer serializer,
			String TagName) {
		try {
	    	// A non-CT_Shd element throws ClassCastException here, before any tag is written, and
	    	// the catch below wraps it.
	    	CT_Shd elem = (CT_Shd) element;
			serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
			// val is always written. If it is null, the NullPointerException is rethrown below as
			// an unchecked exception.
			serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val", elem.val.toString());
			// Each optional attribute is skipped only when null, so an empty string is still
			// written as an empty attribute; attributes come out in this fixed order.
			if(elem.color != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "color", elem.color.toString());
			if(elem.themeColor != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeColor", elem.themeColor.toString());
			if(elem.themeTint != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeTint", elem.themeTint.toString());
			if(elem.themeShade != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeShade", elem.themeShade.toString());
			if(elem.fill != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fill", elem.fill.toString());
			if(elem.themeFill != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeFill", elem.themeFill.toString());
			if(elem.themeFillTint != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeFillTint", elem.themeFillTint.toString());
			if(elem.themeFillShade != null)
				serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "themeFillShade", elem.themeFillShade.toString());
			
			// Children come after every attribute, because XmlSerializer accepts attributes only
			// directly after startTag; each child is passed itself and its own tag name.
			for(Iterator<OfficeElement> iterator = elem.getMembers(); iterator.hasNext();){
				OfficeElement temp = iterator.next();
				temp.serialize(temp, serializer, temp.getTagName());
			}
			
			serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", TagName);
			
		} catch (Exception e) {
			// Failures are printed to standard error and rethrown unchecked, so callers see that
			// the output is incomplete.
			System.err.println("CT_Shd");
			System.err.println(e);
			throw new IllegalStateException("CT_Shd", e);
		}
	}


}
