/*
 * Reads text body layout settings (rotation, overflow, direction, wrapping, padding, columns and
 * autofit) by walking a chain of getters. Each getter checks its own TextBodyProperties and, when
 * an id is unset, asks the getter it is bound to, which repeats the same step. A new getter starts
 * bound to TextBodyProperties.DEFAULT_GETTER; bind replaces that link and unbind restores it, so
 * the binding must be set up before reading values that should inherit from another body. Padding
 * and column spacing must be stored in EMUS, or the read fails with IllegalStateException.
 */
package com.lanrobex.office.powerpoint.properties.getter;

import com.lanrobex.office.powerpoint.properties.BooleanProperty;
import com.lanrobex.office.powerpoint.properties.DegreeProperty;
import com.lanrobex.office.powerpoint.properties.EnumProperty;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.PercentageProperty;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.TextBodyProperties;
import com.lanrobex.office.powerpoint.properties.WidthProperty;
import com.lanrobex.office.powerpoint.properties.ext.TextBoxStyle;

import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

public class TextBodyPropertiesGetter {

    private TextBodyProperties props;
    /**
     * Next getter in the lookup chain; null ends the chain after this getter's own properties.
     */
    private TextBodyPropertiesGetter binding;

    public TextBodyPropertiesGetter(@Nonnull TextBodyProperties props) {
        this.props = props;
        binding = TextBodyProperties.DEFAULT_GETTER;
    }

    /**
     * Replaces the whole inheritance below this getter, including the defaults, unless the bound
     * getter itself leads back to them. The bound getters must not form a cycle, or an unset id
     * recurses until StackOverflowError.
     */
    public void bind(TextBodyPropertiesGetter bind) {
        this.binding = bind;
    }

    public void unbind() {
        binding = TextBodyProperties.DEFAULT_GETTER;
    }

    // Looks up the own properties first, then the bound getter chain
    private <T extends Property> T getPropertyByName(int name) {
        // For example, with A bound to B and B bound to DEFAULT_GETTER, A.getPaddingTop() returns
        // A's value if set, else B's, else the default's; null is returned only when every getter
        // in the chain lacks the id.
        T p = (T) props.getProperty(name);
        if (p == null && binding != null) {
            p = (T) binding.getPropertyByName(name);
        }
        return p;

    }

    @Nonnull
    public int getRotation() {
        DegreeProperty p = (DegreeProperty) getPropertyByName(TextBodyProperties.Rotation);
        return p.getValue();
    }

    @Nonnull
    public boolean isIncludeFirstLastParagraphSpace() {
        BooleanProperty p = (BooleanProperty) getPropertyByName(TextBodyProperties.IncludeFirstLastParagraphSpace);
        return p.getBooleanValue();
    }

    @Nonnull
    public TextBoxStyle.TextOverflow getHorzOverflow() {
        EnumProperty<TextBoxStyle.TextOverflow> p = (EnumProperty<TextBoxStyle.TextOverflow>) getPropertyByName(TextBodyProperties.HorzOverflow);
        return p.getValue();
    }

    @Nonnull
    public TextBoxStyle.TextOverflow getVertOverflow() {
        EnumProperty<TextBoxStyle.TextOverflow> p = (EnumProperty<TextBoxStyle.TextOverflow>) getPropertyByName(TextBodyProperties.VertOverflow);
        return p.getValue();
    }

    @Nonnull
    public TextBoxStyle.TextDirection getTextDirection() {
        EnumProperty<TextBoxStyle.TextDirection> p = (EnumProperty<TextBoxStyle.TextDirection>) getPropertyByName(TextBodyProperties.TextDirection_2);
        return p.getValue();
    }

    @Nonnull
    public boolean isAutoWrap() {
        BooleanProperty p = (BooleanProperty) getPropertyByName(TextBodyProperties.AutoWrap);
        return p.getBooleanValue();
    }

    @Nonnull
    public int getPaddingLeft() {
        WidthProperty p = (WidthProperty) getPropertyByName(TextBodyProperties.PaddingLeft);
        // Each padding side is checked separately, and its value is returned in EMUs as stored.
        Preconditions.checkState(p.getType() == WidthProperty.EMUS);
        return p.getValue();
    }

    @Nonnull
    public int getPaddingTop() {
        WidthProperty p = (WidthProperty) getPropertyByName(TextBodyProperties.PaddingTop);
        Preconditions.checkState(p.getType() == WidthProperty.EMUS);
        return p.getValue();
    }

    @Nonnull
    public int getPaddingRight() {
        WidthProperty p = (WidthProperty) getPropertyByName(TextBodyProperties.PaddingRight);
        Preconditions.checkState(p.getType() == WidthProperty.EMUS);
        return p.getValue();
    }

    @Nonnull
    public int getPaddingBottom() {
        WidthProperty p = (WidthProperty) getPropertyByName(TextBodyProperties.PaddingBottom);
        Preconditions.checkState(p.getType() == WidthProperty.EMUS);
        return p.getValue();
    }

    public int getColumnCount() {
        // Column count is a plain IntProperty with no unit check.
        IntProperty p = (IntProperty) getPropertyByName(TextBodyProperties.ColumnCount);
        return p.getValue();
    }

    public int getColumnSpace() {
        // Column spacing, unlike the count, is a width and so must be in EMUS.
        WidthProperty p = (WidthProperty) getPropertyByName(TextBodyProperties.ColumnSpace);
        Preconditions.checkState(p.getType() == WidthProperty.EMUS);
        return p.getValue();
    }

    public boolean isColumnRightToLeft() {
        BooleanProperty p = (BooleanProperty) getPropertyByName(TextBodyProperties.ColumnRightToLeft);
        return p.getBooleanValue();
    }

    public TextBoxStyle.TextBoxFlow getTextBoxFlow() {
        EnumProperty<TextBoxStyle.TextBoxFlow> p = (EnumProperty<TextBoxStyle.TextBoxFlow>) getPropertyByName(TextBodyProperties.TextBoxFlow_2);
        return p.getValue();
    }

    public boolean isForceAntiAlias() {
        BooleanProperty p = (BooleanProperty) getPropertyByName(TextBodyProperties.ForceAntiAlias);
        return p.getBooleanValue();
    }

    public boolean isCompatibleLineSpacing() {
        BooleanProperty p = (BooleanProperty) getPropertyByName(TextBodyProperties.CompatibleLineSpacing);
        return p.getBooleanValue();
    }

    public boolean isUpright() {
        BooleanProperty p = (BooleanProperty) getPropertyByName(TextBodyProperties.Upright);
        return p.getBooleanValue();
    }

    public TextBoxStyle.TextAutoFit getTextAutoFix() {
        // The autofit mode is an enum constant; the two percentage getters below read their values
        // through getPercentageRepresentValue.
        EnumProperty<TextBoxStyle.TextAutoFit> p = (EnumProperty<TextBoxStyle.TextAutoFit>) getPropertyByName(TextBodyProperties.TextAutoFix);
        return p.getValue();
    }

    public int getNormalAutoFixFontScale() {
        PercentageProperty p = (PercentageProperty) getPropertyByName(TextBodyProperties.NormalAutoFixFontScale);
        return p.getPercentageRepresentValue();
    }

    public int getNormalAutoFixSpaceReducation() {
        PercentageProperty p = (PercentageProperty) getPropertyByName(TextBodyProperties.NormalAutoFixSpaceReducation);
        return p.getPercentageRepresentValue();
    }

}
