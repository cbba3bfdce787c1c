/*
 * Collects the children of a bubble chart element into public fields. getHandlerWithSetMember maps
 * each child name to a new record, stores it and returns it. setAttributes reads nothing. Only ser
 * and axId may repeat, and they are lists that are never null. Every other field stays null until
 * its child arrives.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_BubbleChart extends ElementRecord {
    public CT_Boolean varyColors;
    public List<CT_BubbleSer> ser;
    public CT_DLbls dLbls;
    /**
     * bubble3D and showNegBubbles reuse CT_Boolean. When present without a val attribute, each
     * reads as true.
     */
    public CT_Boolean bubble3D;
    /**
     * If the chart has no bubbleScale child, this field stays null and never becomes a record
     * holding the default of 100.
     */
    public CT_BubbleScale bubbleScale;
    public CT_Boolean showNegBubbles;
    public CT_SizeRepresents sizeRepresents;
    public List<CT_UnsignedInt> axId;
    public CT_ExtensionList extLst;

    public CT_BubbleChart() {
        this.ser = new ArrayList<CT_BubbleSer>();
        this.axId = new ArrayList<CT_UnsignedInt>();
    }

    @Override
    public void setAttributes(final Attributes atts) throws SAXException {
        String tmp = null;
    }

    /**
     * Each call makes a new record. For example, ser, ser, axId, axId appends two entries to each
     * list in order. A repeated bubbleScale replaces the earlier record.
     */
    @Override
    public ElementRecord getHandlerWithSetMember(final String qName) {
        if ("varyColors".equals(qName)) {
            this.varyColors = new CT_Boolean();
            return this.varyColors;
        }
        else if ("ser".equals(qName)) {
            final ElementRecord tmp = new CT_BubbleSer();
            this.ser.add((CT_BubbleSer)tmp);
            return tmp;
        }
        else if ("dLbls".equals(qName)) {
            this.dLbls = new CT_DLbls();
            return this.dLbls;
        }
        else if ("bubble3D".equals(qName)) {
            this.bubble3D = new CT_Boolean();
            return this.bubble3D;
        }
        else if ("bubbleScale".equals(qName)) {
            this.bubbleScale = new CT_BubbleScale();
            return this.bubbleScale;
        }
        else if ("showNegBubbles".equals(qName)) {
            this.showNegBubbles = new CT_Boolean();
            return this.showNegBubbles;
        }
        else if ("sizeRepresents".equals(qName)) {
            this.sizeRepresents = new CT_SizeRepresents();
            return this.sizeRepresents;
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
        // A name that is not listed, or has a prefix, throws an unchecked exception instead of
        // being skipped.
        throw new RuntimeException("Element 'CT_BubbleChart' sholdn't have child element '" + qName + "'!");
    }
}
