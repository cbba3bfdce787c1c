/*
 * Collects child elements in insertion order and writes them inside one element in the DrawingML
 * main namespace, delegating each child's output to that child. isValidateMember accepts exactly
 * the two listed types and their subclasses, while appendMember stores anything it is given.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_GvmlPictureNonVisual extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement> ();
						
    /**
     * Returns an iterator over the live list, so remove() on it deletes a member, and appendMember
     * during iteration makes the next call fail with ConcurrentModificationException.
     */
    public Iterator<OfficeElement> getMembers () {
		return members.iterator ();
    }
	public void appendMember (OfficeElement m) {
		members.add (m);
	}	

    public boolean isValidateMember (OfficeElement m) {

		Class<? extends OfficeElement>[] aClassArr = new Class[] {
				 	CT_NonVisualDrawingProps.class,
					CT_NonVisualPictureProperties.class,
	    };
		Class<? extends OfficeElement> c = m.getClass ();
		for (Class<? extends OfficeElement> d : aClassArr) {	
			if (d.isAssignableFrom (c)) {
				return true;
			}
		}
		return false;        
    }  
               
	@Override
	public void serialize(OfficeElement o, XmlSerializer ser, String elementName) {
		try {

						CT_GvmlPictureNonVisual expObject = (CT_GvmlPictureNonVisual)o;						
						ser.startTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
												
										
						for (Iterator<OfficeElement> i = expObject.getMembers (); i.hasNext (); ) {
							OfficeElement x = i.next ();
							// An empty member list yields just the start and end tags.
							x.serialize (x, ser, x.getTagName ()); 
						}
															
						ser.endTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
	 		} catch (Exception ex) {
	 			System.err.println ("CT_GvmlPictureNonVisual");
	 			System.err.println (ex);
	 		}
	}


}
