/*
 * Writes one dictionary object for a block of drawn text. It holds the writer's page width and
 * height converted through UnitConverter, references to the ids of the report's pages and
 * objectTable commands, and the id of the block's own TextBuffer, which collects its content. The
 * block is created with the ReportWriter whose page size it reports, and starts with a fresh,
 * empty buffer.
 */
package fr.pcsoft.wdjava.print.font;

import java.io.IOException;

import fr.pcsoft.wdjava.conversion.UnitConverter;
import fr.pcsoft.wdjava.core.debug.Debug;
import fr.pcsoft.wdjava.ui.dessin.render.DrawingElement;

public final class TextBlock extends Command implements DrawingElement {

  private static final String[] labels = {decode(encode("")),
      decode(encode("")),
      decode(encode("")), decode(encode("")), decode(encode("")),
      decode(encode("")), decode(encode("")), decode(encode("")),
      decode(encode("")),
      decode(encode(""))};

  /**
   * Sets the buffer's text to null before dropping the buffer, so the buffer releases its content
   * as well. After this, writeContent can no longer run, because it needs both writer and buffer.
   */
  @Override
  public final void reset() {
    writer = null;
    // On purge les données du buffer
    if (buffer != null) {
      buffer.text = null;
      buffer = null;
    }
  }

  TextBuffer buffer = null;

  ReportWriter writer = null;

  /**
   * {@inheritDoc}
   */
  @Override
  protected final void writeContent(ReportWriter outfile) throws IOException {
    // The page size comes from the writer given to the constructor, not from outfile, so reset
    // must not have run yet.
    final double pageWidth = UnitConverter.convert(writer.pageWidth);
    final double pageHeight = UnitConverter.convert(writer.pageHeight);

    final PdfStream stream = outfile.stream;
    stream.beginObject();
    stream.writeLine(labels[2]);
    // getCommandId is called three times on outfile.pages. The first two results feed only the
    // Debug.check calls; the third is the value written.
    final int numForms = outfile.pages.getCommandId();
    final int numOutlines = outfile.pages.getCommandId();
    Debug.check(numForms > 0, labels[1]);
    Debug.check(numOutlines > 0, labels[9]);
    stream.writeEntry(labels[4], String.valueOf(outfile.pages.getCommandId()), labels[6]);
    // The same width and height pair is written under two entries.
    stream.writeEntry(labels[7], String.valueOf(pageWidth), " ", String.valueOf(pageHeight), "");
    stream.writeEntry(labels[3], String.valueOf(pageWidth), " ", String.valueOf(pageHeight), "");
    stream.writeEntry(labels[5], String.valueOf(outfile.objectTable.getCommandId()), labels[6]);
    // The buffer is expected to hold a positive id by the time this block is written.
    Debug.check(this.buffer.getCommandId() > 0, labels[8]);
    stream.writeEntry(labels[0], String.valueOf(this.buffer.getCommandId()), labels[6]);
    stream.endDictionary();
  }

  TextBlock(ReportWriter writer) {
    this.writer = writer;
    buffer = new TextBuffer();
  }

  /**
   * Décode une chaîne en appliquant à chaque caractère un XOR dont la clé dépend de sa position (modulo 5).
   */
  private static String decode(char[] p_content) {
    for (int i = 0, length = p_content.length; length > i; i++) {
      switch (i % 5) {
        case 0:
          p_content[i] ^= 106;
          break;
        case 1:
          p_content[i] ^= 121;
          break;
        case 2:
          p_content[i] ^= 1;
          break;
        case 3:
          p_content[i] ^= 21;
          break;
        default:
          p_content[i] ^= 98;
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
      c_encryptage[0] ^= 0x62;
    return c_encryptage;
  }

}
