/*
 * Bundles a described interface's name, package path, doc and its Embed and Method lists, fixed at
 * construction. The lists are kept by reference, not copied, so later changes a caller makes to
 * them show through getEmbeds and getMethods.
 */
package io.v.v23.vdlroot.signature;

import java.util.List;

/**
 * Describes a served interface: its name, package, doc, embedded interfaces and methods.
 */
public class Interface {
    private final String name;
    private final String pkgPath;
    private final String doc;
    private final List<Embed> embeds;
    private final List<Method> methods;

    public Interface(String name, String pkgPath, String doc, List<Embed> embeds,
            List<Method> methods) {
        this.name = name;
        this.pkgPath = pkgPath;
        this.doc = doc;
        this.embeds = embeds;
        this.methods = methods;
    }

    public String getName() {
        return this.name;
    }

    public String getPkgPath() {
        return this.pkgPath;
    }

    public String getDoc() {
        return this.doc;
    }

    public List<Embed> getEmbeds() {
        return this.embeds;
    }

    public List<Method> getMethods() {
        return this.methods;
    }
}
