/*
 * Holds five lock flags as a property map keyed by the IDs 2701 to 2705, and requires each value
 * to be a BooleanProperty. It also keeps a shared DEFAULT instance in which every flag is true.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public class ProtectionProperties extends HashMapElementProperties {

    private static final long serialVersionUID = 4609492557585925150L;

    private static final SparseArray<Class<? extends Property>> ValidPropertyTypes = new SparseArray<>();
    public static final ProtectionProperties DEFAULT = new ProtectionProperties();

    public static final int ChartObject = 2701;
    public static final int Data = 2702;
    public static final int Formatting = 2703;
    public static final int Selection = 2704;
    public static final int UserInterface = 2705;

    
	static{
        // Records names only for public static final int fields valued 2700 or more, which are the
        // five IDs here. If a name is already recorded for any of them, the registry throws
        // IllegalStateException.
        PropertyNames.getInstance().addFromClass(ProtectionProperties.class,2700);

        ValidPropertyTypes.append(ChartObject,BooleanProperty.class );//是否锁定objects
        ValidPropertyTypes.append(Data,BooleanProperty.class );//是否锁定scenario
        ValidPropertyTypes.append(Formatting,BooleanProperty.class );//是否格式化锁
        ValidPropertyTypes.append(Selection,BooleanProperty.class );//是否选择锁
        ValidPropertyTypes.append(UserInterface,BooleanProperty.class );//UI锁

        // All five defaults are set to true, so by default every lock is on.
        DEFAULT.setProperty(ChartObject,BooleanProperty.create(true) );
        DEFAULT.setProperty(Data,BooleanProperty.create(true) );
        DEFAULT.setProperty(Formatting,BooleanProperty.create(true) );
        DEFAULT.setProperty(Selection,BooleanProperty.create(true) );
        DEFAULT.setProperty(UserInterface,BooleanProperty.create(true) );

    }
    @Override
    public boolean isValidProperty(int propName, Property prop) {
        // An unregistered ID gives null here, and a null prop fails isInstance, so both are
        // rejected.
        Class<?> supposedClass = ValidPropertyTypes.get(propName);
        if (supposedClass != null && supposedClass.isInstance(prop))
        {
            return true;
        }
        return false;
    }

}
