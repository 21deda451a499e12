package com.brinedor.games.base;

/**
 * A game from the server's game list, read by Gson from {"icon","icon_rec","name","url","screen"}.
 */
public class GameModel extends GameConfig {
}
