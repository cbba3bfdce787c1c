/*
 * Reads one part of a table style, such as the whole table or a band, from a TablePartProperties
 * that may be null. Theme-dependent values are resolved against the Theme given at construction.
 * Lookups have no defaults: an absent part or an absent entry yields null, which the border and
 * fill getters pass on as null. Border getters resolve a themeable reference to a line container
 * and unwrap it to LineProperties, while getCellFill returns the resolved FillProperty. The class
 * also serves as an ISpanPropertiesProvider, exposing the part's text bold and italic as span bold
 * and italic.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.model.objects.Theme;
import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.ContainerProperty;
import com.lanrobex.office.powerpoint.properties.FillProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.SpanProperties;
import com.lanrobex.office.powerpoint.properties.TablePartProperties;
import com.lanrobex.office.powerpoint.properties.ThemeableReferenceProperty;

import javax.annotation.CheckForNull;
import javax.annotation.Nullable;

public class TablePartGetter implements ISpanPropertiesProvider {

    /**
     * Null when the style defines no such part; every lookup then returns null.
     */
    private TablePartProperties style;
    /**
     * Passed to each ThemeableReferenceProperty so a reference can be resolved to a concrete
     * value.
     */
    private Theme theme;

    public TablePartGetter(@Nullable TablePartProperties style, Theme theme) {
        this.style = style;
        this.theme = theme;
    }

    /**
     * Unlike the cell and table getters, there is no defaults fallback, so null means either no
     * part or no entry for the id.
     */
    private <T extends Property> T getPropertyByName(int name) {
        T p = null;
        if (style != null) {
            p = (T) style.getProperty(name);
        }
        return p;
    }

    public boolean isTextBold() {
        // Reads TextBold straight from the part with no defaults behind it, so it needs a non-null
        // style that sets TextBold; isTextItalic has the same requirement for TextItalic.
        BooleanProperty p = (BooleanProperty) getPropertyByName(TablePartProperties.TextBold);
        return p.getBooleanValue();
    }

    public boolean isTextItalic() {
        BooleanProperty p = (BooleanProperty) getPropertyByName(TablePartProperties.TextItalic);
        return p.getBooleanValue();
    }



    @CheckForNull
    public LineProperties getLeftBorder() {
        // The entry is a themeable reference: getProperty(theme) resolves it to a line container,
        // and getProperties unwraps the LineProperties; an unset entry returns null without
        // touching the theme.
        ThemeableReferenceProperty<ContainerProperty<LineProperties>> p = (ThemeableReferenceProperty<ContainerProperty<LineProperties>>) getPropertyByName(TablePartProperties.LeftCellBorder);
        if (p != null) {
            ContainerProperty<LineProperties> value = p.getProperty(theme);
            return value.getProperties();
        }
        return null;
    }

    @CheckForNull
    public LineProperties getTopBorder() {
        ThemeableReferenceProperty<ContainerProperty<LineProperties>> p = (ThemeableReferenceProperty<ContainerProperty<LineProperties>>) getPropertyByName(TablePartProperties.TopCellBorder);
        if (p != null) {
            ContainerProperty<LineProperties> value = p.getProperty(theme);
            return value.getProperties();
        }
        return null;

    }

    @CheckForNull
    public LineProperties getRightBorder() {
        ThemeableReferenceProperty<ContainerProperty<LineProperties>> p = (ThemeableReferenceProperty<ContainerProperty<LineProperties>>) getPropertyByName(TablePartProperties.RightCellBorder);
        if (p != null) {
            ContainerProperty<LineProperties> value = p.getProperty(theme);
            return value.getProperties();
        }
        return null;
    }

    @CheckForNull
    public LineProperties getBottomBorder() {
        ThemeableReferenceProperty<ContainerProperty<LineProperties>> p = (ThemeableReferenceProperty<ContainerProperty<LineProperties>>) getPropertyByName(TablePartProperties.BottomCellBorder);
        if (p != null) {
            ContainerProperty<LineProperties> value = p.getProperty(theme);
            return value.getProperties();
        }
        return null;
    }

    @CheckForNull
    public LineProperties getInsideHBorder() {
        // The inside borders take the same resolve-and-unwrap path as the outer edges.
        ThemeableReferenceProperty<ContainerProperty<LineProperties>> p = (ThemeableReferenceProperty<ContainerProperty<LineProperties>>) getPropertyByName(TablePartProperties.InsideHCellBorder);
        if (p != null) {
            ContainerProperty<LineProperties> value = p.getProperty(theme);
            return value.getProperties();
        }
        return null;
    }

    @CheckForNull
    public LineProperties getInsideVBorder() {
        ThemeableReferenceProperty<ContainerProperty<LineProperties>> p = (ThemeableReferenceProperty<ContainerProperty<LineProperties>>) getPropertyByName(TablePartProperties.InsideVCellBorder);
        if (p != null) {
            ContainerProperty<LineProperties> value = p.getProperty(theme);
            return value.getProperties();
        }
        return null;
    }

    @CheckForNull
    public LineProperties getTL2RBBorder() {
        // Diagonal borders resolve the same way.
        ThemeableReferenceProperty<ContainerProperty<LineProperties>> p = (ThemeableReferenceProperty<ContainerProperty<LineProperties>>) getPropertyByName(TablePartProperties.TL2RBCellBorder);
        if (p != null) {
            ContainerProperty<LineProperties> value = p.getProperty(theme);
            return value.getProperties();
        }
        return null;
    }

    @CheckForNull
    public LineProperties getTR2BLBorder() {
        ThemeableReferenceProperty<ContainerProperty<LineProperties>> p = (ThemeableReferenceProperty<ContainerProperty<LineProperties>>) getPropertyByName(TablePartProperties.TR2BLCellBorder);
        if (p != null) {
            ContainerProperty<LineProperties> value = p.getProperty(theme);
            return value.getProperties();
        }
        return null;
    }

    @CheckForNull
    public FillProperty getCellFill() {
        // The fill reference resolves straight to a FillProperty, which is returned without
        // unwrapping.
        ThemeableReferenceProperty<FillProperty> p = (ThemeableReferenceProperty<FillProperty>) getPropertyByName(TablePartProperties.CellFill);
        if (p != null) {
            return p.getProperty(theme);
        }
        return null;
    }


    // Maps span bold/italic requests onto the table part's text bold/italic
    @CheckForNull
    @Override
    public Property getSpanPropery(int level, int id) {
        // The level argument is ignored; only Bold and Italic are answered, from TextBold and
        // TextItalic, and every other id, or a null style, yields null.
        if (style != null) {
            switch (id) {
                case SpanProperties.Bold:
                    return style.getProperty(TablePartProperties.TextBold);
                case SpanProperties.Italic:
                    return style.getProperty(TablePartProperties.TextItalic);
                default:
                    break;
            }
        }
        return null;
    }

}
