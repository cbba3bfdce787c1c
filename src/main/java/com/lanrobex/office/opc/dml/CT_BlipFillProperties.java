/*
 * Builds a picture-fill element with optional dpi and rotWithShape attributes and children such as
 * the blip, source rectangle, tile and stretch settings. appendMember stores every child in order
 * and also fills the matching typed field. serialize writes only the attributes that are set and
 * then every child in append order. Unlike the neighbouring elements, it rethrows serialization
 * failures.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
  Picture Fill
 */
@NotThreadSafe
public class CT_BlipFillProperties extends OfficeElement {
	private static final long serialVersionUID = -1L;


    
    /**
     * Stays null unless set, and a null dpi or rotWithShape is left out of the output rather than
     * written empty.
     */
    @Nullable
    public String dpi;

    
    @Nullable
    public String rotWithShape;

	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement>();

    /**
     * Each typed field holds the last appended child of that type, or null. The list, not these
     * fields, drives output.
     */
    public CT_Blip blip;
    public CT_RelativeRect srcRect;
    public CT_TileInfoProperties tile;
    public CT_StretchInfoProperties stretch;

	public Iterator<OfficeElement> getMembers(){
		return members.iterator();
	}

	public void appendMember(OfficeElement member) {
		this.members.add(member);
		// The else-if chain assigns at most one field per child, and a child of any other type is
		// kept in members only.
		if(CT_Blip.class.isInstance(member)) this.blip = (CT_Blip)member;
		else if(CT_RelativeRect.class.isInstance(member)) this.srcRect = (CT_RelativeRect)member;
		else if(CT_TileInfoProperties.class.isInstance(member)) this.tile = (CT_TileInfoProperties)member;
		else if(CT_StretchInfoProperties.class.isInstance(member)) this.stretch = (CT_StretchInfoProperties)member;
	}

	public boolean isValidateMember(OfficeElement member) {
		Class<? extends OfficeElement> memberClass = member.getClass();
		if(CT_Blip.class.isAssignableFrom(memberClass)) return true;
		if(CT_RelativeRect.class.isAssignableFrom(memberClass)) return true;
		if(CT_TileInfoProperties.class.isAssignableFrom(memberClass)) return true;
		if(CT_StretchInfoProperties.class.isAssignableFrom(memberClass)) return true;
		return false;
	}

	@Override
	public void serialize ( OfficeElement element, XmlSerializer serializer, String tagName  ){
		try {
			CT_BlipFillProperties elem = (CT_BlipFillProperties)element;
			// Started with an empty namespace; the set attributes and the children appear
			// inside this tag.
			serializer.startTag("", tagName);
			if(elem.dpi != null) serializer.attribute("", "dpi", elem.dpi);
			if(elem.rotWithShape != null) serializer.attribute("", "rotWithShape", elem.rotWithShape);
			Iterator<OfficeElement> iterator = elem.getMembers();
			while(iterator.hasNext()){
				OfficeElement child = iterator.next();
				child.serialize(child, serializer, child.getTagName());
			}
			serializer.endTag("", tagName);
		} catch(Exception e){
			System.err.println("CT_BlipFillProperties");
			System.err.println(e);
			// After printing, the error is rethrown wrapped in a RuntimeException, so callers do
			// see the failure.
			throw new RuntimeException(e);
		}
	}
}
