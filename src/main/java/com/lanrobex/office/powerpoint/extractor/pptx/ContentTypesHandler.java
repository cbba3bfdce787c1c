/*
 * Builds a content-types record tree from SAX events. The document element must be Types and
 * becomes a CT_Types root; every nested element is mapped to a record by calling
 * getHandlerWithSetMember on the record of its parent, and the new record is pushed so the stack
 * mirrors the open element path. End tags pop that stack, and character data is forwarded to the
 * top record if it is a BaseType.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.powerpoint.extractor.pptx.ct.CT_Types;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ContentTypesHandler extends BaseHandler
{
    public ContentTypesHandler()
    {
        // The record stack is created here because BaseHandler leaves it null.
        handlers = new Stack<ElementRecord>();
    }

    @Override
    public void startElementImpl(String uri, String localName, String name1, Attributes attributes)
            throws SAXException
    {
        String name = getLocalName(localName, name1);

        // Names that resolve to "" are ignored here and in endElement alike, so the stack stays
        // balanced.
        if (!"".equals(name))
        {
            try
            {
                if (handlers.isEmpty())
                {
                    // Root already set while the stack is empty means a second document-level
                    // element, which is rejected.
                    if (root != null)
                    {
                        throw new RuntimeException("What happen?");
                    }
                    else
                    {
                        if ("Types".equals(name))
                        {
                            root = new CT_Types();
                            handlers.push(root);
                            root.setAttributes(attributes);
                        }
                        else
                        {
                            // Any document element other than Types stops parsing with its local
                            // name as the message.
                            throw new RuntimeException(localName);
                        }
                    }
                }
                else
                {
                    ElementRecord handler = handlers.peek();
                    // The parent record picks the child's record from namespace and name and
                    // records it as a member.
                    ElementRecord child = handler.getHandlerWithSetMember(uri, name);
                    child.setAttributes(attributes);

                    handlers.push(child);
                }
            }
            catch (RuntimeException e)
            {
                // Prints the open records from root to innermost before the exception propagates.
                for (ElementRecord handler : handlers)
                {
                    System.out.println(handler);
                }

                throw e;
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException
    {
        String name1 = getLocalName(localName, name);

        if (!"".equals(name1))
        {
            handlers.pop();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException
    {
        // Text may arrive in several chunks for one element; each is passed to setValue on its
        // own.
        if (BaseType.class.isAssignableFrom(handlers.peek().getClass()))
        {
            String s = new String(ch, start, length);

            ((BaseType) handlers.peek()).setValue(s);
        }
    }

    private String getLocalName(String localName, String name)
    {
        if (localName != null && !"".equals(localName))
        {
            return localName;
        }
        else if (name != null)
        {
            // Falls back to the qualified name minus any prefix; "x:Override" gives "Override",
            // and a name with no colon is kept whole since indexOf returns -1.
            return name.substring(name.indexOf(':') + 1);
        }

        return "";
    }
}
