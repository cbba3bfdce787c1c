/*
 * Holds an ordered list of child elements and serializes them inside one element in the DrawingML
 * main namespace. The list is filled through appendMember and read back through getMembers, and
 * isValidateMember offers a separate check against two accepted types.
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
public class CT_GvmlShapeNonVisual extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement> ();
						
    public Iterator<OfficeElement> getMembers () {
		return members.iterator ();
    }
	/**
	 * No type check is done here, so an element that isValidateMember would reject is still stored
	 * and later serialized.
	 */
	public void appendMember (OfficeElement m) {
		members.add (m);
	}	

    public boolean isValidateMember (OfficeElement m) {

		Class<? extends OfficeElement>[] aClassArr = new Class[] {
				 	CT_NonVisualDrawingProps.class,
					CT_NonVisualDrawingShapeProps.class,
	    };
		// Example: a CT_NonVisualDrawingProps instance matches the first entry and the method
		// returns true; a class unrelated to both entries falls through to false.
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

						CT_GvmlShapeNonVisual expObject = (CT_GvmlShapeNonVisual)o;						
						ser.startTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
												
										
						for (Iterator<OfficeElement> i = expObject.getMembers (); i.hasNext (); ) {
							OfficeElement x = i.next ();
							x.serialize (x, ser, x.getTagName ()); 
						}
															
						ser.endTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
	 		} catch (Exception ex) {
	 			System.err.println ("CT_GvmlShapeNonVisual");
	 			System.err.println (ex);
	 		}
	}


}
