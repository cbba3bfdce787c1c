/*
 * Collects the children of one bar series into public fields. getHandlerWithSetMember maps each
 * child name to a new record, stores it and returns it. The returned object is the one held here,
 * so filling it fills the series. setAttributes reads nothing, and every single-valued field stays
 * null until its child arrives.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BarSer extends ElementRecord {
    public CT_UnsignedInt idx;
    public CT_UnsignedInt order;
    public CT_SerTx tx;
    public CT_ShapeProperties spPr;
    public CT_Boolean invertIfNegative;
    public CT_PictureOptions pictureOptions;
    /**
     * dPt and trendline may repeat, so they are lists that the constructor creates empty. All
     * other children are held as single records.
     */
    public List<CT_DPt> dPt;
    public CT_DLbls dLbls;
    public List<CT_Trendline> trendline;
    /**
     * errBars is a single record in a bar series, so a second errBars child replaces the first
     * one.
     */
    public CT_ErrBars errBars;
    public CT_AxDataSource cat;
    /**
     * val holds a child element named val, not an attribute. Its record type is separate from the
     * category source held in cat.
     */
    public CT_NumDataSource val;
    public CT_Shape shape;
    public CT_ExtensionList extLst;

    public CT_BarSer() {
        this.dPt = new ArrayList<CT_DPt>();
        this.trendline = new ArrayList<CT_Trendline>();
    }

    @Override
    public void setAttributes(final Attributes atts) throws SAXException {
        String tmp = null;
    }

    /**
     * Children are dispatched by exact name. For example, idx, dPt, dPt gives idx set once and a
     * dPt list of two in that order. A repeated idx replaces the earlier record.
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
            // spPr is the one child type here that comes from the dml package rather than this
            // chart package.
            this.spPr = new CT_ShapeProperties();
            return this.spPr;
        }
        else if ("invertIfNegative".equals(qName)) {
            this.invertIfNegative = new CT_Boolean();
            return this.invertIfNegative;
        }
        else if ("pictureOptions".equals(qName)) {
            this.pictureOptions = new CT_PictureOptions();
            return this.pictureOptions;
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
            this.errBars = new CT_ErrBars();
            return this.errBars;
        }
        else if ("cat".equals(qName)) {
            this.cat = new CT_AxDataSource();
            return this.cat;
        }
        else if ("val".equals(qName)) {
            this.val = new CT_NumDataSource();
            return this.val;
        }
        else if ("shape".equals(qName)) {
            this.shape = new CT_Shape();
            return this.shape;
        }
        else if ("extLst".equals(qName)) {
            this.extLst = new CT_ExtensionList();
            return this.extLst;
        }
        // An unknown name throws an unchecked exception, and no field is set for it.
        throw new RuntimeException("Element 'CT_BarSer' sholdn't have child element '" + qName + "'!");
    }
}
