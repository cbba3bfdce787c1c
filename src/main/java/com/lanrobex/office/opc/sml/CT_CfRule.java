/*
 * Models one conditional-formatting rule: up to thirteen attributes plus ordered child elements,
 * serialized in the SpreadsheetML namespace. Callers set the public fields, add children with
 * appendMember, and may use isValidateMember to test a candidate child. serialize reads every
 * value from the element passed as base, skips a fixed subset of attributes when they are null,
 * writes the rest unconditionally, then lets each child write itself. Any exception is printed to
 * standard error and swallowed.
 */
package com.lanrobex.office.opc.sml;

import com.lanrobex.office.opc.OfficeElement;
import com.lanrobex.office.opc.base.ITypeFormatter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.xmlpull.v1.XmlSerializer;

/**
 * Conditional formatting rule; every attribute that is set is written in field order, then the
 * children.
 */
@NotThreadSafe
public class CT_CfRule extends OfficeElement {
    private static final long serialVersionUID = -1L;

    //--------------------attributes--------------------
    @Nullable
    public String type;
    @Nullable
    public Long dxfId;
    /**
     * Written with no null check, so an unset priority throws NullPointerException, and the catch
     * ends output after the type and dxfId attributes.
     */
    @Nonnull
    public Integer priority;
    /**
     * stopIfTrue, aboveAverage, percent, bottom and equalAverage start out as whatever
     * ITypeFormatter.BooleanFormatter parses from the given literal. serialize writes these five
     * with no null check, so nulling one stops output at that attribute.
     */
    @Nullable
    public Boolean stopIfTrue = ITypeFormatter.BooleanFormatter.valueOf("false");
    @Nullable
    public Boolean aboveAverage = ITypeFormatter.BooleanFormatter.valueOf("true");
    @Nullable
    public Boolean percent = ITypeFormatter.BooleanFormatter.valueOf("false");
    @Nullable
    public Boolean bottom = ITypeFormatter.BooleanFormatter.valueOf("false");
    @Nullable
    public String operator;
    @Nullable
    public String text;
    @Nullable
    public String timePeriod;
    @Nullable
    public Long rank;
    @Nullable
    public Integer stdDev;
    @Nullable
    public Boolean equalAverage = ITypeFormatter.BooleanFormatter.valueOf("false");

    //--------------------members--------------------
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    //--------------------get/append members--------------------
    public Iterator<OfficeElement> getMembers() {
        // Returns the live list's iterator, so remove() through it drops a child from this rule.
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        // Five types pass: ST_FormulaType, CT_ColorScale, CT_DataBar, CT_IconSet and
        // CT_ExtensionList. The checks are independent, so their order does not change the result.
        if (ST_FormulaType.class.isInstance(member)) {
            return true;
        }
        if (CT_ColorScale.class.isInstance(member)) {
            return true;
        }
        if (CT_DataBar.class.isInstance(member)) {
            return true;
        }
        if (CT_IconSet.class.isInstance(member)) {
            return true;
        }
        if (CT_ExtensionList.class.isInstance(member)) {
            return true;
        }
        return false;
    }

    //--------------------serialize--------------------
    @Override
    public void serialize(OfficeElement base, XmlSerializer serializer, String nodeName) {
        try {
            // The cast requires base to be a CT_CfRule. A mismatch throws ClassCastException,
            // which is caught and printed before anything is written.
            CT_CfRule element = (CT_CfRule) base;
            Iterator<OfficeElement> itr;
            String NS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            // The attribute writes below must follow startTag directly, since XmlPull forbids
            // attributes after child content.
            serializer.startTag(NS, nodeName);

            //--------------------attributes--------------------
            //type

            if (element.type != null) {
                // type, dxfId, operator, text, timePeriod, rank and stdDev are omitted when null.
                // For example, a rule with only priority set still gets priority plus the five
                // Boolean attributes.
                serializer.attribute("", "type", element.type.toString());
            }

            //dxfId
            if (element.dxfId != null) {
                serializer.attribute("", "dxfId", element.dxfId.toString());
            }

            //priority
            serializer.attribute("", "priority", element.priority.toString());

            //stopIfTrue

            serializer.attribute("", "stopIfTrue", element.stopIfTrue.toString());

            //aboveAverage

            serializer.attribute("", "aboveAverage", element.aboveAverage.toString());

            //percent

            serializer.attribute("", "percent", element.percent.toString());

            //bottom

            serializer.attribute("", "bottom", element.bottom.toString());

            //operator
            if (element.operator != null) {
                serializer.attribute("", "operator", element.operator.toString());
            }

            //text
            if (element.text != null) {
                serializer.attribute("", "text", element.text.toString());
            }

            //timePeriod
            if (element.timePeriod != null) {
                serializer.attribute("", "timePeriod", element.timePeriod.toString());
            }

            //rank
            if (element.rank != null) {
                serializer.attribute("", "rank", element.rank.toString());
            }

            //stdDev
            if (element.stdDev != null) {
                // stdDev is an Integer, written through toString as plain decimal text.
                serializer.attribute("", "stdDev", element.stdDev.toString());
            }

            //equalAverage

            serializer.attribute("", "equalAverage", element.equalAverage.toString());

            //--------------------members--------------------
            itr = element.getMembers();
            // Children are written in insertion order without sorting by type, so the child order
            // in the output is exactly the order of the appendMember calls.
            while (itr.hasNext()) {
                OfficeElement m = itr.next();

                m.serialize(m, serializer, m.getTagName());
            }

            serializer.endTag(NS, nodeName);
        } catch (Exception e) {
            // A failure leaves the partly written rule in the serializer, and the caller gets no
            // exception.
            java.lang.System.err.println("CT_CfRule");
            java.lang.System.err.println(e);
        }
    }
}
