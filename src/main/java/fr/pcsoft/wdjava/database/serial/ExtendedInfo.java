/*
 * Extends TableInfo with a label and a description that are written after the base fields and read
 * back in the same order, so readExternal and writeExternal must change together.
 */
package fr.pcsoft.wdjava.database.serial;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ExtendedInfo extends TableInfo {
    public String label = "";
    public String description = "";

    /**
     * Externalizable reading needs this public no-argument constructor; the -1 id it sets is
     * overwritten by readExternal.
     */
    public ExtendedInfo() { super(-1); }

    public ExtendedInfo(long id) {
        super(id);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);
        this.label = in.readUTF();
        this.description = in.readUTF();
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);
        out.writeUTF(this.label);
        out.writeUTF(this.description);
    }

}
