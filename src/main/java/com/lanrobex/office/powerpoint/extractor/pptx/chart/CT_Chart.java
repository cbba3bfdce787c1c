/*
 * Builds a record of a chart element as its children open: getHandlerWithSetMember matches each
 * child's local name, creates the matching record, stores it in a public field and returns it so
 * that child's own attributes and descendants can be filled in. Every field stays null until its
 * child appears, so readers must null-check each one.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.chart;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_Chart extends ElementRecord {
	
	public CT_Title title;
	public CT_Boolean autoTitleDeleted;
	public CT_PivotFmts pivotFmts;
	public CT_View3D view3D;
	/**
	 * floor, sideWall and backWall share the CT_Surface type, but each is a separate record chosen
	 * only by the child's local name.
	 */
	public CT_Surface floor;
	public CT_Surface sideWall;
	public CT_Surface backWall;
	public CT_PlotArea plotArea;
	public CT_Legend legend;
	public CT_Boolean plotVisOnly;
	public CT_DispBlanksAs dispBlanksAs;
	public CT_Boolean showDLblsOverMax;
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
        if("title".equals(localName)) {
        	// The match is exact and case-sensitive on the local name alone, with no namespace
        	// involved. A second title child reassigns this field, so only the last one is kept.
        	title = new CT_Title();
            return title; 
   		}
        if("autoTitleDeleted".equals(localName)) {
        	autoTitleDeleted = new CT_Boolean();
            return autoTitleDeleted; 
   		}
        if("pivotFmts".equals(localName)) {
        	pivotFmts = new CT_PivotFmts();
            return pivotFmts; 
   		}
        if("view3D".equals(localName)) {
        	view3D = new CT_View3D();
            return view3D; 
   		}
        if("floor".equals(localName)) {
        	floor = new CT_Surface();
            return floor; 
   		}
        if("sideWall".equals(localName)) {
        	sideWall = new CT_Surface();
            return sideWall; 
   		}
        if("backWall".equals(localName)) {
        	backWall = new CT_Surface();
            return backWall; 
   		}
        if("plotArea".equals(localName)) {
        	plotArea = new CT_PlotArea();
            return plotArea; 
   		}
        if("legend".equals(localName)) {
        	legend = new CT_Legend();
            return legend; 
   		}
        if("plotVisOnly".equals(localName)) {
        	plotVisOnly = new CT_Boolean();
            return plotVisOnly; 
   		}
        if("dispBlanksAs".equals(localName)) {
        	dispBlanksAs = new CT_DispBlanksAs();
            return dispBlanksAs; 
   		}
        if("showDLblsOverMax".equals(localName)) {
        	showDLblsOverMax = new CT_Boolean();
            return showDLblsOverMax; 
   		}
        if("extLst".equals(localName)) {
        	extLst = new CT_ExtensionList();
            return extLst; 
   		}
        
        // Reached for any name not listed above, such as 'Title' with a capital T. A null
        // localName also ends here, since every equals call returns false. The unchecked exception
        // propagates instead of skipping the element.
        throw new RuntimeException("Element 'CT_Chart' sholdn't have child element '"+localName+"'!");
    }

}
