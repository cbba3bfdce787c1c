/*
 * Models a DrawingML locking element that holds six lock flags as raw strings and keeps an ordered
 * list of child elements, and writes it out through an XmlPull serializer. Children arrive through
 * appendMember, which also records the latest extension list in extLst. isValidateMember is a
 * separate check that accepts only extension lists, and appendMember never calls it. serialize
 * writes the start tag in the DrawingML main namespace, then the non-null flags, then each child
 * in the order it was appended, then the end tag.
 */
package com.lanrobex.office.opc.dml;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_GraphicalObjectFrameLocking extends OfficeElement {

	private static final long serialVersionUID = -1L;
	
    /**
     * Flags are kept as text and written verbatim, so any string, not only true or false, reaches
     * the output; null leaves the attribute out.
     */
    @Nullable
    public String noGrp;
    @Nullable
    public String noDrilldown;
    @Nullable
    public String noSelect;
    @Nullable
    public String noChangeAspect;
    @Nullable
    public String noMove;
    @Nullable
    public String noResize;
    /**
     * Holds the most recent extension list passed to appendMember; that list also sits in members,
     * and serialize writes it from there.
     */
    public CT_OfficeArtExtensionList extLst;


    // MEMBERS OF THIS COMPLEX TYPE

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement> ();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Appends to the end without checking isValidateMember; a second extension list replaces the
     * first in extLst while both stay in members.
     */
    public void appendMember(OfficeElement member) {
        this.members.add( member);
		if  ( CT_OfficeArtExtensionList.class.isInstance( member)) {
			this.extLst = (CT_OfficeArtExtensionList) member;
		}
    }

    public boolean isValidateMember(OfficeElement member) {
	    // The test uses isAssignableFrom, so subclasses of the extension list pass too; a null
	    // member throws from getClass.
	    Class<? extends OfficeElement> memberClass = member.getClass();
	    
        if( CT_OfficeArtExtensionList.class.isAssignableFrom( memberClass)) {
            return true;
        }

        return false;
    }

    @Override
    public void serialize( OfficeElement element, XmlSerializer serializer, String tagName) {
        try { 
			// The element argument, not this, is what gets written; an argument of another type
			// throws ClassCastException, which the catch below reports.
			CT_GraphicalObjectFrameLocking elem = (CT_GraphicalObjectFrameLocking) element;

            serializer.startTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// Optional attributes are written only when set.
			if (elem.noGrp != null) {
				serializer.attribute("", "noGrp", elem.noGrp.toString());
			}
			if (elem.noDrilldown != null) {
				serializer.attribute("", "noDrilldown", elem.noDrilldown.toString());
			}
			if (elem.noSelect != null) {
				serializer.attribute("", "noSelect", elem.noSelect.toString());
			}
			if (elem.noChangeAspect != null) {
				serializer.attribute("", "noChangeAspect", elem.noChangeAspect.toString());
			}
			if (elem.noMove != null) {
				serializer.attribute("", "noMove", elem.noMove.toString());
			}
			if (elem.noResize != null) {
				serializer.attribute("", "noResize", elem.noResize.toString());
			}
					
            // Members.
			Iterator<OfficeElement> member = elem.getMembers();
			while ( member.hasNext()) {
				OfficeElement  e = member.next();
				e.serialize( e, serializer, e.getTagName());
			}
				
		    serializer.endTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
        } catch (Exception e) { 
            // Failures are printed to standard error and swallowed, so anything written before the
            // failure stays in the output without its end tag.
            System.err.println( "CT_GraphicalObjectFrameLocking");
			System.err.println( e);
        }
    }



}
