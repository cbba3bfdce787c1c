/*
 * Turns a preset shape name into a new PathBase geometry object. It looks the name up in a static
 * table that maps names to classes, then creates the registered class by reflection. The table is
 * filled once in the static initializer and is only read afterwards. Both factory methods
 * normalize the name the same way: the first character is upper-cased, and the rest must match a
 * key exactly. createShape always uses the no-argument constructor, while createShapeWithOptions
 * first tries a public constructor that takes a Map and falls back to the no-argument one. Both
 * return null when the name is unknown or construction fails, and they log such failures under the
 * "Lanrobex" tag.
 */
package com.lanrobex.office.powerpoint.path;

import android.util.Log;

import com.lanrobex.office.powerpoint.geometry.preset.AccentBorderCallout1Shape;
import com.lanrobex.office.powerpoint.geometry.preset.AccentBorderCallout3Shape;
import com.lanrobex.office.powerpoint.geometry.preset.FrameGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.AccentCallout2Shape;
import com.lanrobex.office.powerpoint.geometry.preset.Frame2;
import com.lanrobex.office.powerpoint.geometry.preset.BevelShape;
import com.lanrobex.office.powerpoint.geometry.preset.Cube;
import com.lanrobex.office.powerpoint.geometry.preset.Rectangle2;
import com.lanrobex.office.powerpoint.geometry.preset.CrossGeometry4;
import com.lanrobex.office.powerpoint.geometry.preset.ActionButtonEndShape;
import com.lanrobex.office.powerpoint.geometry.preset.FrameGeometry2;
import com.lanrobex.office.powerpoint.geometry.preset.ArcGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.BentGeometry2;
import com.lanrobex.office.powerpoint.geometry.preset.ArcShape;
import com.lanrobex.office.powerpoint.geometry.preset.FrameShape;
import com.lanrobex.office.powerpoint.geometry.preset.TwoCornerShape;
import com.lanrobex.office.powerpoint.geometry.preset.MultiCornerShape;
import com.lanrobex.office.powerpoint.geometry.preset.RoundedCornerRectGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.RoundRectGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.FourAdjustGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.SixAdjustGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.EightAdjustGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.RibbonGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.PlusSignGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.ChartStarShape;
import com.lanrobex.office.powerpoint.geometry.preset.CrossedSquareGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.Chevron;
import com.lanrobex.office.powerpoint.geometry.preset.Arc;
import com.lanrobex.office.powerpoint.geometry.preset.CurvedConnector5;
import com.lanrobex.office.powerpoint.geometry.preset.CloudShape;
import com.lanrobex.office.powerpoint.geometry.preset.CloudCalloutShape;
import com.lanrobex.office.powerpoint.geometry.preset.CornerShape;
import com.lanrobex.office.powerpoint.geometry.preset.CornerTabsShape;
import com.lanrobex.office.powerpoint.geometry.preset.CubeShape;
import com.lanrobex.office.powerpoint.geometry.preset.CurvedConnector2Shape;
import com.lanrobex.office.powerpoint.geometry.preset.CurvedConnector3Shape;
import com.lanrobex.office.powerpoint.geometry.preset.CurvedConnector4Shape;
import com.lanrobex.office.powerpoint.geometry.preset.CurvedConnector5Shape;
import com.lanrobex.office.powerpoint.geometry.preset.ArcBlockShape;
import com.lanrobex.office.powerpoint.geometry.preset.AccentBorderCallout2Shape;
import com.lanrobex.office.powerpoint.geometry.preset.ArcBlockFlippedShape;
import com.lanrobex.office.powerpoint.geometry.preset.ArcBlockWideShape;
import com.lanrobex.office.powerpoint.geometry.preset.ArcBlockTallShape;
import com.lanrobex.office.powerpoint.geometry.preset.Decagon;
import com.lanrobex.office.powerpoint.geometry.preset.DiagonalCornerRect;
import com.lanrobex.office.powerpoint.geometry.preset.DiamondShape;
import com.lanrobex.office.powerpoint.geometry.preset.DodecagonShape;
import com.lanrobex.office.powerpoint.geometry.preset.Cross;
import com.lanrobex.office.powerpoint.geometry.preset.DoubleWave;
import com.lanrobex.office.powerpoint.geometry.preset.CalloutTab;
import com.lanrobex.office.powerpoint.geometry.preset.CornerTabs;
import com.lanrobex.office.powerpoint.geometry.preset.EllipseShape;
import com.lanrobex.office.powerpoint.geometry.preset.ThreeAdjustShape;
import com.lanrobex.office.powerpoint.geometry.preset.ThreeAdjustMirrorShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartAlternateProcessShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartCollateShape;
import com.lanrobex.office.powerpoint.geometry.preset.CircleArcFrameShape;
import com.lanrobex.office.powerpoint.geometry.preset.QuarterFrameShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartDelayShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartDisplayShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartDocumentShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartExtractShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartInputOutputShape;
import com.lanrobex.office.powerpoint.geometry.preset.CornerBracketShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartMagneticDiskShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartMagneticDrumShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartMagneticTapeShape;
import com.lanrobex.office.powerpoint.geometry.preset.PentagonTileShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartManualOperationShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartMergeShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartMultidocumentShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartOfflineStorageShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartOffpageConnectorShape;
import com.lanrobex.office.powerpoint.geometry.preset.HexagonArcShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartOrShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartPredefinedProcessShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartPreparationShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartProcessShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartPunchedCardShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartPunchedTapeShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartSortShape;
import com.lanrobex.office.powerpoint.geometry.preset.SummingJunction;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartTerminatorShape;
import com.lanrobex.office.powerpoint.geometry.preset.FoldedCorner;
import com.lanrobex.office.powerpoint.geometry.preset.Frame;
import com.lanrobex.office.powerpoint.geometry.preset.Moon;
import com.lanrobex.office.powerpoint.geometry.preset.Ribbon;
import com.lanrobex.office.powerpoint.geometry.preset.Gear9Shape;
import com.lanrobex.office.powerpoint.geometry.preset.Chevron2;
import com.lanrobex.office.powerpoint.geometry.preset.HeartShape;
import com.lanrobex.office.powerpoint.geometry.preset.FlipCircleGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.TrapezoidGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.TriangleGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.CubeGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.IrregularSeal1Shape;
import com.lanrobex.office.powerpoint.geometry.preset.IrregularSeal2Shape;
import com.lanrobex.office.powerpoint.geometry.preset.CrossGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.BentGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.CornerCutShape;
import com.lanrobex.office.powerpoint.geometry.preset.SingleCornerShape;
import com.lanrobex.office.powerpoint.geometry.preset.MultiAdjustArcShape;
import com.lanrobex.office.powerpoint.geometry.preset.DoubleNotchShape;
import com.lanrobex.office.powerpoint.geometry.preset.CrossShape;
import com.lanrobex.office.powerpoint.geometry.preset.ArcBandShape;
import com.lanrobex.office.powerpoint.geometry.preset.LeftRightRibbonShape;
import com.lanrobex.office.powerpoint.geometry.preset.LeftRightUpArrowShape;
import com.lanrobex.office.powerpoint.geometry.preset.LeftUpArrowShape;
import com.lanrobex.office.powerpoint.geometry.preset.LightningBoltShape;
import com.lanrobex.office.powerpoint.geometry.preset.LineShape;
import com.lanrobex.office.powerpoint.geometry.preset.LineInvShape;
import com.lanrobex.office.powerpoint.geometry.preset.MathDivideShape;
import com.lanrobex.office.powerpoint.geometry.preset.MathEqualShape;
import com.lanrobex.office.powerpoint.geometry.preset.MathMinusShape;
import com.lanrobex.office.powerpoint.geometry.preset.MathMultiplyShape;
import com.lanrobex.office.powerpoint.geometry.preset.MathNotEqualShape;
import com.lanrobex.office.powerpoint.geometry.preset.MathPlusShape;
import com.lanrobex.office.powerpoint.geometry.preset.MoonShape;
import com.lanrobex.office.powerpoint.geometry.preset.NoSmokingShape;
import com.lanrobex.office.powerpoint.geometry.preset.TrapezoidGeometry2;
import com.lanrobex.office.powerpoint.geometry.preset.LeftArrowGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.SnipCornerGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.ParallelogramGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.PentagonGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.PieGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.PieWedgeShape;
import com.lanrobex.office.powerpoint.geometry.preset.ArcBlockGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.PlaqueTabsShape;
import com.lanrobex.office.powerpoint.geometry.preset.CrossGeometry2;
import com.lanrobex.office.powerpoint.geometry.preset.StarGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.CrossGeometry3;
import com.lanrobex.office.powerpoint.geometry.preset.RectShape;
import com.lanrobex.office.powerpoint.geometry.preset.ArcBandGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.Ribbon2Shape;
import com.lanrobex.office.powerpoint.geometry.preset.NotchedRectangleGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.ProfileCrossGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.PieWedgeGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.Plaque;
import com.lanrobex.office.powerpoint.geometry.preset.SnipSingleCornerRect;
import com.lanrobex.office.powerpoint.geometry.preset.SnipTwoCornerRect;
import com.lanrobex.office.powerpoint.geometry.preset.RoundSnipRect;
import com.lanrobex.office.powerpoint.geometry.preset.RoundRectShape;
import com.lanrobex.office.powerpoint.geometry.preset.RtTriangleShape;
import com.lanrobex.office.powerpoint.geometry.preset.Wedge;
import com.lanrobex.office.powerpoint.geometry.preset.FoldedCornerRect;
import com.lanrobex.office.powerpoint.geometry.preset.RoundCornerSnipRect;
import com.lanrobex.office.powerpoint.geometry.preset.Snip2DiagRect;
import com.lanrobex.office.powerpoint.geometry.preset.Round2SameRect;
import com.lanrobex.office.powerpoint.geometry.preset.SquareTabsShape;
import com.lanrobex.office.powerpoint.geometry.preset.Star10;
import com.lanrobex.office.powerpoint.geometry.preset.Star12;
import com.lanrobex.office.powerpoint.geometry.preset.Star16;
import com.lanrobex.office.powerpoint.geometry.preset.Star122;
import com.lanrobex.office.powerpoint.geometry.preset.Star32Shape;
import com.lanrobex.office.powerpoint.geometry.preset.Bevel;
import com.lanrobex.office.powerpoint.geometry.preset.Star5;
import com.lanrobex.office.powerpoint.geometry.preset.Hexagon;
import com.lanrobex.office.powerpoint.geometry.preset.Star7;
import com.lanrobex.office.powerpoint.geometry.preset.ArcFrame;
import com.lanrobex.office.powerpoint.geometry.preset.Rectangle;
import com.lanrobex.office.powerpoint.geometry.preset.TwoAdjustBracket;
import com.lanrobex.office.powerpoint.geometry.preset.Sun;
import com.lanrobex.office.powerpoint.geometry.preset.Pentagon;
import com.lanrobex.office.powerpoint.geometry.preset.Cloud;
import com.lanrobex.office.powerpoint.geometry.preset.Triangle;
import com.lanrobex.office.powerpoint.geometry.preset.Arrow;
import com.lanrobex.office.powerpoint.geometry.preset.Adjust4Shape;
import com.lanrobex.office.powerpoint.geometry.preset.Adjust2Shape;
import com.lanrobex.office.powerpoint.geometry.preset.Adjust4ArrowShape;
import com.lanrobex.office.powerpoint.geometry.preset.Adjust5Shape;
import com.lanrobex.office.powerpoint.geometry.preset.CubeShape2;
import com.lanrobex.office.powerpoint.geometry.preset.Wave;
import com.lanrobex.office.powerpoint.geometry.preset.Pie;
import com.lanrobex.office.powerpoint.geometry.preset.Cross2;
import com.lanrobex.office.powerpoint.geometry.preset.BevelRect;
import com.lanrobex.office.powerpoint.geometry.preset.FoldedCornerGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.BevelGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.FrameGeometry3;
import com.lanrobex.office.powerpoint.geometry.preset.ActionButtonSoundShape;
import com.lanrobex.office.powerpoint.geometry.preset.ArcShape2;
import com.lanrobex.office.powerpoint.geometry.preset.BentArrowShape;
import com.lanrobex.office.powerpoint.geometry.preset.BentConnector2Shape;
import com.lanrobex.office.powerpoint.geometry.preset.BentConnector3Shape;
import com.lanrobex.office.powerpoint.geometry.preset.BentConnector4Shape;
import com.lanrobex.office.powerpoint.geometry.preset.BentConnector5Shape;
import com.lanrobex.office.powerpoint.geometry.preset.BentUpArrowShape;
import com.lanrobex.office.powerpoint.geometry.preset.BevelShape2;

import java.util.HashMap;
import java.util.Map;

public final class PresetShapeFactory {
    /**
     * The name-to-class registry. Keys are preset names in capitalized form, and values are Class
     * objects. The map is raw, so nothing checks at insertion time that a value extends PathBase;
     * a class that does not only fails at the cast in the factory methods, where the
     * ClassCastException is caught and turns into null. The static block below is the only code
     * that fills it, and class initialization finishes before any static method can run, so
     * callers always see the complete table. Supporting a new preset name means adding one more
     * put there.
     */
    private static final Map shapeClasses;

    /**
     * Returns a new instance of the class registered for shapeName, or null if there is none.
     * shapeName must be non-null and non-empty. The charAt(0) on the next line runs outside the
     * try, so null throws NullPointerException and "" throws StringIndexOutOfBoundsException to
     * the caller instead of returning null.
     */
    public static PathBase createShape(String shapeName) {
        // Keys are stored with a capitalized first letter.
        shapeName = Character.toUpperCase(shapeName.charAt(0)) + shapeName.substring(1);
        // Holds the registered class, or null when the normalized name has no entry.
        final Class shapeClass;
        // Only the first character is case-folded; the rest of the lookup is case-sensitive. For
        // example, "rect" becomes "Rect" and finds RectShape, but "RECT" stays "RECT" and misses.
        // "roundrect" becomes "Roundrect", which misses "RoundRect" and returns null without
        // writing any log entry.
        if ((shapeClass = (Class) shapeClasses.get(shapeName)) != null) {
            // Every failure to build the object is handled inside this try, so the method reports
            // failure by returning null rather than by throwing.
            try {
                // Class.newInstance needs an accessible no-argument constructor. Each call builds
                // a fresh object and nothing is cached, so a caller may change the result without
                // affecting later calls. A missing or inaccessible constructor, an exception
                // thrown by the constructor (checked ones included) and a failed cast to PathBase
                // all reach the catch blocks below.
                return (PathBase) shapeClass.newInstance();
            } catch (Exception e) {
                // Logs the exception with a null message and then falls through to return null.
                // Apart from this log entry, the caller cannot tell a construction failure from an
                // unknown name.
                Log.e("Lanrobex", (String) null, e);
            } catch (Error e) {
                // Errors raised while loading or initializing the shape class, such as
                // ExceptionInInitializerError or NoClassDefFoundError, are caught here as well.
                // They are logged with this fixed message and also end in null.
                Log.e("Lanrobex", "Android bug...", e);
            }
        }
        // Reached for an unknown name, or after either catch block has logged a failure.
        return null;
    }

    /**
     * Uses the same name normalization, lookup and failure handling as createShape, but lets a
     * shape class receive the caller's options when it declares a constructor for them. The method
     * never reads options itself; it passes the map on unchanged, and a null map is passed as a
     * null argument. The same non-null, non-empty rule applies to shapeName, since the
     * case-folding again runs outside the try.
     */
    public static PathBase createShapeWithOptions(String shapeName, final Map options) {
        // For example, "chevron" becomes "Chevron" and resolves to the Chevron class registered in
        // the table.
        shapeName = Character.toUpperCase(shapeName.charAt(0)) + shapeName.substring(1);
        final Class shapeClass;
        // An unknown name skips both constructor attempts and returns null directly.
        if ((shapeClass = (Class) shapeClasses.get(shapeName)) != null) {
            // This outer try covers both constructor attempts, so a failure in either one ends in
            // the same logging and null result.
            try {
                // Prefer a constructor taking the options map, else fall back to the no-arg one.
                try {
                    // getConstructor matches only a public constructor whose single declared
                    // parameter type is exactly java.util.Map. A constructor declared with HashMap
                    // or another Map subtype does not match, so the no-argument path is used for
                    // that class. If the Map constructor itself throws, the exception arrives
                    // wrapped in InvocationTargetException and goes to the outer catch. In that
                    // case there is no retry with the no-argument constructor, and the result is
                    // null.
                    return (PathBase) shapeClass.getConstructor(Map.class).newInstance(options);
                } catch (NoSuchMethodException e) {
                    // Used only when no public Map constructor exists, and the options are then
                    // dropped. If the no-argument constructor is also missing or throws, the outer
                    // catch handles it like any other failure.
                    return (PathBase) shapeClass.newInstance();
                }
            } catch (Exception e) {
                // Covers reflection failures, wrapped constructor exceptions and a failed PathBase
                // cast. Each is logged with a null message and leads to null.
                Log.e("Lanrobex", (String) null, e);
            } catch (Error e) {
                // Class loading or initialization errors from either constructor attempt are
                // logged here and also lead to null.
                Log.e("Lanrobex", "Android bug...", e);
            }
        }
        // Same result as createShape for unknown names and failed construction, so callers of
        // either method need the same null check.
        return null;
    }

    static {
        (shapeClasses = new HashMap<String, Class>()).put("AccentBorderCallout1", AccentBorderCallout1Shape.class);
        // The first entry is added on the line above, in the same expression that assigns the
        // field, so the map exists before this and every later put. Each entry maps a preset name
        // to a class, and the class on the right decides which geometry object is built, whatever
        // its name. For example, createShape("accentCallout1") returns a FrameGeometry, and
        // "accentCallout3" returns a Frame2.
        PresetShapeFactory.shapeClasses.put("AccentBorderCallout2", AccentBorderCallout2Shape.class);
        PresetShapeFactory.shapeClasses.put("AccentBorderCallout3", AccentBorderCallout3Shape.class);
        PresetShapeFactory.shapeClasses.put("AccentCallout1", FrameGeometry.class);
        PresetShapeFactory.shapeClasses.put("AccentCallout2", AccentCallout2Shape.class);
        PresetShapeFactory.shapeClasses.put("AccentCallout3", Frame2.class);
        // Many ActionButton keys map to classes with unrelated names, such as BevelShape for
        // "ActionButtonBackPrevious". Lookups depend only on the key string, so renaming a class
        // here changes nothing as long as the entry points to it.
        PresetShapeFactory.shapeClasses.put("ActionButtonBackPrevious", BevelShape.class);
        PresetShapeFactory.shapeClasses.put("ActionButtonBeginning", Cube.class);
        PresetShapeFactory.shapeClasses.put("ActionButtonBlank", Rectangle2.class);
        PresetShapeFactory.shapeClasses.put("ActionButtonDocument", CrossGeometry4.class);
        PresetShapeFactory.shapeClasses.put("ActionButtonEnd", ActionButtonEndShape.class);
        PresetShapeFactory.shapeClasses.put("ActionButtonForwardNext", FrameGeometry2.class);
        PresetShapeFactory.shapeClasses.put("ActionButtonHelp", ArcGeometry.class);
        PresetShapeFactory.shapeClasses.put("ActionButtonHome", BentGeometry2.class);
        PresetShapeFactory.shapeClasses.put("ActionButtonInformation", FoldedCornerGeometry.class);
        PresetShapeFactory.shapeClasses.put("ActionButtonMovie", BevelGeometry.class);
        PresetShapeFactory.shapeClasses.put("ActionButtonReturn", FrameGeometry3.class);
        PresetShapeFactory.shapeClasses.put("ActionButtonSound", ActionButtonSoundShape.class);
        // "arc" becomes "Arc" and yields ArcShape2. The class literally named Arc is registered
        // under "Chord" further down, so the two names produce different objects.
        PresetShapeFactory.shapeClasses.put("Arc", ArcShape2.class);
        PresetShapeFactory.shapeClasses.put("BentArrow", BentArrowShape.class);
        // The connector keys differ only by their trailing digit, and the digit is part of the
        // exact key. "bentConnector3" finds BentConnector3Shape, while "bentConnector" without a
        // digit finds nothing and returns null.
        PresetShapeFactory.shapeClasses.put("BentConnector2", BentConnector2Shape.class);
        PresetShapeFactory.shapeClasses.put("BentConnector3", BentConnector3Shape.class);
        PresetShapeFactory.shapeClasses.put("BentConnector4", BentConnector4Shape.class);
        PresetShapeFactory.shapeClasses.put("BentConnector5", BentConnector5Shape.class);
        PresetShapeFactory.shapeClasses.put("BentUpArrow", BentUpArrowShape.class);
        PresetShapeFactory.shapeClasses.put("Bevel", BevelShape2.class);
        // "BlockArc" resolves to ArcShape, while "Arc" above resolves to ArcShape2. The two are
        // separate entries with separate classes.
        PresetShapeFactory.shapeClasses.put("BlockArc", ArcShape.class);
        PresetShapeFactory.shapeClasses.put("BorderCallout1", FrameShape.class);
        PresetShapeFactory.shapeClasses.put("BorderCallout2", TwoCornerShape.class);
        PresetShapeFactory.shapeClasses.put("BorderCallout3", MultiCornerShape.class);
        PresetShapeFactory.shapeClasses.put("BracePair", RoundedCornerRectGeometry.class);
        PresetShapeFactory.shapeClasses.put("BracketPair", RoundRectGeometry.class);
        PresetShapeFactory.shapeClasses.put("Callout1", FourAdjustGeometry.class);
        PresetShapeFactory.shapeClasses.put("Callout2", SixAdjustGeometry.class);
        PresetShapeFactory.shapeClasses.put("Callout3", EightAdjustGeometry.class);
        PresetShapeFactory.shapeClasses.put("Can", RibbonGeometry.class);
        PresetShapeFactory.shapeClasses.put("ChartPlus", PlusSignGeometry.class);
        PresetShapeFactory.shapeClasses.put("ChartStar", ChartStarShape.class);
        PresetShapeFactory.shapeClasses.put("ChartX", CrossedSquareGeometry.class);
        PresetShapeFactory.shapeClasses.put("Chevron", Chevron.class);
        // createShape("chord") returns an instance of the class named Arc. createShape("arc") does
        // not, because that key points to ArcShape2.
        PresetShapeFactory.shapeClasses.put("Chord", Arc.class);
        PresetShapeFactory.shapeClasses.put("CircularArrow", CurvedConnector5.class);
        PresetShapeFactory.shapeClasses.put("Cloud", CloudShape.class);
        PresetShapeFactory.shapeClasses.put("CloudCallout", CloudCalloutShape.class);
        PresetShapeFactory.shapeClasses.put("Corner", CornerShape.class);
        PresetShapeFactory.shapeClasses.put("CornerTabs", CornerTabsShape.class);
        // "Cube" resolves to CubeShape, while the classes Cube and CubeGeometry are registered
        // under "ActionButtonBeginning" and "HorizontalScroll". Only the key decides the result.
        PresetShapeFactory.shapeClasses.put("Cube", CubeShape.class);
        PresetShapeFactory.shapeClasses.put("CurvedConnector2", CurvedConnector2Shape.class);
        PresetShapeFactory.shapeClasses.put("CurvedConnector3", CurvedConnector3Shape.class);
        PresetShapeFactory.shapeClasses.put("CurvedConnector4", CurvedConnector4Shape.class);
        PresetShapeFactory.shapeClasses.put("CurvedConnector5", CurvedConnector5Shape.class);
        // The four CurvedArrow keys each map to a different ArcBlock class. "curvedUpArrow", for
        // example, becomes "CurvedUpArrow" and yields ArcBlockTallShape.
        PresetShapeFactory.shapeClasses.put("CurvedDownArrow", ArcBlockShape.class);
        PresetShapeFactory.shapeClasses.put("CurvedLeftArrow", ArcBlockFlippedShape.class);
        PresetShapeFactory.shapeClasses.put("CurvedRightArrow", ArcBlockWideShape.class);
        PresetShapeFactory.shapeClasses.put("CurvedUpArrow", ArcBlockTallShape.class);
        PresetShapeFactory.shapeClasses.put("Decagon", Decagon.class);
        PresetShapeFactory.shapeClasses.put("DiagStripe", DiagonalCornerRect.class);
        PresetShapeFactory.shapeClasses.put("Diamond", DiamondShape.class);
        PresetShapeFactory.shapeClasses.put("Dodecagon", DodecagonShape.class);
        PresetShapeFactory.shapeClasses.put("Donut", Cross.class);
        PresetShapeFactory.shapeClasses.put("DoubleWave", DoubleWave.class);
        PresetShapeFactory.shapeClasses.put("DownArrow", CalloutTab.class);
        PresetShapeFactory.shapeClasses.put("DownArrowCallout", CornerTabs.class);
        PresetShapeFactory.shapeClasses.put("Ellipse", EllipseShape.class);
        // "EllipseRibbon" and "EllipseRibbon2" are separate keys. "ellipseRibbon2" resolves to
        // ThreeAdjustMirrorShape, not to the class on this line.
        PresetShapeFactory.shapeClasses.put("EllipseRibbon", ThreeAdjustShape.class);
        PresetShapeFactory.shapeClasses.put("EllipseRibbon2", ThreeAdjustMirrorShape.class);
        // The FlowChart keys keep their inner capitals, so a caller must pass "flowChartProcess"
        // or "FlowChartProcess". Any other casing of the inner letters, such as
        // "flowchartprocess", misses the entry and returns null.
        PresetShapeFactory.shapeClasses.put("FlowChartAlternateProcess", FlowChartAlternateProcessShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartCollate", FlowChartCollateShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartConnector", CircleArcFrameShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartDecision", QuarterFrameShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartDelay", FlowChartDelayShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartDisplay", FlowChartDisplayShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartDocument", FlowChartDocumentShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartExtract", FlowChartExtractShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartInputOutput", FlowChartInputOutputShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartInternalStorage", CornerBracketShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartMagneticDisk", FlowChartMagneticDiskShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartMagneticDrum", FlowChartMagneticDrumShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartMagneticTape", FlowChartMagneticTapeShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartManualInput", PentagonTileShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartManualOperation", FlowChartManualOperationShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartMerge", FlowChartMergeShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartMultidocument", FlowChartMultidocumentShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartOfflineStorage", FlowChartOfflineStorageShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartOffpageConnector", FlowChartOffpageConnectorShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartOnlineStorage", HexagonArcShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartOr", FlowChartOrShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartPredefinedProcess", FlowChartPredefinedProcessShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartPreparation", FlowChartPreparationShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartProcess", FlowChartProcessShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartPunchedCard", FlowChartPunchedCardShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartPunchedTape", FlowChartPunchedTapeShape.class);
        PresetShapeFactory.shapeClasses.put("FlowChartSort", FlowChartSortShape.class);
        // "flowChartSummingJunction" becomes "FlowChartSummingJunction" and resolves to the
        // SummingJunction class.
        PresetShapeFactory.shapeClasses.put("FlowChartSummingJunction", SummingJunction.class);
        PresetShapeFactory.shapeClasses.put("FlowChartTerminator", FlowChartTerminatorShape.class);
        PresetShapeFactory.shapeClasses.put("FoldedCorner", FoldedCorner.class);
        PresetShapeFactory.shapeClasses.put("Frame", Frame.class);
        // The class named Moon is registered under "Funnel", while the "Moon" key below maps to
        // MoonShape. createShape("funnel") therefore returns a Moon instance.
        PresetShapeFactory.shapeClasses.put("Funnel", Moon.class);
        PresetShapeFactory.shapeClasses.put("Gear6", Ribbon.class);
        PresetShapeFactory.shapeClasses.put("Gear9", Gear9Shape.class);
        PresetShapeFactory.shapeClasses.put("HalfFrame", Chevron2.class);
        PresetShapeFactory.shapeClasses.put("Heart", HeartShape.class);
        PresetShapeFactory.shapeClasses.put("Heptagon", FlipCircleGeometry.class);
        PresetShapeFactory.shapeClasses.put("Hexagon", TrapezoidGeometry.class);
        PresetShapeFactory.shapeClasses.put("HomePlate", TriangleGeometry.class);
        PresetShapeFactory.shapeClasses.put("HorizontalScroll", CubeGeometry.class);
        // Keys ending in a digit, such as "IrregularSeal1" and "IrregularSeal2", are looked up
        // exactly like any other key, with no parsing of the number.
        PresetShapeFactory.shapeClasses.put("IrregularSeal1", IrregularSeal1Shape.class);
        PresetShapeFactory.shapeClasses.put("IrregularSeal2", IrregularSeal2Shape.class);
        PresetShapeFactory.shapeClasses.put("LeftArrow", CrossGeometry.class);
        PresetShapeFactory.shapeClasses.put("LeftArrowCallout", BentGeometry.class);
        PresetShapeFactory.shapeClasses.put("LeftBrace", CornerCutShape.class);
        PresetShapeFactory.shapeClasses.put("LeftBracket", SingleCornerShape.class);
        PresetShapeFactory.shapeClasses.put("LeftCircularArrow", MultiAdjustArcShape.class);
        PresetShapeFactory.shapeClasses.put("LeftRightArrow", DoubleNotchShape.class);
        PresetShapeFactory.shapeClasses.put("LeftRightArrowCallout", CrossShape.class);
        PresetShapeFactory.shapeClasses.put("LeftRightCircularArrow", ArcBandShape.class);
        PresetShapeFactory.shapeClasses.put("LeftRightRibbon", LeftRightRibbonShape.class);
        PresetShapeFactory.shapeClasses.put("LeftRightUpArrow", LeftRightUpArrowShape.class);
        PresetShapeFactory.shapeClasses.put("LeftUpArrow", LeftUpArrowShape.class);
        PresetShapeFactory.shapeClasses.put("LightningBolt", LightningBoltShape.class);
        // "Line" and "LineInv" are distinct keys. "lineInv" resolves to LineInvShape, and "line"
        // resolves to LineShape.
        PresetShapeFactory.shapeClasses.put("Line", LineShape.class);
        PresetShapeFactory.shapeClasses.put("LineInv", LineInvShape.class);
        PresetShapeFactory.shapeClasses.put("MathDivide", MathDivideShape.class);
        PresetShapeFactory.shapeClasses.put("MathEqual", MathEqualShape.class);
        PresetShapeFactory.shapeClasses.put("MathMinus", MathMinusShape.class);
        PresetShapeFactory.shapeClasses.put("MathMultiply", MathMultiplyShape.class);
        PresetShapeFactory.shapeClasses.put("MathNotEqual", MathNotEqualShape.class);
        PresetShapeFactory.shapeClasses.put("MathPlus", MathPlusShape.class);
        // The "Moon" key maps to MoonShape, not to the class named Moon registered under "Funnel".
        PresetShapeFactory.shapeClasses.put("Moon", MoonShape.class);
        PresetShapeFactory.shapeClasses.put("NonIsoscelesTrapezoid", TrapezoidGeometry2.class);
        PresetShapeFactory.shapeClasses.put("NoSmoking", NoSmokingShape.class);
        PresetShapeFactory.shapeClasses.put("NotchedRightArrow", LeftArrowGeometry.class);
        PresetShapeFactory.shapeClasses.put("Octagon", SnipCornerGeometry.class);
        PresetShapeFactory.shapeClasses.put("Parallelogram", ParallelogramGeometry.class);
        PresetShapeFactory.shapeClasses.put("Pentagon", PentagonGeometry.class);
        PresetShapeFactory.shapeClasses.put("Pie", PieGeometry.class);
        PresetShapeFactory.shapeClasses.put("PieWedge", PieWedgeShape.class);
        PresetShapeFactory.shapeClasses.put("Plaque", ArcBlockGeometry.class);
        PresetShapeFactory.shapeClasses.put("PlaqueTabs", PlaqueTabsShape.class);
        PresetShapeFactory.shapeClasses.put("Plus", CrossGeometry2.class);
        PresetShapeFactory.shapeClasses.put("QuadArrow", StarGeometry.class);
        PresetShapeFactory.shapeClasses.put("QuadArrowCallout", CrossGeometry3.class);
        // "rect" becomes "Rect" and resolves to RectShape. The classes named Rectangle and
        // Rectangle2 are reached only through "StraightConnector1" and "ActionButtonBlank".
        PresetShapeFactory.shapeClasses.put("Rect", RectShape.class);
        PresetShapeFactory.shapeClasses.put("Ribbon", ArcBandGeometry.class);
        PresetShapeFactory.shapeClasses.put("Ribbon2", Ribbon2Shape.class);
        PresetShapeFactory.shapeClasses.put("RightArrow", NotchedRectangleGeometry.class);
        PresetShapeFactory.shapeClasses.put("RightArrowCallout", ProfileCrossGeometry.class);
        PresetShapeFactory.shapeClasses.put("RightBrace", PieWedgeGeometry.class);
        PresetShapeFactory.shapeClasses.put("RightBracket", Plaque.class);
        // The Round and Snip rectangle keys map to classes whose names follow a different pattern.
        // For example, "round1Rect" yields SnipSingleCornerRect, and "snip2SameRect" yields the
        // class named Snip2DiagRect.
        PresetShapeFactory.shapeClasses.put("Round1Rect", SnipSingleCornerRect.class);
        PresetShapeFactory.shapeClasses.put("Round2DiagRect", SnipTwoCornerRect.class);
        PresetShapeFactory.shapeClasses.put("Round2SameRect", RoundSnipRect.class);
        PresetShapeFactory.shapeClasses.put("RoundRect", RoundRectShape.class);
        PresetShapeFactory.shapeClasses.put("RtTriangle", RtTriangleShape.class);
        PresetShapeFactory.shapeClasses.put("SmileyFace", Wedge.class);
        PresetShapeFactory.shapeClasses.put("Snip1Rect", FoldedCornerRect.class);
        PresetShapeFactory.shapeClasses.put("Snip2DiagRect", RoundCornerSnipRect.class);
        PresetShapeFactory.shapeClasses.put("Snip2SameRect", Snip2DiagRect.class);
        PresetShapeFactory.shapeClasses.put("SnipRoundRect", Round2SameRect.class);
        PresetShapeFactory.shapeClasses.put("SquareTabs", SquareTabsShape.class);
        // The Star keys are matched as whole strings, digits included. "star10" resolves to
        // Star10, and "star1" has no entry, so it returns null.
        PresetShapeFactory.shapeClasses.put("Star10", Star10.class);
        PresetShapeFactory.shapeClasses.put("Star12", Star12.class);
        PresetShapeFactory.shapeClasses.put("Star16", Star16.class);
        // "star24" becomes "Star24" and resolves to the class named Star122.
        PresetShapeFactory.shapeClasses.put("Star24", Star122.class);
        PresetShapeFactory.shapeClasses.put("Star32", Star32Shape.class);
        // "star4" becomes "Star4" and resolves to the class named Bevel. The "Bevel" key above
        // points to BevelShape2 instead.
        PresetShapeFactory.shapeClasses.put("Star4", Bevel.class);
        PresetShapeFactory.shapeClasses.put("Star5", Star5.class);
        // "star6" yields the class named Hexagon, while the "Hexagon" key resolves to
        // TrapezoidGeometry.
        PresetShapeFactory.shapeClasses.put("Star6", Hexagon.class);
        PresetShapeFactory.shapeClasses.put("Star7", Star7.class);
        // "star8" becomes "Star8" and resolves to ArcFrame.
        PresetShapeFactory.shapeClasses.put("Star8", ArcFrame.class);
        // "straightConnector1" resolves to the class named Rectangle. The trailing digit is
        // required, as with every other key.
        PresetShapeFactory.shapeClasses.put("StraightConnector1", Rectangle.class);
        PresetShapeFactory.shapeClasses.put("StripedRightArrow", TwoAdjustBracket.class);
        PresetShapeFactory.shapeClasses.put("Sun", Sun.class);
        PresetShapeFactory.shapeClasses.put("SwooshArrow", Pentagon.class);
        PresetShapeFactory.shapeClasses.put("Teardrop", Cloud.class);
        PresetShapeFactory.shapeClasses.put("Trapezoid", Triangle.class);
        // "triangle" becomes "Triangle" and yields the class named Arrow, while the class named
        // Triangle is registered under "Trapezoid".
        PresetShapeFactory.shapeClasses.put("Triangle", Arrow.class);
        PresetShapeFactory.shapeClasses.put("UpArrowCallout", Adjust4Shape.class);
        PresetShapeFactory.shapeClasses.put("UpDownArrow", Adjust2Shape.class);
        PresetShapeFactory.shapeClasses.put("UpDownArrow", Adjust2Shape.class);
        PresetShapeFactory.shapeClasses.put("UpDownArrowCallout", Adjust4ArrowShape.class);
        // "uturnArrow" becomes "UturnArrow" and matches; "uTurnArrow" becomes "UTurnArrow" and
        // misses because of the inner capital.
        PresetShapeFactory.shapeClasses.put("UturnArrow", Adjust5Shape.class);
        PresetShapeFactory.shapeClasses.put("VerticalScroll", CubeShape2.class);
        // Key and class share the name Wave, so createShape("wave") returns a Wave instance.
        PresetShapeFactory.shapeClasses.put("Wave", Wave.class);
        PresetShapeFactory.shapeClasses.put("WedgeEllipseCallout", Pie.class);
        PresetShapeFactory.shapeClasses.put("WedgeRectCallout", Cross2.class);
        // This is the last entry. No code adds or removes keys after this block, so the set of
        // resolvable names stays fixed once the class is initialized.
        PresetShapeFactory.shapeClasses.put("WedgeRoundRectCallout", BevelRect.class);
    }
}
