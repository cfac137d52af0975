/*
 * Generates dialect SQL from Table and Column metadata and runs two small metadata queries over
 * the inherited connection. buildCreateTableSql walks the table's columns once, putting column
 * definitions in one buffer and key or index clauses in a second, then joins them into a single
 * statement. The select builders splice caller-supplied fragments between fixed templates. All
 * keywords come from sqlTemplates, built once when the class loads, so every method depends on its
 * indices. Query failures never propagate; they are stored in errorCode and errorMessage, which
 * mapErrorCode later translates.
 */
package fr.pcsoft.wdjava.database.sql;

import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDriver;
import fr.pcsoft.wdjava.database.hf.Table;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

public final class SqlSchemaBuilder extends BaseDialect implements DatabaseDriver {
    /**
     * Entries are read by fixed index throughout this class, so inserting or reordering one shifts
     * the SQL every method emits.
     */
    private static final String[] sqlTemplates = {decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
            decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
            decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
            decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
            decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
            decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")),
            decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))};

    /**
     * Returns a one-element array. Each non-composite column adds a definition and a separator to
     * the main buffer, while primary, unique, indexed and composite columns add clauses to keySql.
     * After the loop, a trailing comma is trimmed from the column list before keySql is appended.
     */
    @Override
    public final String[] buildCreateTableSql(Table table) {
        StringBuffer stringBuffer = new StringBuffer(sqlTemplates[11]);
        stringBuffer.append(table.getSqlName(true, this)).append("");
        StringBuffer keySql = new StringBuffer();
        // Records whether a key clause has already used template 9; later primary or unique keys
        // fall back to template 10. Example: with two primary-key columns, the first gets template
        // 9 and the second template 10.
        int primaryKeyWritten = 0;
        Iterator<Column> iterator = table.columns.values().iterator();
        while (iterator.hasNext()) {
            Column column;
            // Composite columns get no definition here; they only contribute a key clause built
            // from their component names further down.
            if (!(column = iterator.next()).isComposite()) {
                // Set to 0 for column types that take no default value
                int takesDefault = 1;
                StringBuffer columnSql = new StringBuffer("");
                columnSql.append(column.getSqlName(true, this)).append(" ");
                // Maps the numeric column type to a type template. Some types share one: 41 and 7,
                // 40 and 29, 37 and 4, 35 and 5, and 2, 39 and 28 when the size is at most 256.
                // Type 17 appends template 18 and then reaches the default, which only breaks, and
                // unlisted types append no type at all.
                switch (column.type) {
                    // Types 38 and 24, and long text types, clear takesDefault, so no default
                    // clause is ever written for them.
                    case 38: {
                        columnSql.append(sqlTemplates[16]);
                        takesDefault = 0;
                        break;
                    }
                    case 9: {
                        columnSql.append(sqlTemplates[24]);
                        break;
                    }
                    case 37: {
                        columnSql.append(sqlTemplates[25]);
                        break;
                    }
                    case 35: {
                        columnSql.append(sqlTemplates[22]);
                        break;
                    }
                    case 26: {
                        columnSql.append(sqlTemplates[28]);
                        break;
                    }
                    case 41:
                    case 7: {
                        columnSql.append(sqlTemplates[20]);
                        break;
                    }
                    case 25: {
                        columnSql.append(sqlTemplates[38]);
                        break;
                    }
                    case 24: {
                        columnSql.append(sqlTemplates[32]);
                        takesDefault = 0;
                        break;
                    }
                    case 12: {
                        columnSql.append(sqlTemplates[19]);
                        break;
                    }
                    case 40:
                    case 29: {
                        columnSql.append(sqlTemplates[34]);
                        break;
                    }
                    case 3: {
                        columnSql.append(sqlTemplates[21]);
                        break;
                    }
                    case 36: {
                        columnSql.append(sqlTemplates[23]);
                        break;
                    }
                    case 6: {
                        columnSql.append(sqlTemplates[17]);
                        break;
                    }
                    case 14: {
                        columnSql.append(sqlTemplates[33]);
                        break;
                    }
                    case 34: {
                        columnSql.append(sqlTemplates[27]);
                        break;
                    }
                    case 11: {
                        columnSql.append(sqlTemplates[37]);
                        break;
                    }
                    case 39:
                    case 2: {
                        // Above 256 the column uses template 35 with no size and takes no default;
                        // otherwise template 26 is followed by the size. Example: size 100 appends
                        // template 26 then 100, while size 300 appends only template 35.
                        if (column.size > 256) {
                            columnSql.append(sqlTemplates[35]);
                            takesDefault = 0;
                            break;
                        } else {
                            columnSql.append(sqlTemplates[26]).append(column.size).append("");
                        }
                        break;
                    }
                    case 28: {
                        columnSql.append(sqlTemplates[26]).append(column.size).append("");
                        break;
                    }
                    case 30: {
                        columnSql.append(sqlTemplates[29]);
                        break;
                    }
                    case 27: {
                        columnSql.append(sqlTemplates[36]);
                        break;
                    }
                    case 4: {
                        columnSql.append(sqlTemplates[25]);
                        break;
                    }
                    case 5: {
                        columnSql.append(sqlTemplates[22]);
                        break;
                    }
                    case 17:
                        columnSql.append(sqlTemplates[18]);
                    default: {
						break;
					}
                }
                // A default is written only when one is set and the type accepts it, and in that
                // case the not-null template is skipped. A column with both a default and notNull
                // therefore gets only the default clause, unless its type cleared takesDefault, in
                // which case it gets template 30.
                if (column.defaultValue == null || takesDefault == 0) {
                    if (column.notNull) {
                        columnSql.append(sqlTemplates[30]);
                    }
                } else {
                    columnSql.append(sqlTemplates[31]).append(formatValue(column, column.defaultValue, 0));
                }
                stringBuffer.append(columnSql.toString());
                // Template 6 follows every definition, including the last; the check after the
                // loop drops a trailing ',' from the column list.
                stringBuffer.append(sqlTemplates[6]);
            }
            if (column.isPrimaryKey()) {
                if (primaryKeyWritten == 0) {
                    primaryKeyWritten = 1;
                    keySql.append(sqlTemplates[9]);
                } else {
                    keySql.append(sqlTemplates[10]);
                }
            } else if (column.isUniqueKey()) {
                // A unique key takes the template-9 clause only when no key has used it yet and
                // the table has no primary key, so a unique column listed before the primary key
                // cannot claim it.
                if (primaryKeyWritten == 0 && !table.hasPrimaryKey()) {
                    primaryKeyWritten = 1;
                    keySql.append(sqlTemplates[9]);
                } else {
                    keySql.append(sqlTemplates[10]);
                }
            } else if (column.indexType == 1) {
                keySql.append(sqlTemplates[10]);
            } else if (column.indexType == 2) {
                keySql.append(sqlTemplates[8]);
            }
            // Lists the keys of column.components in the map's iteration order, separated by
            // template 6, then continues so the per-column name below is not added.
            if (column.isComposite()) {
                keySql.append(column.getSqlName(true, this)).append("");
                Iterator<String> componentNames = column.components.keySet().iterator();
                int componentCount = 0;
                while (componentNames.hasNext()) {
                    if (componentCount > 0) {
                        keySql.append(sqlTemplates[6]);
                    }
                    keySql.append(componentNames.next());
                    componentCount++;
                }
                keySql.append("");
                continue;
            }
            // Only indexed or primary-key columns append their own name to keySql.
            if (!column.isIndexed() && !column.isPrimaryKey()) {
                continue;
            }
            keySql.append("").append(column.getSqlName(true, this));
            // Text types 2 and 39 longer than 256 also append their size and template 12 after the
            // name. Example: size 300 appends 300 then template 12, whereas size 100 takes the
            // plain path.
            if (column.type == 2 || column.type == 39) {
                if (column.size > 256) {
                    keySql.append("").append(column.size).append(sqlTemplates[12]);
                    continue;
                }
            }
            keySql.append("");
        }
        String string = stringBuffer.toString().trim();
        // Removes one trailing comma left after the last column definition so that keySql can
        // follow the list directly.
        if (string.lastIndexOf(',') == string.length() - 1) {
            string = string.substring(0, string.length() - 1);
        }
        return new String[]{(string += keySql.toString().trim()) + ""};
    }

    // Removes the XOR mask from the embedded strings
    private static String decode(char[] chars) {
        // Works in place on the passed array, choosing one of five keys by position modulo 5; for
        // example, index 7 uses the remainder-2 key. The result is interned, so equal templates
        // share one instance.
        int j = chars.length;
        int i = 0;
        while (j > i) {
            switch (i % 5) {
                case 0: {
                    chars[i] = (char) (chars[i] ^ 0x19);
                    break;
                }
                case 1: {
                    chars[i] = (char) (chars[i] ^ 0x3C);
                    break;
                }
                case 2: {
                    chars[i] = (char) (chars[i] ^ 0x53);
                    break;
                }
                case 3: {
                    chars[i] = (char) (chars[i] ^ 0x72);
                    break;
                }
                default: {
                    chars[i] = (char) (chars[i] ^ 0x14);
					break;
                }
            }
            i++;
        }
        return new String(chars).intern();
    }

    /**
     * Only a one-character string is XORed with 0x14 here, before decode applies its position-0
     * key; strings of any other length are returned unchanged.
     */
    private static char[] toXorChars(String s) {
        char[] chars;
        if ((chars = s.toCharArray()).length == 1) {
            chars[0] = (char) (chars[0] ^ 0x14);
        }
        return chars;
    }

    /**
     * Prefixes the name with template 13 and appends nothing after it.
     */
    @Override
    public final String quoteIdentifier(String name) {
        return sqlTemplates[13] + name;
    }

    /**
     * The fragments are concatenated with nothing in between, so where and orderBy must carry
     * their own keywords and spacing. A negative maxRows omits the limit, while 0 still appends
     * template 5 followed by 0.
     */
    @Override
    public final String buildSelect(String columns, String table, String where, String orderBy, int maxRows) {
        StringBuffer stringBuffer = new StringBuffer("");
        stringBuffer.append(sqlTemplates[7]).append(columns).append(sqlTemplates[4]).append(table).append(where).append(orderBy);
        if (maxRows >= 0) {
            stringBuffer.append(sqlTemplates[5]).append(maxRows);
        }
        return stringBuffer.toString();
    }

    /**
     * Queries the column and reads auto-increment from column 1 of the result metadata. On a SQL
     * error it stores the code and message and returns false, so false can also mean the check
     * failed. An error while closing the statement overwrites any error stored by the query.
     */
    @Override
    public final boolean isAutoIncrement(Table table, Column column) {
        Statement statement = null;
        try {
            StringBuffer stringBuffer;
            (stringBuffer = new StringBuffer()).append(sqlTemplates[14]).append(column.getSqlName(true, this)).append(sqlTemplates[4]).append(table.getSqlName(true, this)).append(sqlTemplates[15]);
            statement = this.connection.createStatement();
            statement.executeQuery(stringBuffer.toString());
            return statement.getResultSet().getMetaData().isAutoIncrement(1);
        } catch (SQLException sQLException) {
            this.errorCode = sQLException.getErrorCode();
            this.errorMessage = sQLException.getLocalizedMessage();
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    this.errorCode = e.getErrorCode();
                    this.errorMessage = e.getLocalizedMessage();
                }
            }
        }
        return false;
    }

    /**
     * A positive maxCount appends template 5 and the count to the SQL before delegating; 0 or less
     * leaves the SQL unchanged, but maxCount is forwarded in both cases.
     */
    @Override
    public final boolean checkName(String sql, int maxCount) {
        if (maxCount > 0) {
            sql = sql + sqlTemplates[5] + maxCount;
        }
        return super.checkName(sql, maxCount);
    }

    /**
     * Unlike buildSelect, the range is always appended: template 5, offset, template 6, rowCount.
     * Example: offset 20 and rowCount 10 end the text with template 5, 20, template 6, 10.
     */
    @Override
    public final String buildSelectRange(String columns, String table, String where, String orderBy, long offset, long rowCount) {
        StringBuffer stringBuffer = new StringBuffer("");
        stringBuffer.append(sqlTemplates[7]).append(columns).append(sqlTemplates[4]).append(table).append(where).append(orderBy).append(sqlTemplates[5]).append(offset).append(sqlTemplates[6]).append(rowCount);
        return stringBuffer.toString();
    }

    @Override
    public final String getDriverName() {
        return sqlTemplates[0];
    }

    /**
     * Returns the first column of the first row as a long, 0 when the query yields no row, and -1
     * when a SQL error is stored. The -1 and 0 results therefore distinguish a failed query from
     * an empty one.
     */
    @Override
    public final long fetchLongValue(Table table, Column column) {
        long result = -1;
        Statement statement = null;
        try {
            StringBuffer stringBuffer;
            (stringBuffer = new StringBuffer()).append(sqlTemplates[2]).append(column.getSqlName(true, this)).append(sqlTemplates[1]).append(table.getSqlName(true, this));
            statement = this.connection.createStatement();
            statement.executeQuery(stringBuffer.toString());
            return statement.getResultSet().next() ? statement.getResultSet().getLong(1) : 0;
        } catch (SQLException sQLException) {
            this.errorCode = sQLException.getErrorCode();
            this.errorMessage = sQLException.getLocalizedMessage();
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (SQLException e) {
                    this.errorCode = e.getErrorCode();
                    this.errorMessage = e.getLocalizedMessage();
                }
            }
        }
        return result;
    }

    /**
     * Translates the stored driver error code into an internal one: 1062 gives 1, 1146 gives
     * 70018, 1054 gives 3, and every other value gives 99.
     */
    @Override
    public final int mapErrorCode() {
        switch (this.errorCode) {
            case 1062: {
                return 1;
            }
            case 1146:
                return 70018;
            case 1054:
                return 3;
            default:
                return 99;
        }
    }

    /**
     * Always returns true. Despite the name, it returns boolean and is unrelated to
     * DatabaseOps.getTransactionId, which returns a long.
     */
    @Override
    public final boolean getTransactionId() {
        return true;
    }
}
