package com.lanrobex.office.powerpoint.model.animation;

/**
 * Class of a preset animation effect.
 */
public enum TimeNodePresetClassType {
	Entrance,Exit,Emphasis,Path,Verb,MediaCall
}
