package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.core.text.StringUtils;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;

/**
 * Police d'écriture et attributs utilisés pour l'impression d'un texte.
 */
public final class TextItem implements FontDescriptor {

  static final String[] labels = {decode(encode("")), decode(encode(""))};

  /**
   * Caractéristiques de la police
   */
  protected int flags = 0;

  /**
   * Taille en points
   */
  protected int size = 12;

  /**
   * Espacement inter caractères
   */
  double spacing = 0;

  double angle = 0;

  /**
   * Information sur la police.
   */
  FontMetrics font;

  /**
   * {@inheritDoc}
   */
  @Override
  public final int hashCode() {
    return font.getName().toLowerCase().hashCode();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean equals(Object p_obj) {
    return p_obj != null && p_obj instanceof TextItem ? font.getName().equalsIgnoreCase(((TextItem)p_obj).font.getName()) : false;
  }

  @Override
  public final String toString() {
    return labels[0] + font.getName() + "";
  }

  /**
   * Calcul de la taille de la chaine en fonction de la taille et du type de police de caractère.
   * 
   * @param text
   *          texte à mesurer
   * @return la taille en points du texte.
   */
  public final double measure(String text) {
    double dWidth = 0;
    if (!StringUtils.isEmpty(text)) {
      final boolean core = font instanceof StandardFont;
      if (core) {
        for (int c = 0, len = text.length(); c < len; c++) {
          final char ci = text.charAt(c);
          if (core) {
            dWidth += font.getCharWidth(ci);
          }
        }
      }
      dWidth = (float) size * dWidth / 1000;
    }
    return dWidth;
  }

  private TextItem(FontMetrics font) {
    this.font = font;
    // Attributs gras/italique déduits de la police standard
    if (this.font instanceof StandardFont) {
      switch (((StandardFont)this.font).getFontName()) {
        case COURIER_BOLD:
        case HELVETICA_BOLD:
        case TIMES_BOLD:
          flags |= 1;
          break;
        case COURIER_BOLD_OBLIQUE:
        case HELVETICA_BOLD_OBLIQUE:
        case TIMES_BOLD_ITALIC:
          flags |= 1;
          // gras et italique : on poursuit sur l'italique
        case COURIER_OBLIQUE:
        case HELVETICA_OBLIQUE:
        case TIMES_ITALIC:
          flags |= 2;
          break;
        default:
          break;
      }
    }
  }

  TextItem(String p_fontname, float p_size, boolean p_bold, boolean p_italic, boolean p_strikeOut, boolean p_underline, int p_iInterCharSpace) {
    this(StandardFont.getFont(p_fontname, p_bold, p_italic, FontName.HELVETICA));
    if (p_strikeOut)
      flags |= 4;
    if (p_underline)
      flags |= 8;
    size = (int) p_size;
    spacing = p_iInterCharSpace;
  }

  /**
   * Supprime le premier espace de la chaîne s'il est présent, sauf s'il doit être conservé.
   * 
   * @param p_sText
   *          la chaine à traiter
   * @param p_bConserverEspace
   *          si un espace en début de chaine est nécessaire
   * @return la chaine passée en paramètre avec le premier espace supprimé si nécessaire
   */
  static String trimLeadingSpace(String p_sText, boolean p_bConserverEspace) {
    return !p_bConserverEspace && p_sText.length() > 0 && p_sText.charAt(0) == ' ' ? p_sText.substring(1) : p_sText;
  }

  /**
   * Décode une chaîne en appliquant à chaque caractère un XOR dont la clé dépend de sa position (modulo 5).
   */
  private static String decode(char[] p_content) {
    for (int i = 0, length = p_content.length; length > i; i++) {
      switch (i % 5) {
        case 0:
          p_content[i] ^= 5;
          break;
        case 1:
          p_content[i] ^= 45;
          break;
        case 2:
          p_content[i] ^= 7;
          break;
        case 3:
          p_content[i] ^= 124;
          break;
        default:
          p_content[i] ^= 52;
          break;
      }
    }
    return new String(p_content).intern();
  }

  /**
   * Convertit la chaîne en tableau de caractères ; une chaîne d'un seul caractère voit son premier caractère passé au XOR.
   */
  private static char[] encode(String p_chaine) {
    final char[] c_encryptage = p_chaine.toCharArray();
    if (c_encryptage.length == 1)
      c_encryptage[0] ^= 0x34;
    return c_encryptage;
  }

  @Override
  public final int getFlags() {
    return flags;
  }

  @Override
  public final String getText() {
    return font.getName();
  }

  @Override
  public final int getSize() {
    return size;
  }

  @Override
  public final boolean isClipped() {
    return false;
  }

  @Override
  public final boolean isUnderlined() {
    return (flags & 8) == 8;
  }

  @Override
  public final boolean isStrikeOut() {
    return (flags & 4) == 4;
  }

  @Override
  public final boolean isItalic() {
    return (flags & 2) == 2;
  }

  @Override
  public final boolean isBold() {
    return (flags & 1) == 1;
  }

  public final double getDescent() {
    return font.getDescent() * (float) size / 1000.0;
  }

  public final double getAscent() {
    return font.getAscent() * (float) size / 1000.0;
  }

  public final double getHeight() {
    return getAscent() - getDescent();
  }
  
  public final double getUnderlineThickness() {
    return font.underlineThickness * (float)size / 1000;
  }
  
  public final double getBaselineOffset() {
    return font.underlinePosition * (float)size / -1000 + getUnderlineThickness()/2;
  }

}
