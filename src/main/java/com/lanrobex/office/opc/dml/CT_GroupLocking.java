/*
 * Models a DrawingML group locking element that has seven Boolean lock flags and an ordered child
 * list, and writes it through an XmlPull serializer. Each flag starts from whatever
 * ITypeFormatter.BooleanFormatter produces for "false". serialize writes all seven flags on every
 * call, changed or not, then each appended child in order, then the end tag. isValidateMember
 * accepts only extension lists, and appendMember does not call it.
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
public class CT_GroupLocking extends OfficeElement {

	private static final long serialVersionUID = -1L;
	
    /**
     * serialize calls toString on each flag, so a null flag throws NullPointerException, which the
     * catch turns into a message on standard error with the start tag left open.
     */
    @Nullable
    public Boolean noGrp = ITypeFormatter.BooleanFormatter.valueOf( "false");
    @Nullable
    public Boolean noUngrp = ITypeFormatter.BooleanFormatter.valueOf( "false");
    @Nullable
    public Boolean noSelect = ITypeFormatter.BooleanFormatter.valueOf( "false");
    @Nullable
    public Boolean noRot = ITypeFormatter.BooleanFormatter.valueOf( "false");
    @Nullable
    public Boolean noChangeAspect = ITypeFormatter.BooleanFormatter.valueOf( "false");
    @Nullable
    public Boolean noMove = ITypeFormatter.BooleanFormatter.valueOf( "false");
    @Nullable
    public Boolean noResize = ITypeFormatter.BooleanFormatter.valueOf( "false");


    // MEMBERS OF THIS COMPLEX TYPE

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement> ();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * The list keeps any element in call order, whether or not isValidateMember accepts it.
     */
    public void appendMember(OfficeElement member) {
        this.members.add( member);
    }

    public boolean isValidateMember(OfficeElement member) {
	    // Subclasses of the extension list pass as well, since the test is isAssignableFrom.
	    Class<? extends OfficeElement> memberClass = member.getClass();
	    
        if( CT_OfficeArtExtensionList.class.isAssignableFrom( memberClass)) {
            return true;
        }

        return false;
    }

    @Override
    public void serialize( OfficeElement element, XmlSerializer serializer, String tagName) {
        try { 
			CT_GroupLocking elem = (CT_GroupLocking) element;

            serializer.startTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// Flags are written unconditionally in this fixed order; for example noGrp set to
			// Boolean.TRUE is written as noGrp="true".
			serializer.attribute("", "noGrp", elem.noGrp.toString());
			serializer.attribute("", "noUngrp", elem.noUngrp.toString());
			serializer.attribute("", "noSelect", elem.noSelect.toString());
			serializer.attribute("", "noRot", elem.noRot.toString());
			serializer.attribute("", "noChangeAspect", elem.noChangeAspect.toString());
			serializer.attribute("", "noMove", elem.noMove.toString());
			serializer.attribute("", "noResize", elem.noResize.toString());
					
            // Members.
			Iterator<OfficeElement> member = elem.getMembers();
			while ( member.hasNext()) {
				OfficeElement  e = member.next();
				e.serialize( e, serializer, e.getTagName());
			}
				
		    serializer.endTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
        } catch (Exception e) { 
            // The error is printed and swallowed, so the serializer keeps the attributes and
            // children written before the failure.
            System.err.println( "CT_GroupLocking");
			System.err.println( e);
        }
    }



}
