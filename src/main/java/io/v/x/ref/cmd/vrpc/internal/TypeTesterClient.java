/*
 * Declares one operation for each kind of value, so a caller can send a value of that kind and get
 * a value of the same type back. Each operation has a blocking form that returns the result and a
 * callback form that returns void and hands the result, boxed for primitives, to its Callback.
 * Either form may also take Options. Every method throws VException. The x-prefixed group covers
 * composite types, the y-prefixed group covers argument counts, and zStream is a streaming call.
 */
package io.v.x.ref.cmd.vrpc.internal;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.vdl.VdlUint32;
import io.v.v23.vdl.VdlUint64;
import io.v.v23.verror.VException;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Client view of TypeTester. Each echo method returns its input; every method comes in four forms:
 * blocking or callback, each with or without Options.
 */
public interface TypeTesterClient {
    /**
     * The two results of yMultiArg, in order: o1 then o2.
     */
    public static class YMultiArgOut {
        /**
         * The fields are public and mutable, so a new instance holds 0 in both until they are
         * assigned.
         */
        public int o1;
        public int o2;

        public YMultiArgOut() {
        }
    }

    /**
     * The Callback forms box the result, so a boolean arrives as a Boolean; the blocking forms
     * return the primitive directly.
     */
    boolean echoBool(VContext context, boolean I1) throws VException;
    boolean echoBool(VContext context, boolean I1, Options vOpts) throws VException;
    void echoBool(VContext context, boolean I1, Callback<Boolean> callback) throws VException;
    void echoBool(VContext context, boolean I1, Options vOpts, Callback<Boolean> callback) throws VException;

    /**
     * A VDL float32 maps to Java float and reaches the callback as a Float.
     */
    float echoFloat32(VContext context, float I1) throws VException;
    float echoFloat32(VContext context, float I1, Options vOpts) throws VException;
    void echoFloat32(VContext context, float I1, Callback<Float> callback) throws VException;
    void echoFloat32(VContext context, float I1, Options vOpts, Callback<Float> callback) throws VException;

    /**
     * Float64 maps to double, boxed as Double for callbacks.
     */
    double echoFloat64(VContext context, double I1) throws VException;
    double echoFloat64(VContext context, double I1, Options vOpts) throws VException;
    void echoFloat64(VContext context, double I1, Callback<Double> callback) throws VException;
    void echoFloat64(VContext context, double I1, Options vOpts, Callback<Double> callback) throws VException;

    /**
     * Signed 32-bit values use int, boxed as Integer.
     */
    int echoInt32(VContext context, int I1) throws VException;
    int echoInt32(VContext context, int I1, Options vOpts) throws VException;
    void echoInt32(VContext context, int I1, Callback<Integer> callback) throws VException;
    void echoInt32(VContext context, int I1, Options vOpts, Callback<Integer> callback) throws VException;

    /**
     * Signed 64-bit values use long, boxed as Long.
     */
    long echoInt64(VContext context, long I1) throws VException;
    long echoInt64(VContext context, long I1, Options vOpts) throws VException;
    void echoInt64(VContext context, long I1, Callback<Long> callback) throws VException;
    void echoInt64(VContext context, long I1, Options vOpts, Callback<Long> callback) throws VException;

    /**
     * String needs no boxing, so the blocking and callback forms share the same type.
     */
    String echoString(VContext context, String I1) throws VException;
    String echoString(VContext context, String I1, Options vOpts) throws VException;
    void echoString(VContext context, String I1, Callback<String> callback) throws VException;
    void echoString(VContext context, String I1, Options vOpts, Callback<String> callback) throws VException;

    /**
     * Java's byte is signed, holding -128 to 127, and boxes to Byte.
     */
    byte echoByte(VContext context, byte I1) throws VException;
    byte echoByte(VContext context, byte I1, Options vOpts) throws VException;
    void echoByte(VContext context, byte I1, Callback<Byte> callback) throws VException;
    void echoByte(VContext context, byte I1, Options vOpts, Callback<Byte> callback) throws VException;

    /**
     * Java has no unsigned int, so a uint32 travels in the VdlUint32 wrapper: 4294967295 is
     * carried as the int -1 and printed back as unsigned.
     */
    VdlUint32 echoUint32(VContext context, VdlUint32 I1) throws VException;
    VdlUint32 echoUint32(VContext context, VdlUint32 I1, Options vOpts) throws VException;
    void echoUint32(VContext context, VdlUint32 I1, Callback<VdlUint32> callback) throws VException;
    void echoUint32(VContext context, VdlUint32 I1, Options vOpts, Callback<VdlUint32> callback) throws VException;

    /**
     * VdlUint64 plays the same role for 64 bits, keeping the value in a long.
     */
    VdlUint64 echoUint64(VContext context, VdlUint64 I1) throws VException;
    VdlUint64 echoUint64(VContext context, VdlUint64 I1, Options vOpts) throws VException;
    void echoUint64(VContext context, VdlUint64 I1, Callback<VdlUint64> callback) throws VException;
    void echoUint64(VContext context, VdlUint64 I1, Options vOpts, Callback<VdlUint64> callback) throws VException;

    /**
     * Array2Int is passed and returned as the generated VDL struct class, not as a Java array.
     */
    Array2Int xEchoArray(VContext context, Array2Int I1) throws VException;
    Array2Int xEchoArray(VContext context, Array2Int I1, Options vOpts) throws VException;
    void xEchoArray(VContext context, Array2Int I1, Callback<Array2Int> callback) throws VException;
    void xEchoArray(VContext context, Array2Int I1, Options vOpts, Callback<Array2Int> callback) throws VException;

    /**
     * Map, Set and List are interfaces, so any implementation fits the parameter; callbacks
     * receive the same generic type, such as Map<Integer, String>.
     */
    Map<Integer, String> xEchoMap(VContext context, Map<Integer, String> I1) throws VException;
    Map<Integer, String> xEchoMap(VContext context, Map<Integer, String> I1, Options vOpts) throws VException;
    void xEchoMap(VContext context, Map<Integer, String> I1, Callback<Map<Integer, String>> callback) throws VException;
    void xEchoMap(VContext context, Map<Integer, String> I1, Options vOpts, Callback<Map<Integer, String>> callback) throws VException;

    Set<Integer> xEchoSet(VContext context, Set<Integer> I1) throws VException;
    Set<Integer> xEchoSet(VContext context, Set<Integer> I1, Options vOpts) throws VException;
    void xEchoSet(VContext context, Set<Integer> I1, Callback<Set<Integer>> callback) throws VException;
    void xEchoSet(VContext context, Set<Integer> I1, Options vOpts, Callback<Set<Integer>> callback) throws VException;

    List<Integer> xEchoSlice(VContext context, List<Integer> I1) throws VException;
    List<Integer> xEchoSlice(VContext context, List<Integer> I1, Options vOpts) throws VException;
    void xEchoSlice(VContext context, List<Integer> I1, Callback<List<Integer>> callback) throws VException;
    void xEchoSlice(VContext context, List<Integer> I1, Options vOpts, Callback<List<Integer>> callback) throws VException;

    /**
     * Struct is the generated VDL class declared alongside this interface.
     */
    Struct xEchoStruct(VContext context, Struct I1) throws VException;
    Struct xEchoStruct(VContext context, Struct I1, Options vOpts) throws VException;
    void xEchoStruct(VContext context, Struct I1, Callback<Struct> callback) throws VException;
    void xEchoStruct(VContext context, Struct I1, Options vOpts, Callback<Struct> callback) throws VException;

    /**
     * Two int inputs give two results, so the blocking form returns them together in a
     * YMultiArgOut, and the callback receives that same object.
     */
    YMultiArgOut yMultiArg(VContext context, int I1, int I2) throws VException;
    YMultiArgOut yMultiArg(VContext context, int I1, int I2, Options vOpts) throws VException;
    void yMultiArg(VContext context, int I1, int I2, Callback<YMultiArgOut> callback) throws VException;
    void yMultiArg(VContext context, int I1, int I2, Options vOpts, Callback<YMultiArgOut> callback) throws VException;

    /**
     * With no result, every form returns void and the callback is typed Callback<Void>, whose
     * value can only be null.
     */
    void yNoArgs(VContext context) throws VException;
    void yNoArgs(VContext context, Options vOpts) throws VException;
    void yNoArgs(VContext context, Callback<Void> callback) throws VException;
    void yNoArgs(VContext context, Options vOpts, Callback<Void> callback) throws VException;

    /**
     * NumStreamItems and StreamItem are ordinary inputs; the returned stream has Void as its send
     * type, Boolean as its receive type and Void as its finish result.
     */
    TypedClientStream<Void, Boolean, Void> zStream(VContext context, int NumStreamItems, boolean StreamItem) throws VException;
    TypedClientStream<Void, Boolean, Void> zStream(VContext context, int NumStreamItems, boolean StreamItem, Options vOpts) throws VException;
    void zStream(VContext context, int NumStreamItems, boolean StreamItem, Callback<TypedClientStream<Void, Boolean, Void>> callback) throws VException;
    void zStream(VContext context, int NumStreamItems, boolean StreamItem, Options vOpts, Callback<TypedClientStream<Void, Boolean, Void>> callback) throws VException;
}
