package io.v.v23.services.pprof;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.vdl.VdlUint64;
import io.v.v23.verror.VException;

import java.util.List;

/**
 * The PProfClient interface defines the client interface for
 * the PProf service.
 */
public interface PProfClient {
    /**
     * CmdLine returns the command-line arguments of the server, including
     * the name of the executable.
     * 
     * @param context  the vanadium context
     * @return         the function's results
     * @throws VException  if any error occurs
     */
    List<String> cmdLine(VContext context) throws VException;

    /**
     * CmdLine returns the command-line arguments of the server, including
     * the name of the executable.
     * 
     * @param context  the vanadium context
     * @param vOpts    call options for this call
     * @return         the function's results
     * @throws VException  if any error occurs
     */
    List<String> cmdLine(VContext context, Options vOpts) throws VException;

    /**
     * CmdLine returns the command-line arguments of the server, including
     * the name of the executable.
     * 
     * @param context  the vanadium context
     * @param callback  the callback to which results and errors are sent
     * @throws VException  if any error occurs
     */
    void cmdLine(VContext context, Callback<List<String>> callback) throws VException;

    /**
     * CmdLine returns the command-line arguments of the server, including
     * the name of the executable.
     * 
     * @param context  the vanadium context
     * @param vOpts    call options for this call
     * @param callback  the callback to which results and errors are sent
     * @throws VException  if any error occurs
     */
    void cmdLine(VContext context, Options vOpts, Callback<List<String>> callback)
            throws VException;


    /**
     * Profiles returns the list of available profiles.
     * 
     * @param context  the vanadium context
     * @return         the function's results
     * @throws VException  if any error occurs
     */
    List<String> profiles(VContext context) throws VException;

    /**
     * Profiles returns the list of available profiles.
     * 
     * @param context  the vanadium context
     * @param vOpts    call options for this call
     * @return         the function's results
     * @throws VException  if any error occurs
     */
    List<String> profiles(VContext context, Options vOpts) throws VException;

    /**
     * Profiles returns the list of available profiles.
     * 
     * @param context  the vanadium context
     * @param callback  the callback to which results and errors are sent
     * @throws VException  if any error occurs
     */
    void profiles(VContext context, Callback<List<String>> callback) throws VException;

    /**
     * Profiles returns the list of available profiles.
     * 
     * @param context  the vanadium context
     * @param vOpts    call options for this call
     * @param callback  the callback to which results and errors are sent
     * @throws VException  if any error occurs
     */
    void profiles(VContext context, Options vOpts, Callback<List<String>> callback)
            throws VException;


    /**
     * Profile streams the requested profile. The debug parameter enables
     * additional output. Passing debug=0 includes only the hexadecimal
     * addresses that pprof needs. Passing debug=1 adds comments translating
     * addresses to function names and line numbers, so that a programmer
     * can read the profile without tools.
     * 
     * @param context  the vanadium context
     * @param name     the profile name
     * @param debug    whether to include program counters and line numbers
     * @return         the streams for sending and receiving data
     * @throws VException  if any error occurs
     */
    TypedClientStream<Void, byte[], Void> profile(VContext context, String name, int debug)
            throws VException;

    /**
     * Profile streams the requested profile. The debug parameter enables
     * additional output. Passing debug=0 includes only the hexadecimal
     * addresses that pprof needs. Passing debug=1 adds comments translating
     * addresses to function names and line numbers, so that a programmer
     * can read the profile without tools.
     * 
     * @param context  the vanadium context
     * @param name     the profile name
     * @param debug    whether to include program counters and line numbers
     * @param vOpts    call options for this call
     * @return         the streams for sending and receiving data
     * @throws VException  if any error occurs
     */
    TypedClientStream<Void, byte[], Void> profile(VContext context, String name, int debug,
            Options vOpts) throws VException;

    /**
     * Profile streams the requested profile. The debug parameter enables
     * additional output. Passing debug=0 includes only the hexadecimal
     * addresses that pprof needs. Passing debug=1 adds comments translating
     * addresses to function names and line numbers, so that a programmer
     * can read the profile without tools.
     * 
     * @param context  the vanadium context
     * @param name     the profile name
     * @param debug    whether to include program counters and line numbers
     * @param callback  the callback to which results and errors are sent
     * @throws VException  if any error occurs
     */
    void profile(VContext context, String name, int debug,
            Callback<TypedClientStream<Void, byte[], Void>> callback) throws VException;

    /**
     * Profile streams the requested profile. The debug parameter enables
     * additional output. Passing debug=0 includes only the hexadecimal
     * addresses that pprof needs. Passing debug=1 adds comments translating
     * addresses to function names and line numbers, so that a programmer
     * can read the profile without tools.
     * 
     * @param context  the vanadium context
     * @param name     the profile name
     * @param debug    whether to include program counters and line numbers
     * @param vOpts    call options for this call
     * @param callback  the callback to which results and errors are sent
     * @throws VException  if any error occurs
     */
    void profile(VContext context, String name, int debug, Options vOpts,
            Callback<TypedClientStream<Void, byte[], Void>> callback) throws VException;


    /**
     * CpuProfile enables CPU profiling for the requested duration and
     * streams the profile data.
     * 
     * @param context  the vanadium context
     * @param seconds  how long to run, in seconds
     * @return         the streams for sending and receiving data
     * @throws VException  if any error occurs
     */
    TypedClientStream<Void, byte[], Void> cpuProfile(VContext context, int seconds)
            throws VException;

    /**
     * CpuProfile enables CPU profiling for the requested duration and
     * streams the profile data.
     * 
     * @param context  the vanadium context
     * @param seconds  how long to run, in seconds
     * @param vOpts    call options for this call
     * @return         the streams for sending and receiving data
     * @throws VException  if any error occurs
     */
    TypedClientStream<Void, byte[], Void> cpuProfile(VContext context, int seconds, Options vOpts)
            throws VException;

    /**
     * CpuProfile enables CPU profiling for the requested duration and
     * streams the profile data.
     * 
     * @param context  the vanadium context
     * @param seconds  how long to run, in seconds
     * @param callback  the callback to which results and errors are sent
     * @throws VException  if any error occurs
     */
    void cpuProfile(VContext context, int seconds,
            Callback<TypedClientStream<Void, byte[], Void>> callback) throws VException;

    /**
     * CpuProfile enables CPU profiling for the requested duration and
     * streams the profile data.
     * 
     * @param context  the vanadium context
     * @param seconds  how long to run, in seconds
     * @param vOpts    call options for this call
     * @param callback  the callback to which results and errors are sent
     * @throws VException  if any error occurs
     */
    void cpuProfile(VContext context, int seconds, Options vOpts,
            Callback<TypedClientStream<Void, byte[], Void>> callback) throws VException;


    /**
     * Symbol looks up the program counters and returns their respective
     * function names.
     * 
     * @param context         the vanadium context
     * @param programCounters  the program counters to be looked up
     * @return                the function's results
     * @throws VException     if any error occurs
     */
    List<String> symbol(VContext context, List<VdlUint64> programCounters) throws VException;

    /**
     * Symbol looks up the program counters and returns their respective
     * function names.
     * 
     * @param context         the vanadium context
     * @param programCounters  the program counters to be looked up
     * @param vOpts           call options for this call
     * @return                the function's results
     * @throws VException     if any error occurs
     */
    List<String> symbol(VContext context, List<VdlUint64> programCounters, Options vOpts)
            throws VException;

    /**
     * Symbol looks up the program counters and returns their respective
     * function names.
     * 
     * @param context         the vanadium context
     * @param programCounters  the program counters to be looked up
     * @param callback        the callback to which results and errors are sent
     * @throws VException     if any error occurs
     */
    void symbol(VContext context, List<VdlUint64> programCounters, Callback<List<String>> callback)
            throws VException;

    /**
     * Symbol looks up the program counters and returns their respective
     * function names.
     * 
     * @param context         the vanadium context
     * @param programCounters  the program counters to be looked up
     * @param vOpts           call options for this call
     * @param callback        the callback to which results and errors are sent
     * @throws VException     if any error occurs
     */
    void symbol(VContext context, List<VdlUint64> programCounters, Options vOpts,
            Callback<List<String>> callback) throws VException;

}
