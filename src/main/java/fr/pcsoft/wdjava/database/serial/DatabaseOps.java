/*
 * Declares the operations a database backend exposes to the serial package, mostly taking long
 * handles, ints and strings and returning primitives, strings or arrays. Every method except
 * getTransactionId declares both SerialException, which is an IOException subtype, and
 * WDJNIException, so callers of those methods must handle or propagate both. getTransactionId
 * declares neither and so cannot throw a checked exception. The interface extends Cloneable, but
 * copying goes through duplicate, which returns another DatabaseOps.
 */
package fr.pcsoft.wdjava.database.serial;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.jni.WDJNIException;

public interface DatabaseOps extends Cloneable {
    int getRecordCount(long recordPtr) throws SerialException, WDJNIException;

    boolean isConnected() throws SerialException, WDJNIException;

    boolean isDeleted(long recordPtr) throws SerialException, WDJNIException;

    String getRecordName(long recordPtr) throws SerialException, WDJNIException;

    boolean isLocked(long recordPtr) throws SerialException, WDJNIException;

    long allocateId(long tablePtr, int value) throws SerialException, WDJNIException;

    long insertRecord(long tablePtr, long rowData, long recordPtr, int value) throws SerialException, WDJNIException;

    WDChaine getRecordValues(long tablePtr, long recordPtr, String[] values) throws SerialException, WDJNIException;

    /**
     * The third parameter, though named recordPtr, is a byte array, not a long handle like the
     * recordPtr parameters elsewhere in this interface.
     */
    String decodeBlobToString(long value, long rowData, byte[] recordPtr) throws SerialException, WDJNIException;

    String buildKey(String recNaturalKey, String tabletNaturalKey, int unused) throws SerialException, WDJNIException;

    boolean verifyCredential(int unused, String table, String unused2) throws SerialException, WDJNIException;

    boolean updateField(long columnRef, int columnIndex, String recNaturalKey, String value) throws SerialException, WDJNIException;

    boolean setFieldValue(long tablePtr, long recordPtr, int columnIndex, String value) throws SerialException, WDJNIException;

    String[] resolveNames(String[] propertyName) throws SerialException, WDJNIException;

    int getIntParameter(int parameter) throws SerialException, WDJNIException;

    /**
     * Takes seven strings and an int in a fixed positional order, with port placed before host;
     * because the string arguments share one type, swapping two of them still compiles, so callers
     * must match this order exactly.
     */
    boolean openConnection(String database, String table, String column, String password, String user, String netUser, int port, String host) throws SerialException, WDJNIException;

    long getIdByName(String name) throws SerialException, WDJNIException;

    String getErrorMessage(int unused) throws SerialException, WDJNIException;

    String formatRecord(long rowData, long tablePtr, String[] value) throws SerialException, WDJNIException;

    boolean addIndex(long tablePtr, String columnName, String columnDataType, String out, int unused) throws SerialException, WDJNIException;

    boolean removeIndex(long tablePtr, String unusedLong, String columnName, String columnSize, int unused) throws SerialException, WDJNIException;

    boolean isErrorFatal(int unused) throws SerialException, WDJNIException;

    boolean hasField(long columnRef, String tablePtr, int decimals) throws SerialException, WDJNIException;

    int convertType(int mixed) throws SerialException, WDJNIException;

    boolean equalsRecord(long columnRef, long tablePtr) throws SerialException, WDJNIException;

    int compareRecords(long columnRef, long tablePtr) throws SerialException, WDJNIException;

    boolean lockRecord(long columnRef, long tablePtr, int value) throws SerialException, WDJNIException;

    /**
     * Declared to return DatabaseOps rather than Object, so callers get a typed copy without the
     * cast that Object.clone would need.
     */
    DatabaseOps duplicate() throws SerialException, WDJNIException;

    String readFieldText(long value, long columnRef, int recordPtr) throws SerialException, WDJNIException;

    void closeRecord(long recordPtr) throws SerialException, WDJNIException;

    /**
     * The only method without a throws clause, so implementations may not throw checked exceptions
     * here.
     */
    long getTransactionId();

    boolean checkRecord(long tablePtr, long recordPtr) throws SerialException, WDJNIException;

    long getTableId(String tabletId) throws SerialException, WDJNIException;

    boolean isRecordChanged(long columnRef, long recordPtr) throws SerialException, WDJNIException;

    int getRecordState(long tablePtr, long recordPtr) throws SerialException, WDJNIException;

    long getRecordSize(long tableId) throws SerialException, WDJNIException;

    long getRecordPosition(long tablePtr, long recordPtr) throws SerialException, WDJNIException;

    String getRecordKey(long rowData, long recordPtr) throws SerialException, WDJNIException;

    boolean isOpen(long recordPtr) throws SerialException, WDJNIException;

    boolean canUpdate(long recordPtr, long naturalKey) throws SerialException, WDJNIException;

    boolean isEmpty(long recordPtr) throws SerialException, WDJNIException;

    String getFieldName(long naturalKey, long columnRef) throws SerialException, WDJNIException;

    /**
     * Returns ExtendedInfo entries, each holding TableInfo's name, type, length and id plus a
     * label and a description, all of which survive Externalizable round trips.
     */
    ExtendedInfo[] listFields(long value) throws WDJNIException, SerialException;

    int setRecordFlags(long unusedLong, int naturalKey) throws SerialException, WDJNIException;

    boolean isRecordFlagged(long value) throws SerialException, WDJNIException;

    void commit() throws SerialException, WDJNIException;

    boolean deleteRecord(long recordPtr) throws SerialException, WDJNIException;

    boolean isInTransaction() throws SerialException, WDJNIException;

    boolean isRecordValid(long recordPtr) throws SerialException, WDJNIException;
}
