/*
 * SAX content handler that parses a relationships part into a record tree rooted at
 * CT_Relationships. The handlers stack follows nesting: each start tag pushes a record and each
 * end tag pops it. The top-level element must be Relationships; each child record is supplied by
 * the record of its parent element. Character data is passed to the top record only when it is a
 * BaseType.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.powerpoint.extractor.pptx.rel.CT_Relationships;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class RelationshipsHandler extends BaseHandler {

    public RelationshipsHandler()
    {
        handlers = new Stack<>();
    }

    @Override
    public void startElementImpl(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {

        String ln =  getLocalName(localName, qName);
        // An empty local name means the element is skipped on both start and end, keeping the
        // stack consistent.
        if("".equals(ln))
            return;

        try
        {
            if(handlers.isEmpty())
            {
                // The stack is empty with root set only after the root element has closed, so
                // another top-level element throws here.
                if(root != null)
                    throw new RuntimeException("What happen?");

               switch (ln)
               {

                   case "Relationships":
                       root = new CT_Relationships();
                       handlers.push(root);
                       root.setAttributes(attributes);
                       break;
                   default:
                       // Any other top-level element throws with its localName as the message.
                       throw new RuntimeException(localName);
               }
            }
            else
            {
                ElementRecord top = handlers.peek();;
                // The parent record returns the record for this child element; that record takes
                // the attributes and becomes the top of the stack.
                ElementRecord child = top.getHandlerWithSetMember(uri, ln);
                child.setAttributes(attributes);
                handlers.push(child);
            }
        }
        catch (RuntimeException e)
        {
            for(ElementRecord record : handlers)
            {
                // The stack is listed from root to the innermost open record before the exception
                // is rethrown.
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
        // Only records of type BaseType store text; character data for other records is dropped.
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
                // "Relationships" without a prefix is kept whole because indexOf returns -1; a
                // prefixed name such as "r:Relationships" loses everything up to the colon.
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
