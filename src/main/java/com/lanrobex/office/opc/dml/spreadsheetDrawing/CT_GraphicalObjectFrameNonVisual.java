/*
 * Models the non-visual part of a graphic frame as an ordered child list written as XML in the
 * spreadsheet drawing namespace. appendMember adds any member unchecked. isValidateMember accepts
 * only drawing properties and graphic frame properties, and appendMember does not call it.
 * serialize emits the start tag, each child in append order under its own tag name, and the end
 * tag.
 */
package com.lanrobex.office.opc.dml.spreadsheetDrawing;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_GraphicalObjectFrameNonVisual extends com.lanrobex.office.opc.OfficeElement {
  private static final long serialVersionUID = -1L;
  
      /**
       * Children in append order, which is also output order; duplicates are kept.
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
        // Throws NullPointerException for a null member; subclasses of either listed type pass.
        Class<? extends com.lanrobex.office.opc.OfficeElement> memberClass=member.getClass();
        if(com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.CT_NonVisualGraphicFrameProperties.class.isAssignableFrom(memberClass)){
                return true;
            }
        return false;
		}

	/**
	  * Serialize
	  */
	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement element,org.xmlpull.v1.XmlSerializer serializer,String tagName){
	// Exceptions, including a ClassCastException for a wrong element type, are printed and
	// swallowed, so a partial write returns normally.
	try{
	CT_GraphicalObjectFrameNonVisual elem=(CT_GraphicalObjectFrameNonVisual)element;
	serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing",tagName);
		java.util.Iterator<com.lanrobex.office.opc.OfficeElement> iterator=elem.getMembers();
        while(iterator.hasNext()){
        com.lanrobex.office.opc.OfficeElement child=iterator.next();
        // Each child picks its own tag name and writes its own subtree.
        child.serialize(child,serializer,child.getTagName());
        }
	serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing",tagName);
	}catch(Exception e){
	System.err.println("CT_GraphicalObjectFrameNonVisual");
	System.err.println(e);
	}
	}
}
