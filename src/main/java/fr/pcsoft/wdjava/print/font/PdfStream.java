/*
 * Writes a report file's bytes through a buffer and counts them in offset, so callers can note
 * where each part starts. The string helpers write keywords and dictionary brackets one line at a
 * time. encodeContent and release manage one Deflater, shared and reused by all callers, for
 * compressing page content.
 */
package fr.pcsoft.wdjava.print.font;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.Deflater;

/**
 * Output stream of a report file: writes its text (one byte a character) and keeps the byte offset reached.
 */
final class PdfStream {

  private static Deflater deflater;

  private final OutputStream out;

  /**
   * Number of bytes written so far.
   */
  int offset = 0;

  PdfStream(OutputStream out) {
    // offset counts the bytes handed to the buffer, so it gives the position in the finished file
    // even before anything is flushed.
    this.out = new BufferedOutputStream(out);
  }

  void write(int b) throws IOException {
    out.write(b);
    offset++;
  }

  void write(byte[] b) throws IOException {
    write(b, 0, b.length);
  }

  void write(byte[] b, int off, int len) throws IOException {
    out.write(b, off, len);
    offset += len;
  }

  void write(String... parts) throws IOException {
    // Each character becomes one ISO-8859-1 byte, so é adds 1 to offset. Characters above U+00FF
    // are written as '?'.
    for (String s : parts)
      write(s.getBytes(StandardCharsets.ISO_8859_1));
  }

  void writeLine(String line) throws IOException {
    write(line);
    // '\n' is a char, so this calls write(int) and not the String version.
    write('\n');
  }

  void writeEntry(String... parts) throws IOException {
    write(parts);
    write('\n');
  }

  void writeKey(String key) throws IOException {
    write(key);
    write(' ');
  }

  void beginDictionary() throws IOException {
    writeLine("<<");
  }

  void endDictionary() throws IOException {
    writeLine(">>");
  }

  void openDictionary() throws IOException {
    beginDictionary();
  }

  void closeDictionary() throws IOException {
    endDictionary();
  }

  void beginObject() throws IOException {
    beginDictionary();
  }

  void beginSection() throws IOException {
    beginDictionary();
  }

  void endSection() throws IOException {
    endDictionary();
  }

  void beginStream() throws IOException {
    writeLine("stream");
  }

  void endObject() throws IOException {
    writeLine("endstream");
  }

  void close() throws IOException {
    out.close();
  }

  /**
   * @return the page content compressed (zlib/deflate) as the file stores it.
   */
  static synchronized byte[] encodeContent(String content) {
    // The compressor is created on first use and again after release has cleared it.
    if (deflater == null)
      deflater = new Deflater();
    // reset clears the state left by the previous call, and synchronized keeps two threads from
    // using the shared compressor at once.
    deflater.reset();
    deflater.setInput(content.getBytes(StandardCharsets.ISO_8859_1));
    deflater.finish();
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    final byte[] buf = new byte[4096];
    // deflate fills at most 4096 bytes per round, so 5000 compressed bytes take two rounds, 4096
    // and then 904. Because the default Deflater is used, the output is zlib-wrapped.
    while (!deflater.finished())
      bytes.write(buf, 0, deflater.deflate(buf));
    return bytes.toByteArray();
  }

  /**
   * Frees the compressor.
   */
  static synchronized void release() {
    if (deflater != null) {
      // end frees the native memory, and the null makes the next encodeContent create a new
      // compressor.
      deflater.end();
      deflater = null;
    }
  }
}
