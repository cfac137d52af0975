/*
 * Supplies Helvetica-Bold to the printing code. Its name and glyph data come from its FontName
 * constant, and loadMetrics copies fixed AFM values into the fields it inherits.
 */
package fr.pcsoft.wdjava.print.font;

// Metrics of the standard font Helvetica-Bold: FontBBox, underline position and thickness, and widths of codes 32 to 255 (WinAnsiEncoding, 0 without glyph), from its published AFM file.
final class HelveticaBoldFont extends StandardFont {
   /** Widths of codes 32 to 255, shared with the oblique face, which has the same. */
   static final int[] WIDTHS = {278,333,474,556,556,889,722,238,333,333,389,584,278,333,278,278,556,556,556,556,556,556,556,556,556,556,333,333,584,584,584,611,975,722,722,722,722,667,611,778,722,278,556,722,611,833,722,778,667,778,722,667,611,722,667,944,667,667,611,333,278,333,584,556,333,556,611,556,611,556,333,611,611,278,278,556,278,889,611,611,611,611,389,556,333,611,556,778,556,556,500,389,280,389,584,0,556,0,278,556,500,1000,556,556,333,1000,667,333,1000,0,611,0,0,278,278,500,500,350,556,1000,333,1000,556,333,944,0,500,667,278,333,556,556,556,556,280,556,333,737,370,556,584,333,737,333,400,584,333,333,333,611,556,278,333,333,365,556,834,834,834,611,722,722,722,722,722,722,1000,722,667,667,667,667,278,278,278,278,722,722,778,778,778,778,778,584,778,722,722,722,722,667,667,611,556,556,556,556,556,556,889,556,556,556,556,556,278,278,278,278,611,611,611,611,611,611,611,584,611,611,611,611,611,556,611,556};

   @Override
   public final String getName() {
      return FontName.HELVETICA_BOLD.fontName;
   }

   @Override
   public final GlyphWidths getGlyphs() {
      return FontName.HELVETICA_BOLD.glyphWidths;
   }

   @Override
   protected final void loadMetrics() {
      // Box values are in AFM units, thousandths of the font size. This box spans 1003 - (-170) =
      // 1173 units, which is about 14.08 pt wide at 12 pt.
      this.boundsLeft = -170.0F;
      // At 12 pt, the bottom of -228 units lies 2.74 pt below the baseline.
      this.boundsBottom = -228.0F;
      this.boundsRight = 1003.0F;
      this.ascent = 962.0F;
      // The underline sits 100 units below the baseline and is 50 units thick, which at 12 pt is
      // 1.2 pt below and 0.6 pt thick.
      this.underlinePosition = -100.0F;
      this.underlineThickness = 50.0F;
      // The array is assigned by reference, so writing into charWidths would change the widths of
      // both bold faces.
      this.charWidths = WIDTHS;
   }

   @Override
   public final FontName getFontName() {
      return FontName.HELVETICA_BOLD;
   }
}
