/*
 * SAX handler that builds a slide layout object tree using a stack of element handlers. The first
 * named element must be sldLayout and becomes the root. Each later start asks the top handler to
 * create a child, reads the child's attributes and pushes it, and each end pops, so the top is
 * always the innermost open element.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.animation.SlideLayout;

import java.util.Stack;

import org.xml.sax.Attributes;

public final class SlideLayoutParser extends StackContentHandler
{
    /**
     * Gives the parser an empty stack, which startElement treats as waiting for the root.
     */
    public SlideLayoutParser()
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
        // Normalises the name, so a parser without namespace support, which may pass an empty
        // localName, still yields a usable name.
        String name = localName(localName, qName);

        if (!"".equals(name))
        {
            try
            {
                if (stack.isEmpty())
                {
                    // A root already present while the stack is empty means a second top-level
                    // element followed the first; that is rejected.
                    if (root != null)
                    {
                        throw new RuntimeException("What happen?");
                    }

                    if ("sldLayout".equals(name))
                    {
                        root = new SlideLayout();
                        // Pushed before readAttributes, whereas children read their attributes
                        // before being pushed.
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

                    element = parent.createChild(name);
                    element.readAttributes(attributes);
                    stack.push(element);
                }
            }
            catch (RuntimeException e)
            {
                // Prints the open handlers from the bottom of the stack upward, then rethrows, so
                // the log shows the element path at the failure.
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
        // Uses the same empty-name test as startElement, so pushes and pops stay paired.
        if (!"".equals(localName(localName, qName)))
        {
            stack.pop();
        }
    }

    @Override
    public final void characters(char chars[], int start, int length)
    {
        // Text reaches only a top handler that implements ElementHandler; whitespace between other
        // elements is dropped.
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
            // indexOf returns -1 when there is no colon, so the whole name is kept: "p:cSld" gives
            // "cSld", and "cSld" stays "cSld".
            return qName.substring(qName.indexOf(':') + 1);
        }
        else
        {
            return "";
        }
    }
}
