/*
 * Stores child elements in the order appended and writes them as one element in the DrawingML main
 * namespace, each child producing its own markup under the tag name it reports. isValidateMember
 * is an optional check against five accepted types, and nothing else in the class calls it.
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
public class CT_GvmlShape extends OfficeElement {
	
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

		// Any subclass of these five also passes, since isAssignableFrom is tested against the
		// runtime class of m.
		Class<? extends OfficeElement>[] aClassArr = new Class[] {
				 	CT_GvmlShapeNonVisual.class,
					CT_ShapeProperties.class,
					CT_GvmlTextShape.class,
					CT_ShapeStyle.class,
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
		try {

						CT_GvmlShape expObject = (CT_GvmlShape)o;						
						ser.startTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
												
										
						for (Iterator<OfficeElement> i = expObject.getMembers (); i.hasNext (); ) {
							OfficeElement x = i.next ();
							// A child that throws ends the loop: later children and the end tag
							// are not written, and the error is only printed below.
							x.serialize (x, ser, x.getTagName ()); 
						}
															
						ser.endTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
	 		} catch (Exception ex) {
	 			System.err.println ("CT_GvmlShape");
	 			System.err.println (ex);
	 		}
	}


}
