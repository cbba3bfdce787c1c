/*
 * SAX content handler that builds an object tree for a notes master part. Each start tag pushes a
 * record on the handlers stack and each end tag pops one, so the top of the stack is the record
 * for the innermost open element. The first element must be notesMaster and becomes root, a
 * CT_NotesMaster; each later element's record is obtained from its parent record. Text events go
 * to the top record when it is a BaseType.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.powerpoint.extractor.pptx.pml.CT_NotesMaster;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NotesMasterHandler extends BaseHandler {

    public NotesMasterHandler()
    {
        handlers = new Stack<>();
    }

    @Override
    public void startElementImpl(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {

        String ln =  getLocalName(localName, qName);
        // An element with no usable name is skipped here and in endElement alike, so pushes and
        // pops stay paired.
        if("".equals(ln))
            return;
        try
        {
            if(handlers.isEmpty())
            {
                // An empty stack with root already set means a second top-level element follows
                // the first one's end tag; that is rejected.
                if(root != null)
                    throw new RuntimeException("What happen?");
                switch (ln)
                {
                    case "notesMaster":
                        root = new CT_NotesMaster();
                        handlers.push(root);
                        root.setAttributes(attributes);
                        break;
                    default:
                        throw new RuntimeException(localName);
                }
            }
            else
            {
                ElementRecord top = handlers.peek();
                // The parent record resolves the child from its namespace URI and local name, and
                // the child gets its attributes before it becomes the new top.
                ElementRecord child = top.getHandlerWithSetMember(uri, ln);
                child.setAttributes(attributes);
                handlers.push(child);
            }
        }
        catch (RuntimeException e)
        {
            // A Stack iterates from bottom to top, so the chain from root to the parent of the
            // failing element is printed before the same exception is rethrown.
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
        // Only records of BaseType or a subclass take text; character data inside other elements,
        // such as whitespace between tags, is dropped.
        if (BaseType.class.isAssignableFrom(c))
        {
            String v = new String(ch, start, length);
            ((BaseType)handlers.peek()).setValue(v);
        }
    }

    private String getLocalName(String localName, String qName)
    {
        String ln;
        if (localName == null || "".equals(localName))
        {
            if (qName != null)
            {
                // Strips a prefix: "p:notesMaster" gives "notesMaster". Without a colon indexOf
                // returns -1, so the substring starts at 0 and the whole qName is kept.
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
