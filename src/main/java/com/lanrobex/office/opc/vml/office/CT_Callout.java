/*
 * Models a callout element in the office VML namespace with fourteen optional string attributes
 * and an ordered list of child elements, all written by serialize through an XmlPull
 * XmlSerializer. Children go in through appendMember and come back in insertion order from
 * getMembers and the serialize loop. isValidateMember accepts none of them.
 */
package com.lanrobex.office.opc.vml.office;

import com.lanrobex.office.opc.OfficeElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Callout extends OfficeElement {
    private static final long serialVersionUID = -1L;

    /**
     * ext is the only attribute written in the vml namespace; the others are unqualified.
     */
    @Nullable
    public String ext;
    /**
     * All attribute values are kept as raw strings and written unchanged; nothing here parses or
     * checks them.
     */
    @Nullable
    public String on;
    @Nullable
    public String type;
    @Nullable
    public String gap;
    @Nullable
    public String angle;
    @Nullable
    public String dropauto;
    @Nullable
    public String drop;
    @Nullable
    public String distance;
    @Nullable
    public String lengthspecified;
    @Nullable
    public String length;
    @Nullable
    public String accentbar;
    @Nullable
    public String textborder;
    @Nullable
    public String minusx;
    @Nullable
    public String minusy;
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() { return members.iterator(); }
    public void appendMember(OfficeElement o) { members.add(o); }
    
    public boolean isValidateMember(OfficeElement member) {
        // A null member throws NullPointerException at getClass; any other member is rejected.
        Class<? extends OfficeElement> mClass =  member.getClass();

        return false;
    }

    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String tagName) {
        try {
            CT_Callout o = (CT_Callout) obj;
            s.flush();
            s.startTag("urn:schemas-microsoft-com:office:office", tagName);

            // Each attribute is written only when non-null, in this fixed order. All of them must
            // come before the member loop, because XmlSerializer takes attributes only while the
            // start tag is still open.
            if (o.ext != null) {
                s.attribute("urn:schemas-microsoft-com:vml", "ext", o.ext.toString());
            }

            if (o.on != null) {
                s.attribute("", "on", o.on.toString());
            }

            if (o.type != null) {
                s.attribute("", "type", o.type.toString());
            }

            if (o.gap != null) {
                s.attribute("", "gap", o.gap.toString());
            }

            if (o.angle != null) {
                s.attribute("", "angle", o.angle.toString());
            }

            if (o.dropauto != null) {
                s.attribute("", "dropauto", o.dropauto.toString());
            }

            if (o.drop != null) {
                s.attribute("", "drop", o.drop.toString());
            }

            if (o.distance != null) {
                s.attribute("", "distance", o.distance.toString());
            }

            if (o.lengthspecified != null) {
                s.attribute("", "lengthspecified", o.lengthspecified.toString());
            }

            if (o.length != null) {
                s.attribute("", "length", o.length.toString());
            }

            if (o.accentbar != null) {
                s.attribute("", "accentbar", o.accentbar.toString());
            }

            if (o.textborder != null) {
                s.attribute("", "textborder", o.textborder.toString());
            }

            if (o.minusx != null) {
                s.attribute("", "minusx", o.minusx.toString());
            }

            if (o.minusy != null) {
                s.attribute("", "minusy", o.minusy.toString());
            }

            for (Iterator<OfficeElement> I = o.getMembers(); I.hasNext();) {
                OfficeElement e = I.next();
                // Children write themselves under their own tag names, after every attribute.
                e.serialize(e, s, e.getTagName());
            }
            s.endTag("urn:schemas-microsoft-com:office:office", tagName);
        } catch (Exception E) {
            System.err.println("CT_Callout");
            System.err.println(E);
        }
    }
}
