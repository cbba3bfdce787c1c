/*
 * Holds string attributes, three of them required (func, op and val), plus an ordered list of
 * layout child elements, and writes them as one diagram-namespace element. Callers set the public
 * fields and call appendMember, then serialize. serialize writes the attributes first and then the
 * children in append order. The accepted child types include CT_Shape, so a tree of these classes
 * serializes recursively, with each node calling serialize on its own members.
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
public class CT_When extends OfficeElement {
    public CT_When() {
    }

    private static final long serialVersionUID = -1L;

    /**
     * Optional attributes start from formatter-produced strings and are written unless set to
     * null. All of them are kept as strings, including numeric-looking ones such as st, cnt and
     * step, so no number formatting happens at write time.
     */
    @Nullable
    public String name = ITypeFormatter.StringFormatter.valueOf("");

    @Nullable
    public String axis = ITypeFormatter.StringFormatter.valueOf("none");

    @Nullable
    public String ptType = ITypeFormatter.StringFormatter.valueOf("all");

    @Nullable
    public String hideLastTrans = ITypeFormatter.StringFormatter.valueOf("true");

    @Nullable
    public String st = ITypeFormatter.StringFormatter.valueOf("1");

    @Nullable
    public String cnt = ITypeFormatter.StringFormatter.valueOf("0");

    @Nullable
    public String step = ITypeFormatter.StringFormatter.valueOf("1");

    /**
     * func, op and val have no default and stay null until set. serialize writes them without null
     * checks, so each must be assigned before serialize is called.
     */
    @Nonnull
    public String func;

    @Nullable
    public String arg = ITypeFormatter.StringFormatter.valueOf("none");

    @Nonnull
    public String op;

    @Nonnull
    public String val;

    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    public Iterator<OfficeElement> getMembers() {
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    /**
     * Accepts nine types, or subclasses of them: CT_Algorithm, CT_Shape, CT_PresentationOf,
     * CT_Constraints, CT_Rules, CT_ForEach, CT_LayoutNode, CT_Choose and
     * CT_OfficeArtExtensionList. It is only a query; appendMember accepts anything.
     */
    public boolean isValidateMember(OfficeElement member) {
        Class<? extends OfficeElement> m = member.getClass();
        if (CT_Algorithm.class.isAssignableFrom(m)) {
            return true;
        }
        if (CT_Shape.class.isAssignableFrom(m)) {
            return true;
        }
        if (CT_PresentationOf.class.isAssignableFrom(m)) {
            return true;
        }
        if (CT_Constraints.class.isAssignableFrom(m)) {
            return true;
        }
        if (CT_Rules.class.isAssignableFrom(m)) {
            return true;
        }
        if (CT_ForEach.class.isAssignableFrom(m)) {
            return true;
        }
        if (CT_LayoutNode.class.isAssignableFrom(m)) {
            return true;
        }
        if (CT_Choose.class.isAssignableFrom(m)) {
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
            // An obj of another class fails this cast before any tag is written, and the failure
            // surfaces through the catch below.
            CT_When o = (CT_When) obj;
            s.startTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", nodeName);

            // Attributes are emitted in this fixed order and all before any child, as
            // XmlSerializer requires. Optional ones are left out when null; func, op and val are
            // required and always written.
            if (o.name != null) {
                s.attribute("", "name", o.name.toString());
            }
            if (o.axis != null) {
                s.attribute("", "axis", o.axis.toString());
            }
            if (o.ptType != null) {
                s.attribute("", "ptType", o.ptType.toString());
            }
            if (o.hideLastTrans != null) {
                s.attribute("", "hideLastTrans", o.hideLastTrans.toString());
            }
            if (o.st != null) {
                s.attribute("", "st", o.st.toString());
            }
            if (o.cnt != null) {
                s.attribute("", "cnt", o.cnt.toString());
            }
            if (o.step != null) {
                s.attribute("", "step", o.step.toString());
            }
            // func falls between step and arg in the output order. A null func throws here, after
            // the optional attributes have already been written.
            s.attribute("", "func", o.func.toString());
            if (o.arg != null) {
                s.attribute("", "arg", o.arg.toString());
            }
            // op and val end the attribute list. After them the serializer is used only for child
            // elements and the end tag.
            s.attribute("", "op", o.op.toString());
            s.attribute("", "val", o.val.toString());
            Iterator<OfficeElement> iter = o.getMembers();
            while (iter.hasNext()) {
                OfficeElement e = iter.next();
                // Each child, including a nested CT_Shape, writes its whole subtree before the
                // next one starts, so the output order is depth-first.
                e.serialize(e, s, e.getTagName());
            }
            s.endTag("http://schemas.openxmlformats.org/drawingml/2006/diagram", nodeName);
        } catch (Exception e) {
            // The exception is printed and rethrown unchecked, so callers can tell that
            // serialization failed.
            System.err.println("CT_When");
            System.err.println(e);
            throw new RuntimeException("CT_When", e);
        }
    }
}
