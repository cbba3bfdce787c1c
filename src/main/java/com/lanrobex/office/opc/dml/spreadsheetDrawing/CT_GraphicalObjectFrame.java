/*
 * Models a graphic frame in the spreadsheet drawing namespace: an optional macro name, a publish
 * flag and an ordered child list, written as XML. appendMember stores any child without checks.
 * isValidateMember accepts three types (the frame's non-visual part, a 2D transform and a
 * graphical object), but appendMember does not call it. serialize writes the start tag with its
 * attributes, then the children in append order, then the end tag.
 */
package com.lanrobex.office.opc.dml.spreadsheetDrawing;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_GraphicalObjectFrame extends com.lanrobex.office.opc.OfficeElement {
  private static final long serialVersionUID = -1L;
  
      @Nonnull
        private java.util.List<com.lanrobex.office.opc.OfficeElement> members = new java.util.LinkedList<com.lanrobex.office.opc.OfficeElement>();
        /**
         * Written as the macro attribute only when non-null.
         */
        @Nullable
    public String macro;
        /**
         * Starts as the value BooleanFormatter gives for "false"; serialize writes it only when it
         * is non-null and true.
         */
        @Nullable
    public Boolean fPublished=com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter.valueOf("false");
    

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
        if(com.lanrobex.office.opc.dml.spreadsheetDrawing.CT_GraphicalObjectFrameNonVisual.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.CT_Transform2D.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.CT_GraphicalObject.class.isAssignableFrom(memberClass)){
                return true;
            }
        return false;
		}

	/**
	  * Serialize
	  */
	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement element,org.xmlpull.v1.XmlSerializer serializer,String tagName){
	// Any exception, including a ClassCastException for a wrong element type, is printed to
	// standard error and not rethrown, so the caller sees a normal return even if tags were left
	// open.
	try{
	CT_GraphicalObjectFrame elem=(CT_GraphicalObjectFrame)element;
	serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing",tagName);
	if(elem.macro!=null)
	serializer.attribute("","macro",elem.macro.toString());
	// Only true produces output, as "1"; false and null both leave the attribute out, so the XML
	// cannot tell them apart.
	if(elem.fPublished!=null&&elem.fPublished)
	serializer.attribute("","fPublished","1");
		java.util.Iterator<com.lanrobex.office.opc.OfficeElement> iterator=elem.getMembers();
        while(iterator.hasNext()){
        com.lanrobex.office.opc.OfficeElement child=iterator.next();
        // Each child writes itself under its own tag name, in the order it was appended.
        child.serialize(child,serializer,child.getTagName());
        }
	serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing",tagName);
	}catch(Exception e){
	System.err.println("CT_GraphicalObjectFrame");
	System.err.println(e);
	}
	}
}
