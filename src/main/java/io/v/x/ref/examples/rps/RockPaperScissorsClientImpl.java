/*
 * Presents one client for the Judge, Player and ScoreKeeper operations by delegating to three
 * per-interface clients built for the same name. The constructor asks each factory for a client
 * and hands it the given Client through an options entry keyed "io.v.v23.CLIENT". createGame and
 * play go to the judge client, challenge goes to the player client, and record goes to the score
 * keeper client. Every overload maps to the matching overload of its delegate. The callback forms
 * that take no options pass null in their place, so the delegate's full callback overload does the
 * work.
 */
package io.v.x.ref.examples.rps;

import io.v.v23.Options;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.Callback;
import io.v.v23.rpc.Client;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.verror.VException;

final class RockPaperScissorsClientImpl implements RockPaperScissorsClient {
    private final Client client;
    private final String vName;
    /**
     * Built once in the constructor and reused for every createGame and play call; the other two
     * delegate fields follow the same pattern.
     */
    private final io.v.x.ref.examples.rps.JudgeClient implJudge;
    private final io.v.x.ref.examples.rps.PlayerClient implPlayer;
    private final io.v.x.ref.examples.rps.ScoreKeeperClient implScoreKeeper;

    public RockPaperScissorsClientImpl(Client client, String vName) {
        this.client = client;
        this.vName = vName;
        // Each factory gets its own Options instance, and each instance holds the same client
        // under the same key.
        Options judgeOpts = new Options();
        judgeOpts.set("io.v.v23.CLIENT", client);
        implJudge = JudgeClientFactory.getJudgeClient(vName, judgeOpts);
        Options playerOpts = new Options();
        playerOpts.set("io.v.v23.CLIENT", client);
        implPlayer = PlayerClientFactory.getPlayerClient(vName, playerOpts);
        Options scoreKeeperOpts = new Options();
        scoreKeeperOpts.set("io.v.v23.CLIENT", client);
        implScoreKeeper = ScoreKeeperClientFactory.getScoreKeeperClient(vName, scoreKeeperOpts);
    }

    private Client getClient(VContext context) {
        return client != null ? client : V.getClient(context);
    }

    @Override
    public io.v.x.ref.examples.rps.GameId createGame(VContext context, io.v.x.ref.examples.rps.GameOptions Opts) throws VException {
        // Blocks until the judge client returns the new GameId; any VException it throws passes
        // straight to the caller.
        return implJudge.createGame(context, Opts);
    }

    @Override
    public io.v.x.ref.examples.rps.GameId createGame(VContext context, io.v.x.ref.examples.rps.GameOptions Opts, Options vOpts) throws VException {
        return implJudge.createGame(context, Opts, vOpts);
    }

    @Override
    public void createGame(VContext context, io.v.x.ref.examples.rps.GameOptions Opts, final Callback<io.v.x.ref.examples.rps.GameId> callback) throws VException {
        // The null fills the options slot so that the four-argument delegate overload handles the
        // callback.
        implJudge.createGame(context, Opts, null, callback);
    }

    @Override
    public void createGame(VContext context, io.v.x.ref.examples.rps.GameOptions Opts, Options vOpts, final Callback<io.v.x.ref.examples.rps.GameId> callback) throws VException {
        implJudge.createGame(context, Opts, vOpts, callback);
    }

    /**
     * The returned stream is typed by PlayerAction, JudgeAction and PlayResult for its sent,
     * received and final values, exactly as the judge client produces it.
     */
    @Override
    public TypedClientStream<io.v.x.ref.examples.rps.PlayerAction,io.v.x.ref.examples.rps.JudgeAction,io.v.x.ref.examples.rps.PlayResult> play(VContext context, io.v.x.ref.examples.rps.GameId Id) throws VException {
        return implJudge.play(context, Id);
    }

    @Override
    public TypedClientStream<io.v.x.ref.examples.rps.PlayerAction,io.v.x.ref.examples.rps.JudgeAction,io.v.x.ref.examples.rps.PlayResult> play(VContext context, io.v.x.ref.examples.rps.GameId Id, Options vOpts) throws VException {
        return implJudge.play(context, Id, vOpts);
    }

    @Override
    public void play(VContext context, io.v.x.ref.examples.rps.GameId Id, final Callback<TypedClientStream<io.v.x.ref.examples.rps.PlayerAction,io.v.x.ref.examples.rps.JudgeAction,io.v.x.ref.examples.rps.PlayResult>> callback) throws VException {
        // Uses the same null-options forwarding as createGame; the callback receives whatever the
        // judge client reports.
        implJudge.play(context, Id, null, callback);
    }

    @Override
    public void play(VContext context, io.v.x.ref.examples.rps.GameId Id, Options vOpts, final Callback<TypedClientStream<io.v.x.ref.examples.rps.PlayerAction,io.v.x.ref.examples.rps.JudgeAction,io.v.x.ref.examples.rps.PlayResult>> callback) throws VException {
        implJudge.play(context, Id, vOpts, callback);
    }

    @Override
    public void challenge(VContext context, String Address, io.v.x.ref.examples.rps.GameId Id, io.v.x.ref.examples.rps.GameOptions Opts) throws VException {
        // Challenges go through the player client, which was built for the same vName as the judge
        // and score keeper clients.
        implPlayer.challenge(context, Address, Id, Opts);
    }

    @Override
    public void challenge(VContext context, String Address, io.v.x.ref.examples.rps.GameId Id, io.v.x.ref.examples.rps.GameOptions Opts, Options vOpts) throws VException {
        implPlayer.challenge(context, Address, Id, Opts, vOpts);
    }

    @Override
    public void challenge(VContext context, String Address, io.v.x.ref.examples.rps.GameId Id, io.v.x.ref.examples.rps.GameOptions Opts, final Callback<Void> callback) throws VException {
        implPlayer.challenge(context, Address, Id, Opts, null, callback);
    }

    @Override
    public void challenge(VContext context, String Address, io.v.x.ref.examples.rps.GameId Id, io.v.x.ref.examples.rps.GameOptions Opts, Options vOpts, final Callback<Void> callback) throws VException {
        implPlayer.challenge(context, Address, Id, Opts, vOpts, callback);
    }

    /**
     * Records a ScoreCard through the score keeper client; like the other blocking forms, it
     * returns only once the delegate returns.
     */
    @Override
    public void record(VContext context, io.v.x.ref.examples.rps.ScoreCard Score) throws VException {
        implScoreKeeper.record(context, Score);
    }

    @Override
    public void record(VContext context, io.v.x.ref.examples.rps.ScoreCard Score, Options vOpts) throws VException {
        implScoreKeeper.record(context, Score, vOpts);
    }

    @Override
    public void record(VContext context, io.v.x.ref.examples.rps.ScoreCard Score, final Callback<Void> callback) throws VException {
        implScoreKeeper.record(context, Score, null, callback);
    }

    @Override
    public void record(VContext context, io.v.x.ref.examples.rps.ScoreCard Score, Options vOpts, final Callback<Void> callback) throws VException {
        implScoreKeeper.record(context, Score, vOpts, callback);
    }
}
