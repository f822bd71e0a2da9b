package io.v.v23.security.access;

import io.v.v23.vdl.VdlString;

/**
 * A method tag that access control reads, such as "Read", "Write" or "Debug".
 */
public class Tag extends VdlString {
    public Tag(String value) {
        super(value);
    }
}
