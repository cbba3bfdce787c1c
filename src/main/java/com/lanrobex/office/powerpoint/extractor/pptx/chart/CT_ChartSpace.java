/*
 * Records the children of a chart-space element, one level above CT_Chart. Its chart field gets
 * the CT_Chart that goes on to collect title, plot area and legend. The other fields hold sibling
 * records such as date1904, roundedCorners, clrMapOvr and printSettings. As in CT_Chart, each
 * recognised child name creates a record, stores it in its field and returns it. A repeated child
 * replaces the earlier record, and any other name throws.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;
import com.lanrobex.office.powerpoint.extractor.pptx.compact.CT_AlternateContent;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ColorMapping;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_ShapeProperties;
import com.lanrobex.office.powerpoint.extractor.pptx.dml.CT_TextBody;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_ChartSpace extends ElementRecord {
	
	public CT_Boolean date1904;
	public CT_TextLanguageID lang;
	public CT_Boolean roundedCorners;
	public CT_AlternateContent alternateContent;
	public CT_Style style;
	public CT_ColorMapping clrMapOvr;
	public CT_PivotSource pivotSource;
	public CT_Protection protection;
	/**
	 * Filled only when a 'chart' child opens. From then on, that CT_Chart builds its own subtree
	 * through its own getHandlerWithSetMember.
	 */
	public CT_Chart chart;
	public CT_ShapeProperties spPr;
	public CT_TextBody txPr;
	public CT_ExternalData externalData;
	public CT_PrintSettings printSettings;
	public CT_RelId userShapes;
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
        if("date1904".equals(localName)) {
        	date1904 = new CT_Boolean();
            return date1904; 
   		}
        if("lang".equals(localName)) {
        	lang = new CT_TextLanguageID();
            return lang; 
   		}
        if("roundedCorners".equals(localName)) {
        	roundedCorners = new CT_Boolean();
            return roundedCorners; 
   		}
        // This is the one name here that starts with a capital letter. Because matching is exact,
        // a child spelled 'alternateContent' would not land in this field but would reach the
        // exception below.
        if("AlternateContent".equals(localName)) {
        	alternateContent = new CT_AlternateContent();
            return alternateContent; 
   		}
        if("style".equals(localName)) {
        	style = new CT_Style();
            return style; 
   		}
        // The child named clrMapOvr is stored as a dml CT_ColorMapping, so its contents are
        // handled by that shared drawing type rather than a chart-specific one.
        if("clrMapOvr".equals(localName)) {
        	clrMapOvr = new CT_ColorMapping();
            return clrMapOvr; 
   		}
        if("pivotSource".equals(localName)) {
        	pivotSource = new CT_PivotSource();
            return pivotSource; 
   		}
        if("protection".equals(localName)) {
        	protection = new CT_Protection();
            return protection; 
   		}
        if("chart".equals(localName)) {
        	chart = new CT_Chart();
            return chart; 
   		}
        if("spPr".equals(localName)) {
        	spPr = new CT_ShapeProperties();
            return spPr; 
   		}
        if("txPr".equals(localName)) {
        	txPr = new CT_TextBody();
            return txPr; 
   		}
        if("externalData".equals(localName)) {
        	externalData = new CT_ExternalData();
            return externalData; 
   		}
        if("printSettings".equals(localName)) {
        	printSettings = new CT_PrintSettings();
            return printSettings; 
   		}
        if("userShapes".equals(localName)) {
        	userShapes = new CT_RelId();
            return userShapes; 
   		}
        if("extLst".equals(localName)) {
        	extLst = new CT_ExtensionList();
            return extLst; 
   		}
        
        // The exception text names the element and the offending child. For example, a 'title'
        // child directly under chart space ends here, because title is accepted only one level
        // down, in CT_Chart.
        throw new RuntimeException("Element 'CT_ChartSpace' sholdn't have child element '"+localName+"'!");
    }

}
