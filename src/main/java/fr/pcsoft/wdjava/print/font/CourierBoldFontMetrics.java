/*
 * Supplies fixed metrics for the bold Courier face. Its name and glyph widths come from the
 * FontName.COURIER_BOLD constant, and loadMetrics fills the inherited bounds, ascent, underline
 * and fixed-width fields.
 */
package fr.pcsoft.wdjava.print.font;

final class CourierBoldFontMetrics extends StandardFont {
   @Override
   public final String getName() {
      return FontName.COURIER_BOLD.fontName;
   }

   @Override
   public final GlyphWidths getGlyphs() {
      return FontName.COURIER_BOLD.glyphWidths;
   }

   private CourierBoldFontMetrics() {
   }

   /**
    * The argument is ignored. Because the no-argument constructor is private, this is how other
    * classes in the package create an instance.
    */
   CourierBoldFontMetrics(byte unused) {
      this();
   }

   @Override
   protected final void loadMetrics() {
      this.boundsLeft = -113.0F;
      this.boundsBottom = -250.0F;
      this.boundsRight = 749.0F;
      this.ascent = 801.0F;
      this.underlinePosition = -100.0F;
      this.underlineThickness = 50.0F;
      this.fixedWidth = 600;
   }

   @Override
   public final FontName getFontName() {
      return FontName.COURIER_BOLD;
   }
}
