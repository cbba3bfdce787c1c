/*
 * Holds table cell settings as a property map keyed by the IDs 501 to 519: width, vertical merge,
 * column span, fill, four margins, six borders and text layout. The static block registers the ID
 * names, builds the table of expected types, and then fills DEFAULTS with one value for each
 * registered ID. isValidProperty accepts a value only when its ID is in the type table and the
 * value is an instance of the listed class.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.ext.TextBoxStyle;
import com.lanrobex.office.powerpoint.properties.ext.VMergeEnum;

public class TableCellProperties extends HashMapElementProperties {

    private static final long serialVersionUID = 5488845497619965606L;

    /**
     * The IDs 502 and 505 are not used. A lookup of either finds no type, so isValidProperty
     * rejects it.
     */
    public static final int Width = 501;

    public static final int VMerge = 503;

    public static final int GridSpan = 504;

    public static final int CellFill = 506;

    public static final int TopCellMargin = 507;

    public static final int BottomCellMargin = 508;

    public static final int LeftCellMargin = 509;

    public static final int RightCellMargin = 510;

    public static final int TopBorder = 511;

    public static final int LeftBorder = 512;

    public static final int BottomBorder = 513;

    public static final int RightBorder = 514;
    /** Top-left to bottom-right cell border. */
    public static final int TL2BRBorder = 515;

    public static final int TR2BLBorder = 516;

    public static final int TextDirection_2 = 517;

    public static final int TextBoxFlow_2 = 518;

    public static final int TextHorizontalOverFlow = 519;

    /**
     * Declared after the ID constants and before DEFAULTS. The table therefore exists, still
     * empty, when DEFAULTS is built, and the static block fills it.
     */
    private static final SparseArray<Class<? extends Property>> ValidPropertyTypes = new SparseArray<Class<? extends Property>>();

    public static final TableCellProperties DEFAULTS = new TableCellProperties();

    static {
        // Registers names for public static final int fields valued 500 or more, which are the 17
        // IDs here. If a name is already recorded for any of them, the registry throws
        // IllegalStateException.
        PropertyNames.getInstance().addFromClass(TableCellProperties.class, 500);

        ValidPropertyTypes.append(Width, WidthProperty.class);
        ValidPropertyTypes.append(VMerge, EnumProperty.class);
        ValidPropertyTypes.append(GridSpan, IntProperty.class);
        ValidPropertyTypes.append(CellFill, FillProperty.class);
        // The left margin (509) is appended after 506 but before 507, so from here the keys are
        // out of order. SparseArray.append then falls back to a sorted insert, so lookups still
        // work.
        ValidPropertyTypes.append(LeftCellMargin, WidthProperty.class);
        ValidPropertyTypes.append(TopCellMargin, WidthProperty.class);
        ValidPropertyTypes.append(RightCellMargin, WidthProperty.class);
        ValidPropertyTypes.append(BottomCellMargin, WidthProperty.class);
        ValidPropertyTypes.append(LeftBorder, ContainerProperty.class);
        ValidPropertyTypes.append(TopBorder, ContainerProperty.class);
        ValidPropertyTypes.append(RightBorder, ContainerProperty.class);
        ValidPropertyTypes.append(BottomBorder, ContainerProperty.class);
        ValidPropertyTypes.append(TL2BRBorder, ContainerProperty.class);
        ValidPropertyTypes.append(TR2BLBorder, ContainerProperty.class);
        ValidPropertyTypes.append(TextDirection_2, EnumProperty.class);
        ValidPropertyTypes.append(TextBoxFlow_2, EnumProperty.class);
        ValidPropertyTypes.append(TextHorizontalOverFlow, EnumProperty.class);

        // The width and all four margins default to the shared zero-EMU width, and GridSpan
        // defaults to zero, not one.
        DEFAULTS.setProperty(Width, WidthProperty.ZERO_EMU);
        DEFAULTS.setProperty(VMerge, EnumProperty.create(VMergeEnum.NONE));
        DEFAULTS.setProperty(GridSpan, IntProperty.ZERO);
        DEFAULTS.setProperty(CellFill, FillProperty.NoFill.getInstance());
        DEFAULTS.setProperty(LeftCellMargin, WidthProperty.ZERO_EMU);
        DEFAULTS.setProperty(TopCellMargin, WidthProperty.ZERO_EMU);
        DEFAULTS.setProperty(RightCellMargin, WidthProperty.ZERO_EMU);
        DEFAULTS.setProperty(BottomCellMargin, WidthProperty.ZERO_EMU);
        // Each of the six borders is built by a separate create call on the shared
        // LineProperties.DEFAULT.
        DEFAULTS.setProperty(LeftBorder, ContainerProperty.create(LineProperties.DEFAULT));
        DEFAULTS.setProperty(TopBorder, ContainerProperty.create(LineProperties.DEFAULT));
        DEFAULTS.setProperty(RightBorder, ContainerProperty.create(LineProperties.DEFAULT));
        DEFAULTS.setProperty(BottomBorder, ContainerProperty.create(LineProperties.DEFAULT));
        DEFAULTS.setProperty(TL2BRBorder, ContainerProperty.create(LineProperties.DEFAULT));
        DEFAULTS.setProperty(TR2BLBorder, ContainerProperty.create(LineProperties.DEFAULT));
        // The defaults for text direction, flow and overflow come from TextBoxStyle enums, each
        // wrapped by EnumProperty.create.
        DEFAULTS.setProperty(TextDirection_2, EnumProperty.create(TextBoxStyle.TextDirection.Horizontal));
        DEFAULTS.setProperty(TextBoxFlow_2, EnumProperty.create(TextBoxStyle.TextBoxFlow.TOP_LEFT));
        DEFAULTS.setProperty(TextHorizontalOverFlow, EnumProperty.create(TextBoxStyle.TextOverflow.Overflow));
    }

    @Override
    public boolean isValidProperty(int propName, Property prop) {
        // For example, GridSpan with an IntProperty passes, while GridSpan with a WidthProperty or
        // a null value fails.
        final Class<?> supposedClass = ValidPropertyTypes.get(propName);

        if (supposedClass != null && supposedClass.isInstance(prop)) {
            return true;
        }

        return false;
    }

}
