/*
 * Models a page border element with a required val attribute and optional styling attributes,
 * written through an XmlPull serializer and followed by any appended child elements. Most
 * attributes use the WordprocessingML main namespace, while id, topLeft and topRight go in the
 * relationships namespace. serialize writes the start tag, then each non-null attribute in a fixed
 * order, then the children in insertion order, then the end tag. Any failure becomes a
 * RuntimeException.
 */
package com.lanrobex.office.opc.wml;

import com.lanrobex.office.opc.OfficeElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_TopPageBorder extends OfficeElement {

    private static final long serialVersionUID = -1L;
    /**
     * Required: serialize writes it with no null check, so a null here raises a
     * NullPointerException right after the start tag.
     */
    @Nonnull
    public String val;
    @Nullable
    public String color;
    @Nullable
    public String themeColor;
    @Nullable
    public String themeTint;
    @Nullable
    public String themeShade;
    /**
     * sz and space are written with BigInteger.toString, as plain base-10 digits: a value of 4
     * becomes the attribute text 4.
     */
    @Nullable
    public BigInteger sz;
    @Nullable
    public BigInteger space;
    @Nullable
    public String shadow;
    @Nullable
    public String frame;
    @Nullable
    public String id;
    @Nullable
    public String topLeft;
    @Nullable
    public String topRight;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Appended elements are only stored here. They are written after all attributes, each under
     * the tag name it returns from getTagName.
     */
    public void appendMember(OfficeElement members) {
        this.members.add(members);
    }

    /**
     * Returns false for every member regardless of class.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> classOfMember = member.getClass();
        return false;
    }

    @Override
    public void serialize(OfficeElement officeElement,
            XmlSerializer serializer, String tagName) {
        try {
            // If officeElement is another type, this cast throws a ClassCastException, which is
            // caught below and rethrown wrapped.
            CT_TopPageBorder instance = (CT_TopPageBorder) officeElement;
            serializer.startTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
            serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                    "val", instance.val.toString());
            // Each optional attribute is emitted only when its field is non-null. A null field
            // leaves the attribute out entirely rather than writing an empty value.
            if (instance.color != null) {
                serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                        "color", instance.color.toString());
            }
            if (instance.themeColor != null) {
                serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                        "themeColor", instance.themeColor.toString());
            }
            if (instance.themeTint != null) {
                serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                        "themeTint", instance.themeTint.toString());
            }
            if (instance.themeShade != null) {
                serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                        "themeShade", instance.themeShade.toString());
            }
            if (instance.sz != null) {
                serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                        "sz", instance.sz.toString());
            }
            if (instance.space != null) {
                serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                        "space", instance.space.toString());
            }
            if (instance.shadow != null) {
                serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                        "shadow", instance.shadow.toString());
            }
            if (instance.frame != null) {
                serializer.attribute("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                        "frame", instance.frame.toString());
            }
            // relationship attributes live in the relationships namespace
            if (instance.id != null) {
                // Only the namespace changes for these three; like the attributes above, each is
                // still skipped when null.
                serializer.attribute(
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id",
                        instance.id.toString());
            }
            if (instance.topLeft != null) {
                serializer.attribute(
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                        "topLeft", instance.topLeft.toString());
            }
            if (instance.topRight != null) {
                serializer.attribute(
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                        "topRight", instance.topRight.toString());
            }

            Iterator<OfficeElement> iter = instance.getMembers();
            while (iter.hasNext()) {
                OfficeElement member = iter.next();
                // Each child receives itself as officeElement, so its own cast matches. The
                // recursion goes as deep as the tree of appended members.
                member.serialize(member, serializer, member.getTagName());
            }
            // The end tag repeats the namespace and tagName given to startTag; the two calls must match
            // for the serializer to close the element.
            serializer.endTag("http://schemas.openxmlformats.org/wordprocessingml/2006/main", tagName);
        } catch (Exception e) {
            // Failures are reported on standard error and passed on to the caller as an
            // unchecked exception, so incomplete output is not silently kept.
            System.err.println("CT_TopPageBorder");
            System.err.println(e);
            throw new RuntimeException("CT_TopPageBorder", e);
        }
    }
}
