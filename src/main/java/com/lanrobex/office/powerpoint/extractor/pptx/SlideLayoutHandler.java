/*
 * SAX content handler that parses a slide layout part into a record tree rooted at CT_SlideLayout.
 * The handlers stack has one record per open element, pushed on start and popped on end. Only
 * sldLayout is accepted as the top-level element; deeper records are obtained from their parent
 * record. Text is forwarded to the top record when that record is a BaseType.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_SlideLayout;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SlideLayoutHandler extends BaseHandler {

    public SlideLayoutHandler()
    {
        handlers = new Stack<>();
    }

    @Override
    public void startElementImpl(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {

        String ln =  getLocalName(localName, qName);
        // Elements with an empty resolved name are ignored at both start and end, keeping the
        // stack depth right.
        if("".equals(ln))
            return;
        try
        {
            if(handlers.isEmpty())
            {
                // If root exists but the stack is empty, the root element has already closed, so a
                // second top-level element is rejected.
                if(root != null)
                    throw new RuntimeException("What happen?");
               switch (ln)
               {

                   case "sldLayout":
                       root = new CT_SlideLayout();
                       handlers.push(root);
                       root.setAttributes(attributes);
                       break;
                   default:
                       // A root element not named sldLayout throws with its localName.
                       throw new RuntimeException(localName);
               }
            }
            else
            {
                ElementRecord top = handlers.peek();;
                // The record on top builds or finds the record for this child by namespace and
                // name; the child takes its attributes and is pushed.
                ElementRecord child = top.getHandlerWithSetMember(uri, ln);
                child.setAttributes(attributes);
                handlers.push(child);
            }
        }
        catch (RuntimeException e)
        {
            for(ElementRecord record : handlers)
            {
                // Shows the chain of open records, root first, before rethrowing the exception.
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
        // Character data is kept only by BaseType records; others ignore it.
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
                // "p:sldLayout" gives "sldLayout"; without a colon indexOf is -1, so the substring
                // starts at 0 and nothing is cut.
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
