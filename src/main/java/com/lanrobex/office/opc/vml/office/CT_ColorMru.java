/*
 * Models an Office-namespace element with two optional string attributes and an ordered child
 * list, and writes it through an XmlSerializer. The output is the start tag, ext in the VML
 * namespace, colors unqualified, each child in append order, then the end tag.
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

/**
 * Office element with ext and colors attributes plus children.
 */
@NotThreadSafe
public class CT_ColorMru extends OfficeElement {
    private static final long serialVersionUID = -1L;

    @Nullable
    public String ext;
    @Nullable
    public String colors;
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() { return members.iterator(); }
    public void appendMember(OfficeElement o) { members.add(o); }
    
    /**
     * No member type is accepted: the result is false for every non-null member.
     */
    public boolean isValidateMember(OfficeElement member) {
        // getClass still throws NullPointerException on a null member, even though its result goes
        // unused.
        Class<? extends OfficeElement> mClass =  member.getClass();

        return false;
    }

    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String tagName) {
        try {
            CT_ColorMru o = (CT_ColorMru) obj;
            s.startTag("urn:schemas-microsoft-com:office:office", tagName);

            // Each attribute is written only when its field is set.
            if (o.ext != null)
                s.attribute("urn:schemas-microsoft-com:vml", "ext", o.ext.toString());

            if (o.colors != null)
                s.attribute("", "colors", o.colors.toString());

            // Children appended here are written even though isValidateMember rejects every type,
            // because appendMember does not check.
            for (Iterator<OfficeElement> I = o.getMembers(); I.hasNext();) {
                OfficeElement e = I.next();
                e.serialize(e, s, e.getTagName());
            }
            s.endTag("urn:schemas-microsoft-com:office:office", tagName);
        } catch (Exception E) {
            // Failures are printed and swallowed rather than rethrown, so the caller cannot tell
            // that the element may be unclosed.
            System.err.println("CT_ColorMru");
            System.err.println(E);
        }
    }
}
