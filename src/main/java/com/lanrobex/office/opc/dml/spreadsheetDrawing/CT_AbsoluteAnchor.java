/*
 * Models an absolutely positioned anchor in the spreadsheet drawing namespace as an ordered list
 * of children written out as XML. Unlike the picture classes, appendMember only stores the child
 * and keeps no typed shortcut fields. isValidateMember lists nine accepted types: CT_Point2D,
 * CT_PositiveSize2D, CT_Shape, CT_GroupShape, CT_GraphicalObjectFrame, CT_Connector, CT_Picture,
 * CT_Rel and CT_AnchorClientData. Nothing in this class calls it, so appendMember takes any
 * member. serialize writes the start tag, each child in append order under its own tag name, and
 * the end tag.
 */
package com.lanrobex.office.opc.dml.spreadsheetDrawing;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_AbsoluteAnchor extends com.lanrobex.office.opc.OfficeElement {
  private static final long serialVersionUID = -1L;
  
      /**
       * serialize walks this list as is, so children must be appended in the order the output
       * needs; nothing here reorders them.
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
	   // No type check: every member is added, including null and types that isValidateMember
	   // rejects.
	   members.add(member);
		};

	/**
	  * Check whether the member is of an allowed child type
	  */
	public boolean isValidateMember(com.lanrobex.office.opc.OfficeElement member){
        // A null member throws NullPointerException here. The tests run in order and return on the
        // first match, so at most nine checks are made per call, and any subclass of a listed type
        // also matches.
        Class<? extends com.lanrobex.office.opc.OfficeElement> memberClass=member.getClass();
        if(com.lanrobex.office.opc.dml.CT_Point2D.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.CT_PositiveSize2D.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.spreadsheetDrawing.CT_Shape.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.spreadsheetDrawing.CT_GroupShape.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.spreadsheetDrawing.CT_GraphicalObjectFrame.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.spreadsheetDrawing.CT_Connector.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.picture.CT_Picture.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.spreadsheetDrawing.CT_Rel.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.spreadsheetDrawing.CT_AnchorClientData.class.isAssignableFrom(memberClass)){
                return true;
            }
        return false;
		}

	/**
	  * Serialize
	  */
	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement element,org.xmlpull.v1.XmlSerializer serializer,String tagName){
	// Errors, including a failed cast of element, are printed and rethrown unchecked, so the caller
	// can tell a partial anchor from a complete one.
	try{
	// The members written come from element rather than this object; the shown callers pass the
	// same object.
	CT_AbsoluteAnchor elem=(CT_AbsoluteAnchor)element;
	serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing",tagName);
		java.util.Iterator<com.lanrobex.office.opc.OfficeElement> iterator=elem.getMembers();
        while(iterator.hasNext()){
        com.lanrobex.office.opc.OfficeElement child=iterator.next();
        // Exceptions from a child, including the unchecked ones several child classes rethrow,
        // reach the catch below and are wrapped in one more IllegalStateException.
        child.serialize(child,serializer,child.getTagName());
        }
	serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing",tagName);
	}catch(Exception e){
	System.err.println("CT_AbsoluteAnchor");
	System.err.println(e);
	throw new IllegalStateException("CT_AbsoluteAnchor", e);
	}
	}
}
