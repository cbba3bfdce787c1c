/*
 * Holds the per-level paragraph and span property sets of one Outline and chains to an optional
 * parent resolver for anything they lack. Before each search, updateLevel loads the
 * ParagraphProperties for the requested level and the SpanProperties nested in it.
 * getParagraphValue and getSpanValue search this resolver's loaded set first, then ask the parent
 * with the same level, so the nearest resolver holding an id wins.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.style.Outline;
import com.lanrobex.office.powerpoint.style.ParagraphProperties;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.PropertyValue2;
import com.lanrobex.office.powerpoint.style.SpanProperties;

public class ParagraphResolver
{
    private Outline source;
    private ParagraphResolver parent;
    private int level;
    private ParagraphProperties paragraphProps;
    private SpanProperties spanProps;

    public ParagraphResolver(Outline source)
    {
        // Integer.MAX_VALUE is the value updateLevel treats as nothing loaded yet.
        level = Integer.MAX_VALUE;
        this.source = source;
        parent = null;
    }

    public final void setParent(ParagraphResolver parent)
    {
        this.parent = parent;
    }

    private void updateLevel(int level)
    {
        if(this.level == Integer.MAX_VALUE || this.level != level)
        {
            PropertyValue2 paragraph;
            // Levels 0 to 8 map to ids 805 through 813; any other level, including negative ones,
            // uses id 804. Example: level 3 reads id 808 and level -1 reads id 804.
            switch(level)
            {
			default:
                paragraph = (PropertyValue2)source.lookup(804);
                break;

            case 0:
                paragraph = (PropertyValue2)source.lookup(805);
                break;

            case 1:
                paragraph = (PropertyValue2)source.lookup(806);
                break;

            case 2:
                paragraph = (PropertyValue2)source.lookup(807);
                break;

            case 3:
                paragraph = (PropertyValue2)source.lookup(808);
                break;

            case 4:
                paragraph = (PropertyValue2)source.lookup(809);
                break;

            case 5:
                paragraph = (PropertyValue2)source.lookup(810);
                break;

            case 6:
                paragraph = (PropertyValue2)source.lookup(811);
                break;

            case 7:
                paragraph = (PropertyValue2)source.lookup(812);
                break;

            case 8:
                paragraph = (PropertyValue2)source.lookup(813);
                break;
            }
            // A level with no entry clears both sets, so lookups at that level go straight to the
            // parent.
            if(paragraph == null)
            {
                paragraphProps = null;
                spanProps = null;
                return;
            }
            paragraphProps = (ParagraphProperties)paragraph.getValue();
            // The span set is nested in the paragraph set under id 220; when it is absent, only
            // span lookups defer to the parent.
            paragraph = (PropertyValue2)paragraphProps.lookup(220);
            if(paragraph == null)
            {
                spanProps = null;
                return;
            }
            spanProps = (SpanProperties)paragraph.getValue();
        }
    }

    public final PropertyValue getParagraphValue(int level, int p)
    {
        updateLevel(level);
        PropertyValue value = null;
        if (paragraphProps != null)
        {
            value = paragraphProps.lookup(p);
        }

        // The parent is asked with the same level and applies its own level mapping; null with no
        // parent means no resolver defines the id.
        if (value == null && parent != null)
        {
            value = parent.getParagraphValue(level, p);
        }

        return value;
    }

    public final PropertyValue getSpanValue(int level, int p)
    {
        updateLevel(level);
        PropertyValue value = null;
        if (spanProps != null)
        {
            value = spanProps.lookup(p);
        }

        if (value == null && parent != null)
        {
            value = parent.getSpanValue(level, p);
        }
        return value;
    }
}
