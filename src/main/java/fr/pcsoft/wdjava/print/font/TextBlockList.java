package fr.pcsoft.wdjava.print.font;

import java.io.IOException;
import java.util.LinkedList;

public final class TextBlockList extends Command {

  private static final String[] labels = {decode(encode("")), decode(encode("")), decode(encode("")),
      decode(encode(""))};

  /**
   * Liste des blocs de texte.
   */
  LinkedList<TextBlock> blocks = null;

  /**
   * {@inheritDoc}
   */
  @Override
  protected final void writeContent(ReportWriter outfile) throws IOException {
    final PdfStream stream = outfile.stream;
    stream.beginObject();
    stream.writeLine(labels[0]);
    final StringBuilder bufContent = new StringBuilder(labels[3]);
    if (blocks != null && !blocks.isEmpty())
      for (int iIndex = commandId + 1, len = this.blocks.size(); iIndex <= commandId + len; iIndex++)
        bufContent.append(iIndex).append(labels[1]);
    stream.writeEntry(bufContent.toString(), "");
    stream.writeEntry(labels[2], String.valueOf(size()));
    stream.endDictionary();
  }

  /**
   * Décode une chaîne en appliquant à chaque caractère un XOR dont la clé dépend de sa position (modulo 5).
   */
  private static String decode(char[] p_content) {
    for (int i = 0, length = p_content.length; length > i; i++) {
      switch (i % 5) {
        case 0:
          p_content[i] ^= 123;
          break;
        case 1:
          p_content[i] ^= 22;
          break;
        case 2:
          p_content[i] ^= 51;
          break;
        case 3:
          p_content[i] ^= 127;
          break;
        default:
          p_content[i] ^= 87;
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
      c_encryptage[0] ^= 0x57;
    return c_encryptage;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void reset() {
    if (blocks != null) {
      for (TextBlock block : blocks) {
        block.reset();
      }
      blocks.clear();
      blocks = null;
    }
  }

  /**
   * 
   * @return le bloc courant.
   */
  public final TextBlock getLastBlock() {
    return blocks != null ? blocks.getLast() : null;
  }

  public final int size() {
    return blocks != null ? blocks.size() : 0;
  }

}
