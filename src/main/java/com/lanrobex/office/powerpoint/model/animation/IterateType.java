package com.lanrobex.office.powerpoint.model.animation;

/**
 * What an animation iterates over: elements, words or letters.
 */
public enum IterateType {
	Element,Word,Letter
}
