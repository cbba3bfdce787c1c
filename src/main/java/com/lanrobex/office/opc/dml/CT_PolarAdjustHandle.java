/*
 * Models a polar adjust handle with six optional string attributes, a radius and an angle guide
 * reference each with a minimum and maximum, and an ordered child list. The latest appended
 * CT_AdjPoint2D is also kept in pos. serialize writes a DrawingML element with the set attributes,
 * then every listed child.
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
public class CT_PolarAdjustHandle extends OfficeElement {
	private static final long serialVersionUID = -1L;
    @Nullable
    public String gdRefR;

    @Nullable
    public String minR;

    @Nullable
    public String maxR;

    @Nullable
    public String gdRefAng;

    @Nullable
    public String minAng;

    @Nullable
    public String maxAng;

	@Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Every child is listed; a CT_AdjPoint2D also replaces pos, so after two such appends pos
     * holds the second while both stay listed and are written.
     */
    public void appendMember(OfficeElement child) {
        members.add(child);
        if(CT_AdjPoint2D.class.isInstance(child)) {
        	this.pos = (CT_AdjPoint2D)child;
        }
    }

    /**
     * Accepts CT_AdjPoint2D and its subclasses only; anything else returns false.
     */
    public boolean isValidateMember(OfficeElement child) {
        Class<? extends OfficeElement> elem_class = child.getClass();
        if(CT_AdjPoint2D.class.isAssignableFrom(elem_class)) {
        	return true;
        }
        return false;
    }


    /**
     * serialize never reads pos; a value assigned here directly, without appendMember, is not
     * written out.
     */
    public CT_AdjPoint2D pos;

	@Override
    public void serialize(OfficeElement obj, XmlSerializer serializer,
            String tag_name) {
        try {
            CT_PolarAdjustHandle tobj = (CT_PolarAdjustHandle) obj;
            serializer.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag_name);
            // Null attributes are skipped: a handle with only gdRefR and minR set yields exactly
            // those two, always in the fixed order shown.
            if (tobj.gdRefR != null)
            serializer.attribute("", "gdRefR",
                                                        tobj.gdRefR.toString());
            if (tobj.minR != null)
            serializer.attribute("", "minR",
                                                        tobj.minR.toString());
            if (tobj.maxR != null)
            serializer.attribute("", "maxR",
                                                        tobj.maxR.toString());
            if (tobj.gdRefAng != null)
            serializer.attribute("", "gdRefAng",
                                                        tobj.gdRefAng.toString());
            if (tobj.minAng != null)
            serializer.attribute("", "minAng",
                                                        tobj.minAng.toString());
            if (tobj.maxAng != null)
            serializer.attribute("", "maxAng",
                                                        tobj.maxAng.toString());

            Iterator<OfficeElement> iterator = tobj.getMembers();
            while (iterator.hasNext()) {
                OfficeElement p = iterator.next();
                p.serialize(p, serializer, p.getTagName());
            }
            serializer.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag_name);
        } catch (Exception e) {
            // Failures are printed to standard error and not rethrown, so the caller continues as
            // if writing succeeded.
            System.err.println("CT_PolarAdjustHandle");
            System.err.println(e);
        }
    }
}
