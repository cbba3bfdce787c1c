/*
 * SAX handler that builds a slide master tree with a handler stack. sldMaster must be the first
 * named element and becomes the root. After that, every start element is created by the handler on
 * top, reads its own attributes and is pushed, and every end element pops it. Any runtime failure
 * during a start is logged with the open path and then rethrown.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.animation.SlideMaster;

import java.util.Stack;

import org.xml.sax.Attributes;

public final class SlideMasterParser extends StackContentHandler
{
    public SlideMasterParser()
    {
        stack = new Stack<XmlElementHandler>();
    }

    /**
     * Receive notification of the start of an element.
     */
    @Override
    public final void startElement(
            String namespaceUri,
            String localName,
            String qName,
            Attributes attributes)
    {
        // A non-empty local name wins; otherwise the qualified name minus its prefix is used, and
        // an empty result means the event is ignored.
        String name = localName(localName, qName);

        if (!"".equals(name))
        {
            try
            {
                if (stack.isEmpty())
                {
                    if (root != null)
                    {
                        // The root may be set only once; a second top-level element after the
                        // first has closed is refused.
                        throw new RuntimeException("What happen?");
                    }

                    if ("sldMaster".equals(name))
                    {
                        // The root is pushed first and then reads its attributes.
                        root = new SlideMaster();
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

                    // The parent decides which handler type the name maps to and throws for names
                    // it does not accept; NumberFormatException from readAttributes lands in the
                    // same catch.
                    element = parent.createChild(name);
                    element.readAttributes(attributes);
                    stack.push(element);
                }
            }
            catch (RuntimeException e)
            {
                // Stack iteration runs from the bottom, so the root prints first and the innermost
                // open handler last; the failing element itself was never pushed.
                for (XmlElementHandler handler : stack)
                {
                    System.out.println(handler);
                }

                throw e;
            }
        }
    }

    /**
     * Receive notification of the end of an element.
     */
    @Override
    public final void endElement(
            String uri,
            String localName,
            String qName)
    {
        if (!"".equals(localName(localName, qName)))
        {
            // Pops only when startElement would have pushed for the same name, which keeps the
            // stack balanced.
            stack.pop();
        }
    }

    /**
     * Receive notification of character data inside an element.
     */
    @Override
    public final void characters(char chars[], int start, int length)
    {
        // Only handlers that implement ElementHandler receive text; each characters chunk is
        // passed on separately.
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
            // With no colon, indexOf gives -1 and the +1 makes the substring start at 0, keeping
            // the full name.
            return qName.substring(qName.indexOf(':') + 1);
        }
        else
        {
            return "";
        }
    }
}
