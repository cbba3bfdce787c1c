/*
 * Records the namespace declarations that belong to one parser stack node, together with a nesting
 * level counter. A namespace with an empty prefix also becomes the node's default.
 */
package com.lanrobex.office.OOXML;

import java.util.Enumeration;
import java.util.Vector;

public class OOXMLStackNode {
	private OOXMLNameSpace defaultNameSpace;
	protected Vector<OOXMLNameSpace> nameSpaces = new Vector<OOXMLNameSpace>();

	private int level;

	public int getLevel() {
		return level;
	}

	public void incrementLevel() {
		level++;
	}

	public void decrementLevel() {
		level--;
	}
	
	public void addNameSpace(OOXMLNameSpace aNameSpace) {
		// A later empty-prefix declaration replaces the default, but both stay in the list.
		if (aNameSpace.getPrefix().length() == 0) {
			defaultNameSpace = aNameSpace;
		}
		nameSpaces.addElement(aNameSpace);
	}
	
	public OOXMLNameSpace getDefaultNameSpace () {
		return this.defaultNameSpace;
	}
	
	/**
	 * Linear search in insertion order: the first namespace with a matching internal ID wins, and
	 * null is returned when none matches.
	 */
	OOXMLNameSpace getNameSpaceByID (int aID) {
		Enumeration<OOXMLNameSpace> elements = nameSpaces.elements();
		while (elements.hasMoreElements()) {
			OOXMLNameSpace aNameSpace = elements.nextElement();
			if (aNameSpace.m_InternalID == aID) {
				return aNameSpace;
			}
		}
		return null;
	}
};
