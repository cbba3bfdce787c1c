/*
 * Holds an ordered list of child elements and writes them inside one element in the DrawingML main
 * namespace, each child serializing itself under the name from its getTagName. isValidateMember
 * accepts stringType and its subclasses, and appendMember stores elements without that check.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.xsd.stringType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Headers extends OfficeElement {
	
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

		Class<? extends OfficeElement>[] aClassArr = new Class[] {
				 	stringType.class,
	    };
		// Example: a stringType instance, or one of a subclass, makes isAssignableFrom true and
		// the method returns true; any other class returns false.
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

						CT_Headers expObject = (CT_Headers)o;						
						ser.startTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
												
										
						for (Iterator<OfficeElement> i = expObject.getMembers (); i.hasNext (); ) {
							OfficeElement x = i.next ();
							x.serialize (x, ser, x.getTagName ()); 
						}
															
						ser.endTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
	 		} catch (Exception ex) {
	 			// The failure is printed and not rethrown, so the caller continues with whatever
	 			// partial output was already written.
	 			System.err.println ("CT_Headers");
	 			System.err.println (ex);
	 		}
	}


}
