/*
 * Supplies Helvetica-Oblique through its FontName constant, with a slanted box of its own and the
 * upright widths.
 */
package fr.pcsoft.wdjava.print.font;

// Metrics of the standard font Helvetica-Oblique: FontBBox, underline position and thickness, and widths of codes 32 to 255 (WinAnsiEncoding, 0 without glyph), from its published AFM file.
final class HelveticaObliqueFont extends StandardFont {
   @Override
   public final String getName() {
      return FontName.HELVETICA_OBLIQUE.fontName;
   }

   @Override
   public final GlyphWidths getGlyphs() {
      return FontName.HELVETICA_OBLIQUE.glyphWidths;
   }

   @Override
   protected final void loadMetrics() {
      this.boundsLeft = -170.0F;
      this.boundsBottom = -225.0F;
      // The box spans 1116 + 170 = 1286 units, wider than the upright face's 1166.
      this.boundsRight = 1116.0F;
      this.ascent = 931.0F;
      this.underlinePosition = -100.0F;
      this.underlineThickness = 50.0F;
      this.charWidths = HelveticaFont.WIDTHS;
   }

   @Override
   public final FontName getFontName() {
      return FontName.HELVETICA_OBLIQUE;
   }
}
