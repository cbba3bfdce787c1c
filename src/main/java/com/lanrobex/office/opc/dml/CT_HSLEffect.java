/*
 * Writes one element in the DrawingML main namespace that carries up to three attributes, hue, sat
 * and lum, followed by any appended child elements. Callers set the three public fields directly,
 * and each starts from a default that ITypeFormatter builds from a literal. isValidateMember has
 * an empty type list and answers false for every element, while appendMember still stores whatever
 * it is given.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_HSLEffect extends OfficeElement {
	
	private static final long serialVersionUID = -1L;
	/**
	 * hue is an Integer written through Integer.toString, so a value of 120 appears as hue="120".
	 */
	@Nullable
	public
	Integer hue = ITypeFormatter.IntegerFormatter.valueOf ("0");
	/**
	 * sat and lum are kept as strings and written exactly as stored, with no range or format check
	 * applied here.
	 */
	@Nullable
	public
	String sat = ITypeFormatter.StringFormatter.valueOf ("0%");
	@Nullable
	public
	String lum = ITypeFormatter.StringFormatter.valueOf ("0%");
	@Nonnull
	private List<OfficeElement> members = new LinkedList<OfficeElement> ();
						
    public Iterator<OfficeElement> getMembers () {
		return members.iterator ();
    }
	public void appendMember (OfficeElement m) {
		members.add (m);
	}	

    public boolean isValidateMember (OfficeElement m) {

		// The array is empty, so the method returns false for every non-null m.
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

						CT_HSLEffect expObject = (CT_HSLEffect)o;						
						ser.startTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
						// Attributes have to be written after startTag and before any child
						// element, as XmlSerializer requires. A null hue, sat or lum is
						// omitted.
						if (expObject.hue != null)
							ser.attribute ("", "hue", expObject.hue.toString ());
						// Attributes are written with the empty namespace, so they carry no
						// prefix.
						if (expObject.sat != null)
							ser.attribute ("", "sat", expObject.sat.toString ());
						if (expObject.lum != null)
							ser.attribute ("", "lum", expObject.lum.toString ());
										
						// Children come after the attributes, so no attribute can be added once
						// the first child is written.
						for (Iterator<OfficeElement> i = expObject.getMembers (); i.hasNext (); ) {
							OfficeElement x = i.next ();
							x.serialize (x, ser, x.getTagName ()); 
						}
															
						ser.endTag ("http://schemas.openxmlformats.org/drawingml/2006/main", elementName);
	 		} catch (Exception ex) {
	 			System.err.println ("CT_HSLEffect");
	 			System.err.println (ex);
	 		}
	}


}
