/*
 * Keeps one JDBC connection, opened by connect, and runs prepared statements on it through
 * executeStatement. Both methods record the code and message of a refused call, and mapErrorCode
 * reports that code later. Subclasses supply the SELECT builders and the auto-increment check.
 * formatValue, buildConstraint and the simple getters give defaults that a dialect may override.
 */
package fr.pcsoft.wdjava.database.sql;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDriver;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParserBase;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.stream.Collectors;

/**
 * Common part of the SQL server dialects: the JDBC connection to a MariaDB/MySQL server, the statements run on it and the
 * error kept from the last refused call. The operations that the two dialects name differently (create statements, long
 * value query, name quoting) are one operation: each name calls the other, so a
 * dialect implements one of them.
 */
public abstract class BaseDialect implements DatabaseDriver
{
	/** JDBC connection opened by connect. */
	protected Connection connection;
	/** Server code and message of the last SQLException. */
	protected int errorCode;
	protected String errorMessage;

	/** SELECT of the rows from offset on, at most rowCount of them. */
	public abstract String buildSelectRange( String columns, String table, String where, String orderBy, long offset, long rowCount );

	public abstract String getDriverName();

	/**
	 * Opens the JDBC connection to a MariaDB/MySQL server.
	 * 
	 * @param server
	 *            address of the server (host or host:port)
	 * @param database
	 *            database on that server
	 * @param timeout
	 *            connection timeout in seconds, empty or null for the driver's
	 * @return false when the server refuses the connection (error kept)
	 */
	public boolean connect( final String server, final String database, final String user, final String pwd, final String timeout )
	{
		final Properties props = new Properties();
		// Properties is a Hashtable, which rejects null values, so a null user or pwd throws
		// NullPointerException before any connection is tried.
		props.setProperty( "user", user );
		props.setProperty( "password", pwd );
		if( timeout != null && !timeout.isEmpty() )
		{
			// The timeout is trimmed and given to the driver in milliseconds, so "5" becomes 5000.
			// Text that is not a whole number throws NumberFormatException, which the SQLException
			// catch below does not turn into false.
			props.setProperty( "connectTimeout", String.valueOf( Integer.parseInt( timeout.trim() ) * 1000 ) );
		}
		try
		{
			connection = DriverManager.getConnection( "jdbc:mariadb://" + server + "/" + database, props );
			return true;
		}
		catch( final SQLException e )
		{
			keepError( e );
			return false;
		}
	}

	/** Runs a statement with its values bound as parameters; false when the server refuses it (error kept). */
	public boolean executeStatement( final String sql, final Object[] params )
	{
		// The connection is only set by a successful connect, so this needs one first.
		// try-with-resources closes the statement whether it succeeds or fails.
		try( PreparedStatement stmt = connection.prepareStatement( sql ) )
		{
			// JDBC parameters are numbered from 1, so params[0] binds the first '?'. A null or
			// empty array binds nothing.
			for( int i = 0; params != null && i < params.length; i++ )
			{
				stmt.setObject( i + 1, params[i] );
			}
			// The result of execute is ignored, so true only means the server accepted the
			// statement, whether it was a query or an update.
			stmt.execute();
			return true;
		}
		catch( final SQLException e )
		{
			keepError( e );
			return false;
		}
	}

	private void keepError( final SQLException e )
	{
		// Each failure overwrites both fields, and a success does not reset them. After a later
		// success, mapErrorCode still returns the code of the last failure.
		errorCode = e.getErrorCode();
		errorMessage = e.getLocalizedMessage();
	}

	/** Checks a statement by running it on the server. */
	public boolean checkName( final String sql, final int maxCount )
	{
		// The statement really runs, so any change it makes to the data takes effect.
		return executeStatement( sql, null );
	}

	/** Value as an SQL literal: numbers as they are, booleans as 1/0, anything else as a quoted string. */
	protected String formatValue( final Column col, final Object value, final int options )
	{
		// Numbers are written as their toString text, for example 3.5 gives 3.5.
		if( value instanceof Number )
		{
			return value.toString();
		}
		if( value instanceof Boolean )
		{
			return (Boolean) value ? "1" : "0";
		}
		// Backslashes and single quotes are doubled: O'Brien gives 'O''Brien' and a\b gives
		// 'a\\b'. A null value becomes the quoted text 'null'.
		return "'" + String.valueOf( value ).replace( "\\", "\\\\" ).replace( "'", "''" ) + "'";
	}

	/** Statement creating the key or index of a column (its components for a composite key), null when it has none. */
	protected String buildConstraint( final Table table, final Column col )
	{
		if( !col.isPrimaryKey() && !col.isIndexed() )
		{
			return null;
		}
		final String tableName = table.getSqlName( true, this );
		// For a composite key, each component name is quoted and the names are joined with ", ",
		// in the iteration order of the components map's keys.
		final String cols = col.isComposite() ? col.components.keySet().stream().map( this::quoteName ).collect( Collectors.joining( ", " ) ) : col.getSqlName( true, this );
		// A primary key takes precedence: a column that is both primary and indexed only gets
		// ALTER TABLE ... ADD PRIMARY KEY.
		if( col.isPrimaryKey() )
		{
			return "ALTER TABLE " + tableName + " ADD PRIMARY KEY (" + cols + ")";
		}
		// The index is named after the column itself. For a unique column C of table T this gives
		// CREATE UNIQUE INDEX C ON T (C), with the names as quoted by getSqlName.
		return "CREATE " + ( col.isUniqueKey() ? "UNIQUE " : "" ) + "INDEX " + col.getSqlName( true, this ) + " ON " + tableName + " (" + cols + ")";
	}

	protected String getQuoteChar()
	{
		// The backtick is the identifier quote that MariaDB and MySQL use.
		return "`";
	}

	/** SQL keyword of a data type; null when the dialect has none of its own. */
	public String keywordFor( final int dataType )
	{
		return null;
	}

	protected Object readColumn( final Column column, final ResultSet result, final int rsCol ) throws SQLException
	{
		// The value comes back in whatever Java type the driver maps the column to; a dialect can
		// override this to convert it.
		return result.getObject( rsCol );
	}

	/** Code of the last server error in the runtime's terms; here the server's own code. */
	public int mapErrorCode()
	{
		// This is 0 until the first failure, because an int field starts at 0.
		return errorCode;
	}

	public String[] buildCreateStatements( final Table table )
	{
		return buildCreateTableSql( table );
	}

	public String[] buildCreateTableSql( final Table table )
	{
		return buildCreateStatements( table );
	}

	public long queryLongValue( final Table table, final Column col )
	{
		return fetchLongValue( table, col );
	}

	public long fetchLongValue( final Table table, final Column col )
	{
		return queryLongValue( table, col );
	}

	public String quoteName( final String name )
	{
		return quoteIdentifier( name );
	}

	public String quoteIdentifier( final String name )
	{
		return quoteName( name );
	}

	/** Whether the column's value is generated by the server. */
	public abstract boolean isAutoIncrement( Table table, Column col );

	/** SELECT of at most maxRows rows, of all of them when maxRows is negative. */
	public abstract String buildSelect( String columns, String table, String where, String orderBy, int maxRows );

	public String qualifyName( final String field, final String table )
	{
		// The field name comes first and the table second, and neither is quoted: ("ID", "T")
		// gives T.ID.
		return table + "." + field;
	}

	public Object getNullValue()
	{
		return null;
	}

	public QueryParserBase createParser()
	{
		return null;
	}

	public boolean isCaseSensitive()
	{
		return true;
	}

	public boolean supportsAutoIncrement()
	{
		return true;
	}

	public int getDefaultSize()
	{
		return 0;
	}

	public boolean getTransactionId()
	{
		return false;
	}
}
