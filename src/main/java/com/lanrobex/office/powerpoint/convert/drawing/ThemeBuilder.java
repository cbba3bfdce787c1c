/*
 * Converts a parsed theme part into a ShapeContext through a ThemeModelBuilder. The color scheme
 * fills twelve ColorSlot entries. Major fonts go through putFont and minor fonts through
 * putFontSubstitution, each keyed by script. Then every format-scheme list is walked in order:
 * fill styles go to addShape, line styles to addLineStyle, effect styles to one blank Picture
 * each, and background fills to addFillStyle. Picture fills resolve their relationship id through
 * the themePart field and look up an image Key in partCache. When the part is missing, an empty
 * builder is built.
 */
package com.lanrobex.office.powerpoint.convert.drawing;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.importer.PresentationExtractor;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.extractor.Relationships;
import com.lanrobex.office.powerpoint.ooxml.base.ElementHandler;
import com.lanrobex.office.powerpoint.drawingml.model.BaseStyles;
import com.lanrobex.office.powerpoint.drawingml.model.BlipFillProperties;
import com.lanrobex.office.powerpoint.drawingml.model.ColorScheme;
import com.lanrobex.office.powerpoint.drawingml.model.FontCollection;
import com.lanrobex.office.powerpoint.drawingml.model.FontScheme;
import com.lanrobex.office.powerpoint.drawingml.model.GradientFillProperties;
import com.lanrobex.office.powerpoint.drawingml.model.GroupFill;
import com.lanrobex.office.powerpoint.drawingml.model.LineProperties;
import com.lanrobex.office.powerpoint.drawingml.model.NoFill;
import com.lanrobex.office.powerpoint.drawingml.model.OfficeStyleSheet;
import com.lanrobex.office.powerpoint.drawingml.model.PatternFillProperties;
import com.lanrobex.office.powerpoint.drawingml.model.SolidFill;
import com.lanrobex.office.powerpoint.drawingml.model.StyleMatrix;
import com.lanrobex.office.powerpoint.drawingml.model.SupplementalFont;
import com.lanrobex.office.powerpoint.layout.Key;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.DefaultProperty;
import com.lanrobex.office.powerpoint.properties.FillBase;
import com.lanrobex.office.powerpoint.properties.NullProperty;
import com.lanrobex.office.powerpoint.properties.ObjectRef;
import com.lanrobex.office.powerpoint.properties.Picture;
import com.lanrobex.office.powerpoint.properties.PictureFill;
import com.lanrobex.office.powerpoint.properties.RectValue;
import com.lanrobex.office.powerpoint.properties.TwoPartProperty;
import com.lanrobex.office.powerpoint.properties.type.ImageRef;
import com.lanrobex.office.powerpoint.theme.ColorSlot;
import com.lanrobex.office.powerpoint.picture.ShapeContext;
import com.lanrobex.office.powerpoint.theme.model.ThemeModelBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ThemeBuilder {
    private PPTContext context;
    /**
     * Used only to resolve blip embed ids to targets. Only the four-argument constructor sets it.
     */
    private Relationships themePart;
    /**
     * The base path that picture targets are resolved against. This field is separate from the
     * partName parameter of createColorScheme.
     */
    private PartName partName;
    /**
     * Maps a resolved image PartName to its Key. A lookup with no match yields null.
     */
    private Map partCache;

    /**
     * Leaves themePart, partName and partCache null. Use it only for themes whose fill lists hold
     * no picture fills, because that branch reads all three.
     */
    public ThemeBuilder(PPTContext context) {
        this.context = context;
    }

    public ThemeBuilder(PPTContext context, Relationships parts,PartName partName,HashMap partCache){
        this.context = context;
        this.themePart = parts;
        this.partName = partName;
        this.partCache = partCache;
    }

    /**
     * The partName parameter selects the theme entity, while picture targets are resolved with the
     * partName and themePart fields. The local themePart declared below hides the field, but
     * findRelTarget still reads the field through this.
     */
    public final ShapeContext createColorScheme(EntityStore entities, PartName partName) {
        ThemeModelBuilder themeBuilder = new ThemeModelBuilder();
        // When the store has no such part, no exception is thrown; build still runs and the
        // builder stays empty.
        if (entities.hasEntity(partName)) {
            // The entity must be a Relationships, and its root must be an OfficeStyleSheet; any
            // other type makes the casts throw ClassCastException.
            Relationships themePart = (Relationships) entities.getEntity(partName);
            OfficeStyleSheet styleSheet = (OfficeStyleSheet) themePart.getRoot();
            BaseStyles baseStyle = styleSheet.themeElements;
            //ColorScheme
            ColorScheme colorScheme = baseStyle.colorScheme;
            // Each scheme color goes through ColorConverter.toColor and is stored in its own slot:
            // dark, light, six accents, and the two hyperlink colors.
            ColorValue colorValue = ColorConverter.toColor(colorScheme.dark1);
            themeBuilder.setThemeColor(ColorSlot.Dark1, colorValue);
            colorValue = ColorConverter.toColor(colorScheme.dark2);
            themeBuilder.setThemeColor(ColorSlot.Dark2, colorValue);
            colorValue = ColorConverter.toColor(colorScheme.light1);
            themeBuilder.setThemeColor(ColorSlot.Light1, colorValue);
            colorValue = ColorConverter.toColor(colorScheme.light2);
            themeBuilder.setThemeColor(ColorSlot.Light2, colorValue);
            colorValue = ColorConverter.toColor(colorScheme.accent1);
            themeBuilder.setThemeColor(ColorSlot.Accent1, colorValue);
            colorValue = ColorConverter.toColor(colorScheme.accent2);
            themeBuilder.setThemeColor(ColorSlot.Accent2, colorValue);
            colorValue = ColorConverter.toColor(colorScheme.accent3);
            themeBuilder.setThemeColor(ColorSlot.Accent3, colorValue);
            colorValue = ColorConverter.toColor(colorScheme.accent4);
            themeBuilder.setThemeColor(ColorSlot.Accent4, colorValue);
            colorValue = ColorConverter.toColor(colorScheme.accent5);
            themeBuilder.setThemeColor(ColorSlot.Accent5, colorValue);
            colorValue = ColorConverter.toColor(colorScheme.accent6);
            themeBuilder.setThemeColor(ColorSlot.Accent6, colorValue);
            colorValue = ColorConverter.toColor(colorScheme.hyperlink);
            themeBuilder.setThemeColor(ColorSlot.Hyperlink, colorValue);
            colorValue = ColorConverter.toColor(colorScheme.followedHyperlink);
            themeBuilder.setThemeColor(ColorSlot.HyperlinkFollowed, colorValue);
            //Font
            FontScheme fontScheme = baseStyle.fontScheme;
            FontCollection major = fontScheme.majorFont;
            FontCollection minor = fontScheme.minorFont;
            String typeface = null;
            // Major typefaces are stored under the script keys "latin", "ea" and "cs". The minor
            // ones below use the same keys but go in as substitutions.
            typeface = major.latin.typeface;
            themeBuilder.putFont("latin", typeface);
            typeface = major.ea.typeface;
            themeBuilder.putFont("ea", typeface);
            typeface = major.cs.typeface;
            themeBuilder.putFont("cs", typeface);

            typeface = minor.latin.typeface;
            themeBuilder.putFontSubstitution("latin", typeface);
            typeface = minor.ea.typeface;
            themeBuilder.putFontSubstitution("ea", typeface);
            typeface = minor.cs.typeface;
            themeBuilder.putFontSubstitution("cs", typeface);

            // Supplemental per-script fonts are added after the three base scripts, in list order,
            // keyed by their own script name.
            if(!major.fonts.isEmpty()) {
                for(SupplementalFont s:(List<SupplementalFont>) major.fonts){
                    themeBuilder.putFont(s.script,s.typeface);
                }
            }
            if(!minor.fonts.isEmpty()) {
                for(SupplementalFont s:(List<SupplementalFont>) minor.fonts){
                    themeBuilder.putFontSubstitution(s.script, s.typeface);
                }
            }

            //Fill
            FillBase fill;
            StyleMatrix formatScheme = baseStyle.formatScheme;
            // Each recognized item adds one entry, in source order. An item of any other type adds
            // nothing, so later entries no longer match their position in fillStyleList.
            for (ElementHandler item : (List<ElementHandler>) formatScheme.fillStyleList.items) {
                if (item instanceof NoFill){
                    // A NoFill item maps to the shared NullProperty instance.
                    themeBuilder.addShape(NullProperty.getInstance());
                }else if (item instanceof SolidFill){
                    ColorValue color = ColorConverter.toColor((SolidFill) item);
                    themeBuilder.addShape(new ObjectRef(color));
                }else if (item instanceof GradientFillProperties) {
                    GradientFillProperties gradient = (GradientFillProperties) item;
                    fill = null;
                    // Setting lin selects createTileFill, otherwise path selects createGradient.
                    // When neither is set, null is still added, so the item keeps its position.
                    if (gradient.lin != null) {
                        fill = FillConverter.createTileFill(gradient);
                    } else if (gradient.path != null) {
                        fill = FillConverter.createGradient(gradient);
                    }
                    themeBuilder.addShape(fill);
                }else if (item instanceof BlipFillProperties) {
                    BlipFillProperties blipFill = (BlipFillProperties) item;
                    // A picture fill without a blip adds no entry at all.
                    if (blipFill.blip != null) {
                        String picturePath = null;
                        // picturePath stays null when the blip has no embed id.
                        if (blipFill.blip.embed != null) {
                            picturePath = PresentationExtractor.findRelTarget(this.themePart, blipFill.blip.embed);
                        }
                        // The target is resolved against the folder of this.partName. For example,
                        // "/ppt/theme/theme1.xml" with "../media/image1.png" gives
                        // "/ppt/media/image1.png". The name has no index, so the cache key must
                        // have none either for the lookup to match.
                        PartName name = new PartName(this.partName.getPath(), picturePath);
                        Key key = ((Key)partCache.get(name));
                        RectValue srcRect = null;
                        RectValue fillrect = null;
                        // srcRect is the crop rectangle and fillrect the stretch target. Each
                        // stays null when the element is absent, and TwoPartProperty receives the
                        // null.
                        if(blipFill.srcRect != null){
                            srcRect = new RectValue(blipFill.srcRect.left, blipFill.srcRect.top, blipFill.srcRect.right, blipFill.srcRect.bottom);
                        }
                        if(blipFill.stretch != null && blipFill.stretch.fillRect != null){
                            fillrect = new RectValue(blipFill.stretch.fillRect.left, blipFill.stretch.fillRect.top, blipFill.stretch.fillRect.right, blipFill.stretch.fillRect.bottom);
                        }
                        themeBuilder.addShape(new TwoPartProperty(key,srcRect,fillrect));
                    }
                }else if (item instanceof PatternFillProperties) {
                    // Pct5 is the pattern used when no preset is given.
                    ImageRef pattern = ImageRef.Pct5;
                    PatternFillProperties patternFill = (PatternFillProperties) item;
                    if (patternFill.preset != null) {
                        pattern = ValueParsers.parsePatternType(patternFill.preset);
                    }
                    ColorValue fg = ColorConverter.toColor(patternFill.foreground);
                    ColorValue bg = ColorConverter.toColor(patternFill.background);
                    // PictureFill takes the background color before the foreground color.
                    themeBuilder.addShape(new PictureFill(pattern, bg, fg));
                }else if (item instanceof GroupFill){
                    // A GroupFill item maps to the shared DefaultProperty instance.
                    themeBuilder.addShape(DefaultProperty.getInstance());
                }
            }
            // Line styles are converted one by one, in the order they appear in the list.
            for (LineProperties line : (List<LineProperties>) formatScheme.lineStyleList.items) {
                themeBuilder.addLineStyle(LineConverter.toLine(line));
            }
            // The effect content is never read. Each effect style adds one empty Picture, so the
            // count matches the source list.
            for (Object obj : formatScheme.effectStyleList.items) {
                themeBuilder.addPicture(new Picture());
            }
            // Background fills use the same mapping as the fill styles above but go to
            // addFillStyle. This includes null for a gradient with neither lin nor path, and no
            // entry for a picture fill without a blip.
            for (ElementHandler item : (List<ElementHandler>) formatScheme.bgFillStyleList.items) {
                if (item instanceof NoFill){
                    themeBuilder.addFillStyle(NullProperty.getInstance());
                }else if (item instanceof SolidFill){
                    ColorValue color = ColorConverter.toColor((SolidFill) item);
                    themeBuilder.addFillStyle(new ObjectRef(color));
                }else if (item instanceof GradientFillProperties) {
                    GradientFillProperties gradient = (GradientFillProperties) item;
                    fill = null;
                    if (gradient.lin != null) {
                        fill = FillConverter.createTileFill(gradient);
                    } else if (gradient.path != null) {
                        fill = FillConverter.createGradient(gradient);
                    }
                    themeBuilder.addFillStyle(fill);
                }else if (item instanceof BlipFillProperties) {
                    BlipFillProperties blipFill = (BlipFillProperties) item;
                    if (blipFill.blip != null) {
                        String picturePath = null;
                        if (blipFill.blip.embed != null) {
                            picturePath = PresentationExtractor.findRelTarget(this.themePart, blipFill.blip.embed);
                        }
                        PartName name = new PartName(this.partName.getPath(), picturePath);
                        Key key = ((Key)partCache.get(name));
                        RectValue srcRect = null;
                        RectValue fillrect = null;
                        if(blipFill.srcRect != null){
                            srcRect = new RectValue(blipFill.srcRect.left, blipFill.srcRect.top, blipFill.srcRect.right, blipFill.srcRect.bottom);
                        }
                        if(blipFill.stretch != null && blipFill.stretch.fillRect != null){
                            fillrect = new RectValue(blipFill.stretch.fillRect.left, blipFill.stretch.fillRect.top, blipFill.stretch.fillRect.right, blipFill.stretch.fillRect.bottom);
                        }
                        themeBuilder.addFillStyle(new TwoPartProperty(key,srcRect,fillrect));
                    }
                }else if (item instanceof PatternFillProperties) {
                    ImageRef pattern = ImageRef.Pct5;
                    PatternFillProperties patternFill = (PatternFillProperties) item;
                    if (patternFill.preset != null) {
                        pattern = ValueParsers.parsePatternType(patternFill.preset);
                    }
                    ColorValue fg = ColorConverter.toColor(patternFill.foreground);
                    ColorValue bg = ColorConverter.toColor(patternFill.background);
                    themeBuilder.addFillStyle(new PictureFill(pattern, bg, fg));
                }else if (item instanceof GroupFill){
                    themeBuilder.addFillStyle(DefaultProperty.getInstance());
                }
            }
        }
        // The collected colors, fonts and styles are built against the shared context.
        return themeBuilder.build(this.context);
    }
}
