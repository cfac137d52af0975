/*
 * Tests the style classes through their integer property ids: values set are read back with and
 * without inheritance, inherited and empty values resolve to the runtime's shared defaults,
 * clear() empties a style, an unknown id goes to the debug log, and a box style pushes its caption
 * into its frame. TestFrame records each caption it receives, so the tests can check how many
 * apply calls happened and in which order.
 */
package fr.pcsoft.wdjava.ui.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.ui.background.Background;
import fr.pcsoft.wdjava.ui.background.Backgrounds;
import fr.pcsoft.wdjava.ui.background.InheritedBackground;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.value.StyleValue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StyleTest
{
	/** A frame that keeps the caption values applied to it. */
	static class TestFrame extends Frame
	{
		/**
		 * Caption values in the order apply received them. The box test compares this list with
		 * exact lists, so one apply call too many or too few fails it.
		 */
		final List<Integer> applied = new ArrayList<>();

		@Override
		public void apply(int caption)
		{
			super.apply(caption);
			applied.add(caption);
		}
	}

	@Test
	public void valuesSetAreReadBackAndInheritedValuesResolve()
	{
		FrameStyle style = new FrameStyle();
		StyleValue start = new StyleValue(7);
		style.setProperty(2, start);
		assertSame(start, style.getProperty(2, false));
		assertSame(start, style.getProperty(2, true));

		// No background: none of its own, the runtime's default when it may inherit
		assertNull(style.getProperty(4, false));
		assertSame(Backgrounds.getDefaultBackground(), style.getProperty(4, true));
		Background own = new Background();
		style.setProperty(4, own);
		assertSame(own, style.getProperty(4, true));
		InheritedBackground inherited = new InheritedBackground();
		style.setProperty(4, inherited);
		assertSame(inherited, style.getProperty(4, false));
		// assertSame needs resolve(style) to give the very instance the style returns, not an
		// equal copy.
		assertSame(inherited.resolve(style), style.getProperty(4, true));

		// The empty value stands for the default value
		style.setProperty(3, StyleSource.EMPTY_VALUE);
		assertSame(StyleSource.EMPTY_VALUE, style.getProperty(3, false));
		assertSame(StyleValue.getDefaultValue(), style.getProperty(3, true));

		style.clear();
		// After clear(), both ids read null even with inheritance, unlike the unset background
		// above, which gave the default.
		assertNull(style.getProperty(2, true));
		assertNull(style.getProperty(3, true));

		IndexedStyle indexed = new IndexedStyle(inherited, start, 5);
		// The constructor's last argument is expected to be the value of id 6, read back as the
		// Integer 5.
		assertEquals(5, indexed.getProperty(6, false));
		assertSame(Backgrounds.getDefaultBackground(), indexed.getProperty(4, true));
		indexed.setProperty(6, 2);
		assertEquals(2, indexed.getProperty(6, true));
		indexed.setProperty(7, 3);
		indexed.clear();
		assertNull(indexed.getProperty(6, false));
		assertNull(indexed.getProperty(7, false));
	}

	@Test
	public void unknownPropertiesGoToTheDebugLog()
	{
		PrintStream err = System.err;
		ByteArrayOutputStream logged = new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer at once. The set and the read together
		// must log exactly two lines, each holding only the id.
		System.setErr(new PrintStream(logged, true));
		try
		{
			FrameStyle style = new FrameStyle();
			style.setProperty(9, new StyleValue(1));
			assertNull(style.getProperty(9, true));
		}
		finally
		{
			// Restored in finally so that a failing assertion does not leave later tests writing
			// into the buffer.
			System.setErr(err);
		}
		// The hidden message parts stay empty around the property id
		assertEquals("9" + System.lineSeparator() + "9" + System.lineSeparator(), logged.toString());
	}

	@Test
	public void aBoxAppliesItsCaptionToItsFrame()
	{
		TestFrame frame = new TestFrame();
		BoxStyle box = new BoxStyle();
		// A caption without a frame is only kept
		box.setProperty(3, new StyleValue(4));
		box.setProperty(1, frame);
		// Attaching the frame does not apply the caption kept before it, so the list stays empty
		// until the next caption is set.
		assertTrue(frame.applied.isEmpty());
		box.setProperty(3, new StyleValue(6));
		assertEquals(List.of(6), frame.applied);

		// An empty caption applies the default value when the frame is read with inheritance
		box.setProperty(3, StyleSource.EMPTY_VALUE);
		assertSame(frame, box.getProperty(1, false));
		// Each read of the frame applies the caption once: 0 here for the empty caption without
		// inheritance, then the default value's int for the read with inheritance.
		assertEquals(List.of(6, 0), frame.applied);
		assertSame(frame, box.getProperty(1, true));
		assertEquals(List.of(6, 0, StyleValue.getDefaultValue().value), frame.applied);

		box.setProperty(5, true);
		assertEquals(Boolean.TRUE, box.getProperty(5, false));
		box.setProperty(4, new InheritedBackground());
		assertSame(Backgrounds.getDefaultBackground(), box.getProperty(4, true));

		// Clearing releases the frame
		box.clear();
		assertFalse(frame.isActive());
		assertNull(box.getProperty(1, true));
		assertNull(box.getProperty(3, false));

		// A box made with an active frame has a border
		BoxStyle framed = new BoxStyle(new Frame(), null, null, new StyleValue(2), 0);
		assertEquals(Boolean.TRUE, framed.getProperty(5, false));
	}
}
