/*
 * Reads the amt attribute of an alphaModFix element into a CT_AlphaModulateFixedEffect and passes
 * it to the consumer when the start tag is parsed.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_AlphaModulateFixedEffect;

import org.xml.sax.Attributes;

/**
 * CT_AlphaModulateFixedEffect
 * Alpha Modulate Fixed Effect <br>
 * 
 * Attributes:<br>
 *    amt -> Amount<br>
 */
public class AlphaModulateFixedEffectHandler extends OOXMLFixedTagAttrOnlyHandler{
    /**
     * IAlphaModulateFixedEffectConsumer
     */
	public interface IAlphaModulateFixedEffectConsumer {
		public void addAlphaModFix(CT_AlphaModulateFixedEffect alphaModFix);
    }
	
    private IAlphaModulateFixedEffectConsumer parentConsumer;
    private CT_AlphaModulateFixedEffect alphaModFix;

    /**
     * Constructor.
     */
    public AlphaModulateFixedEffectHandler(IAlphaModulateFixedEffectConsumer consumer) {
        // Tag name and namespace id are fixed, unlike AdjPoint2DHandler, which takes its tag name
        // from the caller.
        super(-1000, "alphaModFix");
        this.parentConsumer = consumer;
        this.alphaModFix = new CT_AlphaModulateFixedEffect();
        this.alphaModFix.setTagName("alphaModFix");
    }

    @Override
    public void StartParsingTag(String tagName, Attributes attrs,
            OOXMLParser ooxmlParser) throws OOXMLException {
        super.StartParsingTag(tagName, attrs, ooxmlParser);

        String currentAttr = null;
        currentAttr = attrs.getValue("amt");
        // Without an amt attribute the field keeps the value CT_AlphaModulateFixedEffect starts
        // with.
        if (currentAttr != null){
        	this.alphaModFix.amt = currentAttr;
        }
        // Handed over at start, since the element has only attributes and nothing later in this
        // handler changes the object.
        this.parentConsumer.addAlphaModFix(this.alphaModFix);
    }
}
