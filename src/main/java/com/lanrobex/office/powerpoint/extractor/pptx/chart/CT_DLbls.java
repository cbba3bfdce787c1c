/*
 * Collects a data-labels element: a list of individual CT_DLbl records plus one record for each
 * single-valued setting. getHandlerWithSetMember creates the record for each opening child and
 * returns it. A dLbl child is appended to the list, while every other recognised name sets a
 * field, replacing any earlier value. Unlisted names, including idx, layout and tx, throw.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.stringType;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DLbls extends ElementRecord {
	
	/**
	 * Never null. It starts empty and grows by one per dLbl child, in document order. Entries that
	 * share an idx are all kept, with no merging.
	 */
	public List<CT_DLbl> dLbl = new ArrayList<>();
	public CT_Boolean delete;
	public CT_NumFmt numFmt;
	public CT_ShapeProperties spPr;
	public CT_TextBody txPr;
	public CT_DLblPos dLblPos;
	public CT_Boolean showLegendKey;
	public CT_Boolean showVal;
	public CT_Boolean showCatName;
	public CT_Boolean showSerName;
	public CT_Boolean showPercent;
	public CT_Boolean showBubbleSize;
	public stringType separator;
	/**
	 * showLeaderLines and leaderLines exist here but not in CT_DLbl.
	 */
	public CT_Boolean showLeaderLines;
	/**
	 * A CT_ChartLines record, whose handler accepts only an spPr child.
	 */
	public CT_ChartLines leaderLines;
	public CT_ExtensionList extLst;

    /**
     * Processes the attributes.
     * @param attributes the attributes for the current element
     */
	@Override
	public void setAttributes(Attributes attributes) throws SAXException {
        String value = null;

       
    }

    /**
     * Creates and returns a SAX2 handler for the current child element.
     * @param localName the child element's local name (without namespace prefix)
     * @return the new SAX2 handler for the child element
     */
	@Override
	public ElementRecord getHandlerWithSetMember(String localName) {
        /* Get a new ElementRecord for the current child element. */
        if("dLbl".equals(localName)) {
        	// Unlike the single-valued children, each dLbl gets its own record. So two dLbl
        	// children give a list of size 2 rather than one overwritten field.
        	CT_DLbl tmp = new CT_DLbl();
            dLbl.add(tmp); 
            // The caller receives the same object that was just appended, so what it parses into
            // that object becomes visible through the list.
            return tmp;
   		}
        if("delete".equals(localName)) {
        	delete = new CT_Boolean();
            return delete; 
   		}
        if("numFmt".equals(localName)) {
        	numFmt = new CT_NumFmt();
            return numFmt; 
   		}
        if("spPr".equals(localName)) {
        	spPr = new CT_ShapeProperties();
            return spPr; 
   		}
        if("txPr".equals(localName)) {
        	txPr = new CT_TextBody();
            return txPr; 
   		}
        if("dLblPos".equals(localName)) {
        	dLblPos = new CT_DLblPos();
            return dLblPos; 
   		}
        if("showLegendKey".equals(localName)) {
        	showLegendKey = new CT_Boolean();
            return showLegendKey; 
   		}
        if("showVal".equals(localName)) {
        	showVal = new CT_Boolean();
            return showVal; 
   		}
        if("showCatName".equals(localName)) {
        	showCatName = new CT_Boolean();
            return showCatName; 
   		}
        if("showSerName".equals(localName)) {
        	showSerName = new CT_Boolean();
            return showSerName; 
   		}
        if("showPercent".equals(localName)) {
        	showPercent = new CT_Boolean();
            return showPercent; 
   		}
        if("showBubbleSize".equals(localName)) {
        	showBubbleSize = new CT_Boolean();
            return showBubbleSize; 
   		}
        if("separator".equals(localName)) {
        	separator = new stringType();
            return separator; 
   		}
        if("showLeaderLines".equals(localName)) {
        	showLeaderLines = new CT_Boolean();
            return showLeaderLines; 
   		}
        if("leaderLines".equals(localName)) {
        	leaderLines = new CT_ChartLines();
            return leaderLines; 
   		}
        if("extLst".equals(localName)) {
        	extLst = new CT_ExtensionList();
            return extLst; 
   		}
        
        // Reached by names that only CT_DLbl accepts, such as 'idx' or 'tx', and by a null
        // localName. The RuntimeException aborts processing rather than ignoring the child.
        throw new RuntimeException("Element 'CT_DLbls' sholdn't have child element '"+localName+"'!");
    }

}
