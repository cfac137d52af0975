/*
 * Supplies Times-Italic through its FontName constant, with WinAnsi glyph data. loadMetrics puts
 * its AFM box, underline values and widths into the inherited fields.
 */
package fr.pcsoft.wdjava.print.font;

// Metrics of the standard font Times-Italic: FontBBox, underline position and thickness, and widths of codes 32 to 255 (WinAnsiEncoding, 0 without glyph), from its published AFM file.
final class TimesItalicFont extends StandardFont {
   @Override
   public final String getName() {
      return FontName.TIMES_ITALIC.fontName;
   }

   @Override
   public final GlyphWidths getGlyphs() {
      return FontName.TIMES_ITALIC.glyphWidths;
   }

   @Override
   protected final void loadMetrics() {
      // The box spans 1010 + 169 = 1179 units, about 14.15 pt at 12 pt. Its bottom of -217 is one
      // unit higher than that of the other Times faces.
      this.boundsLeft = -169.0F;
      this.boundsBottom = -217.0F;
      this.boundsRight = 1010.0F;
      // An ascent of 883 units is the lowest among the Times faces, about 10.60 pt at 12 pt.
      this.ascent = 883.0F;
      this.underlinePosition = -100.0F;
      this.underlineThickness = 50.0F;
      // A new array is built on each call, so this font owns its widths and no other face reads
      // them.
      this.charWidths = new int[] {250,333,420,500,500,833,778,214,333,333,500,675,250,333,250,278,500,500,500,500,500,500,500,500,500,500,333,333,675,675,675,500,920,611,611,667,722,611,611,722,722,333,444,667,556,833,667,722,611,722,611,500,556,722,611,833,611,556,556,389,278,389,422,500,333,500,500,444,500,444,278,500,500,278,278,444,278,722,500,500,500,500,389,389,278,500,444,667,444,444,389,400,275,400,541,0,500,0,333,500,556,889,500,500,333,1000,500,333,944,0,556,0,0,333,333,556,556,350,500,889,333,980,389,333,667,0,389,556,250,389,500,500,500,500,275,500,333,760,276,500,675,333,760,333,400,675,300,300,333,500,523,250,333,300,310,500,750,750,750,500,611,611,611,611,611,611,889,667,611,611,611,611,333,333,333,333,722,667,722,722,722,722,722,675,722,722,722,722,722,556,611,500,500,500,500,500,500,500,667,444,444,444,444,444,278,278,278,278,500,500,500,500,500,500,500,675,500,500,500,500,500,444,500,444};
   }

   @Override
   public final FontName getFontName() {
      return FontName.TIMES_ITALIC;
   }
}
