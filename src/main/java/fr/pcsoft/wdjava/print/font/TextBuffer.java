/*
 * Collects the content of one text block through chainable append calls and writes it as a single
 * stream object. With debugging on, the text is written as is, with its character count as the
 * length. Otherwise it goes through PdfStream.encodeContent and the encoded byte count becomes the
 * length. The builder is set to null after writing and on reset, so every append must come before
 * either.
 */
package fr.pcsoft.wdjava.print.font;

import java.io.IOException;

import fr.pcsoft.wdjava.conversion.UnitConverter;
import fr.pcsoft.wdjava.core.debug.Debug;

public final class TextBuffer extends Command {

  private static final String[] labels = {decode(encode("")), decode(encode(""))};

  StringBuilder text = new StringBuilder();

  /**
   * {@inheritDoc}
   */
  @Override
  protected final void writeContent(ReportWriter outfile) throws IOException {
    final PdfStream stream = outfile.stream;
    stream.beginObject();
    final String content = text.toString();
    if (Debug.isEnabled()) {
      // In this branch no labels[0] line comes before the length entry.
      stream.writeEntry(labels[1], String.valueOf(content.length()));
      stream.endDictionary();
      stream.beginStream();
      stream.writeLine(content);
      stream.endObject();
    } else {
      stream.writeLine(labels[0]);
      final byte[] bytes = PdfStream.encodeContent(content);
      // The length is taken from the encoded bytes, so it matches exactly what write(bytes) sends.
      stream.writeEntry(labels[1], String.valueOf(bytes.length));
      stream.endDictionary();
      stream.beginStream();
      stream.write(bytes);
      // The trailing newline byte is not counted in the length written above.
      stream.write(10);
      stream.endObject();
    }
    // On efface le stringBuilder
    text = null;
  }

  public final TextBuffer append(char ch) {
    text.append(ch);
    return this;
  }

  /**
   * Doubles go through UnitConverter.convert before they are appended, while int, char and String
   * values are appended unchanged.
   */
  public final TextBuffer append(double value) {
    text.append(UnitConverter.convert(value));
    return this;
  }

  public final TextBuffer append(int value) {
    text.append(value);
    return this;
  }

  public final TextBuffer append(String value) {
    text.append(value);
    return this;
  }

  /**
   * Décode une chaîne en appliquant à chaque caractère un XOR dont la clé dépend de sa position (modulo 5).
   */
  private static String decode(char p_content[]) {
    for (int i = 0, length = p_content.length; length > i; i++) {
      switch (i % 5) {
        case 0:
          p_content[i] ^= 65;
          break;
        case 1:
          p_content[i] ^= 42;
          break;
        case 2:
          p_content[i] ^= 26;
          break;
        case 3:
          p_content[i] ^= 52;
          break;
        default:
          p_content[i] ^= 7;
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
      c_encryptage[0] ^= 0x7;
    return c_encryptage;
  }

  @Override
  public final void reset() {
    text = null;
  }

}
