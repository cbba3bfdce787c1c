/*
 * Holds a fixed table from single-byte character codes to one-character strings, filled once in
 * the static initializer and read through charFor. TextRunRenderer passes each byte of a
 * symbol-charset text run, masked to 0..255, and appends the strings it gets back. The table
 * covers codes 32 to 126, 160 to 239 and 241 to 254, and charFor returns null for every other
 * code, including 0 to 31, 127 to 159, 240 and 255. Five codes are put twice, and in each case the
 * later put replaces the earlier value.
 */
package com.lanrobex.metafile.wmf;

import java.util.HashMap;

/**
 * All lookups go through the static charFor; nothing is stored per instance.
 */
public final class SymbolFontMap {

	/**
	 * Raw map from Integer keys to String values, cast back to String in charFor; within this
	 * class it is assigned once and only filled by the static block.
	 */
	private static HashMap entries;

	static {
		// Capacity 200 rounds up to a 256-slot table with a resize threshold of 192 at the default
		// 0.75 load factor, and the 189 distinct keys stay below that, so filling the map never
		// resizes it.
		SymbolFontMap.entries = new HashMap(200);
		SymbolFontMap.entries.put(32, " ");
		// This second put for key 32 replaces the plain space, so charFor(32) returns U+00A0.
		SymbolFontMap.entries.put(32, "\u00a0");
		// From 33 to 63 most codes return the same ASCII character, but 34, 36, 39, 42 and 45 map
		// to other code points.
		SymbolFontMap.entries.put(33, "!");
		SymbolFontMap.entries.put(34, "\u2200");
		SymbolFontMap.entries.put(35, "#");
		SymbolFontMap.entries.put(36, "\u2203");
		SymbolFontMap.entries.put(37, "%");
		SymbolFontMap.entries.put(38, "&");
		SymbolFontMap.entries.put(39, "\u220b");
		SymbolFontMap.entries.put(40, "(");
		SymbolFontMap.entries.put(41, ")");
		SymbolFontMap.entries.put(42, "\u2217");
		SymbolFontMap.entries.put(43, "+");
		SymbolFontMap.entries.put(44, ",");
		SymbolFontMap.entries.put(45, "\u2212");
		SymbolFontMap.entries.put(46, ".");
		SymbolFontMap.entries.put(47, "/");
		SymbolFontMap.entries.put(48, "0");
		SymbolFontMap.entries.put(49, "1");
		SymbolFontMap.entries.put(50, "2");
		SymbolFontMap.entries.put(51, "3");
		SymbolFontMap.entries.put(52, "4");
		SymbolFontMap.entries.put(53, "5");
		SymbolFontMap.entries.put(54, "6");
		SymbolFontMap.entries.put(55, "7");
		SymbolFontMap.entries.put(56, "8");
		SymbolFontMap.entries.put(57, "9");
		SymbolFontMap.entries.put(58, ":");
		SymbolFontMap.entries.put(59, ";");
		SymbolFontMap.entries.put(60, "<");
		SymbolFontMap.entries.put(61, "=");
		SymbolFontMap.entries.put(62, ">");
		SymbolFontMap.entries.put(63, "?");
		SymbolFontMap.entries.put(64, "\u2245");
		SymbolFontMap.entries.put(65, "\u0391");
		SymbolFontMap.entries.put(66, "\u0392");
		SymbolFontMap.entries.put(67, "\u03a7");
		SymbolFontMap.entries.put(68, "\u0394");
		// Key 68 again: U+2206 replaces U+0394, so U+0394 is never returned.
		SymbolFontMap.entries.put(68, "\u2206");
		SymbolFontMap.entries.put(69, "\u0395");
		SymbolFontMap.entries.put(70, "\u03a6");
		SymbolFontMap.entries.put(71, "\u0393");
		SymbolFontMap.entries.put(72, "\u0397");
		SymbolFontMap.entries.put(73, "\u0399");
		SymbolFontMap.entries.put(74, "\u03d1");
		SymbolFontMap.entries.put(75, "\u039a");
		SymbolFontMap.entries.put(76, "\u039b");
		SymbolFontMap.entries.put(77, "\u039c");
		SymbolFontMap.entries.put(78, "\u039d");
		SymbolFontMap.entries.put(79, "\u039f");
		SymbolFontMap.entries.put(80, "\u03a0");
		SymbolFontMap.entries.put(81, "\u0398");
		SymbolFontMap.entries.put(82, "\u03a1");
		SymbolFontMap.entries.put(83, "\u03a3");
		SymbolFontMap.entries.put(84, "\u03a4");
		SymbolFontMap.entries.put(85, "\u03a5");
		SymbolFontMap.entries.put(86, "\u03c2");
		SymbolFontMap.entries.put(87, "\u03a9");
		// Key 87 again: U+2126 wins over U+03A9 from the line above.
		SymbolFontMap.entries.put(87, "\u2126");
		SymbolFontMap.entries.put(88, "\u039e");
		SymbolFontMap.entries.put(89, "\u03a8");
		SymbolFontMap.entries.put(90, "\u0396");
		// Of 91 to 95, only 91, 93 and 95 return the same ASCII character; 92 and 94 do not.
		SymbolFontMap.entries.put(91, "[");
		SymbolFontMap.entries.put(92, "\u2234");
		SymbolFontMap.entries.put(93, "]");
		SymbolFontMap.entries.put(94, "\u22a5");
		SymbolFontMap.entries.put(95, "_");
		SymbolFontMap.entries.put(96, "\uf8e5");
		SymbolFontMap.entries.put(97, "\u03b1");
		SymbolFontMap.entries.put(98, "\u03b2");
		SymbolFontMap.entries.put(99, "\u03c7");
		SymbolFontMap.entries.put(100, "\u03b4");
		SymbolFontMap.entries.put(101, "\u03b5");
		SymbolFontMap.entries.put(102, "\u03c6");
		SymbolFontMap.entries.put(103, "\u03b3");
		SymbolFontMap.entries.put(104, "\u03b7");
		SymbolFontMap.entries.put(105, "\u03b9");
		SymbolFontMap.entries.put(106, "\u03d5");
		SymbolFontMap.entries.put(107, "\u03ba");
		SymbolFontMap.entries.put(108, "\u03bb");
		SymbolFontMap.entries.put(109, "\u00b5");
		// Key 109 again: U+03BC replaces U+00B5.
		SymbolFontMap.entries.put(109, "\u03bc");
		SymbolFontMap.entries.put(110, "\u03bd");
		SymbolFontMap.entries.put(111, "\u03bf");
		SymbolFontMap.entries.put(112, "\u03c0");
		SymbolFontMap.entries.put(113, "\u03b8");
		SymbolFontMap.entries.put(114, "\u03c1");
		SymbolFontMap.entries.put(115, "\u03c3");
		SymbolFontMap.entries.put(116, "\u03c4");
		SymbolFontMap.entries.put(117, "\u03c5");
		SymbolFontMap.entries.put(118, "\u03d6");
		SymbolFontMap.entries.put(119, "\u03c9");
		SymbolFontMap.entries.put(120, "\u03be");
		SymbolFontMap.entries.put(121, "\u03c8");
		SymbolFontMap.entries.put(122, "\u03b6");
		SymbolFontMap.entries.put(123, "{");
		SymbolFontMap.entries.put(124, "|");
		SymbolFontMap.entries.put(125, "}");
		SymbolFontMap.entries.put(126, "\u223c");
		// Codes 127 to 159 have no entry, so the table picks up again at 160 and bytes in that gap
		// map to null.
		SymbolFontMap.entries.put(160, "\u20ac");
		SymbolFontMap.entries.put(161, "\u03d2");
		SymbolFontMap.entries.put(162, "\u2032");
		SymbolFontMap.entries.put(163, "\u2264");
		SymbolFontMap.entries.put(164, "\u2044");
		// Key 164 again: U+2215 replaces U+2044, so swapping the order of any such pair changes
		// what charFor returns.
		SymbolFontMap.entries.put(164, "\u2215");
		SymbolFontMap.entries.put(165, "\u221e");
		SymbolFontMap.entries.put(166, "\u0192");
		SymbolFontMap.entries.put(167, "\u2663");
		SymbolFontMap.entries.put(168, "\u2666");
		SymbolFontMap.entries.put(169, "\u2665");
		SymbolFontMap.entries.put(170, "\u2660");
		SymbolFontMap.entries.put(171, "\u2194");
		SymbolFontMap.entries.put(172, "\u2190");
		SymbolFontMap.entries.put(173, "\u2191");
		SymbolFontMap.entries.put(174, "\u2192");
		SymbolFontMap.entries.put(175, "\u2193");
		SymbolFontMap.entries.put(176, "\u00b0");
		SymbolFontMap.entries.put(177, "\u00b1");
		SymbolFontMap.entries.put(178, "\u2033");
		SymbolFontMap.entries.put(179, "\u2265");
		SymbolFontMap.entries.put(180, "\u00d7");
		SymbolFontMap.entries.put(181, "\u221d");
		SymbolFontMap.entries.put(182, "\u2202");
		SymbolFontMap.entries.put(183, "\u2022");
		SymbolFontMap.entries.put(184, "\u00f7");
		SymbolFontMap.entries.put(185, "\u2260");
		SymbolFontMap.entries.put(186, "\u2261");
		SymbolFontMap.entries.put(187, "\u2248");
		SymbolFontMap.entries.put(188, "\u2026");
		SymbolFontMap.entries.put(189, "\uf8e6");
		SymbolFontMap.entries.put(190, "\uf8e7");
		SymbolFontMap.entries.put(191, "\u21b5");
		SymbolFontMap.entries.put(192, "\u2135");
		SymbolFontMap.entries.put(193, "\u2111");
		SymbolFontMap.entries.put(194, "\u211c");
		SymbolFontMap.entries.put(195, "\u2118");
		SymbolFontMap.entries.put(196, "\u2297");
		SymbolFontMap.entries.put(197, "\u2295");
		SymbolFontMap.entries.put(198, "\u2205");
		SymbolFontMap.entries.put(199, "\u2229");
		SymbolFontMap.entries.put(200, "\u222a");
		SymbolFontMap.entries.put(201, "\u2283");
		SymbolFontMap.entries.put(202, "\u2287");
		SymbolFontMap.entries.put(203, "\u2284");
		SymbolFontMap.entries.put(204, "\u2282");
		SymbolFontMap.entries.put(205, "\u2286");
		SymbolFontMap.entries.put(206, "\u2208");
		SymbolFontMap.entries.put(207, "\u2209");
		SymbolFontMap.entries.put(208, "\u2220");
		SymbolFontMap.entries.put(209, "\u2207");
		SymbolFontMap.entries.put(210, "\uf6da");
		SymbolFontMap.entries.put(211, "\uf6d9");
		SymbolFontMap.entries.put(212, "\uf6db");
		SymbolFontMap.entries.put(213, "\u220f");
		SymbolFontMap.entries.put(214, "\u221a");
		SymbolFontMap.entries.put(215, "\u22c5");
		SymbolFontMap.entries.put(216, "\u00ac");
		SymbolFontMap.entries.put(217, "\u2227");
		SymbolFontMap.entries.put(218, "\u2228");
		SymbolFontMap.entries.put(219, "\u21d4");
		SymbolFontMap.entries.put(220, "\u21d0");
		SymbolFontMap.entries.put(221, "\u21d1");
		SymbolFontMap.entries.put(222, "\u21d2");
		SymbolFontMap.entries.put(223, "\u21d3");
		SymbolFontMap.entries.put(224, "\u25ca");
		SymbolFontMap.entries.put(225, "\u2329");
		SymbolFontMap.entries.put(226, "\uf8e8");
		SymbolFontMap.entries.put(227, "\uf8e9");
		SymbolFontMap.entries.put(228, "\uf8ea");
		SymbolFontMap.entries.put(229, "\u2211");
		SymbolFontMap.entries.put(230, "\uf8eb");
		SymbolFontMap.entries.put(231, "\uf8ec");
		SymbolFontMap.entries.put(232, "\uf8ed");
		SymbolFontMap.entries.put(233, "\uf8ee");
		SymbolFontMap.entries.put(234, "\uf8ef");
		SymbolFontMap.entries.put(235, "\uf8f0");
		SymbolFontMap.entries.put(236, "\uf8f1");
		SymbolFontMap.entries.put(237, "\uf8f2");
		SymbolFontMap.entries.put(238, "\uf8f3");
		SymbolFontMap.entries.put(239, "\uf8f4");
		// No entry for 240, so charFor(240) returns null, as does charFor(255) past the last key.
		SymbolFontMap.entries.put(241, "\u232a");
		SymbolFontMap.entries.put(242, "\u222b");
		SymbolFontMap.entries.put(243, "\u2320");
		SymbolFontMap.entries.put(244, "\uf8f5");
		SymbolFontMap.entries.put(245, "\u2321");
		SymbolFontMap.entries.put(246, "\uf8f6");
		SymbolFontMap.entries.put(247, "\uf8f7");
		SymbolFontMap.entries.put(248, "\uf8f8");
		SymbolFontMap.entries.put(249, "\uf8f9");
		SymbolFontMap.entries.put(250, "\uf8fa");
		SymbolFontMap.entries.put(251, "\uf8fb");
		SymbolFontMap.entries.put(252, "\uf8fc");
		SymbolFontMap.entries.put(253, "\uf8fd");
		SymbolFontMap.entries.put(254, "\uf8fe");
	}

	/**
	 * Boxes charCode to an Integer to match the keys, so any int outside them, including a
	 * negative value from an unmasked byte, gives null. Each stored value is a single char, so one
	 * byte never expands into more than one char.
	 */
	public static String charFor(final int charCode) {
		return (String) SymbolFontMap.entries.get(charCode);
	}

}
