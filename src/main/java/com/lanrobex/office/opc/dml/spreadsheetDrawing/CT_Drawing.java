/*
 * Models the root of a spreadsheet drawing: an ordered list of anchors written as XML.
 * isValidateMember accepts three anchor types (two-cell, one-cell and absolute), but appendMember
 * adds any member without calling it. serialize writes an unprefixed start tag that declares the a
 * and xdr prefixes for the two drawingml namespaces, then each child under its own tag name, then
 * the end tag.
 */
package com.lanrobex.office.opc.dml.spreadsheetDrawing;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_Drawing extends com.lanrobex.office.opc.OfficeElement {
  private static final long serialVersionUID = -1L;
  
      /**
       * Append order is output order, so anchors appear in the XML in the order they were added.
       */
      @Nonnull
        private java.util.List<com.lanrobex.office.opc.OfficeElement> members = new java.util.LinkedList<com.lanrobex.office.opc.OfficeElement>();
    

	/**
	  * Return members itertor 
	  */
       public java.util.Iterator<com.lanrobex.office.opc.OfficeElement> getMembers(){ return members.iterator();
       }
       /**
	   * Append a member element
	   */	
       public void appendMember(com.lanrobex.office.opc.OfficeElement member){
	   members.add(member);
		};

	/**
	  * Check whether the member is of an allowed child type
	  */
	public boolean isValidateMember(com.lanrobex.office.opc.OfficeElement member){
        Class<? extends com.lanrobex.office.opc.OfficeElement> memberClass=member.getClass();
        if(com.lanrobex.office.opc.dml.spreadsheetDrawing.CT_TwoCellAnchor.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.spreadsheetDrawing.CT_OneCellAnchor.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.spreadsheetDrawing.CT_AbsoluteAnchor.class.isAssignableFrom(memberClass)){
                return true;
            }
        return false;
		}

	/**
	  * Serialize
	  */
	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement element,org.xmlpull.v1.XmlSerializer serializer,String tagName){
	// Unlike several child classes, this catch prints the error and swallows it, so a failure
	// anywhere below the root ends serialize normally with the output cut short.
	try{
	CT_Drawing elem=(CT_Drawing)element;
	// The empty namespace string writes the root tag with no namespace.
	serializer.startTag("",tagName);
	// The namespace declarations are written as ordinary attributes named xmlns:a and xmlns:xdr,
	// so they must come right after startTag and before any child.
	serializer.attribute("","xmlns:a","http://schemas.openxmlformats.org/drawingml/2006/main");
	serializer.attribute("","xmlns:xdr","http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing");
		java.util.Iterator<com.lanrobex.office.opc.OfficeElement> iterator=elem.getMembers();
        while(iterator.hasNext()){
        com.lanrobex.office.opc.OfficeElement child=iterator.next();
        child.serialize(child,serializer,child.getTagName());
        }
	serializer.endTag("",tagName);
	}catch(Exception e){
	System.err.println("CT_Drawing");
	System.err.println(e);
	}
	}
}
