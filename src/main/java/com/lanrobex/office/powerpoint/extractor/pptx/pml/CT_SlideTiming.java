/*
 * Holds a slide's timing tree: the time node list, the build list and a modify-style extension
 * list, each created when its child element appears. No attributes are read.
 */
package com.lanrobex.office.powerpoint.extractor.pptx.pml;

import com.lanrobex.office.powerpoint.extractor.pptx.ElementRecord;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CT_SlideTiming extends ElementRecord {
    public CT_TimeNodeList tnLst;

    public CT_BuildList bldLst;
    public CT_ExtensionListModify extLst;

    @Override
    public void setAttributes(Attributes attributes) throws SAXException {
        //nothing to do.
    }

    @Override
    public ElementRecord getHandlerWithSetMember(String localName) {
        if ("tnLst".equals(localName)) {
            tnLst = new CT_TimeNodeList();
            return tnLst;
        } else if ("bldLst".equals(localName)) {
            bldLst = new CT_BuildList();
            return bldLst;
        } else if ("extLst".equals(localName)) {
            extLst = new CT_ExtensionListModify();
            return extLst;
        }
        // Unknown child names throw a RuntimeException rather than being skipped, so an unexpected
        // element aborts the parse.
        throw new RuntimeException("Element 'CT_SlideTiming' sholdn't have child element '" + localName + "'!");
    }

}
