/*
 * Models a DrawingML 2D group transform: a rotation and two flip flags held as attributes, plus
 * child elements that carry points and sizes. The attributes start from what ITypeFormatter
 * produces for "0" and "false". serialize writes all three attributes on each call, before the
 * children in append order. isValidateMember accepts only point and size types, and appendMember
 * does not consult it.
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
public class CT_GroupTransform2D extends OfficeElement {

	private static final long serialVersionUID = -1L;
	
    /**
     * rot is written with Integer.toString, so a rot of 5400000 appears as rot="5400000"; a null
     * value makes serialize throw NullPointerException, which is caught and printed.
     */
    @Nullable
    public Integer rot = ITypeFormatter.IntegerFormatter.valueOf( "0");
    @Nullable
    public Boolean flipH = ITypeFormatter.BooleanFormatter.valueOf( "false");
    @Nullable
    public Boolean flipV = ITypeFormatter.BooleanFormatter.valueOf( "false");


    // MEMBERS OF THIS COMPLEX TYPE

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement> ();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Children are stored in call order with no type check, and serialize writes them in that same
     * order.
     */
    public void appendMember(OfficeElement member) {
        this.members.add( member);
    }

    public boolean isValidateMember(OfficeElement member) {
	    // Subclasses of CT_Point2D or CT_PositiveSize2D also pass, since the test is
	    // isAssignableFrom; any other type returns false.
	    Class<? extends OfficeElement> memberClass = member.getClass();
	    
        if( CT_Point2D.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_PositiveSize2D.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_Point2D.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_PositiveSize2D.class.isAssignableFrom( memberClass)) {
            return true;
        }

        return false;
    }

    @Override
    public void serialize( OfficeElement element, XmlSerializer serializer, String tagName) {
        try { 
			CT_GroupTransform2D elem = (CT_GroupTransform2D) element;

            serializer.startTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// All three attributes are written every time, even when they still hold their
			// starting values.
			serializer.attribute("", "rot", elem.rot.toString());
			serializer.attribute("", "flipH", elem.flipH.toString());
			serializer.attribute("", "flipV", elem.flipV.toString());
					
            // Members.
			Iterator<OfficeElement> member = elem.getMembers();
			while ( member.hasNext()) {
				OfficeElement  e = member.next();
				e.serialize( e, serializer, e.getTagName());
			}
				
		    serializer.endTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
        } catch (Exception e) { 
            // The failure is reported only on standard error; the caller gets no exception and the
            // output may hold a half-written element.
            System.err.println( "CT_GroupTransform2D");
			System.err.println( e);
        }
    }



}
