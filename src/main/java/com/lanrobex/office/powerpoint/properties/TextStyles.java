/*
 * Exposes text style entries stored in a StyleRegistry by fixed id, each wrapped in a
 * ShapeTargetGetter that also carries the FontResolver given at construction. Every getter follows
 * one pattern: look the id up directly in the registry with no parent fallback, cast the hit to
 * ObjectProperty and its value to TextBody, and pass that body along. A missing id yields a
 * ShapeTargetGetter holding a null body, so callers always receive a wrapper and must check its
 * contents instead.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.fonts.FontResolver;
import com.lanrobex.office.powerpoint.style.ObjectProperty;
import com.lanrobex.office.powerpoint.style.PropertyValue;
import com.lanrobex.office.powerpoint.style.StyleRegistry;
import com.lanrobex.office.powerpoint.style.TextBody;

/**
 * Text style properties looked up by id. Each getter wraps the stored text body,
 * or null when the property is not set.
 */
public final class TextStyles {

    private StyleRegistry properties;
    /**
     * Shared by every wrapper the getters create; the same resolver instance goes to each one.
     */
    private FontResolver context;

    public TextStyles(StyleRegistry properties, FontResolver context) {
        this.properties = properties;
        this.context = context;
    }

    /**
     * A single-level lookup: unlike the attribute classes, no parent chain is consulted, so null
     * here means the id is absent from this registry.
     */
    private PropertyValue findProperty(int id) {
        return properties.lookup(id);
    }

    public final ShapeTargetGetter getBulletFont() {
        final ObjectProperty textBodyProp;
        // The assignment inside the condition casts before the null test, so a stored value of
        // another type throws ClassCastException instead of reaching the else branch.
        if ((textBodyProp = (ObjectProperty) findProperty(0x0965)) != null) {
            // The body cast also throws ClassCastException if the ObjectProperty holds something
            // other than a TextBody.
            return new ShapeTargetGetter((TextBody) textBodyProp.getValue(), context);
        } else {
            // For an absent property the wrapper is still created, with a null body.
            return new ShapeTargetGetter(null, context);
        }
    }

    public final ShapeTargetGetter getBulletColor() {
        ObjectProperty textBodyProp;
        if ((textBodyProp = (ObjectProperty) findProperty(0x0966)) != null) {
            return new ShapeTargetGetter((TextBody) textBodyProp.getValue(), context);
        } else {
            return new ShapeTargetGetter(null, context);
        }
    }

    public final ShapeTargetGetter getBulletSize() {
        final ObjectProperty textBodyProp;
        // Each call builds a fresh wrapper and nothing is cached, so two calls return distinct
        // objects around the same body.
        if ((textBodyProp = (ObjectProperty) findProperty(0x0967)) != null) {
            return new ShapeTargetGetter((TextBody) textBodyProp.getValue(), context);
        } else {
            return new ShapeTargetGetter(null, context);
        }
    }

    public final ShapeTargetGetter getLineSpacing() {
        final ObjectProperty textBodyProp;
        if ((textBodyProp = (ObjectProperty) findProperty(0x0968)) != null) {
            return new ShapeTargetGetter((TextBody) textBodyProp.getValue(), context);
        } else {
            return new ShapeTargetGetter(null, context);
        }
    }

    public final ShapeTargetGetter getSpaceBefore() {
        final ObjectProperty textBodyProp;
        if ((textBodyProp = (ObjectProperty) findProperty(0x0969)) != null) {
            return new ShapeTargetGetter((TextBody) textBodyProp.getValue(), context);
        } else {
            return new ShapeTargetGetter(null, context);
        }
    }

    public final ShapeTargetGetter getSpaceAfter() {
        final ObjectProperty textBodyProp;
        // Ids do not follow declaration order: space after reads 0x096B while tab stops below read
        // 0x096A, so match each id to its getter individually when adding new ones.
        if ((textBodyProp = (ObjectProperty) findProperty(0x096B)) != null) {
            return new ShapeTargetGetter((TextBody) textBodyProp.getValue(), context);
        } else {
            return new ShapeTargetGetter(null, context);
        }
    }

    public final ShapeTargetGetter getTabStops() {
        final ObjectProperty textBodyProp;
        if ((textBodyProp = (ObjectProperty) findProperty(0x096A)) != null) {
            return new ShapeTargetGetter((TextBody) textBodyProp.getValue(), context);
        } else {
            return new ShapeTargetGetter(null, context);
        }
    }

    public final ShapeTargetGetter getIndentLevel() {
        final ObjectProperty textBodyProp;
        if ((textBodyProp = (ObjectProperty) findProperty(0x096F)) != null) {
            return new ShapeTargetGetter((TextBody) textBodyProp.getValue(), context);
        } else {
            return new ShapeTargetGetter(null, context);
        }
    }

    public final ShapeTargetGetter getBulletStart() {
        final ObjectProperty textBodyProp;
        if ((textBodyProp = (ObjectProperty) findProperty(0x096C)) != null) {
            return new ShapeTargetGetter((TextBody) textBodyProp.getValue(), context);
        } else {
            return new ShapeTargetGetter(null, context);
        }
    }

    public final ShapeTargetGetter getAlignment() {
        final ObjectProperty textBodyProp;
        if ((textBodyProp = (ObjectProperty) findProperty(0x096D)) != null) {
            return new ShapeTargetGetter((TextBody) textBodyProp.getValue(), context);
        } else {
            return new ShapeTargetGetter(null, context);
        }
    }

    public final ShapeTargetGetter getKerning() {
        final ObjectProperty textBodyProp;
        if ((textBodyProp = (ObjectProperty) findProperty(0x096E)) != null) {
            return new ShapeTargetGetter((TextBody) textBodyProp.getValue(), context);
        } else {
            return new ShapeTargetGetter(null, context);
        }
    }

    public final ShapeTargetGetter getLineBreak() {
        final ObjectProperty textBodyProp;
        if ((textBodyProp = (ObjectProperty) findProperty(0x0970)) != null) {
            return new ShapeTargetGetter((TextBody) textBodyProp.getValue(), context);
        } else {
            return new ShapeTargetGetter(null, context);
        }
    }

    public final ShapeTargetGetter getTextDirection() {
        final ObjectProperty textBodyProp;
        if ((textBodyProp = (ObjectProperty) findProperty(0x0971)) != null) {
            return new ShapeTargetGetter((TextBody) textBodyProp.getValue(), context);
        } else {
            // Same fallback as the other getters: the method itself never returns null.
            return new ShapeTargetGetter(null, context);
        }
    }
}
