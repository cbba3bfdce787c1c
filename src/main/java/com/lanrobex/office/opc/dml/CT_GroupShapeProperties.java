/*
 * Models DrawingML group shape properties as an optional black-and-white mode string plus an
 * ordered list of child elements such as a group transform, a fill, effects, a 3D scene and an
 * extension list. isValidateMember reports whether a child is one of the eleven accepted types,
 * but appendMember stores any child without asking it. serialize writes the start tag in the
 * DrawingML main namespace, then bwMode when set, then every child in append order, then the end
 * tag.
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
public class CT_GroupShapeProperties extends OfficeElement {

	private static final long serialVersionUID = -1L;
	
    /**
     * Written verbatim as the bwMode attribute, and not checked against any value list here; null
     * omits it.
     */
    @Nullable
    public String bwMode;


    // MEMBERS OF THIS COMPLEX TYPE

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement> ();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Append order is output order, so a caller that needs the schema's child order must append
     * children in that order.
     */
    public void appendMember(OfficeElement member) {
        this.members.add( member);
    }

    public boolean isValidateMember(OfficeElement member) {
	    // The checks run in sequence and the first match returns true; because isAssignableFrom is
	    // used, subclasses of any listed type pass too, and a null member throws from getClass.
	    Class<? extends OfficeElement> memberClass = member.getClass();
	    
        if( CT_GroupTransform2D.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_NoFillProperties.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_SolidColorFillProperties.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_GradientFillProperties.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_BlipFillProperties.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_PatternFillProperties.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_GroupFillProperties.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_EffectList.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_EffectContainer.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_Scene3D.class.isAssignableFrom( memberClass)) {
            return true;
        }
        if( CT_OfficeArtExtensionList.class.isAssignableFrom( memberClass)) {
            return true;
        }

        return false;
    }

    @Override
    public void serialize( OfficeElement element, XmlSerializer serializer, String tagName) {
        try { 
			CT_GroupShapeProperties elem = (CT_GroupShapeProperties) element;

            serializer.startTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
			// Optional attribute is written only when set.
			if (elem.bwMode != null) {
				serializer.attribute("", "bwMode", elem.bwMode.toString());
			}
					
            // Members.
			Iterator<OfficeElement> member = elem.getMembers();
			while ( member.hasNext()) {
				OfficeElement  e = member.next();
				e.serialize( e, serializer, e.getTagName());
			}
				
		    serializer.endTag( "http://schemas.openxmlformats.org/drawingml/2006/main", tagName);
        } catch (Exception e) { 
            // Any exception, including a failing child, is printed with the class name and
            // swallowed, leaving this element's tag unclosed.
            System.err.println( "CT_GroupShapeProperties");
			System.err.println( e);
        }
    }



}
