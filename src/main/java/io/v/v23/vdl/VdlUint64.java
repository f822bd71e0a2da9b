/*
 * Holds a VDL uint64 as the raw bits of a long, compared bit for bit and printed as unsigned.
 */
package io.v.v23.vdl;

/**
 * A VDL uint64, held in the bits of a long.
 */
public class VdlUint64 extends VdlValue {
    private final long value;

    public VdlUint64(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && getClass() == obj.getClass() && this.value == ((VdlUint64) obj).value;
    }

    @Override
    public int hashCode() {
        // XORs the high and low halves: a value of (1L << 32) | 1 has equal halves and hashes to
        // 0.
        return (int) (this.value ^ (this.value >>> 32));
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(this.value);
    }
}
