/*
 * Wraps one enum constant as a Property that compares by identity and clones by wrapping the same
 * constant in a new instance.
 */
package com.lanrobex.office.wio.docmodel.geometry;

import com.lanrobex.office.wio.docmodel.properties.Property;

public class EnumProperty<E extends Enum<E>> extends Property {
	private static final long serialVersionUID = -8422311437086592558L;
	protected E value;
    
    /**
     * Infers the enum type from the argument and makes a new wrapper on every call, with no shared
     * instances.
     */
    public static <T extends Enum<T>> EnumProperty<T>create(T value){
    	return new EnumProperty<>(value);
    }
    
    public EnumProperty(final E value){
        this.value=value;
    }
    
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public boolean equals(Property property) {
        if(property instanceof EnumProperty){
            // Enum constants are singletons, so identity also handles null values and constants
            // of different enum types.
            if(this.value == ((EnumProperty)property).value){
                return true;
            }
            else{
                return false;
            }
        }
        else{
            return false;
        }
    }

    @Override
    public String toString(){
        return value.toString();
    }
    public E getValue() {
        return this.value;
    }

	@Override
	public EnumProperty<E> clone() throws CloneNotSupportedException {
		// The copy holds the same constant, since enum constants are singletons and cannot be
		// duplicated.
		return create(value);
	}
}
