/*
 * Reads the x and y attributes of one adjust-point element into a CT_AdjPoint2D and passes it to
 * the consumer as soon as the start tag is parsed.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagAttrOnlyHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.dml.CT_AdjPoint2D;

import org.xml.sax.Attributes;

/**
 * CT_AdjPoint2D
 * Adjust Point 2D <br>
 * 
 * Attributes:<br>
 *    x -> Adjust value X -> string<br>
 *    y -> Adjust value Y -> string<br>
 */
public class AdjPoint2DHandler extends OOXMLFixedTagAttrOnlyHandler{
    /**
     * IAdjPoint2DConsumer
     */
	public interface IAdjPoint2DConsumer {
		public void addAdjPoint2D(CT_AdjPoint2D adjPoint2D);
    }
	
    private IAdjPoint2DConsumer parentConsumer;
    private CT_AdjPoint2D adjPoint2D;

    /**
     * Constructor.
     */
    public AdjPoint2DHandler(IAdjPoint2DConsumer consumer,String tag) {
        // The tag name comes from the caller, so one handler class serves differently named
        // elements of this type.
        super(-1000, tag);
        this.parentConsumer = consumer;
        // The object is built once here and filled later in StartParsingTag.
        this.adjPoint2D = new CT_AdjPoint2D();
        this.adjPoint2D.setTagName(tag);
    }

    @Override
    public void StartParsingTag(String tagName, Attributes attrs,
            OOXMLParser ooxmlParser) throws OOXMLException {
        super.StartParsingTag(tagName, attrs, ooxmlParser);

        String currentAttr = null;
        currentAttr = attrs.getValue("x");
        // A missing attribute leaves the field as CT_AdjPoint2D initialised it, instead of writing
        // null.
        if (currentAttr != null){
        	this.adjPoint2D.x = currentAttr;
        }
        currentAttr = attrs.getValue("y");
        if (currentAttr != null){
        	this.adjPoint2D.y = currentAttr;
        }

        // Handed over at start rather than at tag end, because the element carries only attributes
        // and this handler changes nothing afterwards.
        this.parentConsumer.addAdjPoint2D(this.adjPoint2D);
    }
}
