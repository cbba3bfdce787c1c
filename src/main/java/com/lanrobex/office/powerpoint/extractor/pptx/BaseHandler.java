/*
 * Abstract SAX handler that passes every element start to subclasses through one Attributes proxy
 * backed by PPT2007AttributeFixHandler instead of the parser's own object, so attribute reads go
 * through that invocation handler. Subclasses create the handlers stack of element records and set
 * root while parsing; getRoot exposes the finished tree.
 */
package com.lanrobex.office.powerpoint.extractor.pptx;

import com.lanrobex.office.powerpoint.extract.PPT2007AttributeFixHandler;

import java.lang.reflect.Proxy;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public abstract class BaseHandler extends DefaultHandler
{
    protected Stack<ElementRecord> handlers;
    protected ElementRecord root;

    private PPT2007AttributeFixHandler fixHandler;

    private Attributes attributes;

    {
        fixHandler = new PPT2007AttributeFixHandler();
        // One proxy per handler instance is built here and reused for every element; only the
        // attributes bound inside fixHandler change.
        attributes = (Attributes) Proxy.newProxyInstance(Attributes.class.getClassLoader(), new Class<?>[]
                {
                        Attributes.class
                }, fixHandler);
    }

    public ElementRecord getRoot()
    {
        return root;
    }

    /**
     * Final so subclasses cannot skip the proxy wiring; they implement startElementImpl instead.
     */
    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException
    {
        try
        {
            // Binds the parser's attributes for this callback only; SAX attribute objects are
            // valid only during the call, so the finally block unbinds them even when
            // startElementImpl throws.
            fixHandler.setAttributes(attributes);
            startElementImpl(uri, localName, qName, this.attributes);
        }
        finally
        {
            fixHandler.setAttributes(null);
        }
    }

    protected abstract void startElementImpl(String uri, String localName, String qName, Attributes attributes)
            throws SAXException;
}
