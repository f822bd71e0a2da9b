/*
 * Holds a VDL uint32 as the raw bits of an int. Equality and hashing use those bits directly, and
 * the no-argument constructor starts at 0.
 */
package io.v.v23.vdl;

/**
 * A VDL uint32, held in the bits of an int.
 */
public class VdlUint32 extends VdlValue {
    private final int value;

    public VdlUint32(int value) {
        this.value = value;
    }

    public VdlUint32() {
        this(0);
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && getClass() == obj.getClass() && this.value == ((VdlUint32) obj).value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        // The bits are read as unsigned, so an int of -1 prints as 4294967295.
        return Integer.toUnsignedString(this.value);
    }
}
