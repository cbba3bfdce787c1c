/*
 * Represents an element with two optional attributes, bld and animBg, plus an ordered list of
 * children, written as XML in the DrawingML main namespace. Both fields start from values produced
 * by ITypeFormatter from the literals "allAtOnce" and "true", and serialize writes both on every
 * call, followed by the children in insertion order. Failures are printed to standard error and
 * the method returns normally.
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
public class CT_AnimationChartBuildProperties extends OfficeElement {

    private static final long serialVersionUID = -1;

    public @Nullable String bld = ITypeFormatter.StringFormatter.valueOf("allAtOnce");

    public @Nullable Boolean animBg = ITypeFormatter.BooleanFormatter.valueOf("true");

    @Nonnull
    private List<OfficeElement> members;

    public CT_AnimationChartBuildProperties() {
        super();
        members = new LinkedList<OfficeElement>();
    }

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement child) {
        this.members.add(child);
    }

    public boolean isValidateMember(OfficeElement child) {
        child.getClass();
        return false;
    }

    @Override
    public void serialize(OfficeElement ele, XmlSerializer s, String tag) {
        try {
            CT_AnimationChartBuildProperties theObj = (CT_AnimationChartBuildProperties) ele;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
            s.attribute("", "bld", theObj.bld.toString());
            // Boolean.toString writes only "true" or "false", so setting animBg to Boolean.FALSE
            // yields animBg="false"; setting either field to null throws here and stops
            // serialization at that attribute through the catch.
            s.attribute("", "animBg", theObj.animBg.toString());

            Iterator<OfficeElement> iter = theObj.getMembers();
            while (iter.hasNext()) {
                OfficeElement item = iter.next();
                item.serialize(item, s, item.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/main", tag);
        } catch (Exception e) {
            System.err.println(CT_AnimationChartBuildProperties.class.getSimpleName());
            System.err.println(e);
        }
    }

}
