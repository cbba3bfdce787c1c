/*
 * Holds font attributes keyed by integer ids 1701 to 1713, and checks each value against a
 * required Property class before it is stored. The static block registers the constant names with
 * PropertyNames under base 1700 and fills the id-to-class table that isValidProperty reads. The
 * parent's setProperty calls that check. A shared AUTO_FONT instance reports isFollowText as true,
 * so its check rejects every value.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public class FontProperties extends HashMapElementProperties implements FollowTextProperty{
    private static final long serialVersionUID = 1289161048118342378L;

    /**
     * Because isFollowText is true here, isValidProperty returns false for every id, so
     * setProperty on this instance throws unless Property.NULL.equals the value.
     */
    public static final FontProperties AUTO_FONT =  new FontProperties(){
        
        private static final long serialVersionUID = -1L;
        
        @Override
        public boolean isFollowText() {
            return true;
        }
    };
    /**
     * Maps each property id to the class its value must be an instance of; an id with no entry
     * yields null and is rejected.
     */
    private static final SparseArray<Class<? extends Property>> ValidPropertyTypes;

    public static final int TypefaceTypeface = 1701;

    public static final int Charset = 1702;

    public static final int Panose = 1703;

    public static final int Pitch = 1704;

    public static final int Family = 1705;

    public static final int FontSignature = 1706;

    public static final int AlternativeName = 1707;

    public static final int IsTrueType = 1708;

    public static final int IsRasterType = 1709;

    public static final int IsDeviceType = 1710;

    public static final int IsEmbedSubsetted = 1711;

    public static final int IsNoFontSubstitution = 1712;

    public static final int Script = 1713;

    static {
        PropertyNames.getInstance().addFromClass(FontProperties.class, 1700);

        ValidPropertyTypes = new SparseArray<Class<? extends Property>>();

        // Ids are appended in ascending order, which SparseArray.append handles by adding each one
        // at the end of its key array.
        ValidPropertyTypes.append(TypefaceTypeface, StringProperty.class);

        ValidPropertyTypes.append(Charset, IntProperty.class);

        ValidPropertyTypes.append(Panose, PanoseProperty.class);

        ValidPropertyTypes.append(Pitch, EnumProperty.class);

        ValidPropertyTypes.append(Family, IntProperty.class);

        ValidPropertyTypes.append(FontSignature, FontSignatureProperty.class);

        ValidPropertyTypes.append(AlternativeName, StringProperty.class);

        ValidPropertyTypes.append(IsTrueType, BooleanProperty.class);

        ValidPropertyTypes.append(IsRasterType, BooleanProperty.class);

        ValidPropertyTypes.append(IsDeviceType, BooleanProperty.class);

        ValidPropertyTypes.append(IsEmbedSubsetted, BooleanProperty.class);

        ValidPropertyTypes.append(IsNoFontSubstitution, BooleanProperty.class);

        ValidPropertyTypes.append(Script, StringProperty.class);

    }

    @Override
    public boolean isValidProperty(int name, Property value) {
        Class<?> expectedProperty = ValidPropertyTypes.get(name);
        // A value passes only when this is not a follow-text instance, the id is in the table and
        // the value is an instance of the mapped class, for example id 1708 with a
        // BooleanProperty; a null value fails isInstance.
        if (!isFollowText() && expectedProperty != null && expectedProperty.isInstance(value)) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean isFollowText() {
        return false;
    }
}
