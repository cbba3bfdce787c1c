/*
 * Models a diagram shape element as a set of optional attribute fields plus an ordered list of
 * child elements, and writes itself as XML through an XmlPull XmlSerializer. Callers set the
 * public fields, add children with appendMember, then call serialize. serialize opens the tag in
 * the diagram namespace, writes each non-null attribute, has each child serialize itself in append
 * order, and closes the tag. isValidateMember reports whether a child's runtime class is one this
 * element accepts, but appendMember does not consult it.
 */
package com.lanrobex.office.opc.dml.diagram;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;
import com.lanrobex.office.opc.dml.CT_OfficeArtExtensionList;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Shape extends OfficeElement {
    public CT_Shape() {
    }

    private static final long serialVersionUID = -1L;

    /**
     * Each field starts from a value the formatter produces from a default string. serialize
     * writes any field that is non-null, so assigning null is how an attribute is left out of the
     * output.
     */
    @Nullable
    public Double rot = ITypeFormatter.DoubleFormatter.valueOf("0");

    @Nullable
    public String type = ITypeFormatter.StringFormatter.valueOf("none");

    @Nullable
    public String blip = ITypeFormatter.StringFormatter.valueOf("");

    @Nullable
    public Integer zOrderOff = ITypeFormatter.IntegerFormatter.valueOf("0");

    @Nullable
    public Boolean hideGeom = ITypeFormatter.BooleanFormatter.valueOf("false");

    @Nullable
    public Boolean lkTxEntry = ITypeFormatter.BooleanFormatter.valueOf("false");

    @Nullable
    public Boolean blipPhldr = ITypeFormatter.BooleanFormatter.valueOf("false");

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Adds any element without a class check. The only type test is isValidateMember, which
     * callers run separately.
     */
    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * Returns true when the member's runtime class is CT_AdjLst or CT_OfficeArtExtensionList, or a
     * subclass of either, because isAssignableFrom is used. Any other class returns false, and a
     * null member throws at getClass.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> m = member.getClass();
        if (CT_AdjLst.class.isAssignableFrom(m)) {
            return true;
        }
        if (CT_OfficeArtExtensionList.class.isAssignableFrom(m)) {
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement obj, XmlSerializer s, String nodeName) {
        try {
            // The object written is obj, not this. An element of another class fails this cast and
            // ends in the catch below as a RuntimeException.
            CT_Shape o = (CT_Shape) obj;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", nodeName);

            // XmlSerializer only takes attributes right after startTag, so every attribute is
            // written before the first child. All are optional; a null one is left out.
            if (o.rot != null) {
                s.attribute("", "rot", o.rot.toString());
            }
            if (o.type != null) {
                s.attribute("", "type", o.type.toString());
            }
            if (o.blip != null) {
                // blip is the only attribute placed in the relationships namespace; the others use
                // the empty namespace.
                s.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "blip", o.blip.toString());
            }
            if (o.zOrderOff != null) {
                s.attribute("", "zOrderOff", o.zOrderOff.toString());
            }
            if (o.hideGeom != null) {
                s.attribute("", "hideGeom", o.hideGeom.toString());
            }
            if (o.lkTxEntry != null) {
                s.attribute("", "lkTxEntry", o.lkTxEntry.toString());
            }
            if (o.blipPhldr != null) {
                s.attribute("", "blipPhldr", o.blipPhldr.toString());
            }
            Iterator<OfficeElement> iter = o.getMembers();
            while (iter.hasNext()) {
                OfficeElement e = iter.next();
                // Each child writes its own start tag, attributes and subtree into the same
                // serializer, so the XML nesting mirrors the member tree.
                e.serialize(e, s, e.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", nodeName);
        } catch (Exception e) {
            // Failures are printed to standard error and rethrown unchecked, so the caller sees
            // them.
            System.err.println("CT_Shape");
            System.err.println(e);
            throw new RuntimeException(e);
        }
    }
}
