/*
 * Collects the children of a 2D bar chart element into public fields. getHandlerWithSetMember maps
 * each child name to a new record, stores it and returns it. setAttributes reads nothing. The
 * field set matches the 3D bar chart except that overlap and repeatable serLines take the place of
 * gapDepth and shape.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BarChart extends ElementRecord {
    public CT_BarDir barDir;
    public CT_BarGrouping grouping;
    public CT_Boolean varyColors;
    public List<CT_BarSer> ser;
    public CT_DLbls dLbls;
    public CT_GapAmount gapWidth;
    public CT_Overlap overlap;
    /**
     * serLines, ser and axId may repeat, so they are lists. Each entry is appended in the order
     * the children appear.
     */
    public List<CT_ChartLines> serLines;
    public List<CT_UnsignedInt> axId;
    public CT_ExtensionList extLst;

    /**
     * These lists are created up front so that callers can iterate them without null checks, even
     * when the element has none of these children.
     */
    public CT_BarChart() {
        this.ser = new ArrayList<CT_BarSer>();
        this.serLines = new ArrayList<CT_ChartLines>();
        this.axId = new ArrayList<CT_UnsignedInt>();
    }

    @Override
    public void setAttributes(final Attributes atts) throws SAXException {
        String tmp = null;
    }

    /**
     * Each matching branch allocates a fresh record. For single fields such as overlap, a later
     * duplicate replaces the earlier one and the earlier record is dropped. For lists, a duplicate
     * adds another entry.
     */
    @Override
    public ElementRecord getHandlerWithSetMember(final String qName) {
        if ("barDir".equals(qName)) {
            this.barDir = new CT_BarDir();
            return this.barDir;
        }
        else if ("grouping".equals(qName)) {
            this.grouping = new CT_BarGrouping();
            return this.grouping;
        }
        else if ("varyColors".equals(qName)) {
            this.varyColors = new CT_Boolean();
            return this.varyColors;
        }
        else if ("ser".equals(qName)) {
            final ElementRecord tmp = new CT_BarSer();
            this.ser.add((CT_BarSer)tmp);
            return tmp;
        }
        else if ("dLbls".equals(qName)) {
            this.dLbls = new CT_DLbls();
            return this.dLbls;
        }
        else if ("gapWidth".equals(qName)) {
            this.gapWidth = new CT_GapAmount();
            return this.gapWidth;
        }
        else if ("overlap".equals(qName)) {
            this.overlap = new CT_Overlap();
            return this.overlap;
        }
        else if ("serLines".equals(qName)) {
            final ElementRecord tmp = new CT_ChartLines();
            this.serLines.add((CT_ChartLines)tmp);
            return tmp;
        }
        else if ("axId".equals(qName)) {
            final ElementRecord tmp = new CT_UnsignedInt();
            this.axId.add((CT_UnsignedInt)tmp);
            return tmp;
        }
        else if ("extLst".equals(qName)) {
            this.extLst = new CT_ExtensionList();
            return this.extLst;
        }
        // Any child name not listed above, including a different letter case, fails here with an
        // unchecked exception.
        throw new RuntimeException("Element 'CT_BarChart' sholdn't have child element '" + qName + "'!");
    }
}
