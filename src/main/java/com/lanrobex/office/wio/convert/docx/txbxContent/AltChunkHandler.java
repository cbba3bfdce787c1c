/*
 * Builds a CT_AltChunk from an altChunk element. The id attribute is read when the tag starts. An
 * altChunkPr child is parsed by a pushed AltChunkPrHandler, which appends its result here. The
 * finished object goes to the consumer when the element ends.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_AltChunk;
import com.lanrobex.office.opc.wml.CT_AltChunkPr;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_AltChunk
 * Include External Text <br>
 * Description:<br>
 * 	Attributes:<br>
 *  	id -> Insert Item Identifier -> string<br>
 *  Subtag: <br>
 *  	altChunkPr -> Alternative Format Import Properties -> CT_AltChunkPr <br>
 */
public class AltChunkHandler extends OOXMLFixedTagWithChildrenHandler
	implements
		AltChunkPrHandler.IAltChunkPrConsumer{
	
    public interface IAltChunkConsumer {
        public void addAltChunk(CT_AltChunk altChunk);
    }
	
    private IAltChunkConsumer parentConsumer;
	private CT_AltChunk altChunk;
	
    public AltChunkHandler(IAltChunkConsumer observer) {
        // Only the tag name is passed to the base class, with no namespace id, unlike the
        // fixed-tag handlers that take one.
        super("altChunk");
        // A null observer leaves parentConsumer null.
        if(observer != null) {
        	this.parentConsumer = observer;
        }
        this.altChunk = new CT_AltChunk();
        this.altChunk.setTagName("altChunk");
    }

    @Override
    protected void OnTagEnd(OOXMLParser ooxmlParser) throws OOXMLException {
    	super.OnTagEnd(ooxmlParser);
        this.parentConsumer.addAltChunk(this.altChunk);
    }

    @Override
    public void StartParsingTag(String tagName, Attributes attrs,
            OOXMLParser ooxmlParser) throws OOXMLException {
    	super.StartParsingTag(tagName, attrs, ooxmlParser);
    	// the id attribute carries the relationship namespace prefix (e.g. "r:id")
    	String attrPrefix = null, id = null; 
        // The attribute name is built from the prefix registered for namespace id -200 followed by
        // id.
        attrPrefix = ooxmlParser.GetNameSpaceByID(-200).getPrefix();
        id = attrs.getValue(attrPrefix + "id");
        // A missing id leaves the field as CT_AltChunk initialised it.
        if(id != null) {
        	this.altChunk.id = id;
        }
    }

    @Override
    public void handleStartElement(OOXMLParser ooxmlParser, String tagName,
			Attributes attrs) throws SAXException {

    	// get stripped tag name
        String clearedTag = StripTagName(tagName, ooxmlParser);
        // Only altChunkPr is recognised; any other child goes to the parser's unknown-tag handling
        // and adds nothing to altChunk.
        if ("altChunkPr".equals(clearedTag)) {
        	this.StartAndPushHandler(new AltChunkPrHandler(this), ooxmlParser, tagName, attrs);
        } else {
            ooxmlParser.StartUnknownTag();
        }
    }
    
	@Override
	public void addAltChunkPr(CT_AltChunkPr altChunkPr) {
		// Each altChunkPr child appends a separate member, so repeated children are all kept in
		// order.
		this.altChunk.appendMember(altChunkPr);
	}
}
