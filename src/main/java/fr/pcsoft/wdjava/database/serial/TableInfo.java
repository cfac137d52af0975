/*
 * Describes an item by name, integer type, length and long id. writeExternal writes these in that
 * order, readExternal reads them back in the same order, and subclasses append their own fields
 * after calling these methods.
 */
package fr.pcsoft.wdjava.database.serial;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class TableInfo implements Externalizable {
    public String name;
    public int type = 0;
    public int length = 0;
    public long id = -1;

    public TableInfo() {}

    public TableInfo(long id) {
        this.id = id;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        this.name = in.readUTF();
        this.type = in.readInt();
        this.length = in.readInt();
        this.id = in.readLong();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // writeUTF cannot take null, so a null name is written as an empty string and reads back
        // as empty rather than null.
        out.writeUTF(this.name == null ? "" : this.name);
        out.writeInt(this.type);
        out.writeInt(this.length);
        out.writeLong(this.id);
    }

}
