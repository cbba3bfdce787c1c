/*
 * Turns a locale and a font category into a font name, and answers 1-based index lookups into
 * lists of line styles and font faces. resolveFont builds a "language_COUNTRY" key from the locale
 * and maps it through the static localeScripts table to a script code. It looks that code up in
 * majorFonts or minorFonts, or falls back to a per-category key, and the two build methods wrap
 * the resulting name into a PropertyList. localeScripts is filled once when the class initializes
 * and is only read after that. The instance maps and lists are package-private and nothing here
 * assigns them, so same-package code must fill them before the lookups that read them, or those
 * calls throw NullPointerException.
 */
package com.lanrobex.office.powerpoint.fonts;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.style.BaseProperty;
import com.lanrobex.office.powerpoint.style.LineStyle;
import com.lanrobex.office.powerpoint.style.PropertyList;
import com.lanrobex.office.powerpoint.style.StringValue;
import com.lanrobex.office.powerpoint.model.ColorScheme;
import com.lanrobex.office.powerpoint.model.FontSource;
import com.lanrobex.office.powerpoint.model.textstyle.FontCategory;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Instances come only through the package-private constructor at the end, because the one-argument
 * constructor is private.
 */
public final class FontResolver extends ContextHolder implements FontSource {
	/**
	 * Static table from "language_COUNTRY" keys, in the form resolveFont builds from
	 * Locale.getLanguage() and Locale.getCountry(), to four-letter script codes that are then used
	 * as keys into the font maps. It is a raw HashMap written only in the static initializer.
	 * Class initialization completes before any other thread can use the class, so reads after
	 * that see the full table.
	 */
	private static final Map localeScripts;
	/**
	 * Returned as is by getFontScheme, and stays null until same-package code assigns it.
	 */
	ColorScheme fontScheme;
	/**
	 * Read by buildLatinProperties. Keys are script codes from localeScripts or the category keys
	 * "latin", "ea" and "cs", and values must be Strings because resolveFont casts them.
	 */
	Map majorFonts;
	/**
	 * Read by buildMinorProperties, with the same key and value rules as majorFonts.
	 */
	Map minorFonts;
	/**
	 * Backs getEntry: element i answers index i + 1, and elements are cast to LineStyle.
	 */
	List entries;
	/**
	 * Backs getFontFace for indices 1 to 999; elements are cast to BaseProperty.
	 */
	List fonts;
	/**
	 * Backs getFontFace for indices from 1001 up, with 1001 mapping to element 0.
	 */
	List extendedFonts;
	List fallbackFonts;

	/**
	 * Only passes the context on to ContextHolder, so every field starts out null.
	 */
	private FontResolver(PPTContext context) {
		super(context);
	}

	/**
	 * Implements FontSource by returning the stored field directly; the result is null if
	 * fontScheme was never set.
	 */
	@Override
	public final ColorScheme getFontScheme() {
		return this.fontScheme;
	}

	/**
	 * Resolves a font from majorFonts. For example, en_US with majorFonts {"Latn": "F1"} gives a
	 * list holding StringValue("F1") under property id 1701.
	 */
	public final PropertyList buildLatinProperties(Locale locale,
			FontCategory category) {
		PropertyList result = new PropertyList();
		String font;
		// resolveFont gives null in two cases: when the category is none of LATIN, EAST_ASIAN or
		// COMPLEX_SCRIPT and no script font was found, or when the map holds null for the chosen
		// key. A missing fallback key yields "", which is not null, so the property is still set
		// in that case.
		if ((font = resolveFont(locale, category, this.majorFonts)) != null) {
			// buildMinorProperties stores its result under the same id 1701.
			result.setProperty(1701, new StringValue(font));
		}

		// When no font is resolved, the list comes back empty rather than null.
		return result;
	}

	/**
	 * Same steps as buildLatinProperties; the only difference is that minorFonts is the map passed
	 * to resolveFont.
	 */
	public final PropertyList buildMinorProperties(Locale locale,
			FontCategory category) {
		PropertyList result = new PropertyList();
		String font;
		if ((font = resolveFont(locale, category, this.minorFonts)) != null) {
			result.setProperty(1701, new StringValue(font));
		}

		return result;
	}

	// Picks the font for the locale's script; otherwise falls back to the
	// font of the given category, or "" if that is missing too.
	private static String resolveFont(Locale locale, FontCategory category,
			Map fonts) {
		// Stays null for a category outside the three handled cases, which the builders treat as
		// no font.
		String result = null;
		// The key joins language and country with "_". A locale without a country, such as new
		// Locale("en"), yields "en_", which matches no table entry and goes straight to the
		// category fallback. The script and variant of the locale are not part of the key.
		StringBuilder lbuilder;
		(lbuilder = new StringBuilder()).append(locale.getLanguage()).append("_")
				.append(locale.getCountry());
		// A script found here takes priority over the category, so for ru_RU a "Cyrl" entry in
		// fonts wins even when LATIN is asked for.
		if (localeScripts.containsKey(lbuilder.toString())) {
			String ltnresult = (String) localeScripts.get(lbuilder.toString());
			// Trace: ja_JP maps to "Jpan". If fonts has a "Jpan" key, its value is returned
			// whatever the category; otherwise the switch below picks "latin", "ea" or "cs" by
			// category.
			if (fonts.containsKey(ltnresult)) {
				result = (String) fonts.get(ltnresult);
			} else {
				// Repeats the switch in the else branch; keeping the two alike makes a locale
				// whose script has no font behave the same as a locale missing from the table.
				switch (category) {
				case LATIN:
					if (fonts.containsKey("latin")) {
						result = (String) fonts.get("latin");
					} else {
						result = "";
					}
					break;
				case EAST_ASIAN:
					if (fonts.containsKey("ea")) {
						result = (String) fonts.get("ea");
					} else {
						result = "";
					}
					break;
				// Has no break and runs into default, which only breaks, so the value set here is
				// kept.
				case COMPLEX_SCRIPT:
					if (fonts.containsKey("cs")) {
						result = (String) fonts.get("cs");
					} else {
						result = "";
					}
				default:
					break;
				}
			}
		} else {
			// Reached for locales absent from localeScripts, such as "en_" or any pair not listed;
			// only the category decides the key.
			switch (category) {
			case LATIN:
				if (fonts.containsKey("latin")) {
					result = (String) fonts.get("latin");
				} else {
					result = "";
				}
				break;
			case EAST_ASIAN:
				if (fonts.containsKey("ea")) {
					result = (String) fonts.get("ea");
				} else {
					result = "";
				}
				break;
			case COMPLEX_SCRIPT:
				if (fonts.containsKey("cs")) {
					result = (String) fonts.get("cs");
				} else {
					result = "";
				}
			default:
				break;
			}
		}

		// Returns one of three things: a font name from the map, "" when the category key is
		// missing, or null in the cases noted in buildLatinProperties.
		return result;
	}

	/**
	 * Index 0 means no entry and gives null; other indices are 1-based, so index 3 returns
	 * entries.get(2). A negative index, or one above entries.size(), reaches List.get, which
	 * throws IndexOutOfBoundsException. getFontFace returns null for such values instead.
	 */
	public final LineStyle getEntry(int index) {
		if (index == 0) {
			return null;
		} else {
			return (LineStyle) this.entries.get(index - 1);
		}
	}

	// Indices 1..999 refer to fonts (1-based), indices above 1000 to
	// extendedFonts (starting at 1001); 0 and 1000 mean none.
	public final BaseProperty getFontFace(int index) {
		// Starts null, so any branch that finds no element returns null.
		BaseProperty fontFace = null;
		if (index == 0) {
			fontFace = null;
		} else if (index == 1000) {
			fontFace = null;
		} else if (index > 0 && index < 1000) {
			// Keeps an index within 1..999 but beyond the list size from throwing. With three
			// fonts, for example, index 4 returns null.
			if (index <= this.fonts.size()) {
				fontFace = (BaseProperty) this.fonts.get(index - 1);
			} else {
				fontFace = null;
			}
		} else {
			// Negative indices also end up here and return null, since only index > 1000 is
			// handled.
			if (index > 1000) {
				// Shifts to a 0-based position: 1001 becomes 0 and 1005 becomes 4. The result
				// can't be negative, so only the upper bound is checked.
				index -= 1001;
				if (index < this.extendedFonts.size()) {
					fontFace = (BaseProperty) this.extendedFonts.get(index);
				} else {
					fontFace = null;
				}
			}
		}

		return fontFace;
	}

	static {
		(localeScripts = new HashMap()).put("aa_ET", "Latn");
		// A later put for a key already present replaces the earlier value, so when a pair appears
		// more than once, as en_US does, the last put decides its script.
		localeScripts.put("ab_GE", "Cyrl");
		localeScripts.put("ady_RU", "Cyrl");
		localeScripts.put("af_ZA", "Latn");
		localeScripts.put("ak_GH", "Latn");
		localeScripts.put("am_ET", "Ethi");
		localeScripts.put("ar_EG", "Arab");
		localeScripts.put("as_IN", "Beng");
		localeScripts.put("ast_ES", "Latn");
		localeScripts.put("av_RU", "Cyrl");
		localeScripts.put("ay_BO", "Latn");
		localeScripts.put("az_AZ", "Latn");
		localeScripts.put("az_IR", "Arab");
		localeScripts.put("az_IR", "Arab");
		localeScripts.put("ba_RU", "Cyrl");
		localeScripts.put("be_BY", "Cyrl");
		localeScripts.put("bg_BG", "Cyrl");
		localeScripts.put("bi_VU", "Latn");
		localeScripts.put("bn_BD", "Beng");
		localeScripts.put("bo_CN", "Tibt");
		localeScripts.put("bs_BA", "Latn");
		localeScripts.put("ca_ES", "Latn");
		localeScripts.put("ce_RU", "Cyrl");
		localeScripts.put("ceb_PH", "Latn");
		localeScripts.put("ch_GU", "Latn");
		localeScripts.put("chk_FM", "Latn");
		localeScripts.put("crk_CA", "Cans");
		localeScripts.put("cs_CZ", "Latn");
		localeScripts.put("cwd_CA", "Cans");
		localeScripts.put("cy_GB", "Latn");
		localeScripts.put("da_DK", "Latn");
		localeScripts.put("de_DE", "Latn");
		localeScripts.put("dv_MV", "Thaa");
		localeScripts.put("dz_BT", "Tibt");
		localeScripts.put("ee_GH", "Latn");
		localeScripts.put("efi_NG", "Latn");
		localeScripts.put("el_GR", "Grek");
		localeScripts.put("en_US", "Latn");
		localeScripts.put("es_ES", "Latn");
		localeScripts.put("et_EE", "Latn");
		localeScripts.put("eu_ES", "Latn");
		localeScripts.put("fa_IR", "Arab");
		localeScripts.put("fi_FI", "Latn");
		localeScripts.put("fil_PH", "Latn");
		localeScripts.put("fj_FJ", "Latn");
		localeScripts.put("fo_FO", "Latn");
		localeScripts.put("fr_FR", "Latn");
		localeScripts.put("fur_IT", "Latn");
		localeScripts.put("fy_NL", "Latn");
		localeScripts.put("ga_IE", "Latn");
		localeScripts.put("gaa_GH", "Latn");
		localeScripts.put("gag_MD", "Latn");
		localeScripts.put("gd_GB", "Latn");
		localeScripts.put("gil_KI", "Latn");
		localeScripts.put("gl_ES", "Latn");
		localeScripts.put("gn_PY", "Latn");
		localeScripts.put("gsw_CH", "Latn");
		localeScripts.put("gu_IN", "Gujr");
		localeScripts.put("ha_NG", "Latn");
		localeScripts.put("ha_SD", "Arab");
		localeScripts.put("ha_SD", "Arab");
		localeScripts.put("haw_US", "Latn");
		localeScripts.put("he_IL", "Hebr");
		localeScripts.put("hi_IN", "Deva");
		localeScripts.put("hil_PH", "Latn");
		localeScripts.put("ho_PG", "Latn");
		localeScripts.put("hr_HR", "Latn");
		localeScripts.put("ht_HT", "Latn");
		localeScripts.put("hu_HU", "Latn");
		localeScripts.put("hy_AM", "Armn");
		localeScripts.put("id_ID", "Latn");
		localeScripts.put("ig_NG", "Latn");
		localeScripts.put("ii_CN", "Yiii");
		localeScripts.put("ilo_PH", "Latn");
		localeScripts.put("inh_RU", "Cyrl");
		localeScripts.put("is_IS", "Latn");
		localeScripts.put("it_IT", "Latn");
		localeScripts.put("iu_CA", "Cans");
		localeScripts.put("ja_JP", "Jpan");
		localeScripts.put("jv_ID", "Latn");
		localeScripts.put("ka_GE", "Geor");
		localeScripts.put("kaj_NG", "Latn");
		localeScripts.put("kam_KE", "Latn");
		localeScripts.put("kbd_RU", "Cyrl");
		localeScripts.put("kha_IN", "Latn");
		localeScripts.put("kk_KZ", "Cyrl");
		localeScripts.put("kl_GL", "Latn");
		localeScripts.put("km_KH", "Khmr");
		localeScripts.put("kn_IN", "Knda");
		localeScripts.put("ko_KR", "Kore");
		localeScripts.put("koi_RU", "Cyrl");
		localeScripts.put("kok_IN", "Deva");
		localeScripts.put("kos_FM", "Latn");
		localeScripts.put("kpe_LR", "Latn");
		localeScripts.put("kpv_RU", "Cyrl");
		localeScripts.put("krc_RU", "Cyrl");
		localeScripts.put("ks_IN", "Arab");
		localeScripts.put("ku_IQ", "Arab");
		localeScripts.put("ku_TR", "Latn");
		localeScripts.put("ku_TR", "Latn");
		localeScripts.put("kum_RU", "Cyrl");
		localeScripts.put("ky_KG", "Cyrl");
		localeScripts.put("la_VA", "Latn");
		localeScripts.put("lah_PK", "Arab");
		localeScripts.put("lb_LU", "Latn");
		localeScripts.put("lbe_RU", "Cyrl");
		localeScripts.put("lez_RU", "Cyrl");
		localeScripts.put("ln_CD", "Latn");
		localeScripts.put("lo_LA", "Laoo");
		localeScripts.put("lt_LT", "Latn");
		localeScripts.put("lv_LV", "Latn");
		localeScripts.put("mai_IN", "Deva");
		localeScripts.put("mdf_RU", "Cyrl");
		localeScripts.put("mdh_PH", "Latn");
		localeScripts.put("mg_MG", "Latn");
		localeScripts.put("mh_MH", "Latn");
		localeScripts.put("mi_NZ", "Latn");
		localeScripts.put("mk_MK", "Cyrl");
		localeScripts.put("ml_IN", "Mlym");
		localeScripts.put("mn_MN", "Cyrl");
		localeScripts.put("mn_CN", "Mong");
		localeScripts.put("mn_CN", "Mong");
		localeScripts.put("mr_IN", "Deva");
		localeScripts.put("ms_MY", "Latn");
		localeScripts.put("mt_MT", "Latn");
		localeScripts.put("my_MM", "Mymr");
		localeScripts.put("myv_RU", "Cyrl");
		localeScripts.put("na_NR", "Latn");
		localeScripts.put("nb_NO", "Latn");
		localeScripts.put("ne_NP", "Deva");
		localeScripts.put("niu_NU", "Latn");
		localeScripts.put("nl_NL", "Latn");
		localeScripts.put("nn_NO", "Latn");
		localeScripts.put("nr_ZA", "Latn");
		localeScripts.put("nso_ZA", "Latn");
		localeScripts.put("ny_MW", "Latn");
		localeScripts.put("oc_FR", "Latn");
		localeScripts.put("om_ET", "Latn");
		localeScripts.put("or_IN", "Orya");
		localeScripts.put("os_GE", "Cyrl");
		localeScripts.put("pa_IN", "Guru");
		localeScripts.put("pa_PK", "Arab");
		localeScripts.put("pa_PK", "Arab");
		localeScripts.put("pag_PH", "Latn");
		localeScripts.put("pap_AN", "Latn");
		localeScripts.put("pau_PW", "Latn");
		localeScripts.put("pl_PL", "Latn");
		localeScripts.put("pon_FM", "Latn");
		localeScripts.put("ps_AF", "Arab");
		localeScripts.put("pt_BR", "Latn");
		localeScripts.put("qu_PE", "Latn");
		localeScripts.put("rm_CH", "Latn");
		localeScripts.put("rn_BI", "Latn");
		localeScripts.put("ro_RO", "Latn");
		localeScripts.put("ru_RU", "Cyrl");
		localeScripts.put("rw_RW", "Latn");
		localeScripts.put("sa_IN", "Deva");
		localeScripts.put("sah_RU", "Cyrl");
		localeScripts.put("sat_IN", "Latn");
		localeScripts.put("sd_IN", "Arab");
		localeScripts.put("se_NO", "Latn");
		localeScripts.put("sg_CF", "Latn");
		localeScripts.put("si_LK", "Sinh");
		localeScripts.put("sid_ET", "Latn");
		localeScripts.put("sk_SK", "Latn");
		localeScripts.put("sl_SI", "Latn");
		localeScripts.put("sm_WS", "Latn");
		localeScripts.put("so_SO", "Latn");
		localeScripts.put("sq_AL", "Latn");
		localeScripts.put("sr_RS", "Cyrl");
		localeScripts.put("sr_ME", "Latn");
		localeScripts.put("ss_ZA", "Latn");
		localeScripts.put("st_ZA", "Latn");
		localeScripts.put("su_ID", "Latn");
		localeScripts.put("sv_SE", "Latn");
		localeScripts.put("sw_TZ", "Latn");
		localeScripts.put("swb_KM", "Arab");
		localeScripts.put("ta_IN", "Taml");
		localeScripts.put("te_IN", "Telu");
		localeScripts.put("tet_TL", "Latn");
		localeScripts.put("tg_TJ", "Cyrl");
		localeScripts.put("th_TH", "Thai");
		localeScripts.put("ti_ET", "Ethi");
		localeScripts.put("tig_ER", "Ethi");
		localeScripts.put("tk_TM", "Latn");
		localeScripts.put("tkl_TK", "Latn");
		localeScripts.put("tl_PH", "Latn");
		localeScripts.put("tn_ZA", "Latn");
		localeScripts.put("to_TO", "Latn");
		localeScripts.put("tpi_PG", "Latn");
		localeScripts.put("tr_TR", "Latn");
		localeScripts.put("trv_TW", "Latn");
		localeScripts.put("ts_ZA", "Latn");
		localeScripts.put("tsg_PH", "Latn");
		localeScripts.put("tt_RU", "Cyrl");
		localeScripts.put("tts_TH", "Thai");
		localeScripts.put("tvl_TV", "Latn");
		localeScripts.put("tw_GH", "Latn");
		localeScripts.put("ty_PF", "Latn");
		localeScripts.put("tyv_RU", "Cyrl");
		localeScripts.put("udm_RU", "Cyrl");
		localeScripts.put("ug_CN", "Arab");
		localeScripts.put("uk_UA", "Cyrl");
		localeScripts.put("uli_FM", "Latn");
		// From here on, many keys put above are put again. The order of puts matters only where a
		// repeated key carries a different script.
		localeScripts.put("en_US", "Latn");
		localeScripts.put("ca_AD", "Latn");
		localeScripts.put("ar_AE", "Arab");
		localeScripts.put("fa_AF", "Arab");
		localeScripts.put("sq_AL", "Latn");
		localeScripts.put("hy_AM", "Armn");
		localeScripts.put("pap_AN", "Latn");
		localeScripts.put("pt_AO", "Latn");
		localeScripts.put("es_AR", "Latn");
		localeScripts.put("sm_AS", "Latn");
		localeScripts.put("de_AT", "Latn");
		localeScripts.put("nl_AW", "Latn");
		localeScripts.put("sv_AX", "Latn");
		localeScripts.put("az_AZ", "Latn");
		localeScripts.put("ar_EG", "Arab");
		localeScripts.put("ug_CN", "Arab");
		localeScripts.put("ar_DJ", "Arab");
		localeScripts.put("ar_ER", "Arab");
		localeScripts.put("ar_IL", "Arab");
		localeScripts.put("ur_IN", "Arab");
		localeScripts.put("ur_PK", "Arab");
		localeScripts.put("hy_AM", "Armn");
		localeScripts.put("bs_BA", "Latn");
		localeScripts.put("bn_BD", "Beng");
		localeScripts.put("nl_BE", "Latn");
		localeScripts.put("fr_BF", "Latn");
		localeScripts.put("bg_BG", "Cyrl");
		localeScripts.put("ar_BH", "Arab");
		localeScripts.put("rn_BI", "Latn");
		localeScripts.put("fr_BJ", "Latn");
		localeScripts.put("fr_BL", "Latn");
		localeScripts.put("ms_BN", "Latn");
		localeScripts.put("es_BO", "Latn");
		localeScripts.put("pt_BR", "Latn");
		localeScripts.put("dz_BT", "Tibt");
		localeScripts.put("be_BY", "Cyrl");
		localeScripts.put("bn_BD", "Beng");
		localeScripts.put("sw_CD", "Latn");
		localeScripts.put("fr_CF", "Latn");
		localeScripts.put("fr_CG", "Latn");
		localeScripts.put("de_CH", "Latn");
		localeScripts.put("fr_CI", "Latn");
		localeScripts.put("es_CL", "Latn");
		localeScripts.put("fr_CM", "Latn");
		// zh_CN maps to "Hans" while zh_HK, zh_MO and zh_TW map to "Hant", so fonts keyed by each
		// code serve different Chinese locales.
		localeScripts.put("zh_CN", "Hans");
		localeScripts.put("es_CO", "Latn");
		localeScripts.put("es_CR", "Latn");
		localeScripts.put("es_CU", "Latn");
		localeScripts.put("pt_CV", "Latn");
		localeScripts.put("el_CY", "Grek");
		localeScripts.put("cs_CZ", "Latn");
		localeScripts.put("crk_CA", "Cans");
		localeScripts.put("ru_RU", "Cyrl");
		localeScripts.put("sr_BA", "Cyrl");
		localeScripts.put("ab_GE", "Cyrl");
		localeScripts.put("de_DE", "Latn");
		localeScripts.put("aa_DJ", "Latn");
		localeScripts.put("da_DK", "Latn");
		localeScripts.put("es_DO", "Latn");
		localeScripts.put("ar_DZ", "Arab");
		localeScripts.put("hi_IN", "Deva");
		localeScripts.put("es_EC", "Latn");
		localeScripts.put("et_EE", "Latn");
		localeScripts.put("ar_EG", "Arab");
		localeScripts.put("ar_EH", "Arab");
		localeScripts.put("ti_ER", "Ethi");
		localeScripts.put("es_ES", "Latn");
		localeScripts.put("am_ET", "Ethi");
		localeScripts.put("fi_FI", "Latn");
		localeScripts.put("fj_FJ", "Latn");
		localeScripts.put("chk_FM", "Latn");
		localeScripts.put("fo_FO", "Latn");
		localeScripts.put("fr_FR", "Latn");
		localeScripts.put("fr_GA", "Latn");
		localeScripts.put("ka_GE", "Geor");
		localeScripts.put("fr_GF", "Latn");
		localeScripts.put("ak_GH", "Latn");
		localeScripts.put("kl_GL", "Latn");
		localeScripts.put("fr_GN", "Latn");
		localeScripts.put("fr_GP", "Latn");
		localeScripts.put("fr_GQ", "Latn");
		localeScripts.put("el_GR", "Grek");
		localeScripts.put("es_GT", "Latn");
		localeScripts.put("pt_GW", "Latn");
		localeScripts.put("ka_GE", "Geor");
		localeScripts.put("el_GR", "Grek");
		localeScripts.put("gu_IN", "Gujr");
		localeScripts.put("pa_IN", "Guru");
		localeScripts.put("zh_HK", "Hant");
		localeScripts.put("es_HN", "Latn");
		localeScripts.put("hr_HR", "Latn");
		localeScripts.put("ht_HT", "Latn");
		localeScripts.put("hu_HU", "Latn");
		localeScripts.put("zh_CN", "Hans");
		localeScripts.put("zh_CN", "Hans");
		localeScripts.put("zh_TW", "Hant");
		localeScripts.put("he_IL", "Hebr");
		localeScripts.put("id_ID", "Latn");
		localeScripts.put("he_IL", "Hebr");
		localeScripts.put("hi_IN", "Deva");
		localeScripts.put("ar_IQ", "Arab");
		localeScripts.put("fa_IR", "Arab");
		localeScripts.put("is_IS", "Latn");
		localeScripts.put("it_IT", "Latn");
		localeScripts.put("ar_JO", "Arab");
		localeScripts.put("ja_JP", "Jpan");
		localeScripts.put("ja_JP", "Jpan");
		localeScripts.put("ky_KG", "Cyrl");
		localeScripts.put("km_KH", "Khmr");
		localeScripts.put("ar_KM", "Arab");
		localeScripts.put("ko_KP", "Kore");
		localeScripts.put("ko_KR", "Kore");
		localeScripts.put("ar_KW", "Arab");
		localeScripts.put("ru_KZ", "Cyrl");
		localeScripts.put("km_KH", "Khmr");
		localeScripts.put("kn_IN", "Knda");
		localeScripts.put("ko_KR", "Kore");
		localeScripts.put("lo_LA", "Laoo");
		localeScripts.put("ar_LB", "Arab");
		localeScripts.put("de_LI", "Latn");
		localeScripts.put("si_LK", "Sinh");
		localeScripts.put("st_LS", "Latn");
		localeScripts.put("lt_LT", "Latn");
		localeScripts.put("fr_LU", "Latn");
		localeScripts.put("lv_LV", "Latn");
		localeScripts.put("ar_LY", "Arab");
		localeScripts.put("lo_LA", "Laoo");
		localeScripts.put("za_CN", "Latn");
		localeScripts.put("tr_CY", "Latn");
		localeScripts.put("fr_DZ", "Latn");
		localeScripts.put("aa_ER", "Latn");
		localeScripts.put("fr_KM", "Latn");
		localeScripts.put("fr_MA", "Latn");
		localeScripts.put("sq_MK", "Latn");
		localeScripts.put("fr_SY", "Latn");
		localeScripts.put("fr_TN", "Latn");
		localeScripts.put("ar_MA", "Arab");
		localeScripts.put("fr_MC", "Latn");
		localeScripts.put("ro_MD", "Latn");
		localeScripts.put("sr_ME", "Latn");
		localeScripts.put("fr_MF", "Latn");
		localeScripts.put("mg_MG", "Latn");
		localeScripts.put("mh_MH", "Latn");
		localeScripts.put("mk_MK", "Cyrl");
		localeScripts.put("fr_ML", "Latn");
		localeScripts.put("my_MM", "Mymr");
		localeScripts.put("mn_MN", "Cyrl");
		localeScripts.put("zh_MO", "Hant");
		localeScripts.put("fr_MQ", "Latn");
		localeScripts.put("ar_MR", "Arab");
		localeScripts.put("mt_MT", "Latn");
		localeScripts.put("dv_MV", "Thaa");
		localeScripts.put("ny_MW", "Latn");
		localeScripts.put("es_MX", "Latn");
		localeScripts.put("ms_MY", "Latn");
		localeScripts.put("pt_MZ", "Latn");
		localeScripts.put("ml_IN", "Mlym");
		localeScripts.put("mn_CN", "Mong");
		localeScripts.put("my_MM", "Mymr");
		localeScripts.put("fr_NC", "Latn");
		localeScripts.put("ha_NE", "Latn");
		localeScripts.put("es_NI", "Latn");
		localeScripts.put("nl_NL", "Latn");
		localeScripts.put("nb_NO", "Latn");
		localeScripts.put("ne_NP", "Deva");
		localeScripts.put("niu_NU", "Latn");
		localeScripts.put("ar_OM", "Arab");
		localeScripts.put("or_IN", "Orya");
		localeScripts.put("es_PA", "Latn");
		localeScripts.put("es_PE", "Latn");
		localeScripts.put("fr_PF", "Latn");
		localeScripts.put("tpi_PG", "Latn");
		localeScripts.put("fil_PH", "Latn");
		localeScripts.put("ur_PK", "Arab");
		localeScripts.put("pl_PL", "Latn");
		localeScripts.put("fr_PM", "Latn");
		localeScripts.put("es_PR", "Latn");
		localeScripts.put("ar_PS", "Arab");
		localeScripts.put("pt_PT", "Latn");
		localeScripts.put("pau_PW", "Latn");
		localeScripts.put("gn_PY", "Latn");
		localeScripts.put("ar_QA", "Arab");
		localeScripts.put("fr_RE", "Latn");
		localeScripts.put("ro_RO", "Latn");
		localeScripts.put("sr_RS", "Cyrl");
		localeScripts.put("ru_RU", "Cyrl");
		localeScripts.put("rw_RW", "Latn");
		localeScripts.put("ar_SA", "Arab");
		localeScripts.put("ar_SD", "Arab");
		localeScripts.put("sv_SE", "Latn");
		localeScripts.put("sl_SI", "Latn");
		localeScripts.put("nb_SJ", "Latn");
		localeScripts.put("sk_SK", "Latn");
		localeScripts.put("it_SM", "Latn");
		localeScripts.put("fr_SN", "Latn");
		localeScripts.put("so_SO", "Latn");
		localeScripts.put("nl_SR", "Latn");
		localeScripts.put("pt_ST", "Latn");
		localeScripts.put("es_SV", "Latn");
		localeScripts.put("ar_SY", "Arab");
		localeScripts.put("si_LK", "Sinh");
		localeScripts.put("fr_TD", "Latn");
		localeScripts.put("fr_TG", "Latn");
		localeScripts.put("th_TH", "Thai");
		localeScripts.put("tg_TJ", "Cyrl");
		localeScripts.put("pt_TL", "Latn");
		localeScripts.put("tk_TM", "Latn");
		localeScripts.put("ar_TN", "Arab");
		localeScripts.put("to_TO", "Latn");
		localeScripts.put("tr_TR", "Latn");
		localeScripts.put("tvl_TV", "Latn");
		localeScripts.put("zh_TW", "Hant");
		localeScripts.put("sw_TZ", "Latn");
		localeScripts.put("ta_IN", "Taml");
		localeScripts.put("te_IN", "Telu");
		localeScripts.put("dv_MV", "Thaa");
		localeScripts.put("th_TH", "Thai");
		localeScripts.put("bo_CN", "Tibt");
		localeScripts.put("uk_UA", "Cyrl");
		localeScripts.put("sw_UG", "Latn");
		localeScripts.put("es_UY", "Latn");
		localeScripts.put("uz_UZ", "Cyrl");
		localeScripts.put("la_VA", "Latn");
		localeScripts.put("es_VE", "Latn");
		localeScripts.put("vi_VN", "Latn");
		localeScripts.put("bi_VU", "Latn");
		localeScripts.put("fr_WF", "Latn");
		localeScripts.put("sm_WS", "Latn");
		localeScripts.put("ar_YE", "Arab");
		localeScripts.put("fr_YT", "Latn");
		localeScripts.put("ii_CN", "Yiii");
		localeScripts.put("ur_PK", "Arab");
		localeScripts.put("uz_UZ", "Cyrl");
		localeScripts.put("uz_AF", "Arab");
		localeScripts.put("uz_AF", "Arab");
		localeScripts.put("ve_ZA", "Latn");
		localeScripts.put("vi_VN", "Latn");
		localeScripts.put("wal_ET", "Ethi");
		localeScripts.put("war_PH", "Latn");
		localeScripts.put("wo_SN", "Latn");
		localeScripts.put("xh_ZA", "Latn");
		localeScripts.put("yap_FM", "Latn");
		localeScripts.put("yo_NG", "Latn");
		localeScripts.put("za_CN", "Latn");
		localeScripts.put("zh_CN", "Hans");
		localeScripts.put("zh_HK", "Hant");
		localeScripts.put("zh_CN", "Hans");
		localeScripts.put("zh_TW", "Hant");
		localeScripts.put("zh_MO", "Hant");
		localeScripts.put("zh_TW", "Hant");
		localeScripts.put("zu_ZA", "Latn");
	}

	/**
	 * The byte argument is not read. This constructor only delegates to the private one, which
	 * lets code in the same package create instances.
	 */
	FontResolver(PPTContext context, byte marker) {
		this(context);
	}
}
