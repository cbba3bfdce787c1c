/*
 * Holds one data-label element, filled child by child: each recognised local name creates a
 * record, stores it in the matching field and returns it for further parsing. CT_DLbls keeps a
 * list of these, next to its own fields with the same names and types. Several children that
 * appear here are absent from CT_DLbls: idx, layout and tx. Fields stay null when their child is
 * missing.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;
import com.lanrobex.office.powerpoint.extractor.pptx.xsd.stringType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_DLbl extends ElementRecord {
	
	/**
	 * A CT_UnsignedInt record, not a plain number; the value is read from inside that record once
	 * it has been parsed.
	 */
	public CT_UnsignedInt idx;
	public CT_Boolean delete;
	public CT_Layout layout;
	public CT_Tx tx;
	public CT_NumFmt numFmt;
	public CT_ShapeProperties spPr;
	public CT_TextBody txPr;
	public CT_DLblPos dLblPos;
	/**
	 * showLegendKey through showBubbleSize are six CT_Boolean records. Which one is set depends
	 * solely on the child's local name.
	 */
	public CT_Boolean showLegendKey;
	public CT_Boolean showVal;
	public CT_Boolean showCatName;
	public CT_Boolean showSerName;
	public CT_Boolean showPercent;
	public CT_Boolean showBubbleSize;
	/**
	 * The only field whose type comes from the xsd package rather than the chart or dml packages.
	 */
	public stringType separator;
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
        if("idx".equals(localName)) {
        	// Each matching child assigns a fresh record. If idx appears twice, the first record
        	// is dropped and only the second remains.
        	idx = new CT_UnsignedInt();
            return idx; 
   		}
        if("delete".equals(localName)) {
        	delete = new CT_Boolean();
            return delete; 
   		}
        if("layout".equals(localName)) {
        	layout = new CT_Layout();
            return layout; 
   		}
        if("tx".equals(localName)) {
        	tx = new CT_Tx();
            return tx; 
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
        if("extLst".equals(localName)) {
        	extLst = new CT_ExtensionList();
            return extLst; 
   		}
        
        // A child that CT_DLbls accepts can still end here. For example, showLeaderLines or
        // leaderLines under a single label throws, because this class lists neither name.
        throw new RuntimeException("Element 'CT_DLbl' sholdn't have child element '"+localName+"'!");
    }

}
