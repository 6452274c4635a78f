package com.obmebex.sdkall.constants;

/**
 * The SDK's settings: debug mode, the log flag and the game's channel.
 */
public class Constants {
    /**
     * The application's com_game_channel meta-data, sent with init.
     */
    public static String channel = "";
    private static Constants instance;
    private boolean debug;
    private boolean logFalg;

    public static Constants getInstance() {
        if (instance == null) {
            instance = new Constants();
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isLogFalg() {
        return logFalg;
    }

    public void setLogFalg(boolean logFalg) {
        this.logFalg = logFalg;
    }
}
