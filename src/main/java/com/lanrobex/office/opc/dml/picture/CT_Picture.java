/*
 * Models a picture element in the drawingml picture namespace as an ordered list of child elements
 * that is written out as XML in the order the children were appended. appendMember stores every
 * child in the list and also keeps the latest child of each of three types in a public field for
 * direct access. isValidateMember reports whether a child has one of those three types, but
 * appendMember never calls it. serialize opens a tag, has each child write itself under its own
 * tag name, then closes the tag.
 */
package com.lanrobex.office.opc.dml.picture;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class CT_Picture extends com.lanrobex.office.opc.OfficeElement {
  private static final long serialVersionUID = -1L;
  
      /**
       * Children in the order they were appended, duplicates kept; serialize walks this list, so
       * append order is output order.
       */
      @Nonnull
        private java.util.List<com.lanrobex.office.opc.OfficeElement> members = new java.util.LinkedList<com.lanrobex.office.opc.OfficeElement>();
    /**
     * Set by appendMember to the most recent CT_PictureNonVisual child and null until one arrives;
     * assigning this field directly does not add the element to members, so serialize would not
     * write it.
     */
    public com.lanrobex.office.opc.dml.picture.CT_PictureNonVisual nvPicPr;
	public com.lanrobex.office.opc.dml.CT_BlipFillProperties blipFill;
	public com.lanrobex.office.opc.dml.CT_ShapeProperties spPr;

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
       // isInstance is false for null, so a null member is listed but sets no field; the else-if
       // chain assigns at most one field per call.
       if(com.lanrobex.office.opc.dml.picture.CT_PictureNonVisual.class.isInstance(member)){
           nvPicPr=(com.lanrobex.office.opc.dml.picture.CT_PictureNonVisual)member;
       }
       else if(com.lanrobex.office.opc.dml.CT_BlipFillProperties.class.isInstance(member)){
           blipFill=(com.lanrobex.office.opc.dml.CT_BlipFillProperties)member;
       }
       else if(com.lanrobex.office.opc.dml.CT_ShapeProperties.class.isInstance(member)){
           spPr=(com.lanrobex.office.opc.dml.CT_ShapeProperties)member;
       }
		};

	/**
	  * Check whether the member is of an allowed child type
	  */
	public boolean isValidateMember(com.lanrobex.office.opc.OfficeElement member){
        // getClass throws NullPointerException for a null member; isAssignableFrom also accepts
        // subclasses of the three listed types.
        Class<? extends com.lanrobex.office.opc.OfficeElement> memberClass=member.getClass();
        if(com.lanrobex.office.opc.dml.picture.CT_PictureNonVisual.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.CT_BlipFillProperties.class.isAssignableFrom(memberClass)){
                return true;
            }
        if(com.lanrobex.office.opc.dml.CT_ShapeProperties.class.isAssignableFrom(memberClass)){
                return true;
            }
        return false;
		}

	/**
	  * Serialize
	  */
	@Override
	public void serialize(com.lanrobex.office.opc.OfficeElement element,org.xmlpull.v1.XmlSerializer serializer,String tagName){
	// Any exception, including a ClassCastException when element is not a CT_Picture, is printed
	// to standard error and not rethrown, so the caller gets a normal return even if a start tag
	// was left open.
	try{
	// The members written are those of element, not of this object; the shown callers pass the
	// same object, as in child.serialize(child, ...).
	CT_Picture elem=(CT_Picture)element;
	serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/picture",tagName);
		java.util.Iterator<com.lanrobex.office.opc.OfficeElement> iterator=elem.getMembers();
        while(iterator.hasNext()){
        com.lanrobex.office.opc.OfficeElement child=iterator.next();
        // Each child supplies its own tag name, so this recursion writes the whole subtree below
        // the picture.
        child.serialize(child,serializer,child.getTagName());
        }
	serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/picture",tagName);
	}catch(Exception e){
	System.err.println("CT_Picture");
	System.err.println(e);
	}
	}
}
