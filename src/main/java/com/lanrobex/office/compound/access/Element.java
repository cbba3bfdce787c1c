package com.lanrobex.office.compound.access;

import java.util.ArrayList;
import java.util.List;

/**
 * The abstract class which all the classes(such as Storage,Stream) 
 * extends,it represents one of the concept which makes up the compound file.
 * Each element(which might be Storage or the Stream) belongs to one parent 
 * except for the root directory. 
 */
public abstract class Element {
	String name;
	
	/**
	 * The parent storage of this element, null if this is a root.
	 */
	Element parent;
	
    /**
     * Starts empty; only Storage adds to it, while its entries are read.
     */
    List<Element> children = new ArrayList<Element>(0);
	
    /**
     * Return true if and only if the Element is storage
     * @return true if and only if the Element is storage.
     */
	abstract public boolean isStorage();
	/**
     * Return true if and only if the Element is stream.
     * @return true if and only if the Element is stream.
     */
	abstract public boolean isStream();
	
    /**
     * Get the children of this element, null if this element is stream.
     * @return list of the children.
     */
    abstract public List<Element> getChildren();
	
	/**
	 * Get the name of this element.
	 * @return name of this element.
	 */
	public String getName(){
		return name;
	}

	/**
	 * Close the element and its children.
	 */
	public void close() {
		// Recurses through every child. Afterwards children is null, so a second close throws
		// NullPointerException.
		name = null;
		parent = null;
		for( Element elem : children) {
			elem.close();
		}
		children.clear();
		children = null;
	}
}
