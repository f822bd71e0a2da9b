/*
 * Wraps a Java string as a VDL value with value-based equality; equals, hashCode and toString all
 * read the one string and accept null.
 */
package io.v.v23.vdl;

/**
 * A VDL string.
 */
public class VdlString extends VdlValue {
    private final String value;

    public VdlString(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // getClass, not instanceof, so a subclass instance never equals a plain VdlString.
        if (obj == null || getClass() != obj.getClass()) return false;
        String other = ((VdlString) obj).value;
        return this.value == null ? other == null : this.value.equals(other);
    }

    @Override
    public int hashCode() {
        // Returning 0 for null keeps hashCode consistent with equals, where two nulls match.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }
}
