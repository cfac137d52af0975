/*
 * Supplies Times-BoldItalic through its FontName constant, with WinAnsi glyph data. loadMetrics
 * puts its AFM box, underline values and widths into the inherited fields.
 */
package fr.pcsoft.wdjava.print.font;

// Metrics of the standard font Times-BoldItalic: FontBBox, underline position and thickness, and widths of codes 32 to 255 (WinAnsiEncoding, 0 without glyph), from its published AFM file.
final class TimesBoldItalicFont extends StandardFont {
   @Override
   public final String getName() {
      return FontName.TIMES_BOLD_ITALIC.fontName;
   }

   @Override
   public final GlyphWidths getGlyphs() {
      return FontName.TIMES_BOLD_ITALIC.glyphWidths;
   }

   @Override
   protected final void loadMetrics() {
      // A left edge of -200 gives the widest box of the Times faces: 996 + 200 = 1196 units, about
      // 14.35 pt at 12 pt.
      this.boundsLeft = -200.0F;
      this.boundsBottom = -218.0F;
      this.boundsRight = 996.0F;
      // An ascent of 921 units is about 11.05 pt at 12 pt. With the bottom of -218 units, the box
      // is 1139 units tall.
      this.ascent = 921.0F;
      this.underlinePosition = -100.0F;
      this.underlineThickness = 50.0F;
      // A new array is built on each call, so this font owns its widths and no other face reads
      // them.
      this.charWidths = new int[] {250,389,555,500,500,833,778,278,333,333,500,570,250,333,250,278,500,500,500,500,500,500,500,500,500,500,333,333,570,570,570,500,832,667,667,667,722,667,667,722,778,389,500,667,611,889,722,722,611,722,667,556,611,722,667,889,667,611,611,333,278,333,570,500,333,500,500,444,500,444,333,500,556,278,278,500,278,778,556,500,500,500,389,389,278,556,444,667,500,444,389,348,220,348,570,0,500,0,333,500,500,1000,500,500,333,1000,556,333,944,0,611,0,0,333,333,500,500,350,500,1000,333,1000,389,333,722,0,389,611,250,389,500,500,500,500,220,500,333,747,266,500,606,333,747,333,400,570,300,300,333,576,500,250,333,300,300,500,750,750,750,500,667,667,667,667,667,667,944,667,667,667,667,667,389,389,389,389,722,722,722,722,722,722,722,570,722,722,722,722,722,611,611,500,500,500,500,500,500,500,722,444,444,444,444,444,278,278,278,278,500,556,500,500,500,500,500,570,500,556,556,556,556,444,500,444};
   }

   @Override
   public final FontName getFontName() {
      return FontName.TIMES_BOLD_ITALIC;
   }
}
