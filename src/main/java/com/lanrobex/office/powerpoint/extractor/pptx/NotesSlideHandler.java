/*
 * SAX content handler that turns a notes slide part into a record tree rooted at a CT_NotesSlide.
 * A stack of ElementRecord mirrors the open elements: start tags push, end tags pop. The root
 * record is created here for a notes element, and each nested record is supplied by the record
 * above it. Character data is handed to the current record only when it is a BaseType.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_NotesSlide;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NotesSlideHandler extends BaseHandler {

    public NotesSlideHandler()
    {
        handlers = new Stack<>();
    }

    @Override
    public void startElementImpl(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {

        String ln =  getLocalName(localName, qName);
        // Names that resolve to empty are ignored on both start and end, which keeps the stack
        // depth matched to the open elements.
        if("".equals(ln))
            return;
        try
        {
            if(handlers.isEmpty())
            {
                // With the stack empty, root being set means the root element has already closed
                // and another top-level element has started; this is refused.
                if(root != null)
                    throw new RuntimeException("What happen?");
               switch (ln)
               {

                   case "notes":
                       root = new CT_NotesSlide();
                       handlers.push(root);
                       root.setAttributes(attributes);
                       break;
                   default:
                       // Any top-level element other than notes is rejected, with its localName as
                       // the message.
                       throw new RuntimeException(localName);
               }
            }
            else
            {
                ElementRecord top = handlers.peek();;
                // The current top record creates or finds the child record for this element; after
                // its attributes are applied it is pushed so nested tags and text reach it.
                ElementRecord child = top.getHandlerWithSetMember(uri, ln);
                child.setAttributes(attributes);
                handlers.push(child);
            }
        }
        catch (RuntimeException e)
        {
            // Prints each open record from root downward, then rethrows so the parse still fails.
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
        // Text is stored only on BaseType records; other records ignore character data.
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
                // For "p:notes" this yields "notes"; a qName with no colon gives indexOf -1, so
                // the whole name is returned.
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
