/*
 * Keeps an ordered list of child elements and writes them as one element in the DrawingML main
 * namespace, with the children in the order they were appended. isValidateMember lets a caller
 * test a candidate against the two accepted types. appendMember does no checking of its own, so
 * the caller runs that test first.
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
public class CT_GvmlGroupShapeNonVisual extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement> ();
						
    public Iterator<OfficeElement> getMembers () {
		return members.iterator ();
    }
	public void appendMember (OfficeElement m) {
		members.add (m);
	}	

    public boolean isValidateMember (OfficeElement m) {

		// Subclasses of either listed type also pass because isAssignableFrom is used; a null m
		// fails at getClass with NullPointerException.
		Class<? extends OfficeElement>[] aClassArr = new Class[] {
				 	CT_NonVisualDrawingProps.class,
					CT_NonVisualGroupDrawingShapeProps.class,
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

						CT_GvmlGroupShapeNonVisual expObject = (CT_GvmlGroupShapeNonVisual)o;						
						ser.startTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
												
										
						for (Iterator<OfficeElement> i = expObject.getMembers (); i.hasNext (); ) {
							OfficeElement x = i.next ();
							x.serialize (x, ser, x.getTagName ()); 
						}
															
						ser.endTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
	 		} catch (Exception ex) {
	 			// Errors are printed but not rethrown, so serialize returns normally and any start
	 			// tag already written stays open in the serializer.
	 			System.err.println ("CT_GvmlGroupShapeNonVisual");
	 			System.err.println (ex);
	 		}
	}


}
