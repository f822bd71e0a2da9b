package io.v.v23.vdl;

/**
 * A VDL optional: holds a value, or null.
 */
public class VdlOptional<T> extends VdlValue {
    private final T elem;

    public VdlOptional(T elem) {
        this.elem = elem;
    }

    public T getElem() {
        return this.elem;
    }
}
