/*
 * Lists the 14 standard fonts and pairs each PostScript name with the shared glyph data of its
 * encoding. The twelve text faces use WinAnsi, while Symbol and ZapfDingbats use their own
 * encodings.
 */
package fr.pcsoft.wdjava.print.font;

/**
 * The 14 standard fonts, with their name and glyph data.
 */
public enum FontName {
  COURIER("Courier", GlyphWidths.WIN_ANSI),
  COURIER_BOLD("Courier-Bold", GlyphWidths.WIN_ANSI),
  COURIER_OBLIQUE("Courier-Oblique", GlyphWidths.WIN_ANSI),
  COURIER_BOLD_OBLIQUE("Courier-BoldOblique", GlyphWidths.WIN_ANSI),
  HELVETICA("Helvetica", GlyphWidths.WIN_ANSI),
  HELVETICA_BOLD("Helvetica-Bold", GlyphWidths.WIN_ANSI),
  HELVETICA_OBLIQUE("Helvetica-Oblique", GlyphWidths.WIN_ANSI),
  HELVETICA_BOLD_OBLIQUE("Helvetica-BoldOblique", GlyphWidths.WIN_ANSI),
  TIMES("Times-Roman", GlyphWidths.WIN_ANSI),
  TIMES_BOLD("Times-Bold", GlyphWidths.WIN_ANSI),
  TIMES_ITALIC("Times-Italic", GlyphWidths.WIN_ANSI),
  TIMES_BOLD_ITALIC("Times-BoldItalic", GlyphWidths.WIN_ANSI),
  SYMBOL("Symbol", GlyphWidths.FONT_SPECIFIC),
  ZAPFDINGBATS("ZapfDingbats", GlyphWidths.FONT_SPECIFIC);

  final String fontName;

  final GlyphWidths glyphWidths;

  FontName(String fontName, GlyphWidths glyphWidths) {
    this.fontName = fontName;
    this.glyphWidths = glyphWidths;
  }

  /**
   * @return the standard font of that name (case ignored), or null.
   */
  static FontName getFontByName(String name) {
    // Scans the 14 constants and compares names without regard to case. "helvetica-bold" finds
    // HELVETICA_BOLD, while "Times" or "Helvetica Bold" gives null. A null name also gives null,
    // because equalsIgnoreCase(null) is false.
    for (FontName f : values())
      if (f.fontName.equalsIgnoreCase(name))
        return f;
    return null;
  }
}
