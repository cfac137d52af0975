/*
 * The constructor is private, so the two static instances are the only ones, and every font with
 * the same encoding holds the same object.
 */
package fr.pcsoft.wdjava.print.font;

/**
 * Glyph data of a standard font: the encoding its width tables are indexed by.
 */
public final class GlyphWidths {

  static final GlyphWidths WIN_ANSI = new GlyphWidths("WinAnsiEncoding");

  static final GlyphWidths FONT_SPECIFIC = new GlyphWidths("FontSpecific");

  /**
   * Name of the encoding.
   */
  final String encoding;

  private GlyphWidths(String encoding) {
    this.encoding = encoding;
  }
}
