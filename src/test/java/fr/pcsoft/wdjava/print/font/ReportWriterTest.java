package fr.pcsoft.wdjava.print.font;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.core.util.IntStack;
import fr.pcsoft.wdjava.ui.dessin.canvas.DashStyle;
import fr.pcsoft.wdjava.ui.dessin.canvas.DrawStyle;
import fr.pcsoft.wdjava.ui.dessin.canvas.DrawableImage;
import fr.pcsoft.wdjava.ui.dessin.canvas.LineCap;
import fr.pcsoft.wdjava.ui.dessin.canvas.LineJoin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.Inflater;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportWriterTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesTwoPagesThroughTheirCommands() throws Exception
	{
		File f = tmp.newFile("report.pdf");
		ReportWriter w = ReportWriter.open(f);
		IntStack offsets = w.offsets;
		PostScriptCanvas c = w.getRenderer();
		DrawStyle s = new DrawStyle();
		s.color = 0xFF000000;
		s.setPen(1, LineCap.BUTT, DashStyle.CONTINUOUS, LineJoin.MITER, c);
		assertTrue(c.drawLine(0, 0, 100, 50, s));
		s.brush = c.createBrush(0xFFFF0000);
		assertTrue(c.drawRect(10, 20, 30, 40, s));
		s.font = new TextItem("Helvetica", 12, false, false, false, true, 0);
		assertTrue(c.drawText(10, 100, "Hi", s));
		TextBuffer content1 = w.currentPage.buffer;
		w.addPage();
		TextBuffer content2 = w.currentPage.buffer;
		assertTrue(c.drawFile(new DrawableImage(2, 1, new int[] {0xFF0000FF, 0}), 50, 60, 20, 10));
		TextBlockList pages = w.pages;
		TextBlock page1 = pages.blocks.getFirst(), page2 = pages.getLastBlock();
		w.close();
		long length = f.length();
		w.close();
		assertEquals(length, f.length());

		// Objects: 1 font (at its first use), 2 page 1 content (at addPage), 3 image, then at close
		// 4 page 2 content, 5 resources, 6 page list, 7-8 the pages right after it, 9 catalogue, 10 header
		byte[] file = Files.readAllBytes(f.toPath());
		assertEquals(10, offsets.size());
		for (int k = 0; k < 10; k++)
		{
			String obj = text(file, offsets.values[k], k < 9 ? offsets.values[k + 1] : file.length);
			assertTrue(obj, obj.startsWith((k + 1) + "<<\n"));
		}
		assertEquals(2, content1.getCommandId());
		assertEquals(4, content2.getCommandId());
		assertEquals(7, page1.getCommandId());
		assertEquals(8, page2.getCommandId());
		assertEquals("1<<\n\n\nHelvetica\nWinAnsiEncoding\n>>\n\n", text(file, offsets.values[0], offsets.values[1]));
		assertEquals("5<<\n <<\n1 1>>\n <<\n3 3>>\n >>\n\n", text(file, offsets.values[4], offsets.values[5]));
		assertEquals("9<<\n\n6\n>>\n\n", text(file, offsets.values[8], offsets.values[9]));
		String image = text(file, offsets.values[2], offsets.values[3]);
		assertTrue(image.endsWith("\n6\n>>\nstream\n\u0000\u0000\u00ff\u00ff\u00ff\u00ff\nendstream\n\n"));

		assertEquals("1.0 w  0 J 0 j\n0.0 0.0 0.0 \n4.79 837.1 m\n104.79 787.1 l\nS\n"
			+ "1.0 0.0 0.0 \n14.79 817.1 m\n44.79 817.1 l\n44.79 777.1 l\n14.79 777.1 l\nf\n"
			+ "1.0 w  0 J 0 j\n0.0 0.0 0.0 \n14.79 817.1 m\n44.79 817.1 l\n44.79 777.1 l\n14.79 777.1 l\ns\n"
			+ "0.0 0.0 0.0 \n 1 12  \n 14.79 737.1  Hi \n"
			+ "0.6 w  0 J 0 j\n0.0 0.0 0.0 \n14.79 740.57 m\n26.12 740.57 l\nS\n", content(file, offsets.values[1]));
		assertEquals("\n20.0 0 0 10.0 54.79 767.1 \n3 \n\n", content(file, offsets.values[3]));

		try
		{
			w.addPage();
			fail("page added after close");
		}
		catch (PrintException e)
		{
			// refused: the report is closed
		}

		// A stream that fails when flushed: closing reports it, once
		ReportWriter failing = ReportWriter.open(tmp.newFile("full.pdf"));
		failing.stream = new PdfStream(new OutputStream()
		{
			@Override
			public void write(int b) throws IOException
			{
				throw new IOException("full");
			}
		});
		assertThrows(PrintException.class, failing::close);
		failing.close();
	}

	@Test
	public void rotatedStrikeOutText() throws Exception
	{
		ReportWriter w = ReportWriter.open(tmp.newFile("rotated.pdf"));
		PostScriptCanvas c = w.getRenderer();
		DrawStyle s = new DrawStyle();
		s.color = 0xFF000000;
		s.font = new TextItem("Helvetica", 10, false, false, true, false, 0);
		((TextItem) s.font).angle = -90;
		assertTrue(c.drawText(0, 0, "I", s));
		((TextItem) s.font).angle = 30;
		assertTrue(c.drawText(0, 0, "I", s));
		// -90 turns the text clockwise, as its strike-out line; at 30 degrees that line is parallel to the text
		assertEquals("0.0 0.0 0.0 \n 1 10  \n\n 0.0 -1.0 1.0 0.0 4.79 837.1  I \n\n"
			+ "0.5 w  0 J 0 j\n0.0 0.0 0.0 \n3.54 837.1 m\n3.54 834.32 l\nS\n"
			+ "0.0 0.0 0.0 \n 1 10  \n\n 0.87 0.5 -0.5 0.87 4.79 837.1  I \n\n"
			+ "0.5 w  0 J 0 j\n0.0 0.0 0.0 \n5.42 836.02 m\n7.82 837.41 l\nS\n", w.currentPage.buffer.text.toString());
		w.close();
	}

	@Test
	public void fontLookupAndWidths()
	{
		assertSame(FontName.HELVETICA_BOLD_OBLIQUE, StandardFont.getFont("helvetica", true, true, null).getFontName());
		assertSame(FontName.TIMES_ITALIC, StandardFont.getFont("Times-Bold", false, true, null).getFontName());
		assertSame(FontName.COURIER_BOLD, StandardFont.getFont("Courier-Oblique", true, false, null).getFontName());
		assertSame(FontName.SYMBOL, StandardFont.getFont("Symbol", true, true, null).getFontName());
		assertSame(FontName.HELVETICA, StandardFont.getFont("Arial", false, false, FontName.HELVETICA).getFontName());
		assertNull(StandardFont.getFont("Arial", true, false, null));

		TextItem times = new TextItem("Times-Roman", 10, true, true, false, false, 0);
		assertTrue(times.isBold() && times.isItalic());
		assertEquals("Times-BoldItalic", times.getText());
		// Published widths: Helvetica H e l l o = 722 556 222 222 556, its bold 722 556 278 278 611
		assertEquals(22.78, new TextItem("Helvetica", 10, false, false, false, false, 0).measure("Hello"), 1e-9);
		assertEquals(24.45, new TextItem("Helvetica", 10, true, false, false, false, 0).measure("Hello"), 1e-9);
		// WinAnsi codes: e acute 444 and the euro sign 500 in Times-Roman; no code (omega), no width; Courier is fixed
		TextItem roman = new TextItem("Times-Roman", 10, false, false, false, false, 0);
		assertEquals(9.44, roman.measure("\u00e9\u20ac\u03a9"), 1e-9);
		assertEquals(18, new TextItem("Courier", 10, false, false, false, false, 0).measure("abc"), 1e-9);
	}

	@Test
	public void penSettingsInTheContent() throws Exception
	{
		ReportWriter w = ReportWriter.open(tmp.newFile("pens.pdf"));
		PostScriptCanvas c = w.getRenderer();
		assertNull(c.createPen(1, DashStyle.INVISIBLE, LineCap.BUTT, LineJoin.MITER));
		c.createPen(2, DashStyle.DASH, LineCap.ROUNDED, LineJoin.BEVEL).apply();
		c.createPen(0.5, DashStyle.DOT_AND_DASH, LineCap.SQUARE, LineJoin.ROUND).apply();
		DrawStyle s = new DrawStyle();
		s.color = 0xFF000000;
		assertFalse(c.drawLine(0, 0, 1, 1, s));
		s.setPen(0, LineCap.BUTT, DashStyle.DOTTED, LineJoin.MITER, c);
		assertFalse(c.drawLine(0, 0, 1, 1, s));
		s.setPen(1, LineCap.BUTT, DashStyle.DOTTED, LineJoin.MITER, c);
		s.color = 0x00FFFFFF;
		assertFalse(c.drawLine(0, 0, 1, 1, s));
		assertEquals("2.0 w 5.76 5.76 1 J 2 j\n0.5 w 1.44 1.44 0.43 1.44 2 J 1 j\n", w.currentPage.buffer.text.toString());
		w.close();
	}

	private static String text(byte[] file, int from, int to)
	{
		return new String(file, from, to - from, StandardCharsets.ISO_8859_1);
	}

	/** The inflated content stream of the object written at that offset. */
	private static String content(byte[] file, int offset) throws Exception
	{
		int start = text(file, offset, file.length).indexOf("stream\n") + offset + 7;
		Inflater inflater = new Inflater();
		inflater.setInput(file, start, file.length - start);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		while (!inflater.finished())
			out.write(buf, 0, inflater.inflate(buf));
		return out.toString("ISO-8859-1");
	}
}
