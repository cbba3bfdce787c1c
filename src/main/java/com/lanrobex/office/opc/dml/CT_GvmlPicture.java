/*
 * Holds an ordered list of child elements and writes them under one element in the DrawingML main
 * namespace. appendMember stores children in call order without checking them, and
 * isValidateMember tests a candidate on request. serialize writes the start tag, then each child
 * through its own serialize using the name from its getTagName, then the end tag.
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
public class CT_GvmlPicture extends OfficeElement {
	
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
				 	CT_GvmlPictureNonVisual.class,
					CT_BlipFillProperties.class,
					CT_ShapeProperties.class,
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

						// Children come from o after this cast, so an o of another type throws
						// ClassCastException, which the catch below prints and does not rethrow.
						CT_GvmlPicture expObject = (CT_GvmlPicture)o;						
						ser.startTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
												
										
						for (Iterator<OfficeElement> i = expObject.getMembers (); i.hasNext (); ) {
							OfficeElement x = i.next ();
							x.serialize (x, ser, x.getTagName ()); 
						}
															
						ser.endTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
	 		} catch (Exception ex) {
	 			System.err.println ("CT_GvmlPicture");
	 			System.err.println (ex);
	 		}
	}


}
