/*
 * Supplies Times-Bold through its FontName constant, with WinAnsi glyph data. loadMetrics puts its
 * AFM box, underline values and widths into the inherited fields.
 */
package fr.pcsoft.wdjava.print.font;

// Metrics of the standard font Times-Bold: FontBBox, underline position and thickness, and widths of codes 32 to 255 (WinAnsiEncoding, 0 without glyph), from its published AFM file.
final class TimesBoldFont extends StandardFont {
   @Override
   public final String getName() {
      return FontName.TIMES_BOLD.fontName;
   }

   @Override
   public final GlyphWidths getGlyphs() {
      return FontName.TIMES_BOLD.glyphWidths;
   }

   @Override
   protected final void loadMetrics() {
      // The box spans 1000 + 168 = 1168 units, about 14.02 pt at 12 pt, the same width as
      // Times-Roman's.
      this.boundsLeft = -168.0F;
      this.boundsBottom = -218.0F;
      this.boundsRight = 1000.0F;
      // An ascent of 935 units is about 11.22 pt at 12 pt. Together with the bottom of -218 units,
      // the box is 1153 units tall.
      this.ascent = 935.0F;
      this.underlinePosition = -100.0F;
      this.underlineThickness = 50.0F;
      // A new array is built on each call, so this font owns its widths and no other face reads
      // them.
      this.charWidths = new int[] {250,333,555,500,500,1000,833,278,333,333,500,570,250,333,250,278,500,500,500,500,500,500,500,500,500,500,333,333,570,570,570,500,930,722,667,722,722,667,611,778,778,389,500,778,667,944,722,778,611,778,722,556,667,722,722,1000,722,722,667,333,278,333,581,500,333,500,556,444,556,444,333,500,556,278,333,556,278,833,556,500,556,556,444,389,333,556,500,722,500,500,444,394,220,394,520,0,500,0,333,500,500,1000,500,500,333,1000,556,333,1000,0,667,0,0,333,333,500,500,350,500,1000,333,1000,389,333,722,0,444,722,250,333,500,500,500,500,220,500,333,747,300,500,570,333,747,333,400,570,300,300,333,556,540,250,333,300,330,500,750,750,750,500,722,722,722,722,722,722,1000,722,667,667,667,667,389,389,389,389,722,722,778,778,778,778,778,570,778,722,722,722,722,722,611,556,500,500,500,500,500,500,722,444,444,444,444,444,278,278,278,278,500,556,500,500,500,500,500,570,500,556,556,556,556,500,556,500};
   }

   @Override
   public final FontName getFontName() {
      return FontName.TIMES_BOLD;
   }
}
