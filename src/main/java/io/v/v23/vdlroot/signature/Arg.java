/*
 * Carries one argument's name, doc text and VdlTypeObject, fixed by the constructor and returned
 * as is; Method uses these for its inputs, outputs and streams.
 */
package io.v.v23.vdlroot.signature;

import io.v.v23.vdl.VdlTypeObject;

/**
 * Describes one argument of a method.
 */
public class Arg {
    private final String name;
    private final String doc;
    private final VdlTypeObject type;

    public Arg(String name, String doc, VdlTypeObject type) {
        this.name = name;
        this.doc = doc;
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public String getDoc() {
        return this.doc;
    }

    public VdlTypeObject getType() {
        return this.type;
    }
}
