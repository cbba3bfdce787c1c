/*
 * Reads the val and hRule attributes of a trHeight element and reports each one that is present to
 * the observer as an integer property. With a null observer the element is consumed without
 * reading any attributes.
 */
package com.lanrobex.office.wio.convert.docx.document;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.OOXML.values.OOXMLIntegerValue;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;

import org.xml.sax.Attributes;

public class DocxTblRowHeightHandler extends OOXMLFixedTagAttrOnlyHandler {

    protected IDocxTableRowHeightObserver _observer;

    public DocxTblRowHeightHandler(IDocxTableRowHeightObserver observer) {
        super("trHeight");
        this._observer = observer;
    }

    public void StartParsingTag(String wName, Attributes attrs, OOXMLParser parser)
            throws OOXMLException {
        super.StartParsingTag(wName, attrs, parser);
        if (this._observer != null) {
            // Height and rule are independent: either may be missing, and each is reported only
            // when its attribute exists.
            String val = this.getAttribute(attrs, "val", parser);
            if (val != null) {
                OOXMLIntegerValue theVal = new OOXMLIntegerValue();
                // The string is parsed by OOXMLIntegerValue and then narrowed to int for the
                // property.
                theVal.InitFormString(val);
                this._observer.setTableRowHeight(IntProperty.create(theVal.GetValue().intValue()));
            }

            val = this.getAttribute(attrs, "hRule", parser);
            if (val != null) {
                // auto maps to 0, exact to 1 and atLeast to 2. Any unrecognised value keeps the
                // initial 0, so it is reported the same as auto.
                int hRuleVal = 0;
                if (val.compareTo("auto") == 0) {
                    hRuleVal = 0;
                } else if (val.compareTo("exact") == 0) {
                    hRuleVal = 1;
                } else if (val.compareTo("atLeast") == 0) {
                    hRuleVal = 2;
                }
                this._observer.setTableRowHRule(IntProperty.create(hRuleVal));
            }
        }
    }

    static public interface IDocxTableRowHeightObserver {

        public void setTableRowHRule(IntProperty hRule);

        public void setTableRowHeight(IntProperty height);

    }

}
