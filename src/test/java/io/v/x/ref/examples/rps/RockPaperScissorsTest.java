/*
 * Serves one Judge object that implements each method this test calls through
 * RockPaperScissorsClient, and checks that each call reaches it. Judge stores the reply it made to
 * each input in answers, keyed by that input, so the test can look up the reply and compare it by
 * identity with what the client got. Each game sends one move, reads its answer and then finishes,
 * which ends the server's receive loop and returns the PlayResult.
 */
package io.v.x.ref.examples.rps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.v.CallbackResult;
import io.v.v23.V;
import io.v.v23.context.VContext;
import io.v.v23.rpc.ServerCall;
import io.v.v23.rpc.StreamServerCall;
import io.v.v23.vdl.TypedClientStream;
import io.v.v23.verror.VException;

import java.io.EOFException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;

public class RockPaperScissorsTest {
    /**
     * A stand-in for the judge, which is another program: it answers each input with a new value
     * and keeps which. It also takes challenges and records scores.
     */
    public static final class Judge implements PlayerServer, ScoreKeeperServer {
        /**
         * Maps each input object (options, move or game id) to the reply made for it;
         * ConcurrentHashMap can be written from the serving thread while the test thread reads it.
         */
        final Map<Object, Object> answers = new ConcurrentHashMap<Object, Object>();
        final List<Object> received = new CopyOnWriteArrayList<Object>();

        public GameId createGame(VContext ctx, StreamServerCall call, GameOptions opts) {
            GameId id = new GameId();
            answers.put(opts, id);
            return id;
        }

        /**
         * Answers each received move with a new JudgeAction until recv throws EOFException. Only
         * then is a PlayResult made, stored under the game id and returned as the stream's final
         * result.
         */
        public PlayResult play(VContext ctx, StreamServerCall call, GameId id) throws VException {
            try {
                while (true) {
                    Object action = call.recv(PlayerAction.class);
                    JudgeAction answer = new JudgeAction();
                    // Stored before sending, so the answer is already in the map by the time the
                    // client receives it.
                    answers.put(action, answer);
                    call.send(answer, JudgeAction.class);
                }
            } catch (EOFException e) {
                PlayResult result = new PlayResult();
                // Stored before returning, so the entry exists when finish() hands the result to
                // the client.
                answers.put(id, result);
                return result;
            }
        }

        @Override
        public void challenge(VContext ctx, ServerCall call, String address, GameId id, GameOptions opts) {
            received.addAll(Arrays.asList(address, id, opts));
        }

        @Override
        public void record(VContext ctx, ServerCall call, ScoreCard score) {
            received.add(score);
        }
    }

    @Test
    public void everyMethodReachesTheOneObject() throws Exception {
        VContext ctx = V.init();
        Judge judge = new Judge();
        V.serve(ctx, "rps", judge);
        RockPaperScissorsClient client = RockPaperScissorsClientFactory.getRockPaperScissorsClient("rps", null);
        GameOptions opts = new GameOptions();
        GameId id = client.createGame(ctx, opts);
        assertSame(judge.answers.get(opts), id);

        TypedClientStream<PlayerAction, JudgeAction, PlayResult> game = client.play(ctx, id);
        PlayerAction move = new PlayerAction();
        game.send(move);
        JudgeAction answer = game.recv();
        assertSame(judge.answers.get(move), answer);
        // finish can only return once the server's loop ends on EOFException, and it yields the
        // PlayResult stored under id.
        PlayResult result = game.finish();
        assertSame(judge.answers.get(id), result);

        ScoreCard score = new ScoreCard();
        client.challenge(ctx, "player", id, opts);
        client.record(ctx, score);
        // challenge appends three items and record appends one, so the expected list is the
        // challenge arguments followed by the score card.
        assertEquals(Arrays.asList("player", id, opts, score), judge.received);
    }

    @Test
    public void theJudgeAnswersByCallback() throws Exception {
        VContext ctx = V.init();
        Judge judge = new Judge();
        V.serve(ctx, "rps by callback", judge);
        RockPaperScissorsClient client =
                RockPaperScissorsClientFactory.getRockPaperScissorsClient("rps by callback", null);
        GameOptions opts = new GameOptions();
        CallbackResult<GameId> created = new CallbackResult<GameId>();
        // This is the same flow as above, but createGame and play deliver their results through
        // CallbackResult objects.
        client.createGame(ctx, opts, created);
        GameId id = created.get();
        assertSame(judge.answers.get(opts), id);

        CallbackResult<TypedClientStream<PlayerAction, JudgeAction, PlayResult>> started =
                new CallbackResult<TypedClientStream<PlayerAction, JudgeAction, PlayResult>>();
        client.play(ctx, id, started);
        TypedClientStream<PlayerAction, JudgeAction, PlayResult> game = started.get();
        PlayerAction move = new PlayerAction();
        game.send(move);
        JudgeAction answer = game.recv();
        assertSame(judge.answers.get(move), answer);
        PlayResult result = game.finish();
        assertSame(judge.answers.get(id), result);
    }
}
