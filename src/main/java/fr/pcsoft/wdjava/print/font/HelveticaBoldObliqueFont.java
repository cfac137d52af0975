/*
 * Supplies Helvetica-BoldOblique through its FontName constant, with a bounding box of its own and
 * the upright bold widths.
 */
package fr.pcsoft.wdjava.print.font;

// Metrics of the standard font Helvetica-BoldOblique: FontBBox, underline position and thickness, and widths of codes 32 to 255 (WinAnsiEncoding, 0 without glyph), from its published AFM file.
final class HelveticaBoldObliqueFont extends StandardFont {
   @Override
   public final String getName() {
      return FontName.HELVETICA_BOLD_OBLIQUE.fontName;
   }

   @Override
   public final GlyphWidths getGlyphs() {
      return FontName.HELVETICA_BOLD_OBLIQUE.glyphWidths;
   }

   @Override
   protected final void loadMetrics() {
      this.boundsLeft = -174.0F;
      this.boundsBottom = -228.0F;
      // The right edge is 1114 here against 1003 for the upright face, so the box is 1114 + 174 =
      // 1288 units wide; only the widths are shared.
      this.boundsRight = 1114.0F;
      this.ascent = 962.0F;
      this.underlinePosition = -100.0F;
      this.underlineThickness = 50.0F;
      this.charWidths = HelveticaBoldFont.WIDTHS;
   }

   @Override
   public final FontName getFontName() {
      return FontName.HELVETICA_BOLD_OBLIQUE;
   }
}
