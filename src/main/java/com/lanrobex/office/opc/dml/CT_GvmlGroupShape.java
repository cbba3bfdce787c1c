/*
 * Keeps an ordered list of child elements and writes them as one XML element in the
 * drawingml/2006/main namespace, with each child serializing itself between the start and end
 * tags. Children are added with appendMember, can be tested with isValidateMember, and are written
 * by serialize in the order they were added. CT_GvmlGroupShape is itself an accepted member type,
 * so instances can nest, and serialize then recurses through them.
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
public class CT_GvmlGroupShape extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement> ();
						
    public Iterator<OfficeElement> getMembers () {
		return members.iterator ();
    }
	/**
	 * Appends at the end without calling isValidateMember, so any element is stored and later
	 * written.
	 */
	public void appendMember (OfficeElement m) {
		members.add (m);
	}	

    public boolean isValidateMember (OfficeElement m) {

		// Matching uses isAssignableFrom, so a subclass of any listed type also passes; a null m
		// fails at getClass with NullPointerException.
		Class<? extends OfficeElement>[] aClassArr = new Class[] {
				 	CT_GvmlGroupShapeNonVisual.class,
					CT_GroupShapeProperties.class,
					CT_GvmlTextShape.class,
					CT_GvmlShape.class,
					CT_GvmlConnector.class,
					CT_GvmlPicture.class,
					CT_GvmlGraphicalObjectFrame.class,
					CT_GvmlGroupShape.class,
					CT_OfficeArtExtensionList.class,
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
		// Any failure is printed to standard error and passed on to the caller, including a
		// ClassCastException when o is not this type. Output written before the failure stays in
		// the serializer.
		try {

						CT_GvmlGroupShape expObject = (CT_GvmlGroupShape)o;						
						ser.startTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
												
										
						// Members are read from the cast object o, not from this.
						for (Iterator<OfficeElement> i = expObject.getMembers (); i.hasNext (); ) {
							OfficeElement x = i.next ();
							x.serialize (x, ser, x.getTagName ()); 
						}
															
						ser.endTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
	 		} catch (Exception ex) {
	 			System.err.println ("CT_GvmlGroupShape");
	 			System.err.println (ex);
	 			throw new RuntimeException ("CT_GvmlGroupShape", ex);
	 		}
	}


}
