/*
 * SAX handler that reads a viewPr document into a ViewProperties tree. viewPr must open the
 * document and becomes the root. Each nested start asks the current top handler for a child,
 * configures it from the attributes and pushes it, and each end pops it. Text is delivered to the
 * top handler when it implements ElementHandler.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.animation.ViewProperties;

import java.util.Stack;

import org.xml.sax.Attributes;

public final class ViewPropertiesParser extends StackContentHandler
{
    public ViewPropertiesParser()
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
        // Falls back to qName without its prefix when localName is null or empty.
        String name = localName(localName, qName);

        if (!"".equals(name))
        {
            try
            {
                if (stack.isEmpty())
                {
                    if (root != null)
                    {
                        // An already-built root together with an empty stack signals a second
                        // document element, which is refused.
                        throw new RuntimeException("What happen?");
                    }

                    if ("viewPr".equals(name))
                    {
                        // Any other first element name throws, with that name as the message.
                        root = new ViewProperties();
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

                    // An unknown child name makes the parent throw, which the catch below reports
                    // and rethrows.
                    element = parent.createChild(name);
                    element.readAttributes(attributes);
                    stack.push(element);
                }
            }
            catch (RuntimeException e)
            {
                // Dumps each open handler, from the root inward, so the log shows where parsing
                // stopped.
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
            // Pops only for the names that startElement pushed, so the stack stays balanced.
            stack.pop();
        }
    }

    @Override
    public final void characters(char chars[], int start, int length)
    {
        // Only an ElementHandler on top receives text; whitespace under other handlers is
        // discarded.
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
            // "p:viewPr" yields "viewPr"; a name with no colon is kept whole because indexOf gives
            // -1.
            return qName.substring(qName.indexOf(':') + 1);
        }
        else
        {
            return "";
        }
    }
}
