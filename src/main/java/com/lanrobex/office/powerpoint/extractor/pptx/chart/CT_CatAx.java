/*
 * Collects the children of a category axis element into public fields. For each child name,
 * getHandlerWithSetMember builds a new record of the matching type, stores it in the matching
 * field and returns it. Filling the returned record therefore fills this axis. setAttributes reads
 * nothing. There is no constructor and no list, so every field is null until its child appears.
 * Repeated children replace each other.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_CatAx extends ElementRecord {
    /**
     * axId is a single record here, while the chart elements above keep axId as a list. A second
     * axId child on this axis replaces the first.
     */
    public CT_UnsignedInt axId;
    public CT_Scaling scaling;
    /**
     * delete, auto and noMultiLvlLbl are CT_Boolean records. Once created, each reads true unless
     * its val attribute says otherwise.
     */
    public CT_Boolean delete;
    public CT_AxPos axPos;
    /**
     * Both gridline fields use the same record type. Only the child name decides which field is
     * set, so majorGridlines never fills minorGridlines.
     */
    public CT_ChartLines majorGridlines;
    public CT_ChartLines minorGridlines;
    public CT_Title title;
    public CT_NumFmt numFmt;
    public CT_TickMark majorTickMark;
    public CT_TickMark minorTickMark;
    public CT_TickLblPos tickLblPos;
    public CT_ShapeProperties spPr;
    /**
     * txPr and spPr are the only fields whose types come from the dml package.
     */
    public CT_TextBody txPr;
    public CT_UnsignedInt crossAx;
    /**
     * crosses and crossesAt are separate fields with no link between them. If both children
     * appear, both are kept.
     */
    public CT_Crosses crosses;
    public CT_Double crossesAt;
    public CT_Boolean auto;
    public CT_LblAlgn lblAlgn;
    public CT_LblOffset lblOffset;
    /**
     * Both skip fields share CT_Skip, and only the element name tells them apart.
     */
    public CT_Skip tickLblSkip;
    public CT_Skip tickMarkSkip;
    public CT_Boolean noMultiLvlLbl;
    public CT_ExtensionList extLst;

    @Override
    public void setAttributes(final Attributes atts) throws SAXException {
        String tmp = null;
    }

    /**
     * The chain of checks runs in field order, and each name can match only one branch. For
     * example, majorTickMark followed by minorTickMark fills two separate CT_TickMark fields. A
     * second title replaces the first record.
     */
    @Override
    public ElementRecord getHandlerWithSetMember(final String qName) {
        if ("axId".equals(qName)) {
            this.axId = new CT_UnsignedInt();
            return this.axId;
        }
        else if ("scaling".equals(qName)) {
            this.scaling = new CT_Scaling();
            return this.scaling;
        }
        else if ("delete".equals(qName)) {
            this.delete = new CT_Boolean();
            return this.delete;
        }
        else if ("axPos".equals(qName)) {
            this.axPos = new CT_AxPos();
            return this.axPos;
        }
        else if ("majorGridlines".equals(qName)) {
            this.majorGridlines = new CT_ChartLines();
            return this.majorGridlines;
        }
        else if ("minorGridlines".equals(qName)) {
            this.minorGridlines = new CT_ChartLines();
            return this.minorGridlines;
        }
        else if ("title".equals(qName)) {
            this.title = new CT_Title();
            return this.title;
        }
        else if ("numFmt".equals(qName)) {
            this.numFmt = new CT_NumFmt();
            return this.numFmt;
        }
        else if ("majorTickMark".equals(qName)) {
            this.majorTickMark = new CT_TickMark();
            return this.majorTickMark;
        }
        else if ("minorTickMark".equals(qName)) {
            this.minorTickMark = new CT_TickMark();
            return this.minorTickMark;
        }
        else if ("tickLblPos".equals(qName)) {
            this.tickLblPos = new CT_TickLblPos();
            return this.tickLblPos;
        }
        else if ("spPr".equals(qName)) {
            this.spPr = new CT_ShapeProperties();
            return this.spPr;
        }
        else if ("txPr".equals(qName)) {
            this.txPr = new CT_TextBody();
            return this.txPr;
        }
        else if ("crossAx".equals(qName)) {
            this.crossAx = new CT_UnsignedInt();
            return this.crossAx;
        }
        else if ("crosses".equals(qName)) {
            this.crosses = new CT_Crosses();
            return this.crosses;
        }
        else if ("crossesAt".equals(qName)) {
            this.crossesAt = new CT_Double();
            return this.crossesAt;
        }
        else if ("auto".equals(qName)) {
            this.auto = new CT_Boolean();
            return this.auto;
        }
        else if ("lblAlgn".equals(qName)) {
            this.lblAlgn = new CT_LblAlgn();
            return this.lblAlgn;
        }
        else if ("lblOffset".equals(qName)) {
            this.lblOffset = new CT_LblOffset();
            return this.lblOffset;
        }
        else if ("tickLblSkip".equals(qName)) {
            this.tickLblSkip = new CT_Skip();
            return this.tickLblSkip;
        }
        else if ("tickMarkSkip".equals(qName)) {
            this.tickMarkSkip = new CT_Skip();
            return this.tickMarkSkip;
        }
        else if ("noMultiLvlLbl".equals(qName)) {
            this.noMultiLvlLbl = new CT_Boolean();
            return this.noMultiLvlLbl;
        }
        else if ("extLst".equals(qName)) {
            this.extLst = new CT_ExtensionList();
            return this.extLst;
        }
        // Any other child name throws an unchecked RuntimeException, and it leaves the fields
        // already set in place.
        throw new RuntimeException("Element 'CT_CatAx' sholdn't have child element '" + qName + "'!");
    }
}
