package io.v.v23.services.pprof;

import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.vdl.TypedStream;
import io.v.v23.vdl.VServer;
import io.v.v23.vdl.VdlUint64;
import io.v.v23.verror.VException;

import java.util.List;

/**
 * PProf provides access to runtime profiling data following pprof
 * conventions.
 */
@VServer(serverWrapper = PProfServerWrapper.class)
public interface PProfServer {
    /**
     * CmdLine returns the command-line arguments of the server, including
     * the name of the executable.
     * 
     * @param context  the vanadium context
     * @param call     the call context
     * @return         the function's results
     * @throws VException  if any error occurs
     */
    List<String> cmdLine(VContext context, ServerCall call) throws VException;

    /**
     * Profiles returns the list of available profiles.
     * 
     * @param context  the vanadium context
     * @param call     the call context
     * @return         the function's results
     * @throws VException  if any error occurs
     */
    List<String> profiles(VContext context, ServerCall call) throws VException;

    /**
     * Profile streams the requested profile. The debug parameter enables
     * additional output. Passing debug=0 includes only the hexadecimal
     * addresses that pprof needs. Passing debug=1 adds comments translating
     * addresses to function names and line numbers, so that a programmer
     * can read the profile without tools.
     * 
     * @param context  the vanadium context
     * @param call     the call context
     * @param name     the profile name
     * @param debug    whether to include program counters and line numbers
     * @param stream   the stream the profile data is sent on
     * @throws VException  if any error occurs
     */
    void profile(VContext context, ServerCall call, String name, int debug,
            TypedStream<byte[], Void> stream) throws VException;

    /**
     * CpuProfile enables CPU profiling for the requested duration and
     * streams the profile data.
     * 
     * @param context  the vanadium context
     * @param call     the call context
     * @param seconds  how long to run, in seconds
     * @param stream   the stream the profile data is sent on
     * @throws VException  if any error occurs
     */
    void cpuProfile(VContext context, ServerCall call, int seconds,
            TypedStream<byte[], Void> stream) throws VException;

    /**
     * Symbol looks up the program counters and returns their respective
     * function names.
     * 
     * @param context         the vanadium context
     * @param call            the call context
     * @param programCounters  the program counters to be looked up
     * @return                the function's results
     * @throws VException     if any error occurs
     */
    List<String> symbol(VContext context, ServerCall call, List<VdlUint64> programCounters)
            throws VException;

}
