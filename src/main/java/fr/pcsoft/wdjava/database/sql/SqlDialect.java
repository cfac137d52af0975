package fr.pcsoft.wdjava.database.sql;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageCatalog;
import fr.pcsoft.wdjava.core.text.TextFormatter;
import fr.pcsoft.wdjava.database.hf.DatabaseDriver;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParser;
import fr.pcsoft.wdjava.database.hf.requete.parsing.QueryParserBase;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SqlDialect
		extends BaseDialect
		implements DatabaseDriver
{
	
	@Override
	public final String buildSelectRange( final String columns, final String table, final String where, final String orderBy, final long offset, final long rowCount )
	{
		return offset == 0 ? buildSelect( columns, table, where, orderBy, (int) rowCount ) : "";
	}

	/**
	 * Crée les requêtes SQL permettant de créer une table de données dans la
	 * base de données.<br>
	 * EN : Creates the SQL requests allowing to create a table of data in the
	 * database.
	 * 
	 * @param aTableDescription
	 *            A table describing the table structure to create
	 * @return A table containing the SQL requests to send in order to achieve
	 *         the creation of the table.
	 */
	@Override
	public final String[] buildCreateStatements( final Table aTableDescription )
	{
		final ArrayList<String> rc = new ArrayList<String>();
		
		String constraint;
		final StringBuffer queryBuffer = new StringBuffer( strings[9] );
		queryBuffer.append( aTableDescription.getSqlName( true, this ) ).append( "" );
		final Collection<Column> c = aTableDescription.columns.values();
		final Iterator<Column> it = c.iterator();
		Column col = null;
		while( it.hasNext() )
		{
			col = it.next();
			if( !col.isVirtual() )
			{
				final StringBuffer buff = new StringBuffer( "" );
				buff.append( col.getSqlName( true, this ) ).append( " " );
				switch( col.type )
				{
					case 2 :
					case 39 :
						buff.append( strings[25] ).append( col.size ).append( "" );
						break;
					case 3 :
						buff.append( strings[32] );
						break;
					case 4 :
						buff.append( strings[30] );
						break;
					case 5 :
						buff.append( strings[15] );
						break;
					case 6 :
						buff.append( strings[20] );
						break;
					case 7 :
					case 41 :
						buff.append( strings[24] );
						break;
					case 9 :
						buff.append( strings[32] );
						break;
					case 11 :
						buff.append( strings[19] );
						break;
					case 12 :
						buff.append( strings[26] );
						break;
					case 14 :
						buff.append( strings[19] );
						break;
					case 17 :
						buff.append( strings[16] );
						break;
					case 24 :
						buff.append( strings[27] );
						break;
					case 25 :
						buff.append( strings[22] );
						break;
					case 26 :
						buff.append( strings[15] );
						break;
					case 27 :
						buff.append( strings[22] );
						break;
					case 28 :
						buff.append( strings[18] ).append( col.size ).append( "" );
						break;
					case 29 :
					case 40 :
						buff.append( strings[31] );
						break;
					case 30 :
						buff.append( strings[14] );
						break;
					case 34 :
						buff.append( strings[19] );
						break;
					case 35 :
						buff.append( strings[22] );
						break;
					case 36 :
						buff.append( strings[21] );
						break;
					case 37 :
						buff.append( strings[28] );
						break;
					case 38 :
						buff.append( strings[17] );
						break;
					
					default :
						break;
				}
				if( col.defaultValue != null && !col.isDefaultDisabled() )
				{
					buff.append( strings[29] ).append( formatValue( col, col.defaultValue, 0 ) );
				}
				if( !col.nullable && !col.isPrimaryKey() )
				{
					buff.append( strings[23] );
				}
				
				queryBuffer.append( buff.toString() );
				queryBuffer.append( strings[8] );
			}
			constraint = buildConstraint( aTableDescription, col );
			if( constraint != null && !constraint.equals( "" ) )
			{
				rc.add( constraint );
			}
		}
		constraint = queryBuffer.toString().trim();
		// Drop the trailing separator
		if( constraint.endsWith( "," ) )
		{
			constraint = constraint.substring( 0, constraint.length() - 1 );
		}
		
		constraint += "";
		rc.add( 0, constraint );
		rc.trimToSize();
		final String[] stmts = new String[rc.size()];
		int i = 0;
		for( Iterator iterator = rc.iterator(); iterator.hasNext(); )
		{
			stmts[i] = (String) iterator.next();
			i++;
		}
		return stmts;
	}
	
	// Format used to quote a name
	private static final String quoteFormat = decodeChars( prepareChars( "" ) );
	
	private static final String[] strings = new String[]{
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) ),
			decodeChars( prepareChars( "" ) )
	};
	
	private static String decodeChars( final char[] chars )
	{
		// XOR each char with a key cycling over five values
		final int charLen = chars.length;
		for( int i = 0; charLen > i; i++ )
		{
			int xor = 0;
			switch( i % 5 )
			{
				case 0 :
					xor = '"';
					break;
				case 1 :
					xor = 'v';
					break;
				case 2 :
					xor = '%';
					break;
				case 3 :
					xor = 'u';
					break;
				default :
					xor = 0x1A;
					break;
			}
			chars[i] = (char) ( chars[i] ^ xor );
		}
		return new String( chars ).intern();
	}
	
	private static char[] prepareChars( final String s )
	{
		final char[] chars = s.toCharArray();
		final int charLen = chars.length;
		if( charLen == 1 )
		{
			chars[0] ^= 0x1A;
		}
		return chars;
	}
	
	/**
	 * Reads the value of the given column from the result set as a timestamp.
	 * 
	 * @param column
	 *            the Column to read
	 * @param result
	 *            The resultSet from which we read
	 * @param rsCol
	 *            The column number in the resultSet to read
	 * @return the read value
	 */
	@Override
	protected final Object readColumn( final Column column, final ResultSet result, final int rsCol ) throws SQLException
	{
		return result.getTimestamp( rsCol );
	}
	
	/**
	 * Allows to surround the value passed as argument by the escape chars
	 * required in order to allow SQL string
	 * 
	 * @param value
	 *            the original value
	 * @param dataType
	 *            the target type to escape
	 * @return the escaped string
	 */
	public static String wrapLiteral( final String value, final int dataType )
	{
		final StringBuffer buff = new StringBuffer();
		switch( dataType )
		{
			case 11 :
				buff.append( strings[2] ).append( value ).append( strings[4] );
				break;
			case 14 :
				buff.append( strings[5] ).append( value ).append( strings[6] );
				break;
			case 34 :
				buff.append( strings[3] ).append( value ).append( strings[7] );
				break;
			default :
				break;
		}
		return buff.toString();
	}
	
	@Override
	public final String keywordFor( final int dataType )
	{
		String rc = null;
		switch( dataType )
		{
			case 50 :
			case 51 :
				rc = strings[1];
				break;
			case 54 :
			case 55 :
				rc = strings[0];
				break;
			default :
				rc = super.keywordFor( dataType );
				break;
		}
		return rc;
	}
	
	/** Default constructor. */
	public SqlDialect()
	{}
	
	@Override
	public final String getDriverName()
	{
		return strings[33];
	}
	
	@Override
	public final boolean isCaseSensitive()
	{
		// The names are not case sensitive
		return false;
	}
	
	@Override
	public final Object getNullValue()
	{
		return null;
	}
	
	@Override
	public final QueryParserBase createParser()
	{
		return new QueryParser( this );
	}
	
	/**
	 * Allows to surround the name passed as argument by the quotes of the
	 * driver.
	 * 
	 * @param original
	 *            The origin name;
	 * @return The formated name
	 */
	@Override
	public final String quoteName( final String original )
	{
		// Quote char of the current driver object
		final String quoteChar = getQuoteChar();
		String input = original;
		if( quoteChar != null && !quoteChar.equals( "" ) )
		{
			if( input.startsWith( quoteChar ) && input.endsWith( quoteChar ) && input.length() > 1 )
			{
				input = input.substring( 1, input.length() - 1 );
			}
		}
		return TextFormatter.format( quoteFormat, new String[]{input, original} );
	}
	
	@Override
	public final String qualifyName( final String field, final String table )
	{
		final StringBuffer buffer = new StringBuffer( strings[12] );
		buffer.append( table ).append( strings[13] ).append( field ).append( strings[10] ).append( table ).append( strings[11] );
		return buffer.toString();
	}
	
	@Override
	public final boolean isAutoIncrement( final Table aTableDescription, final Column col )
	{
		return false;
	}
	
	@Override
	public final boolean connect( final String name, final String key, final String user, final String pwd, final String timeout )
	{
		final boolean retour = super.connect( name, key, user, pwd, timeout );
		if( retour )
		{
			// We run the checks only in case of success connection
			try
			{
				// We try to define the isolation between transactions
				if( connection != null && connection.getMetaData().supportsTransactionIsolationLevel( Connection.TRANSACTION_READ_UNCOMMITTED ) )
				{
					connection.setTransactionIsolation( Connection.TRANSACTION_READ_UNCOMMITTED );
				}
			}
			catch( final SQLException e )
			{
				WDErreurManager.report( MessageCatalog.getMessage( strings[41], name, user ) + "\n" + MessageCatalog.getErrorMessage( strings[40], user, String.valueOf( e.getErrorCode() ), e.getMessage() ) );
			}
		}
		return retour;
	}
	
	@Override
	public final long queryLongValue( final Table table, final Column col )
	{
		long rc = -1;
		Statement stmt = null;
		try
		{
			final StringBuffer buff = new StringBuffer();
			buff.append( strings[38] ).append( col.getSqlName( true, this ) ).append( strings[37] ).append( table.getSqlName( true, this ) );
			stmt = connection.createStatement();
			stmt.executeQuery( buff.toString() );
			if( stmt.getResultSet().next() )
			{
				rc = stmt.getResultSet().getLong( 1 );
			}
			else
			{
				rc = 0;
			}
		}
		catch( final SQLException se )
		{
			// On stocke l'erreur
			errorCode = se.getErrorCode();
			errorMessage = se.getLocalizedMessage();
		}
		finally
		{
			try
			{
				if( stmt != null )
				{
					stmt.close();
				}
			}
			catch( final SQLException e )
			{
				// On stocke l'erreur
				errorCode = e.getErrorCode();
				errorMessage = e.getLocalizedMessage();
			}
		}
		return rc;
	}
	
	/**
	 * Builds the SELECT statement reading the columns of the table, at most maxRows rows when maxRows is not negative.
	 * 
	 * @return The SELECT statement
	 */
	@Override
	public final String buildSelect( final String columns, final String table, final String where, final String orderBy, final int maxRows )
	{
		final StringBuffer buff = new StringBuffer( "" );
		if( maxRows >= 0 )
		{
			buff.append( strings[35] ).append( maxRows );
		}
		else
		{
			buff.append( strings[34] );
		}
		buff.append( columns ).append( strings[36] ).append( table ).append( where ).append( orderBy );
		return buff.toString();
	}
	
	@Override
	public final int getDefaultSize()
	{
		return 0;
	}
	
	@Override
	public final boolean supportsAutoIncrement()
	{
		return false;
	}
	
	@Override
	public final boolean executeStatement( final String aSqlString, final Object[] aoParams )
	{
		return super.executeStatement( aSqlString, aoParams );
	}
}
