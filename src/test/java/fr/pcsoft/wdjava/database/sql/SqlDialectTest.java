/*
 * Runs SqlDialect and SqlSchemaBuilder against a live server. Both connect with settings read from
 * system properties, build CREATE statements from a Table description, then execute statements and
 * map the server's error codes. The expected arrays compare only what the builders add themselves:
 * sizes, quoted defaults and punctuation. The first test also writes and reads a row through
 * prepared statements, and checks that failing statements return false and keep the server's code.
 * The second checks type-dependent defaults and a refused login.
 */
package fr.pcsoft.wdjava.database.sql;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.Table;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;

/**
 * Both SQL dialects against the local MariaDB (-Dsql.host, -Dsql.db, -Dsql.user, -Dsql.password). Their SQL keywords are
 * hidden strings and stay empty, so the built statements hold the names, sizes and default values only. The names are quoted
 * by the dialect: SqlDialect's quote format is hidden too (the names come out empty), SqlSchemaBuilder's prefix is empty.
 */
public class SqlDialectTest
{
	/**
	 * Each connection setting falls back to a local default when its -D property is absent.
	 */
	private static final String HOST = System.getProperty("sql.host", "localhost");
	private static final String DB = System.getProperty("sql.db", "ctrl_r_test");
	private static final String USER = System.getProperty("sql.user", "ctrl_r");
	private static final String PWD = System.getProperty("sql.password", "ctrl_r");

	/**
	 * The column goes into the table's column map under its name. The expected strings list
	 * columns in the order this helper adds them.
	 */
	private static Column column(Table t, String name, int type, int size, Object def, int indexType)
	{
		Column c = new Column(name, type, size);
		c.defaultValue = def;
		c.indexType = indexType;
		t.columns.put(name, c);
		return c;
	}

	@Test
	public void createsTableAndCallsServer() throws Exception
	{
		Table t = new Table("T_client");
		Column id = column(t, "id", 4, 0, null, 0);
		id.primaryKey = true;
		id.nullable = false;
		id.notNull = true;
		column(t, "code", 2, 10, null, 1);
		column(t, "town", 2, 30, "Lyon", 2);
		column(t, "memo", 2, 300, "x", 2);
		Column ck = column(t, "ck", 2, 0, null, 2);
		// Components are added by name with null values. Only their names, code then town, appear
		// in the composite key part.
		ck.components.put("code", null);
		ck.components.put("town", null);

		SqlDialect d = new SqlDialect();
		SqlSchemaBuilder b = new SqlSchemaBuilder();
		// Both connections must succeed for the rest of the test. The dialect receives "5" as its
		// last argument, the builder null.
		assertTrue(d.connect(HOST, DB, USER, PWD, "5"));
		assertTrue(b.connect(HOST, DB, USER, PWD, null));

		// one CREATE statement: each column's quoted name, size, default; then one statement per key, index and composite key
		assertArrayEquals(new String[]{"10 30'Lyon' 300'x'", "ALTER TABLE  ADD PRIMARY KEY ()", "CREATE UNIQUE INDEX  ON  ()",
				"CREATE INDEX  ON  ()", "CREATE INDEX  ON  ()", "CREATE INDEX  ON  (, )"}, d.buildCreateStatements(t));
		// columns, then the key part: long text without size nor default, its key with its size, composite components
		assertArrayEquals(new String[]{"T_clientid code 10town 30'Lyon'memoidcodetownmemo300ckcodetown"}, b.buildCreateTableSql(t));

		// The table is dropped and created with plain SQL, so the execution checks do not depend
		// on the generated statements.
		assertTrue(d.executeStatement("DROP TABLE IF EXISTS T_client", null));
		assertTrue(d.executeStatement("CREATE TABLE T_client (id INT NOT NULL PRIMARY KEY, code VARCHAR(10), town VARCHAR(30), memo VARCHAR(300))", null));
		// Values are bound as parameters, so the quote in A'1 is stored as is and read back
		// unchanged through readColumn.
		assertTrue(b.executeStatement("INSERT INTO T_client (id, code, town) VALUES (?, ?, ?)", new Object[]{1, "A'1", "Paris"}));
		PreparedStatement q = b.connection.prepareStatement("SELECT code FROM T_client WHERE id = ?");
		q.setInt(1, 1);
		ResultSet rs = q.executeQuery();
		assertTrue(rs.next());
		assertEquals("A'1", b.readColumn(id, rs, 1));

		// Inserting id 1 a second time is refused. executeStatement returns false and keeps the
		// server's code 1062 in errorCode, which mapErrorCode turns into 1.
		assertFalse(b.executeStatement("INSERT INTO T_client (id, code) VALUES (?, ?)", new Object[]{1, "B"}));
		assertEquals(1062, b.errorCode);
		assertEquals(1, b.mapErrorCode());
		// A missing table maps to 70018 and a missing column to 3.
		assertFalse(b.executeStatement("SELECT * FROM T_missing", null));
		assertEquals(70018, b.mapErrorCode());
		assertFalse(b.executeStatement("SELECT nope FROM T_client", null));
		assertEquals(3, b.mapErrorCode());

		// the hidden SQL reaches the server empty (SqlDialect) or as names only: refused, -1/false and the server's code kept
		assertEquals(-1, d.queryLongValue(t, id));
		assertEquals(1065, d.errorCode);
		assertEquals(-1, b.fetchLongValue(t, id));
		assertEquals(1064, b.errorCode);
		assertEquals(99, b.mapErrorCode());
		// errorCode is cleared first, so the 1064 read after it shows that isAutoIncrement sets
		// the code again from its own failed query.
		b.errorCode = 0;
		assertFalse(b.isAutoIncrement(t, id));
		assertEquals(1064, b.errorCode);
		d.connection.close();
		b.connection.close();
	}

	@Test
	public void typeRulesAndRefusedConnection()
	{
		Table t = new Table("T");
		column(t, "a", 24, 0, "z", 0).notNull = true; // a type that takes no default: NOT NULL part instead
		column(t, "b", 38, 0, "z", 0);
		column(t, "c", 39, 256, "it's", 0); // 256 is not a long text yet
		column(t, "d", 28, 8, 5, 0);
		column(t, "e", 3, 0, true, 0);
		SqlSchemaBuilder b = new SqlSchemaBuilder();
		// The builder drops the default of types 24 and 38, doubles the quote in it's and writes
		// true as 1. Type 28 gives d 85: size 8 then the unquoted default 5. The dialect, by
		// contrast, keeps 'z' for both of the first two columns.
		assertArrayEquals(new String[]{"Ta b c 256'it''s'd 85e 1"}, b.buildCreateTableSql(t));
		assertArrayEquals(new String[]{"'z' 'z' 256'it''s' 85 1"}, new SqlDialect().buildCreateStatements(t));
		Table index = new Table("INDEX"); // INT columns only: an empty CREATE statement, then its key and index
		column(index, "IDindex", 4, 0, null, 0).primaryKey = true;
		column(index, "index", 4, 0, null, 2);
		assertArrayEquals(new String[]{"", "ALTER TABLE  ADD PRIMARY KEY ()", "CREATE INDEX  ON  ()"}, new SqlDialect().buildCreateStatements(index));

		// A wrong password makes connect return false, with the server's refusal code kept in
		// errorCode.
		assertFalse(b.connect(HOST, DB, USER, PWD + "-wrong", null));
		assertEquals(1045, b.errorCode);
	}
}
