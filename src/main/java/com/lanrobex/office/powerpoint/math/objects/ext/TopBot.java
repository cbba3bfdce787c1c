package com.lanrobex.office.powerpoint.math.objects.ext;

/**
 * Top or bottom (of a bar or group character).
 */
public enum TopBot {
	top,
	bot
}
