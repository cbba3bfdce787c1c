/*
 * Collects the children of one bubble series into public fields. getHandlerWithSetMember maps each
 * child name to a new record, stores it and returns it. setAttributes reads nothing. dPt,
 * trendline and errBars may repeat and are lists that start empty. Every other field stays null
 * until its child arrives.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BubbleSer extends ElementRecord {
    public CT_UnsignedInt idx;
    public CT_UnsignedInt order;
    public CT_SerTx tx;
    public CT_ShapeProperties spPr;
    public CT_Boolean invertIfNegative;
    public List<CT_DPt> dPt;
    public CT_DLbls dLbls;
    public List<CT_Trendline> trendline;
    /**
     * Unlike the bar series, errBars here is a list, so several errBars children are all kept in
     * order.
     */
    public List<CT_ErrBars> errBars;
    /**
     * xVal uses the axis data source type, while yVal and bubbleSize both use the numeric source
     * type. Each is a distinct record.
     */
    public CT_AxDataSource xVal;
    public CT_NumDataSource yVal;
    public CT_NumDataSource bubbleSize;
    public CT_Boolean bubble3D;
    public CT_ExtensionList extLst;

    /**
     * All three lists are created here, so a series without those children still gives empty lists
     * rather than null.
     */
    public CT_BubbleSer() {
        this.dPt = new ArrayList<CT_DPt>();
        this.trendline = new ArrayList<CT_Trendline>();
        this.errBars = new ArrayList<CT_ErrBars>();
    }

    @Override
    public void setAttributes(final Attributes atts) throws SAXException {
        String tmp = null;
    }

    /**
     * Dispatch is by exact name. For example, errBars, errBars, yVal gives two errBars entries and
     * sets yVal once. A repeated yVal or bubbleSize replaces the earlier record.
     */
    @Override
    public ElementRecord getHandlerWithSetMember(final String qName) {
        if ("idx".equals(qName)) {
            this.idx = new CT_UnsignedInt();
            return this.idx;
        }
        else if ("order".equals(qName)) {
            this.order = new CT_UnsignedInt();
            return this.order;
        }
        else if ("tx".equals(qName)) {
            this.tx = new CT_SerTx();
            return this.tx;
        }
        else if ("spPr".equals(qName)) {
            this.spPr = new CT_ShapeProperties();
            return this.spPr;
        }
        else if ("invertIfNegative".equals(qName)) {
            this.invertIfNegative = new CT_Boolean();
            return this.invertIfNegative;
        }
        else if ("dPt".equals(qName)) {
            final ElementRecord tmp = new CT_DPt();
            this.dPt.add((CT_DPt)tmp);
            return tmp;
        }
        else if ("dLbls".equals(qName)) {
            this.dLbls = new CT_DLbls();
            return this.dLbls;
        }
        else if ("trendline".equals(qName)) {
            final ElementRecord tmp = new CT_Trendline();
            this.trendline.add((CT_Trendline)tmp);
            return tmp;
        }
        else if ("errBars".equals(qName)) {
            final ElementRecord tmp = new CT_ErrBars();
            this.errBars.add((CT_ErrBars)tmp);
            return tmp;
        }
        else if ("xVal".equals(qName)) {
            this.xVal = new CT_AxDataSource();
            return this.xVal;
        }
        else if ("yVal".equals(qName)) {
            this.yVal = new CT_NumDataSource();
            return this.yVal;
        }
        else if ("bubbleSize".equals(qName)) {
            this.bubbleSize = new CT_NumDataSource();
            return this.bubbleSize;
        }
        else if ("bubble3D".equals(qName)) {
            this.bubble3D = new CT_Boolean();
            return this.bubble3D;
        }
        else if ("extLst".equals(qName)) {
            this.extLst = new CT_ExtensionList();
            return this.extLst;
        }
        // Any other child name throws an unchecked exception, and no field changes.
        throw new RuntimeException("Element 'CT_BubbleSer' sholdn't have child element '" + qName + "'!");
    }
}
