/*
 * SAX content handler that parses a presentation properties part into a record tree rooted at
 * CT_PresentationProperties. A stack of records follows element nesting, pushed at each start tag
 * and popped at each end tag. The top-level element must be presentationPr; every nested element's
 * record is produced by the record that encloses it. Text is delivered to the top record when it
 * is a BaseType.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_PresentationProperties;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PresentationPropertiesHandler extends BaseHandler {

    public PresentationPropertiesHandler()
    {
        handlers = new Stack<>();
    }

    @Override
    public void startElementImpl(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {

        String ln =  getLocalName(localName, qName);
        // Unnamed elements are ignored on start and end so the stack stays balanced.
        if("".equals(ln))
            return;
        try
        {
            if(handlers.isEmpty())
            {
                // Root being set while the stack is empty means the root has already closed; a
                // further top-level element is an error.
                if(root != null)
                    throw new RuntimeException("What happen?");

               switch (ln)
               {
                   case "presentationPr":
                       root = new CT_PresentationProperties();
                       handlers.push(root);
                       root.setAttributes(attributes);
                       break;
                   default:
                       // Any other top-level element name throws, carrying its localName.
                       throw new RuntimeException(localName);
               }
            }
            else
            {
                ElementRecord top = handlers.peek();;
                // Asks the enclosing record for the child's record using the namespace URI and
                // local name, applies the attributes, then makes it the new top.
                ElementRecord child = top.getHandlerWithSetMember(uri, ln);
                child.setAttributes(attributes);
                handlers.push(child);
            }
        }
        catch (RuntimeException e)
        {
            for(ElementRecord record : handlers)
            {
                // Dumps the open records from root to innermost for diagnosis, then rethrows the
                // same exception.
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
        // Character data reaches only records that are BaseType or a subclass; other records never
        // see it.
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
                // A prefixed qName such as "p:presentationPr" gives "presentationPr"; an
                // unprefixed one is returned as is, since indexOf yields -1 and the substring
                // starts at 0.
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
