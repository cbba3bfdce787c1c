/*
 * Models a chart-format entry with required chart and format numbers and a series flag, written in
 * the SpreadsheetML namespace with ordered children. appendMember adds children without checking
 * them. isValidateMember accepts only CT_PivotArea. serialize writes the start tag, all three
 * attributes with no null checks, each child, then the end tag, and it prints rather than rethrows
 * any exception.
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

@NotThreadSafe
public class CT_ChartFormat extends OfficeElement {
    private static final long serialVersionUID = -1L;

    //--------------------attributes--------------------
    @Nonnull
    public Long chart;
    /**
     * chart and format have no default and are written unconditionally, so both must be set before
     * serialize, or toString throws and output stops.
     */
    @Nonnull
    public Long format;
    /**
     * Starts as whatever ITypeFormatter.BooleanFormatter parses from its literal. It is written on
     * every call, so clearing it to null makes serialization fail at that attribute.
     */
    @Nullable
    public Boolean series = ITypeFormatter.BooleanFormatter.valueOf("false");

    //--------------------members--------------------
    @Nonnull
    private List<OfficeElement> members = new LinkedList<OfficeElement>();

    //--------------------get/append members--------------------
    public Iterator<OfficeElement> getMembers() {
        // Returns the live list's iterator, so removal through it edits this element's children.
        return members.iterator();
    }

    public void appendMember(OfficeElement member) {
        members.add(member);
    }

    public boolean isValidateMember(OfficeElement member) {
        // Only CT_PivotArea passes. This is advisory, since appendMember never calls it.
        if (CT_PivotArea.class.isInstance(member)) {
            return true;
        }
        return false;
    }

    //--------------------serialize--------------------
    @Override
    public void serialize(OfficeElement base, XmlSerializer serializer, String nodeName) {
        try {
            // base must be a CT_ChartFormat. Otherwise the ClassCastException is caught and
            // printed, and nothing is written.
            CT_ChartFormat element = (CT_ChartFormat) base;
            Iterator<OfficeElement> itr;
            String NS = "http://schemas.openxmlformats.org/spreadsheetml/2006/main";
            // Attribute writes must come before the first child, since XmlPull rejects attributes
            // after content.
            serializer.startTag(NS, nodeName);

            //--------------------attributes--------------------
            //chart
            serializer.attribute("", "chart", element.chart.toString());

            //format
            serializer.attribute("", "format", element.format.toString());

            //series

            serializer.attribute("", "series", element.series.toString());

            //--------------------members--------------------
            itr = element.getMembers();
            while (itr.hasNext()) {
                OfficeElement m = itr.next();

                // Children follow in the order they were appended, each under its own reported tag
                // name.
                m.serialize(m, serializer, m.getTagName());
            }

            serializer.endTag(NS, nodeName);
        } catch (Exception e) {
            // Any exception is reduced to two lines on standard error, and the caller continues
            // unaware of it.
            java.lang.System.err.println("CT_ChartFormat");
            java.lang.System.err.println(e);
        }
    }
}
