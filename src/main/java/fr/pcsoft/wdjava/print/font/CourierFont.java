/*
 * Gives the standard Courier font its fixed metrics. The name and glyph widths come from the
 * FontName.COURIER entry, and loadMetrics sets the bounds, ascent, underline values and a single
 * character width of 600.
 */
package fr.pcsoft.wdjava.print.font;

final class CourierFont extends StandardFont {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String getName() {
		return FontName.COURIER.fontName;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final GlyphWidths getGlyphs() {
		return FontName.COURIER.glyphWidths;
	}

	private CourierFont() {
		/* RAS */
	}

	CourierFont(byte unused) {
		this();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void loadMetrics() {
		boundsLeft = -23;
		boundsBottom = -250;
		boundsRight = 715;
		ascent = 805;
		underlinePosition = -100;
		underlineThickness = 50;
		// This is positive, so getCharWidth returns 600 for any character. At size 12 a character
		// measures 12 × 600 / 1000 = 7.2 points.
		fixedWidth = 600;
	}

	@Override
	public final FontName getFontName() {
		return FontName.COURIER;
	}
	
}
