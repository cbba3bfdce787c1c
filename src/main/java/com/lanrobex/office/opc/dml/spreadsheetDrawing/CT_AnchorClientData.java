package com.lanrobex.office.opc.dml.spreadsheetDrawing;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_AnchorClientData extends com.lanrobex.office.opc.OfficeElement {
  private static final long serialVersionUID = -1L;
  
      @Nonnull
        private java.util.List<com.lanrobex.office.opc.OfficeElement> members = new java.util.LinkedList<com.lanrobex.office.opc.OfficeElement>();
        /**
         * Both flags default to true. A null flag leaves the attribute out; false is written as "0".
         */
        @Nullable
    public Boolean fLocksWithSheet=com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter.valueOf("true");
        @Nullable
    public Boolean fPrintsWithSheet=com.lanrobex.office.opc.base.ITypeFormatter.BooleanFormatter.valueOf("true");
    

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
        // Accepts no child type; the answer is false for every non-null member.
        return false;
		}

	/**
	  * Serialize
	  */
	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement element,org.xmlpull.v1.XmlSerializer serializer,String tagName){
	// Exceptions are printed to standard error and rethrown unchecked.
	try{
	CT_AnchorClientData elem=(CT_AnchorClientData)element;
	serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing",tagName);
	// Written as "1" or "0" when set; attributes must precede the child loop, since XmlSerializer
	// accepts them only right after startTag.
	if(fLocksWithSheet!=null)
	serializer.attribute("","fLocksWithSheet",fLocksWithSheet?"1":"0");
	if(fPrintsWithSheet!=null)
	serializer.attribute("","fPrintsWithSheet",fPrintsWithSheet?"1":"0");
		java.util.Iterator<com.lanrobex.office.opc.OfficeElement> iterator=elem.getMembers();
        while(iterator.hasNext()){
        com.lanrobex.office.opc.OfficeElement child=iterator.next();
        child.serialize(child,serializer,child.getTagName());
        }
	serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing",tagName);
	}catch(Exception e){
	System.err.println("CT_AnchorClientData");
	System.err.println(e);
	throw new RuntimeException(e);
	}
	}
}
