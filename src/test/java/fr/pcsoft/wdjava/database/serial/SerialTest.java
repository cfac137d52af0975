/*
 * Round-trips TableInfo, ExtendedInfo and ObjectRowData records through Java object streams and
 * checks that every field comes back. roundTrip writes all objects to one in-memory stream and
 * reads them back in the same order, so the read array lines up with the arguments by index. The
 * second test covers records with unset fields. A missing name is read back as an empty string, a
 * null values array stays null, and the boolean flags keep their defaults except the one set.
 */
package fr.pcsoft.wdjava.database.serial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class SerialTest
{
	/** Writes the objects with ObjectOutputStream (which calls writeExternal) and reads them back (readExternal). */
	private static Object[] roundTrip(Object... objects) throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes))
		{
			for (Object o : objects)
				out.writeObject(o);
		}
		// Reading starts only after the writer is closed, so its buffered data has reached the
		// byte array.
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
		{
			Object[] read = new Object[objects.length];
			for (int i = 0; i < read.length; i++)
				read[i] = in.readObject();
			return read;
		}
	}

	@Test
	public void recordsRoundTrip() throws Exception
	{
		TableInfo table = new TableInfo(12);
		table.name = "INDEX";
		table.type = 3;
		table.length = 40;
		ExtendedInfo extended = new ExtendedInfo(13);
		extended.name = "Parametre_Compteur";
		extended.label = "Code_paramètre";
		extended.description = "d";
		ObjectRowData row = new ObjectRowData();
		// The values mix a string, a boxed int and a null to show each kind survives. primary and
		// deleted are set while modified is left false, so each flag is checked on its own.
		row.values = new Object[] {"a", 5, null};
		row.primary = true;
		row.deleted = true;

		Object[] read = roundTrip(table, extended, row);
		TableInfo t = (TableInfo) read[0];
		assertEquals("INDEX", t.name);
		assertEquals(3, t.type);
		assertEquals(40, t.length);
		assertEquals(12, t.id);
		ExtendedInfo e = (ExtendedInfo) read[1];
		assertEquals("Parametre_Compteur", e.name);
		assertEquals(13, e.id);
		assertEquals("Code_paramètre", e.label);
		assertEquals("d", e.description);
		ObjectRowData r = (ObjectRowData) read[2];
		assertArrayEquals(new Object[] {"a", 5, null}, r.values);
		assertTrue(r.primary);
		assertFalse(r.modified);
		assertTrue(r.deleted);
	}

	@Test
	public void nullsSurviveTheRoundTrip() throws Exception
	{
		// A record made by its constructor has no name yet: it is written as an empty name
		ObjectRowData row = new ObjectRowData();
		row.modified = true;
		// TableInfo(4) sets only the id, so its name is still unset when written. The row sets
		// only modified.
		Object[] read = roundTrip(new TableInfo(4), row);
		assertEquals("", ((TableInfo) read[0]).name);
		assertEquals(4, ((TableInfo) read[0]).id);
		ObjectRowData r = (ObjectRowData) read[1];
		assertNull(r.values);
		assertFalse(r.primary);
		assertTrue(r.modified);
		assertFalse(r.deleted);
	}
}
