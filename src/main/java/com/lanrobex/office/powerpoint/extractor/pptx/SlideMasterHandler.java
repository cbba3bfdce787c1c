/*
 * SAX content handler that parses a slide master part into a record tree rooted at CT_SlideMaster.
 * A stack mirrors the open elements, with a push at each start tag and a pop at each end tag. The
 * top-level element must be sldMaster; every nested record is supplied by its parent record.
 * Character data is passed to the top record when it is a BaseType.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_SlideMaster;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SlideMasterHandler extends BaseHandler {

    public SlideMasterHandler()
    {
        handlers = new Stack<>();
    }

    @Override
    public void startElementImpl(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {

        String ln =  getLocalName(localName, qName);
        // Skipping empty names here and in endElement keeps each push paired with a pop.
        if("".equals(ln))
            return;
        try
        {
            if(handlers.isEmpty())
            {
                // Root already set with an empty stack means the root element has closed, so
                // another top-level element throws.
                if(root != null)
                    throw new RuntimeException("What happen?");
               switch (ln)
               {

                   case "sldMaster":
                       root = new CT_SlideMaster();
                       handlers.push(root);
                       root.setAttributes(attributes);
                       break;
                   default:
                       // Any root element other than sldMaster fails with its localName as the
                       // message.
                       throw new RuntimeException(localName);
               }
            }
            else
            {
                ElementRecord top = handlers.peek();;
                // The parent record returns the record for this child from its URI and local name;
                // after taking its attributes it becomes the new top.
                ElementRecord child = top.getHandlerWithSetMember(uri, ln);
                child.setAttributes(attributes);
                handlers.push(child);
            }
        }
        catch (RuntimeException e)
        {
            for(ElementRecord record : handlers)
            {
                // Prints the open records from root down to the innermost, then rethrows the same
                // exception.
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
        // Only BaseType records hold text; characters under any other record are discarded.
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
                // "p:sldMaster" becomes "sldMaster"; for a qName with no colon indexOf returns -1,
                // so the whole name is kept.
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
