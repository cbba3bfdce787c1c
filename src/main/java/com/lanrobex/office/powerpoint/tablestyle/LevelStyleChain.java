/*
 * Looks up paragraph and span properties for an indent level, walking a chain of style sets toward
 * a parent. selectLevel maps the level to one entry of the ChartProperties styles, then loads that
 * entry's paragraph properties and the span properties nested in them. Both find methods search
 * those sets before asking the parent with the same level and id.
 */
package com.lanrobex.office.powerpoint.tablestyle;

import com.lanrobex.office.powerpoint.properties.ChartProperties;
import com.lanrobex.office.powerpoint.properties.PresetProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.ShapeProperties;
import com.lanrobex.office.powerpoint.properties.ValueWrapper;

public class LevelStyleChain {

    private ChartProperties styles;
    private LevelStyleChain parent;
    private ShapeProperties paragraphProperties;
    private PresetProperties spanProperties;
    /**
     * Starts at Integer.MAX_VALUE, so the first selectLevel call always loads a level.
     */
    private int currentLevel = Integer.MAX_VALUE;

    public LevelStyleChain(ChartProperties styles) {
        this.styles = styles;
        // New chains fall back to ChartProperties.ROOT until setParent replaces it; a null parent
        // ends the search.
        this.parent = ChartProperties.ROOT;
    }

    private void selectLevel(int level) {
        if (currentLevel == Integer.MAX_VALUE || currentLevel != level) {
            ValueWrapper value;
            // Levels 0 to 8 map to ids 805 to 813, so level 3 maps to 808. Any other level,
            // including a negative one, uses 804.
            switch (level) {
                case 0:
                    value = (ValueWrapper) styles.getProperty(805);
                    break;
                case 1:
                    value = (ValueWrapper) styles.getProperty(806);
                    break;
                case 2:
                    value = (ValueWrapper) styles.getProperty(807);
                    break;
                case 3:
                    value = (ValueWrapper) styles.getProperty(808);
                    break;
                case 4:
                    value = (ValueWrapper) styles.getProperty(809);
                    break;
                case 5:
                    value = (ValueWrapper) styles.getProperty(810);
                    break;
                case 6:
                    value = (ValueWrapper) styles.getProperty(811);
                    break;
                case 7:
                    value = (ValueWrapper) styles.getProperty(812);
                    break;
                case 8:
                    value = (ValueWrapper) styles.getProperty(813);
                    break;
                default:
                    value = (ValueWrapper) styles.getProperty(804);
            }

            // When the level has no entry, both cached sets are cleared so properties from a
            // previously selected level are not used.
            if (value != null) {
                this.paragraphProperties = (ShapeProperties) value.getValue();
                // Span properties are stored inside the paragraph properties under id 220. Without
                // that entry, span lookups go straight to the parent.
                ValueWrapper valueWrapper = (ValueWrapper) this.paragraphProperties.getProperty(220);
                if (valueWrapper == null) {
                    this.spanProperties = null;
                } else {
                    this.spanProperties = (PresetProperties) valueWrapper.getValue();
                }
            } else {
                this.paragraphProperties = null;
                this.spanProperties = null;
            }
        }
    }

    public final Property findParagraphProperty(int level, int id) {
        this.selectLevel(level);
        Property p = null;
        if (this.paragraphProperties != null) {
            p = this.paragraphProperties.getProperty(id);
        }

        if (p == null && this.parent != null) {
            p = this.parent.findParagraphProperty(level, id);
        }

        return p;
    }

    public final void setParent(LevelStyleChain parent) {
        this.parent = parent;
    }

    /**
     * Works like findParagraphProperty but searches the span set of the selected level.
     */
    public final Property findSpanProperty(int level, int id) {
        selectLevel(level);
        Property p = null;
        if (this.spanProperties != null) {
            p = this.spanProperties.getProperty(id);
        }

        if (p == null && this.parent != null) {
            p = this.parent.findSpanProperty(level, id);
        }

        return p;
    }

}
