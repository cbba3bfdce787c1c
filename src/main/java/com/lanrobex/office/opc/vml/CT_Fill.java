/*
 * Models a VML fill element with nullable attribute fields, an ordered child list, and a shortcut
 * to the latest CT_FillExt child, and writes it back out as XML. appendMember keeps every child
 * and updates ct_fillExt only for that class. isValidateMember accepts CT_FillExt and its
 * subclasses only. serialize flushes, opens the tag in the VML namespace, writes each non-null
 * field as an attribute in a fixed order, writes the children in insertion order, then closes the
 * tag.
 */
package com.lanrobex.office.opc.vml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.vml.office.CT_FillExt;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

@NotThreadSafe
public class CT_Fill extends OfficeElement {

	private static final long serialVersionUID = -1L;

	/**
	 * Each String field holds attribute text as given, unparsed; null means serialize leaves the
	 * attribute out.
	 */
	@Nullable
    public String id;
    @Nullable
    public String type;
    @Nullable
    public String on;
    @Nullable
    public String color;
    @Nullable
    public String opacity;
    @Nullable
    public String color2;
    @Nullable
    public String src;
    @Nullable
    public String href;
    @Nullable
    public String althref;
    @Nullable
    public String size;
    @Nullable
    public String origin;
    @Nullable
    public String position;
    @Nullable
    public String aspect;
    @Nullable
    public String colors;
    /**
     * angle is written with BigDecimal.toString. new BigDecimal("90") writes "90", while a value
     * with a negative scale such as new BigDecimal("1E+2") writes "1E+2".
     */
    @Nullable
    public BigDecimal angle;
    @Nullable
    public String alignshape;
    @Nullable
    public String focus;
    @Nullable
    public String focussize;
    @Nullable
    public String focusposition;
    @Nullable
    public String method;
    @Nullable
    public String detectmouseclick;
    @Nullable
    public String title;
    @Nullable
    public String opacity2;
    @Nullable
    public String recolor;
    @Nullable
    public String rotate;
    /**
     * id2 is written as an attribute named id in the relationships namespace, separate from the
     * plain id field, so both can appear on one element.
     */
    @Nullable
    public String id2;
    @Nullable
    public String relid;

    /**
     * All children, in append order and with duplicates; serialize reads only this list.
     */
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();
    /**
     * The latest CT_FillExt appended. An earlier one stays in the list and is still written.
     */
    public CT_FillExt ct_fillExt;

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    /**
     * Adds any member without consulting isValidateMember. Only CT_FillExt instances also update
     * ct_fillExt, and a null member is added but sets nothing.
     */
    public void appendMember(OfficeElement member) {
        members.add(member);

        if(CT_FillExt.class.isInstance(member)){
            ct_fillExt = (CT_FillExt )member;
        }
    }

    /**
     * Accepts only CT_FillExt or a subclass of it. A null member throws NullPointerException at
     * getClass.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> memberClass = member.getClass();

        if(CT_FillExt.class.isAssignableFrom(memberClass)){
            return true;
        }
        return false;
    }

    @Override
    public void serialize(OfficeElement element, XmlSerializer serializer, String tagName)
    {
        try{
            // A non-CT_Fill argument throws ClassCastException here, which the catch wraps and
            // rethrows.
            CT_Fill elem = (CT_Fill )element;

            // Pushes any output the serializer has buffered so far to its destination before this
            // element starts.
            serializer.flush();
            serializer.startTag("urn:schemas-microsoft-com:vml", tagName);

            if (elem.id != null) {
                serializer.attribute("", "id", elem.id + "");
            }
            if (elem.type != null) {
                serializer.attribute("", "type", elem.type + "");
            }
            if (elem.on != null) {
                serializer.attribute("", "on", elem.on + "");
            }
            if (elem.color != null) {
                serializer.attribute("", "color", elem.color + "");
            }
            if (elem.opacity != null) {
                serializer.attribute("", "opacity", elem.opacity + "");
            }
            if (elem.color2 != null) {
                serializer.attribute("", "color2", elem.color2 + "");
            }
            if (elem.src != null) {
                serializer.attribute("", "src", elem.src + "");
            }
            // href and althref are qualified with the office namespace, while src before them uses
            // the empty namespace.
            if (elem.href != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "href", elem.href + "");
            }
            if (elem.althref != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "althref", elem.althref + "");
            }
            if (elem.size != null) {
                serializer.attribute("", "size", elem.size + "");
            }
            if (elem.origin != null) {
                serializer.attribute("", "origin", elem.origin + "");
            }
            if (elem.position != null) {
                serializer.attribute("", "position", elem.position + "");
            }
            if (elem.aspect != null) {
                serializer.attribute("", "aspect", elem.aspect + "");
            }
            if (elem.colors != null) {
                serializer.attribute("", "colors", elem.colors + "");
            }
            if (elem.angle != null) {
                serializer.attribute("", "angle", elem.angle + "");
            }
            if (elem.alignshape != null) {
                serializer.attribute("", "alignshape", elem.alignshape + "");
            }
            if (elem.focus != null) {
                serializer.attribute("", "focus", elem.focus + "");
            }
            if (elem.focussize != null) {
                serializer.attribute("", "focussize", elem.focussize + "");
            }
            if (elem.focusposition != null) {
                serializer.attribute("", "focusposition", elem.focusposition + "");
            }
            if (elem.method != null) {
                serializer.attribute("", "method", elem.method + "");
            }
            // From detectmouseclick to opacity2 the office namespace applies; recolor and rotate
            // after them use the empty namespace again.
            if (elem.detectmouseclick != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "detectmouseclick", elem.detectmouseclick + "");
            }
            if (elem.title != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "title", elem.title + "");
            }
            if (elem.opacity2 != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "opacity2", elem.opacity2 + "");
            }
            if (elem.recolor != null) {
                serializer.attribute("", "recolor", elem.recolor + "");
            }
            if (elem.rotate != null) {
                serializer.attribute("", "rotate", elem.rotate + "");
            }
            if (elem.id2 != null) {
                serializer.attribute("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id", elem.id2 + "");
            }
            if (elem.relid != null) {
                serializer.attribute("urn:schemas-microsoft-com:office:office", "relid", elem.relid + "");
            }

            // Children follow all attributes, since XmlSerializer accepts attributes only before
            // content. Each child writes itself under its own tag name, in append order.
            Iterator<OfficeElement> iterator = elem.getMembers();
            while(iterator.hasNext())
            {
                OfficeElement child = (OfficeElement )iterator.next();
                child.serialize(child, serializer, child.getTagName());
            }
            serializer.endTag("urn:schemas-microsoft-com:vml", tagName);
        }catch(Exception e){
            // Any exception is printed to standard error and rethrown, so the caller sees it.
            System.err.println("CT_Fill");
            System.err.println(e);
            // The RuntimeException keeps the element name as its message and the original
            // exception as its cause.
            throw new RuntimeException("CT_Fill", e);
        }
    }

}
