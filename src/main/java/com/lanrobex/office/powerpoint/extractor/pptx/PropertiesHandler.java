/*
 * SAX content handler that parses a properties part into a record tree rooted at CT_Properties. A
 * stack of ElementRecord holds one entry per open element, pushed at the start tag and popped at
 * the end tag. Only a Properties element may open the document; records for nested elements are
 * obtained from their parent record. Text goes to the current record if it is a BaseType.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.powerpoint.extractor.pptx.prop.CT_Properties;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PropertiesHandler extends BaseHandler {

    public PropertiesHandler()
    {
        handlers = new Stack<>();
    }

    @Override
    public void startElementImpl(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {

        String ln =  getLocalName(localName, qName);
        // Elements whose name resolves to empty get neither a push nor a pop.
        if("".equals(ln))
            return;
        try
        {
            if(handlers.isEmpty())
            {
                // Rejects a second top-level element: root is only set once the first one has
                // started, and the stack empties again when it closes.
                if(root != null)
                    throw new RuntimeException("What happen?");
               switch (ln)
               {

                   case "Properties":
                       root = new CT_Properties();
                       handlers.push(root);
                       root.setAttributes(attributes);
                       break;
                   default:
                       // A root element named other than Properties fails with its localName as
                       // the message.
                       throw new RuntimeException(localName);
               }
            }
            else
            {
                ElementRecord top = handlers.peek();;
                // The enclosing record maps this child's URI and name to a record; it takes the
                // attributes and is pushed so its own children and text reach it.
                ElementRecord child = top.getHandlerWithSetMember(uri, ln);
                child.setAttributes(attributes);
                handlers.push(child);
            }
        }
        catch (RuntimeException e)
        {
            for(ElementRecord record : handlers)
            {
                // Prints the chain of open records from the root, then rethrows the exception.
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
        // Only BaseType records accept text; character data under other records is ignored.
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
                // The part after the first colon is the local name, so "ep:Properties" gives
                // "Properties"; without a colon indexOf gives -1 and the full qName is used.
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
