package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.core.text.StringUtils;

/**
 * Informations mesures d'une police.
 */
public abstract class FontMetrics {
	
  protected float boundsLeft;

  protected float boundsBottom;

  protected float boundsRight;

  protected float ascent = 0;
  protected float underlinePosition = 0;

  protected float underlineThickness = 0;

  /**
   * Largeur des caractères [ASCII 0x20 à 0xff]
   */
  protected int[] charWidths = null;

  /**
   * Largeur commune à tous les caractères si positive.
   */
  protected int fixedWidth = -1;

  /**
   * Charge les informations mesure de la police.
   */
  protected abstract void loadMetrics();

  /**
   * 
   * @return le nom de la police
   */
  public abstract String getName();

  /**
   * 
   * @return true si les informations ont déjà été chargées
   */
  public final boolean hasMetrics() {
    return boundsLeft != 0 || boundsBottom != 0 || boundsRight != 0 || ascent != 0;
  }

  public final double getDescent() {
    return boundsBottom;
  }

  public final double getAscent() {
    return ascent;
  }

  /**
   * @param c
   *          : caractère dont on souhaite la largeur
   * @return largeur du caractère
   */
  public final int getCharWidth(char c) {
    final int width;
    if (fixedWidth > 0)
      width = fixedWidth;
    else {
      final int code = StringUtils.toCharCode(c);
      if (code >= 32 && code <= 255)
        width = charWidths[code - 32];
      else
        width = 0;
    }
    return width;
  }
  
  public abstract GlyphWidths getGlyphs();
  
}
