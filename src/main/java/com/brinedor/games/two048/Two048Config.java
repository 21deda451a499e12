package com.brinedor.games.two048;

import com.brinedor.games.base.GameConfig;

/**
 * The built-in 2048 game, played from the app's assets; only its icons come from the game list.
 */
public class Two048Config extends GameConfig {

    public Two048Config() {
        // Fixed name, set here rather than read from the game list.
        name = "2048";
    }
}
