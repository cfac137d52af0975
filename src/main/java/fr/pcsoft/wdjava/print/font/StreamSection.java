/*
 * Writes one object whose dictionary holds the width, height and length given to the constructor.
 * A stream body follows, copied byte for byte from the supplied InputStream and ended by a
 * newline. writeContent reads the input to its end and then drops it, as reset also does, so the
 * content can be written only once.
 */
package fr.pcsoft.wdjava.print.font;

import java.io.IOException;
import java.io.InputStream;

public final class StreamSection extends Command {

  private static final String[] labels = {decode(encode("")), decode(encode("")),
      decode(encode("")),
      decode(encode("")), decode(encode("")),
      decode(encode("")),
      decode(encode("")),
      decode(encode(""))};

  private int width = 0;

  private int height = 0;

  /**
   * Written as given; nothing compares it with the number of bytes actually copied from the input.
   */
  private long length = 0;

  private InputStream input;

  /**
   * {@inheritDoc}
   */
  @Override
  protected final void writeContent(ReportWriter outfile) throws IOException {
    final PdfStream stream = outfile.stream;
    stream.beginObject();
    stream.writeLine(labels[2]);
    stream.writeLine(labels[6]);
    stream.writeLine(labels[7]);
    stream.writeEntry(labels[1], String.valueOf(width));
    stream.writeEntry(labels[0], String.valueOf(height));
    stream.writeLine(labels[3]);
    stream.writeLine(labels[5]);
    stream.writeEntry(labels[4], String.valueOf(length));
    stream.endDictionary();
    stream.beginStream();
    int bytesRead = 0;
    // read returns -1 only at the end of input, which ends the loop. Each pass writes exactly
    // bytesRead bytes, so a short last read adds no leftover buffer data.
    final byte[] buffer = new byte[4092];
    // Recopie intégrale du flux d'entrée
    while ((bytesRead = input.read(buffer)) >= 0)
      stream.write(buffer, 0, bytesRead);
    // This newline byte follows the copied data and lies outside the declared length.
    stream.write(10);
    stream.endObject();
    // Only the reference is dropped: the input stream is not closed here, so closing it stays with
    // whoever opened it.
    input = null;
  }

  public StreamSection(InputStream p_input, int p_width, int p_height,
      long p_length) {
    width = p_width;
    height = p_height;
    length = p_length;
    input = p_input;
  }

  /**
   * Décode une chaîne en appliquant à chaque caractère un XOR dont la clé dépend de sa position (modulo 5).
   */
  private static String decode(char[] p_content) {
    for (int i = 0, length = p_content.length; length > i; i++) {
      switch (i % 5) {
        case 0:
          p_content[i] ^= 32;
          break;
        case 1:
          p_content[i] ^= 72;
          break;
        case 2:
          p_content[i] ^= 112;
          break;
        case 3:
          p_content[i] ^= 98;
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
  public final void reset() {
    input = null;
  }

}
