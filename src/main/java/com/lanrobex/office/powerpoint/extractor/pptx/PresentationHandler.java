/*
 * SAX content handler that parses the presentation part into a record tree with a CT_Presentation
 * root. The handlers stack tracks open elements: a record is pushed at each start tag and popped
 * at its end tag. Only a presentation element is accepted at top level; deeper records come from
 * their parent record. Character data is passed to the top record when that record is a BaseType.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Presentation;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PresentationHandler extends BaseHandler {

    public PresentationHandler()
    {
        handlers = new Stack<>();
    }

    @Override
    public void startElementImpl(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {

        String ln =  getLocalName(localName, qName);
        // Skipping empty names in both start and end handling keeps every push matched by a pop.
        if("".equals(ln))
            return;
        try
        {
            if(handlers.isEmpty())
            {
                // An empty stack after root was set can only follow the close of the root element,
                // so a second top-level element throws.
                if(root != null)
                    throw new RuntimeException("What happen?");
               switch (ln)
               {
                   case "presentation":
                       root = new CT_Presentation();
                       handlers.push(root);
                       root.setAttributes(attributes);
                       break;
                   default:
                       // A top-level element with any other name throws, with its localName as the
                       // message.
                       throw new RuntimeException(localName);
               }
            }
            else
            {
                ElementRecord top = handlers.peek();;
                // The parent on top of the stack supplies the record for this child by URI and
                // local name; it is pushed after taking its attributes.
                ElementRecord child = top.getHandlerWithSetMember(uri, ln);
                child.setAttributes(attributes);
                handlers.push(child);
            }
        }
        catch (RuntimeException e)
        {
            // Iteration runs root first, so the printout shows the path of open records down to
            // where parsing failed; the exception then propagates unchanged.
            for(ElementRecord record : handlers)
            {
                System.out.println(record);
            }
            throw e;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        String ln =  getLocalName(localName, qName);
        if("".equals(ln))
            return;
        handlers.pop();
    }

    public void characters(char[] ch, int start, int length)
            throws SAXException
    {
        Class<?> c = handlers.peek().getClass();
        // Only BaseType records keep text; for any other record the characters are discarded.
        if (BaseType.class.isAssignableFrom(c))
        {
            String v = new String(ch, start, length);
            ((BaseType) handlers.peek()).setValue(v);
        }
    }

    private String getLocalName(String localName, String qName)
    {
        String ln;
        if (localName == null || "".equals(localName))
        {
            if (qName != null)
            {
                // "p:presentation" becomes "presentation"; with no colon the index is -1 + 1 = 0
                // and qName is kept whole.
                ln = qName.substring(qName.indexOf(':') + 1);
            }
            else
            {
                ln = "";
            }
        }
        else
        {
            ln = localName;
        }
        return ln;
    }
}
