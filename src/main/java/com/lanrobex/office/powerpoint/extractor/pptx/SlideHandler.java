/*
 * SAX content handler that parses a slide part into a record tree rooted at CT_Slide. A stack of
 * records tracks the open elements, growing at each start tag and shrinking at each end tag. The
 * document must open with an sld element; nested records come from the record of the enclosing
 * element. Character data is given to the top record when it is a BaseType.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_Slide;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SlideHandler extends BaseHandler {

    public SlideHandler()
    {
        handlers = new Stack<>();
    }

    @Override
    public void startElementImpl(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {

        String ln =  getLocalName(localName, qName);
        // Empty names are skipped in both start and end handling, so pushes and pops stay matched.
        if("".equals(ln))
            return;
        try
        {
            if(handlers.isEmpty())
            {
                // An empty stack with root already built means the root element has ended; a new
                // top-level element is refused.
                if(root != null)
                    throw new RuntimeException("What happen?");
               switch (ln)
               {

                   case "sld":
                       root = new CT_Slide();
                       handlers.push(root);
                       root.setAttributes(attributes);
                       break;
                   default:
                       // Only sld is accepted as the root; any other name throws with its
                       // localName.
                       throw new RuntimeException(localName);
               }
            }
            else
            {
                ElementRecord top = handlers.peek();;
                // The enclosing record produces the child's record from URI and local name; it is
                // pushed after receiving its attributes.
                ElementRecord child = top.getHandlerWithSetMember(uri, ln);
                child.setAttributes(attributes);
                handlers.push(child);
            }
        }
        catch (RuntimeException e)
        {
            for(ElementRecord record : handlers)
            {
                // Prints the open records, root first, then rethrows so the parse fails with the
                // original exception.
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
        // Only BaseType records accept text; elsewhere the characters are ignored.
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
                // "p:sld" yields "sld"; a name with no colon keeps index 0 and is returned whole.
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
