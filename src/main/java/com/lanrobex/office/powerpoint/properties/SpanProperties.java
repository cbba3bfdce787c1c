/*
 * Holds the text-run properties of a span, keyed by int ids. Class initialisation does three
 * things in order. It registers the constant names in the shared PropertyNames table. It then maps
 * each id to the Property class its value must have. Last, it fills DEFAULTS with a starting value
 * for every id. isValidProperty answers from that map, so an id added to the constants needs both
 * a type entry and a default to be usable.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.ext.SpanStyle;
import com.lanrobex.office.powerpoint.properties.ext.SpecialSpanEnum;
import com.lanrobex.office.powerpoint.properties.getter.SpanPropertiesDirectGetter;
import com.lanrobex.office.powerpoint.properties.getter.SpanPropertiesGetterBase;

/**
 * Span element properties
 */
public class SpanProperties extends HashMapElementProperties {

    /**
     * Since this is a long, addFromClass skips it and it never enters the name table.
     */
    private static final long serialVersionUID = -5256063305618508721L;

    /**
     * Default properties
     */
    public final static SpanProperties DEFAULTS = new SpanProperties();

    /**
     * Properties getter using default properties
     */
    public final static SpanPropertiesGetterBase DEFAULT_GETTER = new SpanPropertiesDirectGetter(DEFAULTS);

    /**
     * This is initialised after DEFAULTS and DEFAULT_GETTER, so it is still null while those two
     * are constructed. It is filled by the static block, which runs after all three field
     * initialisers.
     */
    private static final SparseArray<Class<? extends Property>> ValidPropertyTypes = new SparseArray<Class<? extends Property>>();

    /**
     * Ids start at 101, and addFromClass below registers names only for values of 100 or more.
     */
    public static final int Kumimoji = 101;
    /**
     * The name PropertyNames returns for each id is the constant's field name, read by reflection.
     * Renaming a constant therefore changes the name reported for that id.
     */
    public static final int MajorLanguageID = 102;
    public static final int AlternativeLanguage = 103;
    public static final int FontSize = 104;
    public static final int Bold = 105;
    public static final int Italic = 106;
    public static final int TextFill = 107;
    public static final int TextLine = 108;
    public static final int TextEffect = 109;
    public static final int Underline =110;
    public static final int UnderlineLineStyle=111;
    public static final int UnderlineFill =112;
    public static final int StrikeThrough =113;
    public static final int Hightlight =114;
    public static final int Kerning =115;
    public static final int Caps=116;
    public static final int CharacterSpacing = 117;
    public static final int NormalizeHeights=118;
    public static final int Baseline=119;
    public static final int NoProofing=120;
    public static final int Dirty=121;
    public static final int SpellingError=122;
    public static final int SmartTagClean=123;
    public static final int SmartTagID=124;
    public static final int BookmarkLinkTarget=125;
    public static final int LatinFontName=126;
    public static final int EastAsianFontName=127;
    public static final int ComplexScriptFontName=128;
    public static final int SymbolFontName=129;
    public static final int ClickHyperlink=130;
    public static final int MouseOverHyperlink=131;
    /**
     * SpecialType is the last id. A new id appended after it, such as 133, also needs an entry in
     * ValidPropertyTypes and in DEFAULTS below. Without the type entry, isValidProperty rejects
     * every value for it.
     */
    public static final int SpecialType=132;


    static {
        // If another properties class already registered one of these ids, this throws
        // IllegalStateException and SpanProperties fails to initialise.
        PropertyNames.getInstance().addFromClass(SpanProperties.class, 100);

        // When a key is lower than the last one appended, SparseArray.append falls back to a
        // sorted insert, so the order of these calls affects only speed.
        ValidPropertyTypes.append(Kumimoji, BooleanProperty.class);
        // The generic bound Class<? extends Property> requires LanguageID to be a Property
        // subtype. Both language ids accept the same class.
        ValidPropertyTypes.append(MajorLanguageID,LanguageID.class);
        ValidPropertyTypes.append(AlternativeLanguage, LanguageID.class);
        ValidPropertyTypes.append(FontSize, WidthProperty.class);
        ValidPropertyTypes.append(Bold, BooleanProperty.class);
        ValidPropertyTypes.append(Italic, BooleanProperty.class);
        ValidPropertyTypes.append(TextFill, FillProperty.class);
        // Container ids hold a nested properties object. For example, DEFAULTS wraps
        // LineProperties.DEFAULT for TextLine and LineProperties.AUTO_LINE for UnderlineLineStyle.
        ValidPropertyTypes.append(TextLine, ContainerProperty.class);
        ValidPropertyTypes.append(TextEffect,ContainerProperty.class);
        // The check is on EnumProperty alone, not on the enum it wraps. An Underline value built
        // from a StrikeThroughType constant would therefore still pass isValidProperty.
        ValidPropertyTypes.append(Underline,EnumProperty.class );
        ValidPropertyTypes.append(UnderlineLineStyle,ContainerProperty.class );
        ValidPropertyTypes.append(UnderlineFill,FillProperty.class );
        ValidPropertyTypes.append(StrikeThrough,EnumProperty.class );
        ValidPropertyTypes.append(Hightlight,ColorProperty.class );
        ValidPropertyTypes.append(Kerning,WidthProperty.class );
        ValidPropertyTypes.append(Caps,EnumProperty.class );
        ValidPropertyTypes.append(CharacterSpacing,WidthProperty.class );
        ValidPropertyTypes.append(NormalizeHeights,BooleanProperty.class );
        ValidPropertyTypes.append(Baseline, WidthProperty.class);
        ValidPropertyTypes.append(NoProofing, BooleanProperty.class);
        ValidPropertyTypes.append(Dirty, BooleanProperty.class);
        ValidPropertyTypes.append(SpellingError, BooleanProperty.class);
        ValidPropertyTypes.append(SmartTagClean, BooleanProperty.class);
        ValidPropertyTypes.append(SmartTagID, IntProperty.class);
        ValidPropertyTypes.append(BookmarkLinkTarget, StringProperty.class);
        ValidPropertyTypes.append(LatinFontName, ContainerProperty.class);
        ValidPropertyTypes.append(EastAsianFontName, ContainerProperty.class);
        ValidPropertyTypes.append(ComplexScriptFontName, ContainerProperty.class);
        ValidPropertyTypes.append(SymbolFontName, ContainerProperty.class);
        ValidPropertyTypes.append(ClickHyperlink, ContainerProperty.class);
        ValidPropertyTypes.append(MouseOverHyperlink, ContainerProperty.class);
        ValidPropertyTypes.append(SpecialType, EnumProperty.class);


        // Keep each default an instance of the type registered above for the same id.
        DEFAULTS.setProperty(Kumimoji , BooleanProperty.FALSE);
        // Both language ids start out pointing at the same LanguageID.DEFAULT object.
        DEFAULTS.setProperty(MajorLanguageID, LanguageID.DEFAULT);
        DEFAULTS.setProperty(AlternativeLanguage , LanguageID.DEFAULT);
        DEFAULTS.setProperty(FontSize , WidthProperty.create(WidthProperty.POINT, 1800));
        DEFAULTS.setProperty(Bold , BooleanProperty.FALSE);
        DEFAULTS.setProperty(Italic ,BooleanProperty.FALSE);
        // TextFill gets a newly built solid fill of ColorProperty.DARK. UnderlineFill instead uses
        // the shared FillProperty.AUTO_FILL constant.
        DEFAULTS.setProperty(TextFill, new FillProperty.SolidFill(ColorProperty.DARK));
        DEFAULTS.setProperty(TextLine, ContainerProperty.create(LineProperties.DEFAULT));
        DEFAULTS.setProperty(TextEffect, Property.NULL);
        DEFAULTS.setProperty(Underline ,EnumProperty.create(SpanStyle.UnderlineType.NONE) );
        DEFAULTS.setProperty(UnderlineLineStyle,ContainerProperty.create(LineProperties.AUTO_LINE) );
        DEFAULTS.setProperty(UnderlineFill,FillProperty.AUTO_FILL );
        DEFAULTS.setProperty(StrikeThrough,EnumProperty.create(SpanStyle.StrikeThroughType.None) );
        DEFAULTS.setProperty(Hightlight, ColorProperty.TRANSPARENT);
        DEFAULTS.setProperty(Kerning,WidthProperty.DEFAULT_WIDTH );
        DEFAULTS.setProperty(Caps,EnumProperty.create(SpanStyle.CapsType.None) );
        DEFAULTS.setProperty(CharacterSpacing , WidthProperty.create(WidthProperty.POINT, 0));
        DEFAULTS.setProperty(NormalizeHeights ,BooleanProperty.FALSE );
        // Baseline is measured in PROMILS, while FontSize and CharacterSpacing use POINT. Both
        // offsets start at zero.
        DEFAULTS.setProperty(Baseline , WidthProperty.create(WidthProperty.PROMILS, 0));
        DEFAULTS.setProperty(NoProofing, BooleanProperty.TRUE);
        DEFAULTS.setProperty(Dirty, BooleanProperty.FALSE);
        DEFAULTS.setProperty(SpellingError, BooleanProperty.FALSE);
        DEFAULTS.setProperty(SmartTagClean, BooleanProperty.FALSE);
        // These optional attributes (smart tag, bookmark, font names and hyperlinks) default to
        // Property.NULL rather than to a value of their registered type.
        DEFAULTS.setProperty(SmartTagID, Property.NULL);
        DEFAULTS.setProperty(BookmarkLinkTarget, Property.NULL);
        DEFAULTS.setProperty(LatinFontName, Property.NULL);
        DEFAULTS.setProperty(EastAsianFontName, Property.NULL);
        DEFAULTS.setProperty(ComplexScriptFontName, Property.NULL);
        DEFAULTS.setProperty(SymbolFontName,Property.NULL );
        DEFAULTS.setProperty(ClickHyperlink, Property.NULL);
        DEFAULTS.setProperty(MouseOverHyperlink, Property.NULL);
        DEFAULTS.setProperty(SpecialType, EnumProperty.create(SpecialSpanEnum.None));
    }

    /**
     * The check relies on the table built in the static block. Class.isInstance also accepts
     * subclasses of the registered class. An id owned by another properties class is rejected
     * here: isValidProperty(2201, value) returns false, because 2201 has a type only in
     * PresentationProperties' own table.
     */
    @Override
    public boolean isValidProperty(int propName, Property prop) {
        // Returns false for an unknown id, for null and for a value of the wrong class.
        Class<?> supposedClass = ValidPropertyTypes.get(propName);
        if(supposedClass != null && supposedClass.isInstance(prop)) {
            return true;
        }
        return false;
    }

}
