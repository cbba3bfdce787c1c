/*
 * Keeps child elements in insertion order and writes them as one element in the DrawingML main
 * namespace, with each child's serialize called in turn. isValidateMember accepts four types and
 * their subclasses, and appendMember stores children without consulting it.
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
public class CT_GvmlTextShape extends OfficeElement {
	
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

		// isAssignableFrom makes subclasses of these four types pass as well, and a null m throws
		// NullPointerException at getClass.
		Class<? extends OfficeElement>[] aClassArr = new Class[] {
				 	CT_TextBody.class,
					CT_GvmlUseShapeRectangle.class,
					CT_Transform2D.class,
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

						// The cast runs before startTag, so an o of the wrong type writes nothing;
						// the ClassCastException is printed below and not passed on.
						CT_GvmlTextShape expObject = (CT_GvmlTextShape)o;						
						ser.startTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
												
										
						for (Iterator<OfficeElement> i = expObject.getMembers (); i.hasNext (); ) {
							OfficeElement x = i.next ();
							x.serialize (x, ser, x.getTagName ()); 
						}
															
						ser.endTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
	 		} catch (Exception ex) {
	 			System.err.println ("CT_GvmlTextShape");
	 			System.err.println (ex);
	 		}
	}


}
