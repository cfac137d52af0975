/*
 * Keeps one shared metrics object for each of the fourteen standard fonts in a static map filled
 * at class load, and getFont maps a font name plus bold/italic flags onto one of them. The family
 * is found by name, or taken from the default when the name is unknown. The flags then pick the
 * variant within Helvetica, Times or Courier. Each font's metrics are loaded on its first lookup,
 * with hasMetrics as the test for whether loading has happened.
 */
package fr.pcsoft.wdjava.print.font;

import java.util.HashMap;
import java.util.Map;

/**
 * Informations sur les polices de caractère standard.
 */
public abstract class StandardFont extends FontMetrics {
	
  private static Map<FontName, StandardFont> fonts = new HashMap<FontName, StandardFont>(14);
	
  static {
    fonts.put(FontName.COURIER, new CourierFont((byte) 0));
    fonts.put(FontName.COURIER_BOLD, new CourierBoldFontMetrics((byte) 0));
    fonts.put(FontName.COURIER_OBLIQUE, new CourierObliqueFontMetrics((byte) 0));
    fonts.put(FontName.COURIER_BOLD_OBLIQUE, new CourierBoldObliqueFontMetrics((byte) 0));
    fonts.put(FontName.HELVETICA, new HelveticaFont());
    fonts.put(FontName.HELVETICA_BOLD, new HelveticaBoldFont());
    fonts.put(FontName.HELVETICA_OBLIQUE, new HelveticaObliqueFont());
    fonts.put(FontName.HELVETICA_BOLD_OBLIQUE, new HelveticaBoldObliqueFont());
    fonts.put(FontName.TIMES, new TimesFont());
    fonts.put(FontName.TIMES_BOLD, new TimesBoldFont());
    fonts.put(FontName.TIMES_ITALIC, new TimesItalicFont());
    fonts.put(FontName.TIMES_BOLD_ITALIC, new TimesBoldItalicFont());
    fonts.put(FontName.SYMBOL, new SymbolFont());
    fonts.put(FontName.ZAPFDINGBATS, new ZapfDingbatsFont());
  }
    
	/**
	 * Returns null when the name is unknown and no default is given. The name's own style is
	 * replaced by the flags: a name that resolves to TIMES_ITALIC, with p_bold true and p_italic
	 * false, yields TIMES_BOLD.
	 */
	public static final StandardFont getFont(String p_fontname, boolean p_bold, boolean p_italic, FontName p_default) {
		StandardFont metrics = null;
		FontName fontType = FontName.getFontByName(p_fontname);
		// The assignment inside the condition substitutes p_default only when the name lookup
		// failed.
		if (fontType != null || (p_default != null && (fontType = p_default) != null)) {
			
			switch (fontType) {
			case HELVETICA_BOLD:
			case HELVETICA:
			case HELVETICA_OBLIQUE:
			case HELVETICA_BOLD_OBLIQUE:
				if (p_bold && p_italic)
					fontType = FontName.HELVETICA_BOLD_OBLIQUE;
				else if (p_bold)
					fontType = FontName.HELVETICA_BOLD;
				else if (!p_italic)
					fontType = FontName.HELVETICA;
				else
					fontType = FontName.HELVETICA_OBLIQUE;
				break;
			case TIMES_BOLD:
			case TIMES:
			case TIMES_ITALIC:
			case TIMES_BOLD_ITALIC:
				if (p_bold && p_italic)
					fontType = FontName.TIMES_BOLD_ITALIC;
				else if (p_bold)
					fontType = FontName.TIMES_BOLD;
				else if (!p_italic)
					fontType = FontName.TIMES;
				else
					fontType = FontName.TIMES_ITALIC;
				break;
			case COURIER_BOLD:
			case COURIER:
			case COURIER_OBLIQUE:
			case COURIER_BOLD_OBLIQUE:
				if (p_bold && p_italic)
					fontType = FontName.COURIER_BOLD_OBLIQUE;
				else if (p_bold)
					fontType = FontName.COURIER_BOLD;
				else if (!p_italic)
					fontType = FontName.COURIER;
				else
					fontType = FontName.COURIER_OBLIQUE;
				break;
			// Symbol, ZapfDingbats and any other type keep the value found and ignore the bold and
			// italic flags.
			default:
				break;
			}
		}
	
		// A loadMetrics that sets non-zero bounds, as CourierFont's does (left -23), makes
		// hasMetrics true, so later lookups of the same font skip loading.
		if (fontType != null) {
			metrics = fonts.get(fontType);
			// Si le chargement des informations n'est pas encore fait on le réalise juste avant de rendre la main.
			if (metrics != null && !metrics.hasMetrics())
				metrics.loadMetrics();
		}
	
		return metrics;
	  }
	  
  /**
   * 
   * @return le type enum de la police d'écriture.
   */
  public abstract FontName getFontName();
  
}
