/*
 * Base for span consumers that turn one Android span into one document property: setInto stores
 * the result of getProperty under the id from getPropertyName.
 */
package com.lanrobex.office.word.clipboard.importt;

import com.lanrobex.office.wio.docmodel.IWordDocument;
import com.lanrobex.office.wio.docmodel.properties.HashMapElementProperties;
import com.lanrobex.office.wio.docmodel.properties.Property;

abstract class SimpleAndroidSpanConsumer implements IAndroidSpanConsumer {

    @Override
    public void setInto(final Object span, final HashMapElementProperties prop, final IWordDocument wordDoc) {
        prop.setProperty(getPropertyName(), getProperty(span, wordDoc));
    }

    protected abstract Property getProperty(Object span, IWordDocument doc);

    protected abstract int getPropertyName();

}
