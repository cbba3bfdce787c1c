/*
 * Models the non-visual part of a picture as an ordered child list written as XML in the drawingml
 * picture namespace. appendMember stores each child and keeps the latest drawing-properties child
 * and the latest picture-properties child in two public fields. isValidateMember accepts only
 * those two child types, but appendMember does not call it. serialize writes a start tag, hands
 * each child to its own serialize with the child's tag name, and ends the tag.
 */
package com.lanrobex.office.opc.dml.picture;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_PictureNonVisual extends com.lanrobex.office.opc.OfficeElement {
  private static final long serialVersionUID = -1L;
  
      /**
       * Insertion-ordered children; output order equals append order, and duplicates are kept.
       */
      @Nonnull
        private java.util.List<com.lanrobex.office.opc.OfficeElement> members = new java.util.LinkedList<com.lanrobex.office.opc.OfficeElement>();
    /**
     * The last appended CT_NonVisualDrawingProps, null until one arrives; a second one replaces
     * this reference while both stay in members and both get written.
     */
    public com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps cNvPr;
	public com.lanrobex.office.opc.dml.CT_NonVisualPictureProperties cNvPicPr;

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
       // A null member passes neither isInstance test, so it is listed but leaves both fields
       // unchanged.
       if(com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps.class.isInstance(member)){
           cNvPr=(com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps)member;
       }
       else if(com.lanrobex.office.opc.dml.CT_NonVisualPictureProperties.class.isInstance(member)){
           cNvPicPr=(com.lanrobex.office.opc.dml.CT_NonVisualPictureProperties)member;
       }
		};

	/**
	  * Check whether the member is of an allowed child type
	  */
	public boolean isValidateMember(com.lanrobex.office.opc.OfficeElement member){
        // Throws NullPointerException for a null member; subclasses of either listed type are
        // accepted.
        Class<? extends com.lanrobex.office.opc.OfficeElement> memberClass=member.getClass();
        if(com.lanrobex.office.opc.dml.CT_NonVisualDrawingProps.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.CT_NonVisualPictureProperties.class.isAssignableFrom(memberClass)){
                return true;
            }
        return false;
		}

	/**
	  * Serialize
	  */
	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement element,org.xmlpull.v1.XmlSerializer serializer,String tagName){
	// A failure mid-write is printed and rethrown unchecked so the caller sees the incomplete output.
	try{
	// A wrong element type fails here with ClassCastException before any tag is written.
	CT_PictureNonVisual elem=(CT_PictureNonVisual)element;
	serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/picture",tagName);
		java.util.Iterator<com.lanrobex.office.opc.OfficeElement> iterator=elem.getMembers();
        while(iterator.hasNext()){
        com.lanrobex.office.opc.OfficeElement child=iterator.next();
        // Children that rethrow their own failures send them into the catch below, where they are
        // wrapped once more.
        child.serialize(child,serializer,child.getTagName());
        }
	serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/picture",tagName);
	}catch(Exception e){
	System.err.println("CT_PictureNonVisual");
	System.err.println(e);
	throw new RuntimeException(e);
	}
	}
}
