/*
 * Holds presentation-wide settings as a property map keyed by the integer IDs 2201 to 2229, and
 * checks each value against an expected type for its ID. Class loading fills three shared things
 * in order: the global ID-to-name registry, the ID-to-type table, and the DEFAULT instance with
 * one value per ID. isValidProperty reads only the type table, so it rejects any ID missing from
 * that table whatever value is passed.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.ext.SlideShowEnum;
import com.lanrobex.office.powerpoint.properties.ext.SlideSizeEnum;
import com.lanrobex.office.powerpoint.properties.ext.ViewMode;

/**
 * 文档属性信息
 */
public class PresentationProperties extends HashMapElementProperties {

    private static final long serialVersionUID = 5979821450322359296L;
    /**
     * Maps each property ID to the Property class its values must be an instance of. It is filled
     * once in the static block and read by isValidProperty.
     */
    private static final SparseArray<Class<? extends Property>> ValidPropertyTypes = new SparseArray<>();
    /**
     * Shared instance holding a default for every ID below. Static fields initialize in textual
     * order, so this object is built while the type table is still empty, and its entries are
     * added later in the static block.
     */
    public static final PresentationProperties DEFAULT = new PresentationProperties();

    /**
     * These IDs all lie above 2200, the minimum given to PropertyNames, so they are registered
     * while lower-valued int constants are skipped. They must not clash with IDs of other property
     * classes, because registering a name twice fails.
     */
    public static final int FirstSlideNumber = 2201;
    public static final int SlideWidth = 2202;
    public static final int SlideHeight = 2203;
    public static final int SlideSizeType = 2204;
    public static final int NoteWidth = 2205;
    public static final int NoteHeight = 2206;
    public static final int EmbedTrueTypeFont = 2207;
    public static final int EmbedSubsetFont = 2208;
    public static final int ServerZoom = 2209;
    public static final int RightToLeft = 2210;
    public static final int ShowComments = 2211;
    public static final int ShowHeaderFooterOnTitleSlide = 2212;
    public static final int CompatMode = 2213;
    public static final int StrictFirstAndLastChars = 2214;
    public static final int RemovePersonalInfoOnSave = 2215;
    public static final int AutoCompressPictures = 2216;
    public static final int BookmarkIdSeed = 2217;
    public static final int KinsokuLang = 2218;
    public static final int KinsokuInvalidStartChars = 2219;
    public static final int KinsokuInvalidEndChars = 2220;
    public static final int HtmlPublishingProperties = 2221;
    public static final int WebProperties = 2222;
    public static final int PrintingProperties = 2223;
    public static final int SlideShowType = 2224;
    public static final int ColorMostRecentlyUsed = 2225;
    public static final int PenColor = 2226;
    public static final int SlideShowOrder = 2227;
    public static final int LastView = 2228;
    public static final int DefaultTextStyle = 2229;



    static{
        // Reflects over this class's declared fields and records the name of each public static
        // final int whose value is at least 2200, e.g. 2202 -> "SlideWidth". serialVersionUID is a
        // long and DEFAULT is not an int, so neither is recorded. If a name is already recorded
        // for one of these IDs, the registry throws IllegalStateException.
        PropertyNames.getInstance().addFromClass(PresentationProperties.class, 2200);

        // Keys are appended in increasing ID order, so SparseArray.append can add each one at the
        // end. A subclass of the listed class also passes isValidProperty, because the check uses
        // isInstance.
        ValidPropertyTypes.append(FirstSlideNumber, IntProperty.class);
        ValidPropertyTypes.append(SlideWidth, WidthProperty.class);
        // Heights are also typed as WidthProperty, so a height value must be built through
        // WidthProperty like a width.
        ValidPropertyTypes.append(SlideHeight, WidthProperty.class);
        ValidPropertyTypes.append(SlideSizeType, EnumProperty.class);
        ValidPropertyTypes.append(NoteWidth, WidthProperty.class);
        ValidPropertyTypes.append(NoteHeight, WidthProperty.class);
        ValidPropertyTypes.append(EmbedTrueTypeFont, BooleanProperty.class);
        ValidPropertyTypes.append(EmbedSubsetFont, BooleanProperty.class);
        ValidPropertyTypes.append(ServerZoom, PercentageProperty.class);
        ValidPropertyTypes.append(RightToLeft, BooleanProperty.class);
        ValidPropertyTypes.append(ShowComments, BooleanProperty.class);
        ValidPropertyTypes.append(ShowHeaderFooterOnTitleSlide,BooleanProperty.class );
        ValidPropertyTypes.append(CompatMode, BooleanProperty.class);
        ValidPropertyTypes.append(StrictFirstAndLastChars, BooleanProperty.class);
        ValidPropertyTypes.append(RemovePersonalInfoOnSave, BooleanProperty.class);
        ValidPropertyTypes.append(AutoCompressPictures, BooleanProperty.class);
        ValidPropertyTypes.append(BookmarkIdSeed, IntProperty.class);
        ValidPropertyTypes.append(KinsokuLang, LanguageID.class);
        ValidPropertyTypes.append(KinsokuInvalidStartChars, StringProperty.class);
        ValidPropertyTypes.append(KinsokuInvalidEndChars, StringProperty.class);
        ValidPropertyTypes.append(HtmlPublishingProperties, ContainerProperty.class);
        ValidPropertyTypes.append(WebProperties, ContainerProperty.class);
        ValidPropertyTypes.append(PrintingProperties, ContainerProperty.class);
        ValidPropertyTypes.append(SlideShowType, EnumProperty.class);
        ValidPropertyTypes.append(ColorMostRecentlyUsed, ArrayProperty.class);
        ValidPropertyTypes.append(PenColor, ColorProperty.class);
        ValidPropertyTypes.append(SlideShowOrder, ContainerProperty.class);
        ValidPropertyTypes.append(LastView, EnumProperty.class);
        ValidPropertyTypes.append(DefaultTextStyle, ContainerProperty.class);

        DEFAULT.setProperty(FirstSlideNumber, IntProperty.create(1));
        // At 914400 EMUs per inch, 9144000 by 6858000 EMUs is 10 by 7.5 inches. The notes page
        // below swaps the two values, giving 7.5 by 10 inches.
        DEFAULT.setProperty(SlideWidth, WidthProperty.create(WidthProperty.EMUS, 9144000));
        DEFAULT.setProperty(SlideHeight, WidthProperty.create(WidthProperty.EMUS, 6858000));
        DEFAULT.setProperty(SlideSizeType, EnumProperty.create(SlideSizeEnum.CUSTOM));
        DEFAULT.setProperty(NoteWidth, WidthProperty.create(WidthProperty.EMUS, 6858000));
        DEFAULT.setProperty(NoteHeight, WidthProperty.create(WidthProperty.EMUS, 9144000));
        DEFAULT.setProperty(EmbedTrueTypeFont, BooleanProperty.FALSE);
        DEFAULT.setProperty(EmbedSubsetFont,BooleanProperty.FALSE );
        DEFAULT.setProperty(ServerZoom, PercentageProperty.create(50000));
        DEFAULT.setProperty(RightToLeft,BooleanProperty.FALSE );
        DEFAULT.setProperty(ShowComments, BooleanProperty.TRUE);
        DEFAULT.setProperty(ShowHeaderFooterOnTitleSlide, BooleanProperty.TRUE);
        DEFAULT.setProperty(CompatMode, BooleanProperty.FALSE);
        DEFAULT.setProperty(StrictFirstAndLastChars, BooleanProperty.TRUE);
        DEFAULT.setProperty(RemovePersonalInfoOnSave, BooleanProperty.FALSE);
        DEFAULT.setProperty(AutoCompressPictures,BooleanProperty.TRUE );
        DEFAULT.setProperty(BookmarkIdSeed,IntProperty.create(1) );
        DEFAULT.setProperty(KinsokuLang, LanguageID.DEFAULT);
        DEFAULT.setProperty(KinsokuInvalidStartChars,StringProperty.EMPTY);
        DEFAULT.setProperty(KinsokuInvalidEndChars, StringProperty.EMPTY);
        // These three container IDs, like ColorMostRecentlyUsed and SlideShowOrder below, default
        // to Property.NULL and not to a built container.
        DEFAULT.setProperty(HtmlPublishingProperties, Property.NULL);
        DEFAULT.setProperty(WebProperties, Property.NULL);
        DEFAULT.setProperty(PrintingProperties, Property.NULL);
        DEFAULT.setProperty(SlideShowType, EnumProperty.create(SlideShowEnum.Browse));
        DEFAULT.setProperty(ColorMostRecentlyUsed, Property.NULL);
        DEFAULT.setProperty(PenColor,ColorProperty.Red);
        DEFAULT.setProperty(SlideShowOrder, Property.NULL);
        DEFAULT.setProperty(LastView, EnumProperty.create(ViewMode.SlideView));
        // Unlike the other container IDs, the default text style wraps the shared
        // ListProperties.DEFAULT in a ContainerProperty.
        DEFAULT.setProperty(DefaultTextStyle, ContainerProperty.create(ListProperties.DEFAULT));
    }

    @Override
    public boolean isValidProperty(int propName, Property prop) {
        // SparseArray.get returns null for an ID that was never registered here, including IDs
        // that belong to other property classes.
        Class<?> supposedClass = ValidPropertyTypes.get(propName);

        // isInstance is false for a null prop, so null is never valid. For example, SlideWidth
        // with a WidthProperty passes, while SlideWidth with an IntProperty fails.
        if(supposedClass != null && supposedClass.isInstance(prop)) {
            return true;
        }

        return false;
    }
}
