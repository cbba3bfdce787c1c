/*
 * SAX handler that parses a theme document into an OfficeStyleSheet tree. It requires theme as the
 * first named element, then grows the tree by letting the handler on top of a stack create,
 * configure and push each child, and it pops on every end element. Errors print the open handlers
 * and are rethrown.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.drawingml.OfficeStyleSheet;

import java.util.Stack;

import org.xml.sax.Attributes;

public final class ThemeParser extends StackContentHandler
{
    public ThemeParser()
    {
        stack = new Stack<XmlElementHandler>();
    }

    @Override
    public final void startElement(
            String namespaceUri,
            String localName,
            String qName,
            Attributes attributes)
    {
        // A non-empty SAX local name is used as is; otherwise the prefix is stripped from qName.
        String name = localName(localName, qName);

        if (!"".equals(name))
        {
            try
            {
                if (stack.isEmpty())
                {
                    if (root != null)
                    {
                        // Guards against a second top-level element once the first has closed and
                        // emptied the stack.
                        throw new RuntimeException("What happen?");
                    }

                    if ("theme".equals(name))
                    {
                        // The root handler is pushed and then reads its own attributes.
                        root = new OfficeStyleSheet();
                        stack.push(root);
                        root.readAttributes(attributes);
                    }
                    else
                    {
                        throw new RuntimeException(localName);
                    }
                }
                else
                {
                    XmlElementHandler parent = stack.peek();
                    XmlElementHandler element = null;

                    // The child reads its attributes before it goes on the stack, so its own
                    // children see it as their parent.
                    element = parent.createChild(name);
                    element.readAttributes(attributes);
                    stack.push(element);
                }
            }
            catch (RuntimeException e)
            {
                // Prints the open path, root first, before the exception leaves the handler.
                for (XmlElementHandler handler : stack)
                {
                    System.out.println(handler);
                }

                throw e;
            }
        }
    }

    @Override
    public final void endElement(
            String uri,
            String localName,
            String qName)
    {
        if (!"".equals(localName(localName, qName)))
        {
            // Skips the same nameless events that startElement skipped, keeping pushes and pops
            // matched.
            stack.pop();
        }
    }

    @Override
    public final void characters(char chars[], int start, int length)
    {
        // Character data is passed only to a top handler that implements ElementHandler; other
        // text is ignored.
        if (ElementHandler.class.isAssignableFrom(stack.peek().getClass()))
        {
            String s = new String(chars, start, length);

            ElementHandler control = (ElementHandler)stack.peek();

            control.setText(s);
        }
    }

    // Local name, or else the qualified name without its prefix
    private static String localName(String localName, String qName)
    {
        if (localName != null && !"".equals(localName))
        {
            return localName;
        }
        else if (qName != null)
        {
            // Keeps everything after the first colon, or the whole name when there is none, since
            // indexOf returns -1.
            return qName.substring(qName.indexOf(':') + 1);
        }
        else
        {
            return "";
        }
    }
}
