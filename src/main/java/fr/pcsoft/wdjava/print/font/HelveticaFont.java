/*
 * Supplies Helvetica through its FontName constant, with WinAnsi glyph data. loadMetrics sets its
 * AFM box, underline values and width table on the inherited fields.
 */
package fr.pcsoft.wdjava.print.font;

// Metrics of the standard font Helvetica: FontBBox, underline position and thickness, and widths of codes 32 to 255 (WinAnsiEncoding, 0 without glyph), from its published AFM file.
final class HelveticaFont extends StandardFont {
   /** Widths of codes 32 to 255, shared with the oblique face, which has the same. */
   static final int[] WIDTHS = {278,278,355,556,556,889,667,191,333,333,389,584,278,333,278,278,556,556,556,556,556,556,556,556,556,556,278,278,584,584,584,556,1015,667,667,722,722,667,611,778,722,278,500,667,556,833,722,778,667,778,722,667,611,722,667,944,667,667,611,278,278,278,469,556,333,556,556,500,556,556,278,556,556,222,222,500,222,833,556,556,556,556,333,500,278,556,500,722,500,500,500,334,260,334,584,0,556,0,222,556,333,1000,556,556,333,1000,667,333,1000,0,611,0,0,222,222,333,333,350,556,1000,333,1000,500,333,944,0,500,667,278,333,556,556,556,556,260,556,333,737,370,556,584,333,737,333,400,584,333,333,333,556,537,278,333,333,365,556,834,834,834,611,667,667,667,667,667,667,1000,722,667,667,667,667,278,278,278,278,722,722,778,778,778,778,778,584,778,722,722,722,722,667,667,611,556,556,556,556,556,556,889,500,556,556,556,556,278,278,278,278,556,556,556,556,556,556,556,584,611,556,556,556,556,500,556,500};

   @Override
   public final String getName() {
      return FontName.HELVETICA.fontName;
   }

   @Override
   public final GlyphWidths getGlyphs() {
      return FontName.HELVETICA.glyphWidths;
   }

   @Override
   protected final void loadMetrics() {
      // The box spans 1000 - (-166) = 1166 units, which is about 13.99 pt at 12 pt. Its values are
      // lower than the bold face's, whose box is 1173 units wide.
      this.boundsLeft = -166.0F;
      this.boundsBottom = -225.0F;
      this.boundsRight = 1000.0F;
      // An ascent of 931 units is about 11.17 pt at 12 pt, against 962 units for the bold face.
      this.ascent = 931.0F;
      this.underlinePosition = -100.0F;
      this.underlineThickness = 50.0F;
      // The array is assigned by reference, so HelveticaObliqueFont reads the same entries, and
      // neither font may write into it.
      this.charWidths = WIDTHS;
   }

   @Override
   public final FontName getFontName() {
      return FontName.HELVETICA;
   }
}
