/*
 * Supplies fixed metrics for the bold oblique Courier face. Name and glyph widths come from
 * FontName.COURIER_BOLD_OBLIQUE, and loadMetrics sets the inherited bounds, ascent, underline and
 * width fields.
 */
package fr.pcsoft.wdjava.print.font;

final class CourierBoldObliqueFontMetrics extends StandardFont {
   @Override
   public final String getName() {
      return FontName.COURIER_BOLD_OBLIQUE.fontName;
   }

   @Override
   public final GlyphWidths getGlyphs() {
      return FontName.COURIER_BOLD_OBLIQUE.glyphWidths;
   }

   private CourierBoldObliqueFontMetrics() {
   }

   CourierBoldObliqueFontMetrics(byte unused) {
      this();
   }

   @Override
   protected final void loadMetrics() {
      // The horizontal bounds span -57 to 869, while every glyph advances by the same fixedWidth
      // of 600.
      this.boundsLeft = -57.0F;
      this.boundsBottom = -250.0F;
      this.boundsRight = 869.0F;
      this.ascent = 801.0F;
      this.underlinePosition = -100.0F;
      this.underlineThickness = 50.0F;
      this.fixedWidth = 600;
   }

   @Override
   public final FontName getFontName() {
      return FontName.COURIER_BOLD_OBLIQUE;
   }
}
