package com.lanrobex.office.wio.docmodel.color;

/**
 * The named colours of VML (the sixteen HTML colour names).
 */
public enum PresetColorEnum {
	black(0x000000), silver(0xC0C0C0), gray(0x808080), white(0xFFFFFF), maroon(0x800000), red(0xFF0000),
	purple(0x800080), fuchsia(0xFF00FF), green(0x008000), lime(0x00FF00), olive(0x808000), yellow(0xFFFF00),
	navy(0x000080), blue(0x0000FF), teal(0x008080), aqua(0x00FFFF);

	private final int rgb;

	PresetColorEnum(int rgb) {
		this.rgb = rgb;
	}

	/**
	 * The colour, opaque.
	 */
	public int getARGB() {
		return 0xFF000000 | rgb;
	}

	/**
	 * RGB of the named colour (case ignored); 0 for an unknown name.
	 */
	public static int getColor(String name) {
		for (PresetColorEnum c : values()) {
			if (c.name().equalsIgnoreCase(name))
				return c.rgb;
		}
		return 0;
	}
}
