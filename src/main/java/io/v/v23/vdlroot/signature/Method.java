/*
 * Bundles one method's description for a signature, with every field fixed at construction;
 * Interface holds a list of these. The Arg lists and tags are kept by reference, so later changes
 * to the caller's lists show through the getters.
 */
package io.v.v23.vdlroot.signature;

import io.v.v23.vdl.VdlAny;

import java.util.List;

/**
 * Describes one method of an interface: its arguments, its streams (null when it has none) and
 * its tags.
 */
public class Method {
    private final String name;
    private final String doc;
    private final List<Arg> inArgs;
    private final List<Arg> outArgs;
    /**
     * inStream and outStream are set independently, so either may hold an Arg while the other is
     * null.
     */
    private final Arg inStream;
    private final Arg outStream;
    private final List<VdlAny> tags;

    public Method(String name, String doc, List<Arg> inArgs, List<Arg> outArgs, Arg inStream,
            Arg outStream, List<VdlAny> tags) {
        this.name = name;
        this.doc = doc;
        this.inArgs = inArgs;
        this.outArgs = outArgs;
        this.inStream = inStream;
        this.outStream = outStream;
        this.tags = tags;
    }

    public String getName() {
        return this.name;
    }

    public String getDoc() {
        return this.doc;
    }

    public List<Arg> getInArgs() {
        return this.inArgs;
    }

    public List<Arg> getOutArgs() {
        return this.outArgs;
    }

    public Arg getInStream() {
        return this.inStream;
    }

    public Arg getOutStream() {
        return this.outStream;
    }

    public List<VdlAny> getTags() {
        return this.tags;
    }
}
