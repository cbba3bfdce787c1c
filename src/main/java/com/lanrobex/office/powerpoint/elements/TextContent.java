/*
 * Holds a shape's text together with two position-keyed style stores, one for paragraph properties
 * and one for span properties. The text is a TextTree created from the key. countBefore,
 * countAfter and getProperty each pick the store that matches the XmlPropertyTag and throw
 * IllegalArgumentException for any other tag. TextContentBuilder sets textEditable and replaces
 * the body and outline properties after construction.
 */
package com.lanrobex.office.powerpoint.elements;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.model.text.TextSource;
import com.lanrobex.office.powerpoint.model.text.TextTree;
import com.lanrobex.office.powerpoint.sparse.PositionMap;
import com.lanrobex.office.powerpoint.sparse.PositionalStore;
import com.lanrobex.office.powerpoint.style.ElementProperties;
import com.lanrobex.office.powerpoint.style.Outline;
import com.lanrobex.office.powerpoint.style.ShapeRegistry;
import com.lanrobex.office.powerpoint.styles.values.XmlPropertyTag;
import com.lanrobex.office.powerpoint.util.Key;

import java.io.IOException;

public class TextContent extends PropertiedShape implements TextPropertySource
{
    protected TextSource text;
    protected boolean textEditable;
    protected ShapeRegistry bodyProperties;
    protected Outline shapeProperties;
    protected PositionalStore paragraphStyles;
    protected PositionalStore spanStyles;
    
    public TextContent(final PPTContext context, final Key key, final String pageId) {
        super(context, key, pageId);
        this.bodyProperties = new ShapeRegistry();
        this.shapeProperties = new Outline();
        // A checked IOException raised while building the text store is rethrown as unchecked. The
        // constructor then fails instead of leaving text null.
        try {
            this.text = new TextTree(key.toString(), true);
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
        // Both style stores start as empty PositionMap instances.
        this.paragraphStyles = new PositionMap();
        this.spanStyles = new PositionMap();
    }

    public final ShapeRegistry getBodyProperties() {
        return this.bodyProperties;
    }

    public final Outline getShapeProperties() {
        return this.shapeProperties;
    }

    public final PositionalStore getParagraphStyles() {
        return this.paragraphStyles;
    }
    
    public final PositionalStore getSpanStyles() {
        return this.spanStyles;
    }

    public final TextSource getText() {
        return this.text;
    }

    @Override
    public final int countBefore(final int position, final XmlPropertyTag xmlPropertyTag) {
        final PositionalStore positionalStore;
        switch (xmlPropertyTag) {
            case SpanProperties: {
                positionalStore = this.spanStyles;
                break;
            }
            case ParagraphProperties: {
                positionalStore = this.paragraphStyles;
                break;
            }
            default: {
                throw new IllegalArgumentException("Such ElementPropertiesType:" + xmlPropertyTag + "isn't supported.");
            }
        }
        // The result is the store's floor key for position plus one, so a floor key of 4 gives 5.
        return positionalStore.floorKey(position) + 1;
    }
    
    @Override
    public final int countAfter(final int position, final XmlPropertyTag xmlPropertyTag) {
        int countAfter = 0;
        switch (xmlPropertyTag) {
            case SpanProperties: {
                final int ceilingKey = this.getSpanStyles().ceilingKey(position);
                // A negative ceiling key is treated as no key, and the count then runs to the end
                // of the text. With text length 20 and position 5, the result is 15.
                if (ceilingKey < 0) {
                    countAfter = this.text.length() - position;
                    break;
                }
                // The count includes both ends, so position 5 with ceiling key 9 gives 5.
                countAfter = ceilingKey - position + 1;
                break;
            }
            case ParagraphProperties: {
                final int ceilingKey = this.getParagraphStyles().ceilingKey(position);
                if (ceilingKey < 0) {
                    countAfter = this.text.length() - position;
                    break;
                }
                countAfter = ceilingKey - position + 1;
                break;
            }
            default: {
                throw new IllegalArgumentException("Such ElementPropertiesType:" + xmlPropertyTag + "isn't supported.");
            }
        }
        return countAfter;
    }
    
    @Override
    public final CharSequence getText(final int start, final int end) {
        // With the TextTree set in the constructor, this returns a TextTreeView that reads the
        // range lazily instead of copying it.
        return this.text.subSequence(start, end);
    }
    
    @Override
    public final ElementProperties getProperty(final int position, final XmlPropertyTag xmlPropertyTag) {
        ElementProperties properties = null;
        switch (xmlPropertyTag) {
            case SpanProperties: {
                // The stored value is cast. A value of any other type would throw
                // ClassCastException.
                properties = (ElementProperties) this.getSpanStyles().get(position);
                break;
            }
            case ParagraphProperties: {
                properties = (ElementProperties) this.getParagraphStyles().get(position);
                break;
            }
            default: {
                throw new IllegalArgumentException("Such ElementPropertiesType:" + xmlPropertyTag + "isn't supported.");
            }
        }
        return properties;
    }
    
    public final int length() {
        return this.text.length();
    }
}
