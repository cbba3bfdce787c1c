/*
 * SAX handler that turns a tblStyleLst document into a TableStyleList tree. The handler on top of
 * a stack is the innermost open element. It creates each child handler by name, and that child
 * reads its attributes and is pushed; the matching end element pops it. Failures print the stack
 * and are rethrown.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.drawingml.TableStyleList;

import java.util.Stack;

import org.xml.sax.Attributes;

public final class TableStyleListParser extends StackContentHandler
{
    public TableStyleListParser()
    {
        stack = new Stack<>();
    }

    @Override
    public final void startElement(
            String namespaceUri,
            String localName,
            String qName,
            Attributes attributes)
    {
        // Falls back to the qualified name without its prefix when the parser supplies no local
        // name.
        String name = localName(localName, qName);

        if (!"".equals(name))
        {
            try
            {
                if (stack.isEmpty())
                {
                    if (root != null)
                    {
                        // The stack empties only after the root closes, so a root already set here
                        // means another top-level element, which is refused.
                        throw new RuntimeException("What happen?");
                    }

                    if ("tblStyleLst".equals(name))
                    {
                        // Only tblStyleLst is accepted as the document element; any other name
                        // throws with that name.
                        root = new TableStyleList();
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

                    // createChild both builds and records the child in its parent, so the pushed
                    // handler is the one the tree keeps.
                    element = parent.createChild(name);
                    element.readAttributes(attributes);
                    stack.push(element);
                }
            }
            catch (RuntimeException e)
            {
                // Lists every open handler, root first, before rethrowing the same exception.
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
            // Mirrors the name test in startElement, so every push has one pop.
            stack.pop();
        }
    }

    @Override
    public final void characters(char chars[], int start, int length)
    {
        // Text goes to the top handler only if it implements ElementHandler.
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
            // "a:tblStyle" becomes "tblStyle"; a name without a colon is returned whole because
            // indexOf gives -1.
            return qName.substring(qName.indexOf(':') + 1);
        }
        else
        {
            return "";
        }
    }
}
