/*
 * Keeps an ordered list of child elements and writes them as one element in the DrawingML main
 * namespace. No member type is listed as accepted, so isValidateMember rejects every element.
 * appendMember and serialize still store and write whatever is added.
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
public class CT_GvmlUseShapeRectangle extends OfficeElement {
	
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

		// The array is empty, so the loop body never runs and the method returns false for every
		// non-null m; a null m still throws NullPointerException at getClass.
		Class<? extends OfficeElement>[] aClassArr = new Class[] {
	    };
		Class<? extends OfficeElement> c = m.getClass ();
		for (Class<? extends OfficeElement> d : aClassArr) {	
			if (d.isInstance (c)) {
				return true;
			}
		}
		return false;        
    }  
               
	@Override
	public void serialize(OfficeElement o, XmlSerializer ser, String elementName) {
		try {

						CT_GvmlUseShapeRectangle expObject = (CT_GvmlUseShapeRectangle)o;						
						ser.startTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
												
										
						// Members added through appendMember are still written, since serialize
						// does not consult isValidateMember; with none added, only the start and
						// end tags are output.
						for (Iterator<OfficeElement> i = expObject.getMembers (); i.hasNext (); ) {
							OfficeElement x = i.next ();
							x.serialize (x, ser, x.getTagName ()); 
						}
															
						ser.endTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
	 		} catch (Exception ex) {
	 			System.err.println ("CT_GvmlUseShapeRectangle");
	 			System.err.println (ex);
	 		}
	}


}
