package io.v.v23.vdlroot.signature;

/**
 * Describes an interface embedded in another.
 */
public class Embed {
}
