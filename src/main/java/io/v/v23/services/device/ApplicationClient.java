/*
 * Declares the client-side contract for remote calls on one installed application. Each operation
 * appears in four overloads. Two return the result to the caller and differ only in whether an
 * Options argument is passed. The other two return void and hand the result to an
 * io.v.v23.rpc.Callback typed like the blocking return value, again with or without Options.
 * instantiate differs from the rest: it yields a typed stream rather than a plain value. Every
 * overload takes a VContext first and declares VException.
 */
package io.v.v23.services.device;

import io.v.v23.Options;
import io.v.v23.context.VContext;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.verror.VException;

import org.joda.time.Duration;

/**
 * Extends the permissions ObjectClient, so anything holding this type also has that interface's
 * methods alongside the application operations below.
 */
public interface ApplicationClient
        extends io.v.v23.services.permissions.ObjectClient {
    /**
     * Install installs this application with the given title, config and package.
     * <p>
     * The result is an object name.
     */
    String install(VContext ctx, String arg_appTitle, Config arg_config, io.v.v23.services.application.Packages arg_pkg) throws VException;
    /**
     * Same call as the overload above, with an extra Options argument placed after the operation
     * arguments. The other operations follow this same placement.
     */
    String install(VContext ctx, String arg_appTitle, Config arg_config, io.v.v23.services.application.Packages arg_pkg, Options opts) throws VException;
    /**
     * Callback form: returns void, and the String that the blocking form would return is typed
     * into Callback<String>. Operations with no result use Callback<Void>.
     */
    void install(VContext ctx, String arg_appTitle, Config arg_config, io.v.v23.services.application.Packages arg_pkg, io.v.v23.rpc.Callback<String> cb) throws VException;
    void install(VContext ctx, String arg_appTitle, Config arg_config, io.v.v23.services.application.Packages arg_pkg, Options opts, io.v.v23.rpc.Callback<String> cb) throws VException;

    void uninstall(VContext ctx) throws VException;
    void uninstall(VContext ctx, Options opts) throws VException;
    void uninstall(VContext ctx, io.v.v23.rpc.Callback<Void> cb) throws VException;
    void uninstall(VContext ctx, Options opts, io.v.v23.rpc.Callback<Void> cb) throws VException;

    /**
     * Instantiate creates a new instance of this application over a bless message stream.
     * The stream's result is an object name.
     */
    TypedClientStream<io.v.v23.services.device.BlessClientMessage,io.v.v23.services.device.BlessServerMessage,String> instantiate(VContext ctx) throws VException;
    /**
     * The stream's type parameters are, in order: messages the client sends (BlessClientMessage),
     * messages it receives (BlessServerMessage), and the final String result.
     */
    TypedClientStream<io.v.v23.services.device.BlessClientMessage,io.v.v23.services.device.BlessServerMessage,String> instantiate(VContext ctx, Options opts) throws VException;
    /**
     * Here the callback receives the stream itself rather than the final name, so the caller still
     * exchanges messages and reads the result through that stream.
     */
    void instantiate(VContext ctx, io.v.v23.rpc.Callback<TypedClientStream<io.v.v23.services.device.BlessClientMessage,io.v.v23.services.device.BlessServerMessage,String>> cb) throws VException;
    void instantiate(VContext ctx, Options opts, io.v.v23.rpc.Callback<TypedClientStream<io.v.v23.services.device.BlessClientMessage,io.v.v23.services.device.BlessServerMessage,String>> cb) throws VException;

    void delete(VContext ctx) throws VException;
    void delete(VContext ctx, Options opts) throws VException;
    void delete(VContext ctx, io.v.v23.rpc.Callback<Void> cb) throws VException;
    void delete(VContext ctx, Options opts, io.v.v23.rpc.Callback<Void> cb) throws VException;

    void run(VContext ctx) throws VException;
    void run(VContext ctx, Options opts) throws VException;
    void run(VContext ctx, io.v.v23.rpc.Callback<Void> cb) throws VException;
    void run(VContext ctx, Options opts, io.v.v23.rpc.Callback<Void> cb) throws VException;

    /**
     * arg_deadline is a Joda-Time Duration, meaning a length of time rather than a point in time.
     */
    void kill(VContext ctx, Duration arg_deadline) throws VException;
    void kill(VContext ctx, Duration arg_deadline, Options opts) throws VException;
    void kill(VContext ctx, Duration arg_deadline, io.v.v23.rpc.Callback<Void> cb) throws VException;
    void kill(VContext ctx, Duration arg_deadline, Options opts, io.v.v23.rpc.Callback<Void> cb) throws VException;

    void update(VContext ctx) throws VException;
    void update(VContext ctx, Options opts) throws VException;
    void update(VContext ctx, io.v.v23.rpc.Callback<Void> cb) throws VException;
    void update(VContext ctx, Options opts, io.v.v23.rpc.Callback<Void> cb) throws VException;

    /**
     * Unlike update, this takes an explicit version string as its only operation argument.
     */
    void updateTo(VContext ctx, String arg_version) throws VException;
    void updateTo(VContext ctx, String arg_version, Options opts) throws VException;
    void updateTo(VContext ctx, String arg_version, io.v.v23.rpc.Callback<Void> cb) throws VException;
    void updateTo(VContext ctx, String arg_version, Options opts, io.v.v23.rpc.Callback<Void> cb) throws VException;

    void revert(VContext ctx) throws VException;
    void revert(VContext ctx, Options opts) throws VException;
    void revert(VContext ctx, io.v.v23.rpc.Callback<Void> cb) throws VException;
    void revert(VContext ctx, Options opts, io.v.v23.rpc.Callback<Void> cb) throws VException;

    /**
     * Returns a String in both blocking forms, and the callback forms use Callback<String>.
     */
    String debug(VContext ctx) throws VException;
    String debug(VContext ctx, Options opts) throws VException;
    void debug(VContext ctx, io.v.v23.rpc.Callback<String> cb) throws VException;
    void debug(VContext ctx, Options opts, io.v.v23.rpc.Callback<String> cb) throws VException;

    /**
     * Status is the device package's own type, and it is also the Callback type parameter in the
     * callback forms.
     */
    Status status(VContext ctx) throws VException;
    Status status(VContext ctx, Options opts) throws VException;
    void status(VContext ctx, io.v.v23.rpc.Callback<Status> cb) throws VException;
    void status(VContext ctx, Options opts, io.v.v23.rpc.Callback<Status> cb) throws VException;
}
