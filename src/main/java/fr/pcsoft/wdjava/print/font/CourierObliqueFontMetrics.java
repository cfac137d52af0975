/*
 * Supplies fixed metrics for the oblique Courier face. Name and glyph widths come from
 * FontName.COURIER_OBLIQUE, and loadMetrics sets the inherited bounds, ascent, underline and width
 * fields.
 */
package fr.pcsoft.wdjava.print.font;

final class CourierObliqueFontMetrics extends StandardFont {
   @Override
   public final String getName() {
      return FontName.COURIER_OBLIQUE.fontName;
   }

   @Override
   public final GlyphWidths getGlyphs() {
      return FontName.COURIER_OBLIQUE.glyphWidths;
   }

   private CourierObliqueFontMetrics() {
   }

   CourierObliqueFontMetrics(byte unused) {
      this();
   }

   @Override
   protected final void loadMetrics() {
      this.boundsLeft = -27.0F;
      this.boundsBottom = -250.0F;
      this.boundsRight = 849.0F;
      // The ascent here is 805, against 801 in both bold variants.
      this.ascent = 805.0F;
      this.underlinePosition = -100.0F;
      this.underlineThickness = 50.0F;
      this.fixedWidth = 600;
   }

   @Override
   public final FontName getFontName() {
      return FontName.COURIER_OBLIQUE;
   }
}
