package io.v.x.ref.examples.rps;

/**
 * Client view of RockPaperScissors. It extends JudgeClient, PlayerClient and ScoreKeeperClient, so
 * one client offers createGame, play, challenge and record.
 */
public interface RockPaperScissorsClient extends JudgeClient, PlayerClient, ScoreKeeperClient {
}
