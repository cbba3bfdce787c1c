/*
 * Turns the fill choices parsed onto eight DrawingML property holders into style properties: a
 * NoLine or NoFill marker, a SolidFill, a PictureFill built from a pattern and two colors, or a
 * ShapeStyleProperty carrying an image resource key. Colors go through ColorConverter and
 * enumerated values through EnumConverter. Image branches resolve a relationship id against the
 * relationship part given at construction and build a PartName under the current part's path. They
 * then fetch the resource key from the shared keys map. The two static gradient helpers read only
 * their argument and never touch instance state.
 */
package com.lanrobex.office.powerpoint.reader.convert;

import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.RelationshipPart;
import com.lanrobex.office.powerpoint.animation.BackgroundProperties;
import com.lanrobex.office.powerpoint.drawingml.BlipFillProperties;
import com.lanrobex.office.powerpoint.drawingml.GradientFill;
import com.lanrobex.office.powerpoint.model.xml.drawingml.GradientStop;
import com.lanrobex.office.powerpoint.drawingml.GroupShapeProperties;
import com.lanrobex.office.powerpoint.drawingml.ShapeProperties;
import com.lanrobex.office.powerpoint.model.xml.drawingml.StyleValue;
import com.lanrobex.office.powerpoint.drawingml.TableCellProperties;
import com.lanrobex.office.powerpoint.drawingml.TableProperties;
import com.lanrobex.office.powerpoint.drawingml.TextCharacterProperties;
import com.lanrobex.office.powerpoint.drawingml.UnderlineFill;
import com.lanrobex.office.powerpoint.loader.PresentationLoader;
import com.lanrobex.office.powerpoint.style.ArrowStyle;
import com.lanrobex.office.powerpoint.style.BaseProperty;
import com.lanrobex.office.powerpoint.style.BooleanProperty;
import com.lanrobex.office.powerpoint.style.Color2;
import com.lanrobex.office.powerpoint.style.EnumValue2;
import com.lanrobex.office.powerpoint.style.GradientOffset;
import com.lanrobex.office.powerpoint.style.IndexValue;
import com.lanrobex.office.powerpoint.style.LinearGradientSpec;
import com.lanrobex.office.powerpoint.style.NoFill;
import com.lanrobex.office.powerpoint.style.NoLine;
import com.lanrobex.office.powerpoint.style.PathGradientSpec;
import com.lanrobex.office.powerpoint.style.PictureFill;
import com.lanrobex.office.powerpoint.style.ShapeBuilder;
import com.lanrobex.office.powerpoint.style.ShapeStyleProperty;
import com.lanrobex.office.powerpoint.style.SolidFill;
import com.lanrobex.office.powerpoint.style.SourceRect;
import com.lanrobex.office.powerpoint.style.VisualBuilder;
import com.lanrobex.office.powerpoint.style.Width;
import com.lanrobex.office.powerpoint.styles.values.GridDirection;
import com.lanrobex.office.powerpoint.styles.values.PatternFill;
import com.lanrobex.office.powerpoint.styles.values.PositionAlign;
import com.lanrobex.office.powerpoint.styles.values.TileMode;
import com.lanrobex.office.powerpoint.util.Key;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final and stateless beyond its three constructor fields, so one instance can serve every fill on
 * a single part as long as that part's relationships and key map stay the same.
 */
public final class FillConverter {

    /**
     * Raw map from PartName to Key, read only through get in the image branches; a part name with
     * no entry yields a null key inside the returned ShapeStyleProperty.
     */
    private Map keys;

    /**
     * Source of relationship targets for image references; only the image branches read it.
     */
    private RelationshipPart relationshipPart;

    /**
     * Supplies the base path that every image PartName is built from, so it must be the part whose
     * relationships are held in relationshipPart.
     */
    private PartName partName;

    /**
     * Stores the three references as given; the keys argument is a HashMap but is kept as a plain
     * Map.
     */
    public FillConverter(RelationshipPart relationshipPart, PartName partName, HashMap keys) {
        this.relationshipPart = relationshipPart;
        this.partName = partName;
        this.keys = keys;
    }

    /**
     * Leaves all three fields null, so any image branch on such an instance throws
     * NullPointerException at partName.getPath(); the solid, pattern, no-fill and gradient paths
     * do not read the fields.
     */
    public FillConverter() {
    }

    // Each convert method maps the first fill choice that is set to a fill property, or returns null.
    public final BaseProperty convert(UnderlineFill fill) {
        BaseProperty value = null;
        // Checks run in this fixed order, so when more than one choice is set the earliest wins;
        // with both b and f set, a SolidFill is returned and f is ignored.
        if (fill.a != null) {
            value = NoLine.create();

        } else if (fill.b != null) {
            value = new SolidFill(ColorConverter.convertColor(fill.b));

        } else if (fill.c != null) {
            // If c is set but neither c.d nor c.e is, value stays null, and the else-if chain
            // means the later choices d, e and f are never examined.
            if (fill.c.d != null) {
                value = buildShapeStyle(fill.c);

            } else if (fill.c.e != null) {
                value = convertShapeStyle(fill.c);

            }

        } else if (fill.d != null) {
            // The d choice is passed straight to the image builder without the d/e test used on c,
            // so a d holding neither stretch nor tile data returns null.
            value = buildShapeStyle(fill.d);

        } else if (fill.e != null) {
            // Pct5 is the default pattern used when the pattern holder has no preset value of its
            // own.
            PatternFill type = PatternFill.Pct5;
            if (fill.e.a != null) {
                type = EnumConverter.toPatternType(fill.e.a);
            }
            Color2 fgColor = ColorConverter.convertColor(fill.e.b);
            Color2 bgColor = ColorConverter.convertColor(fill.e.c);

            // PictureFill takes the background color before the foreground, the reverse of the
            // order in which the two colors were read.
            value = new PictureFill(type, bgColor, fgColor);

        } else if (fill.f != null) {
            value = NoFill.create();
        }
        return value;
    }

    /**
     * Same selection chain as the other convert overloads, with this holder's choices stored in
     * fields h through m.
     */
    public final BaseProperty convert(TableProperties fill) {
        BaseProperty value = null;
        if (fill.h != null) {
            value = NoLine.create();

        } else if (fill.i != null) {
            value = new SolidFill(ColorConverter.convertColor(fill.i));

        } else if (fill.j != null) {
            // As in the first overload, a j choice with neither j.d nor j.e set yields null and
            // stops the chain.
            if (fill.j.d != null) {
                value = buildShapeStyle(fill.j);

            } else if (fill.j.e != null) {
                value = convertShapeStyle(fill.j);

            }

        } else if (fill.k != null) {
            value = buildShapeStyle(fill.k);

        } else if (fill.l != null) {
            PatternFill type = PatternFill.Pct5;
            if (fill.l.a != null) {
                type = EnumConverter.toPatternType(fill.l.a);
            }
            Color2 fgColor = ColorConverter.convertColor(fill.l.b);
            Color2 bgColor = ColorConverter.convertColor(fill.l.c);

            value = new PictureFill(type, bgColor, fgColor);

        } else if (fill.m != null) {
            value = NoFill.create();
        }
        return value;
    }

    /**
     * Choices sit in fields p through u; p wins over all others when several are present.
     */
    public final BaseProperty convert(TableCellProperties fill) {
        BaseProperty value = null;
        if (fill.p != null) {
            value = NoLine.create();

        } else if (fill.q != null) {
            value = new SolidFill(ColorConverter.convertColor(fill.q));

        } else if (fill.r != null) {
            if (fill.r.d != null) {
                value = buildShapeStyle(fill.r);

            } else if (fill.r.e != null) {
                value = convertShapeStyle(fill.r);

            }

        } else if (fill.s != null) {
            value = buildShapeStyle(fill.s);

        } else if (fill.t != null) {
            // Falls back to Pct5 when t.a is absent; t.b and t.c are still converted even if null,
            // with the outcome decided by ColorConverter.
            PatternFill type = PatternFill.Pct5;
            if (fill.t.a != null) {
                type = EnumConverter.toPatternType(fill.t.a);
            }
            Color2 fgColor = ColorConverter.convertColor(fill.t.b);
            Color2 bgColor = ColorConverter.convertColor(fill.t.c);

            value = new PictureFill(type, bgColor, fgColor);

        } else if (fill.u != null) {
            value = NoFill.create();
        }
        return value;
    }

    /**
     * Field layout a through f matches the UnderlineFill overload exactly, so the two bodies
     * differ only in parameter type.
     */
    public final BaseProperty convert(StyleValue fill) {
        BaseProperty value = null;
        if (fill.a != null) {
            value = NoLine.create();

        } else if (fill.b != null) {
            value = new SolidFill(ColorConverter.convertColor(fill.b));

        } else if (fill.c != null) {
            if (fill.c.d != null) {
                value = buildShapeStyle(fill.c);

            } else if (fill.c.e != null) {
                value = convertShapeStyle(fill.c);

            }

        } else if (fill.d != null) {
            value = buildShapeStyle(fill.d);

        } else if (fill.e != null) {
            PatternFill type = PatternFill.Pct5;
            if (fill.e.a != null) {
                type = EnumConverter.toPatternType(fill.e.a);
            }
            Color2 fgColor = ColorConverter.convertColor(fill.e.b);
            Color2 bgColor = ColorConverter.convertColor(fill.e.c);

            value = new PictureFill(type, bgColor, fgColor);

        } else if (fill.f != null) {
            value = NoFill.create();
        }
        return value;
    }

    /**
     * Choices start at field b here rather than a, running b through g.
     */
    public final BaseProperty convert(BackgroundProperties fill) {
        BaseProperty value = null;
        if (fill.b != null) {
            value = NoLine.create();

        } else if (fill.c != null) {
            value = new SolidFill(ColorConverter.convertColor(fill.c));

        } else if (fill.d != null) {
            if (fill.d.d != null) {
                value = buildShapeStyle(fill.d);

            } else if (fill.d.e != null) {
                value = convertShapeStyle(fill.d);

            }

        } else if (fill.e != null) {
            value = buildShapeStyle(fill.e);

        } else if (fill.f != null) {
            PatternFill type = PatternFill.Pct5;
            if (fill.f.a != null) {
                type = EnumConverter.toPatternType(fill.f.a);
            }
            Color2 fgColor = ColorConverter.convertColor(fill.f.b);
            Color2 bgColor = ColorConverter.convertColor(fill.f.c);

            value = new PictureFill(type, bgColor, fgColor);

        } else if (fill.g != null) {
            value = NoFill.create();
        }
        return value;
    }

    /**
     * Text character fills use fields u through z in the same order as the other holders.
     */
    public final BaseProperty convert(TextCharacterProperties fill) {
        BaseProperty value = null;
        if (fill.u != null) {
            value = NoLine.create();

        } else if (fill.v != null) {
            value = new SolidFill(ColorConverter.convertColor(fill.v));

        } else if (fill.w != null) {
            if (fill.w.d != null) {
                value = buildShapeStyle(fill.w);

            } else if (fill.w.e != null) {
                value = convertShapeStyle(fill.w);

            }

        } else if (fill.x != null) {
            value = buildShapeStyle(fill.x);

        } else if (fill.y != null) {
            PatternFill type = PatternFill.Pct5;
            if (fill.y.a != null) {
                type = EnumConverter.toPatternType(fill.y.a);
            }
            Color2 fgColor = ColorConverter.convertColor(fill.y.b);
            Color2 bgColor = ColorConverter.convertColor(fill.y.c);

            value = new PictureFill(type, bgColor, fgColor);

        } else if (fill.z != null) {
            value = NoFill.create();
        }
        return value;
    }

    /**
     * Group shape fills use fields c through h.
     */
    public final BaseProperty convert(GroupShapeProperties fill) {
        BaseProperty value = null;
        if (fill.c != null) {
            value = NoLine.create();

        } else if (fill.d != null) {
            value = new SolidFill(ColorConverter.convertColor(fill.d));

        } else if (fill.e != null) {
            if (fill.e.d != null) {
                value = buildShapeStyle(fill.e);

            } else if (fill.e.e != null) {
                value = convertShapeStyle(fill.e);

            }

        } else if (fill.f != null) {
            value = buildShapeStyle(fill.f);

        } else if (fill.g != null) {
            PatternFill type = PatternFill.Pct5;
            if (fill.g.a != null) {
                type = EnumConverter.toPatternType(fill.g.a);
            }
            Color2 fgColor = ColorConverter.convertColor(fill.g.b);
            Color2 bgColor = ColorConverter.convertColor(fill.g.c);

            value = new PictureFill(type, bgColor, fgColor);

        } else if (fill.h != null) {
            value = NoFill.create();
        }
        return value;
    }

    /**
     * Shape fills use fields e through j; the image branch on g is where keys, relationshipPart
     * and partName are first needed.
     */
    public final BaseProperty convert(ShapeProperties fill) {
        BaseProperty value = null;
        if (fill.e != null) {
            value = NoLine.create();

        } else if (fill.f != null) {
            value = new SolidFill(ColorConverter.convertColor(fill.f));

        } else if (fill.g != null) {
            if (fill.g.d != null) {
                value = buildShapeStyle(fill.g);

            } else if (fill.g.e != null) {
                value = convertShapeStyle(fill.g);

            }

        } else if (fill.h != null) {
            value = buildShapeStyle(fill.h);

        } else if (fill.i != null) {
            PatternFill type = PatternFill.Pct5;
            if (fill.i.a != null) {
                type = EnumConverter.toPatternType(fill.i.a);
            }
            Color2 fgColor = ColorConverter.convertColor(fill.i.b);
            Color2 bgColor = ColorConverter.convertColor(fill.i.c);

            value = new PictureFill(type, bgColor, fgColor);

        } else if (fill.j != null) {
            value = NoFill.create();
        }
        return value;
    }

    /**
     * Public twin of buildShapeStyle with the same steps; returns null when style has neither an e
     * nor an f block, even though the image key was already looked up.
     */
    public final ShapeStyleProperty convertShapeStyle(BlipFillProperties style) {
        ShapeStyleProperty value = null;
        String imagePath = null;
        // Without a relationship reference imagePath stays null, yet the PartName is still built
        // and looked up with it.
        if (style.c != null) {
            imagePath = PresentationLoader.findRelationshipTarget(relationshipPart, style.c.a);
        }
        // Joins the current part's path with the relationship target so the lookup matches the key
        // under which the resource was stored in keys.
        PartName imagePartName = new PartName(partName.getPath(), imagePath);
        Key imageResourceKey = (Key) keys.get(imagePartName);

        SourceRect srcRect = null;
        SourceRect fillRect = null;
        // The crop rectangle copies d's four fields in order (a, b, c, d) into SourceRect, and
        // stays null when d is absent.
        if (style.d != null) {
            int a = style.d.a;
            int b = style.d.b;
            int c = style.d.c;
            int d = style.d.d;
            srcRect = new SourceRect(a, b, c, d);
        }
        // The e block wins over f; with both present only the e settings are applied and any f
        // rectangle is ignored.
        if (style.e != null) {
            PositionAlign patternType = EnumConverter.toPositionAlign(style.e.f);
            GridDirection colorType = EnumConverter.toGridDirection(style.e.e);

            // Horizontal and vertical offsets come from e.c and e.d, while alignment and direction
            // came from e.f and e.e.
            GradientOffset offsetStartX = GradientOffset.of(style.e.c);
            GradientOffset offsetStartY = GradientOffset.of(style.e.d);

            // The casts narrow e.a and e.b to int before they are wrapped with the same first
            // argument 2.
            Width startWidth = Width.of(2, (int) style.e.a);
            Width endWidth = Width.of(2, (int) style.e.b);
            ArrowStyle backgroundSize = new ArrowStyle(EnumValue2.of(patternType), EnumValue2.of(colorType), offsetStartX, offsetStartY,
                    startWidth, endWidth);
            value = new ShapeStyleProperty(imageResourceKey, srcRect, backgroundSize);
        } else if (style.f != null) {
            if (style.f.a != null) {
                int a = style.f.a.a;
                int b = style.f.a.b;
                int c = style.f.a.c;
                int d = style.f.a.d;
                fillRect = new SourceRect(a, b, c, d);
            }
            value = new ShapeStyleProperty(imageResourceKey, srcRect, fillRect);
        }
        return value;
    }

    /**
     * Private copy of convertShapeStyle used by every convert overload for the d-flagged and
     * second image choices; any change here should be mirrored there to keep the two paths equal.
     */
    private ShapeStyleProperty buildShapeStyle(BlipFillProperties style) {
        String imagePath = null;
        if (style.c != null) {
            imagePath = PresentationLoader.findRelationshipTarget(relationshipPart, style.c.a);
        }
        PartName imagePartName = new PartName(partName.getPath(), imagePath);
        Key imageResourceKey = (Key) keys.get(imagePartName);

        SourceRect srcRect = null;
        SourceRect fillRect = null;
        if (style.d != null) {
            int a = style.d.a;
            int b = style.d.b;
            int c = style.d.c;
            int d = style.d.d;
            srcRect = new SourceRect(a, b, c, d);
        }
        // Declared after the crop step, but like the public twin it stays null unless e or f is
        // present.
        ShapeStyleProperty value = null;
        if (style.e != null) {
            PositionAlign patternType = EnumConverter.toPositionAlign(style.e.f);
            GridDirection colorType = EnumConverter.toGridDirection(style.e.e);

            GradientOffset offsetStartX = GradientOffset.of(style.e.c);
            GradientOffset offsetStartY = GradientOffset.of(style.e.d);

            Width startWidth = Width.of(2, (int) style.e.a);
            Width endWidth = Width.of(2, (int) style.e.b);
            ArrowStyle backgroundSize = new ArrowStyle(EnumValue2.of(patternType), EnumValue2.of(colorType), offsetStartX, offsetStartY,
                    startWidth, endWidth);

            value = new ShapeStyleProperty(imageResourceKey, srcRect, backgroundSize);
        } else if (style.f != null) {
            if (style.f.a != null) {
                int a = style.f.a.a;
                int b = style.f.a.b;
                int c = style.f.a.c;
                int d = style.f.a.d;
                fillRect = new SourceRect(a, b, c, d);
            }
            value = new ShapeStyleProperty(imageResourceKey, srcRect, fillRect);
        }
        return value;
    }

    /**
     * Requires style.c and style.e to be non-null, since both are dereferenced without checks;
     * style.d is not read.
     */
    public static PathGradientSpec convertPathGradient(GradientFill style) {
        ShapeBuilder builder = new ShapeBuilder();
        // Each stop adds one color and one offset in list order, keeping the two builder lists
        // index-aligned; an empty stop list adds nothing.
        for (GradientStop stop : (List<GradientStop>) style.c.a) {
            builder.addColor(ColorConverter.convertColor(stop));
            builder.addOffset(stop.a);
        }
        // Tile mode is always Clamp here, whatever the source says.
        builder.setTileMode(EnumValue2.of(TileMode.Clamp));
        // The origin is set only when e.a is present, converted through EnumConverter.toTileMode.
        if (style.e.a != null) {
            builder.setOrigin(EnumValue2.of(EnumConverter.toTileMode(style.e.a)));
        }
        // Fields are read crosswise: a and c become start and end X, b and d start and end Y; with
        // a=10, b=20, c=30, d=40 the builder gets X 10 to 30 and Y 20 to 40.
        if (style.e.b != null) {
            int a = style.e.b.a;
            int b = style.e.b.c;
            int c = style.e.b.b;
            int d = style.e.b.d;
            builder.setStartX(new GradientOffset(a));
            builder.setEndX(new GradientOffset(b));
            builder.setStartY(new GradientOffset(c));
            builder.setEndY(new GradientOffset(d));
        }
        return builder.buildShape();
    }

    /**
     * Requires style.c and style.d to be non-null; style.e is not read here.
     */
    public static LinearGradientSpec convertLinearGradient(GradientFill style) {
        VisualBuilder visualBuilder = new VisualBuilder();

        for (GradientStop stop : (List<GradientStop>) style.c.a) {
            visualBuilder.addColor(ColorConverter.convertColor(stop));
            visualBuilder.addOffset(stop.a);
        }
        // As in the path helper, tile mode is fixed to Clamp.
        visualBuilder.setTileMode(EnumValue2.of(TileMode.Clamp));
        // d.a is wrapped as the index value and d.b as the boolean mode, then the builder
        // assembles the spec.
        visualBuilder.setIndexValue(IndexValue.of(style.d.a));
        visualBuilder.setMode(BooleanProperty.of(style.d.b));
        return visualBuilder.buildVisual();
    }
}
