/*
 * Models the non-visual part of a connector as an ordered child list written as XML in the
 * spreadsheet drawing namespace. appendMember adds any member, with no checks and no shortcut
 * fields. isValidateMember accepts two child types, drawing properties and connector properties,
 * but appendMember does not consult it. serialize emits the start tag, each child under its own
 * tag name in append order, and the end tag.
 */
package com.lanrobex.office.opc.dml.spreadsheetDrawing;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_ConnectorNonVisual extends com.lanrobex.office.opc.OfficeElement {
  private static final long serialVersionUID = -1L;
  
      /**
       * Holds children in append order; duplicates and nulls are kept as given.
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
        // getClass throws NullPointerException for a null member; subclasses of either listed type
        // count as valid.
        Class<? extends com.lanrobex.office.opc.OfficeElement> memberClass=member.getClass();
        if(com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.CT_NonVisualConnectorProperties.class.isAssignableFrom(memberClass)){
                return true;
            }
        return false;
		}

	/**
	  * Serialize
	  */
	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement element,org.xmlpull.v1.XmlSerializer serializer,String tagName){
	// Exceptions, including a failed cast of element, are printed and rethrown unchecked; a start tag may
	// be left open.
	try{
	CT_ConnectorNonVisual elem=(CT_ConnectorNonVisual)element;
	serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing",tagName);
		java.util.Iterator<com.lanrobex.office.opc.OfficeElement> iterator=elem.getMembers();
        while(iterator.hasNext()){
        com.lanrobex.office.opc.OfficeElement child=iterator.next();
        // The child writes its own subtree, so the depth of this recursion follows the depth of
        // the object tree.
        child.serialize(child,serializer,child.getTagName());
        }
	serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing",tagName);
	}catch(Exception e){
	System.err.println("CT_ConnectorNonVisual");
	System.err.println(e);
	throw new RuntimeException(e);
	}
	}
}
