/*
 * Holds one row as an object array plus primary, modified and deleted flags, and serializes them
 * in its own format. The format is an int count, then each value through writeObject, then the
 * three booleans, and readExternal reads back exactly that sequence. The two methods must
 * therefore change together.
 */
package fr.pcsoft.wdjava.database.serial;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ObjectRowData implements Externalizable {
    /**
     * The transient modifier has no effect under Externalizable; these fields are saved only
     * because writeExternal writes them explicitly.
     */
    public transient Object[] values;
    public transient boolean modified = false;
    public transient boolean primary = false;
    public transient boolean deleted = false;

    @Override
    public final void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        int count;
        // A negative count stands for a null array
        if ((count = in.readInt()) >= 0) {
            this.values = new Object[count];
            int counter = 0;
            while (counter < count) {
                this.values[counter] = in.readObject();
                counter++;
            }
        } else {
            this.values = null;
        }
        this.primary = in.readBoolean();
        this.modified = in.readBoolean();
        this.deleted = in.readBoolean();
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        // A count of -1 lets readExternal restore a null array; a zero-length array writes 0 and
        // reads back as an empty array, not null.
        int count = -1;
        if (this.values != null) {
            count = this.values.length;
        }
        out.writeInt(count);
        if (this.values != null) {
            int counter = 0;
            while (counter < count) {
                out.writeObject(this.values[counter]);
                counter++;
            }
        }
        // The flags go out as primary, modified, deleted, which is not their declaration order but
        // is the order readExternal expects.
        out.writeBoolean(this.primary);
        out.writeBoolean(this.modified);
        out.writeBoolean(this.deleted);
        out.flush();
    }

}
