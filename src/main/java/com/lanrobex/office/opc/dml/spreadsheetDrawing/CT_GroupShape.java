/*
 * Models a group of shapes in the spreadsheet drawing namespace as an ordered child list written
 * as XML. isValidateMember accepts the group's non-visual part and its properties, plus shape,
 * group shape, graphic frame, connector and picture. Because CT_GroupShape itself is accepted,
 * groups can nest. appendMember adds any member without calling isValidateMember. serialize writes
 * the start tag, recurses into each child in append order, and closes the tag.
 */
package com.lanrobex.office.opc.dml.spreadsheetDrawing;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_GroupShape extends com.lanrobex.office.opc.OfficeElement {
  private static final long serialVersionUID = -1L;
  
      /**
       * Append order is output order; a nested group is a single member whose own members are
       * written inside its tag.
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
        // getClass throws NullPointerException for a null member; the tests return on the first
        // match, and subclasses of listed types match too.
        Class<? extends com.lanrobex.office.opc.OfficeElement> memberClass=member.getClass();
        if(com.lanrobex.office.opc.dml.spreadsheetDrawing.CT_GroupShapeNonVisual.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.CT_GroupShapeProperties.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.spreadsheetDrawing.CT_Shape.class.isAssignableFrom(memberClass)){
                return true;
            }
        // Accepting this class allows nesting to any depth, and serialize recursion grows with
        // that depth.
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
        return false;
		}

	/**
	  * Serialize
	  */
	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement element,org.xmlpull.v1.XmlSerializer serializer,String tagName){
	// Any exception is printed to standard error and swallowed, so the caller cannot tell a
	// partial group from a complete one.
	try{
	CT_GroupShape elem=(CT_GroupShape)element;
	serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing",tagName);
		java.util.Iterator<com.lanrobex.office.opc.OfficeElement> iterator=elem.getMembers();
        while(iterator.hasNext()){
        com.lanrobex.office.opc.OfficeElement child=iterator.next();
        // A nested CT_GroupShape lands here and writes its whole subtree before the next sibling
        // is written.
        child.serialize(child,serializer,child.getTagName());
        }
	serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing",tagName);
	}catch(Exception e){
	System.err.println("CT_GroupShape");
	System.err.println(e);
	}
	}
}
