/*
 * Stores element properties in a sparse array keyed by integer property id and implements the
 * ElementProperties accessors on top of it. setProperty runs the overridable isValidProperty
 * check, which accepts everything here, so subclasses narrow it per id. clone and copyPropertiesTo
 * put each key-value pair into the target's array. toString prints one name=value line per entry.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.util.SerializableSparseArray;

public class HashMapElementProperties extends ElementProperties{

    private static final long serialVersionUID = 1969728616862648505L;
 
    /**
     * Copies each of the given properties from src that is not yet set here.
     */
    public void addNotSet(ElementProperties src , int[] propertyName){
    	for(int propName : propertyName){
    		// Only ids that are unset here are filled, so values already present win, and ids that
    		// src also lacks stay unset.
    		if(getProperty(propName) == null){
    			Property p = src.getProperty(propName);
    			if(p!=null){
    				setProperty(propName, p);
    			}
    		}
    	}
    }
    
    @Override
    public ElementProperties clone() {
        HashMapElementProperties clone = (HashMapElementProperties) super.clone();

        final int propsCount = properties.size();
        // Gives the clone its own array, sized to the current entry count, before the entries are
        // copied into it.
        clone.properties = new SerializableSparseArray(propsCount);
        copyPropertiesTo(clone);

        return clone;
    }

    protected SerializableSparseArray properties = new SerializableSparseArray(5);

    @Override
    public void copyPropertiesTo(HashMapElementProperties clone) {
        final int propsCount = properties.size();
        // Walks entries by index from 0 to size-1, and each put overwrites any value the target
        // already holds for that id.
        for (int n = 0; n < propsCount; n++) {
            int k = properties.keyAt(n);
            Property v = (Property) properties.valueAt(n);
            clone.properties.put(k, v);
        }
    }

    @Override
    public final Property getPropertyImpl(int propName) {
        return (Property) properties.get(propName);
    }

    @Override
    public boolean isEmpty() {
        if (properties.size() != 0) {
            return false;
        }
        return true;
    }

    public boolean isValidProperty(int name, Property value) {
        return true;
    }

    public void removeAll() {
        properties.clear();
    }

    public final void removeProperty(int name) {
        properties.delete(name);
    }

    public final void setProperty(int name, Property value) {

        // NULL is stored without validation
        if ((!Property.NULL.equals(value)) && !isValidProperty(name, value))
            throw new IllegalArgumentException("Wrong property.");
        properties.put(name, value);
    }

    

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        final int propsCount = properties.size();
        for (int n = 0; n < propsCount; n++) {
            int k = properties.keyAt(n);
            Property v = (Property) properties.valueAt(n);
            final String name = PropertyNames.getInstance().propertyName(k);
            // Ids with no registered name print as their number, giving lines such as 1701=...
            // instead of the name.
            if (name == null)
                b.append(k);
            else
                b.append(name);
            b.append("=");
            b.append(v.toString());
            b.append("\n");

        }
        return b.toString();
    }

    

}
