/*
 * Supplies Times-Roman through the constant TIMES, whose name differs from the class name, with
 * WinAnsi glyph data. loadMetrics puts its AFM box, underline values and widths into the inherited
 * fields.
 */
package fr.pcsoft.wdjava.print.font;

// Metrics of the standard font Times-Roman: FontBBox, underline position and thickness, and widths of codes 32 to 255 (WinAnsiEncoding, 0 without glyph), from its published AFM file.
final class TimesFont extends StandardFont {
   @Override
   public final String getName() {
      return FontName.TIMES.fontName;
   }

   @Override
   public final GlyphWidths getGlyphs() {
      return FontName.TIMES.glyphWidths;
   }

   @Override
   protected final void loadMetrics() {
      // The box spans 1000 + 168 = 1168 units, about 14.02 pt at 12 pt.
      this.boundsLeft = -168.0F;
      this.boundsBottom = -218.0F;
      this.boundsRight = 1000.0F;
      // An ascent of 898 units is about 10.78 pt at 12 pt, and the bottom of -218 units is about
      // 2.62 pt. The box is 1116 units tall in all.
      this.ascent = 898.0F;
      this.underlinePosition = -100.0F;
      this.underlineThickness = 50.0F;
      // A new array is built on each call, so this font owns its widths and no other face reads
      // them.
      this.charWidths = new int[] {250,333,408,500,500,833,778,180,333,333,500,564,250,333,250,278,500,500,500,500,500,500,500,500,500,500,278,278,564,564,564,444,921,722,667,667,722,611,556,722,722,333,389,722,611,889,722,722,556,722,667,556,611,722,722,944,722,722,611,333,278,333,469,500,333,444,500,444,500,444,333,500,500,278,278,500,278,778,500,500,500,500,333,389,278,500,500,722,500,500,444,480,200,480,541,0,500,0,333,500,444,1000,500,500,333,1000,556,333,889,0,611,0,0,333,333,444,444,350,500,1000,333,980,389,333,722,0,444,722,250,333,500,500,500,500,200,500,333,760,276,500,564,333,760,333,400,564,300,300,333,500,453,250,333,300,310,500,750,750,750,444,722,722,722,722,722,722,889,667,611,611,611,611,333,333,333,333,722,722,722,722,722,722,722,564,722,722,722,722,722,722,556,500,444,444,444,444,444,444,667,444,444,444,444,444,278,278,278,278,500,500,500,500,500,500,500,564,500,500,500,500,500,500,500,500};
   }

   @Override
   public final FontName getFontName() {
      return FontName.TIMES;
   }
}
