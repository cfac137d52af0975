/*
 * A checked IOException subtype with no members of its own, so any catch of IOException also
 * catches it.
 */
package fr.pcsoft.wdjava.database.serial;

import java.io.IOException;

public final class SerialException extends IOException {
}
