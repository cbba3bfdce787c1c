/*
 * Collects a placeholder element into a CT_Placeholder. Its docPart child is read by a
 * StringHandler, which reports back through addString, and the object goes to the parent consumer
 * when the element ends. All other children are skipped.
 */
package com.lanrobex.office.wio.convert.docx.txbxContent;

import com.lanrobex.office.OOXML.OOXMLException;
import com.lanrobex.office.OOXML.OOXMLFixedTagWithChildrenHandler;
import com.lanrobex.office.OOXML.OOXMLParser;
import com.lanrobex.office.opc.wml.CT_Placeholder;
import com.lanrobex.office.opc.wml.CT_String;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_Placeholder
 * 
 */
public class PlaceholderHandler extends OOXMLFixedTagWithChildrenHandler implements
        StringHandler.IStringConsumer {

    private IPlaceholderConsumer parentConsumer;
    private CT_Placeholder placeholder;

    public PlaceholderHandler(IPlaceholderConsumer parentConsumer) {
        // Only the tag name is passed to the superclass here, with no namespace id, unlike the
        // sibling handlers.
        super("placeholder");
        this.parentConsumer = parentConsumer;
        this.placeholder = new CT_Placeholder();
        this.placeholder.setTagName("placeholder");
    }

    public static interface IPlaceholderConsumer {
        void addPlaceholder(CT_Placeholder placeholder);
    }

    @Override
    protected void OnTagEnd(OOXMLParser parser) throws OOXMLException {
        super.OnTagEnd(parser);
        // Runs after any docPart child has closed and been appended, so the parent receives the
        // finished placeholder.
        parentConsumer.addPlaceholder(placeholder);
    }

    @Override
    public void StartParsingTag(String namespaceURI, Attributes atts, OOXMLParser parser) throws OOXMLException {
        super.StartParsingTag(namespaceURI, atts, parser);

    }

    @Override
    public void handleStartElement(OOXMLParser parser, String namespaceURI, Attributes atts) throws SAXException {
        // The tag is stripped using the parser itself rather than a namespace looked up by a fixed
        // id.
        String tag = StripTagName(namespaceURI, parser);
        if ("docPart".equals(tag)) {
            // The StringHandler receives docPart as its tag name and this handler as its consumer,
            // so its value arrives in addString.
            StartAndPushHandler(new StringHandler(this, "docPart"), parser, namespaceURI, atts);
        } else {
            parser.StartUnknownTag();
        }
    }

    @Override
    public void addString(CT_String string) {
        // Each docPart child produces one appended member; repeated children are all kept.
        placeholder.appendMember(string);
    }

}
