/*
 * Models a connector in the spreadsheet drawing namespace: two optional attributes plus an ordered
 * list of children, written out as XML. appendMember stores each child without checks.
 * isValidateMember names three accepted child types, but nothing here calls it. serialize writes
 * the start tag, then whichever attributes are set, then each child under its own tag name, then
 * the end tag.
 */
package com.lanrobex.office.opc.dml.spreadsheetDrawing;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_Connector extends com.lanrobex.office.opc.OfficeElement {
  private static final long serialVersionUID = -1L;
  
      /**
       * Append order is output order.
       */
      @Nonnull
        private java.util.List<com.lanrobex.office.opc.OfficeElement> members = new java.util.LinkedList<com.lanrobex.office.opc.OfficeElement>();
        /**
         * Written as the macro attribute only when non-null; null leaves the attribute out.
         */
        @Nullable
    public String macro;
        /**
         * Starts as whatever BooleanFormatter.valueOf returns for "false". When non-null it is
         * written through toString, giving "true" or "false" rather than the "1" that
         * CT_GraphicalObjectFrame writes.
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
        if(com.lanrobex.office.opc.dml.spreadsheetDrawing.CT_ConnectorNonVisual.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.CT_ShapeProperties.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.CT_ShapeStyle.class.isAssignableFrom(memberClass)){
                return true;
            }
        return false;
		}

	/**
	  * Serialize
	  */
	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement element,org.xmlpull.v1.XmlSerializer serializer,String tagName){
	// Failures are printed to standard error and rethrown unchecked.
	try{
	CT_Connector elem=(CT_Connector)element;
	serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing",tagName);
	// The attribute calls must come before the child loop, because XmlSerializer takes attributes
	// only while the start tag is still open.
	if(elem.macro!=null)
	serializer.attribute("","macro",elem.macro.toString());
	if(elem.fPublished!=null)
	serializer.attribute("","fPublished",elem.fPublished.toString());
		java.util.Iterator<com.lanrobex.office.opc.OfficeElement> iterator=elem.getMembers();
        while(iterator.hasNext()){
        com.lanrobex.office.opc.OfficeElement child=iterator.next();
        // A child failure is caught below and rethrown as IllegalStateException with
        // "CT_Connector" as the message.
        child.serialize(child,serializer,child.getTagName());
        }
	serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing",tagName);
	}catch(Exception e){
	System.err.println("CT_Connector");
	System.err.println(e);
	throw new IllegalStateException("CT_Connector",e);
	}
	}
}
