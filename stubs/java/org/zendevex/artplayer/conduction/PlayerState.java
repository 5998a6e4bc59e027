// Stand-in for the artplayer player states (outside video library, no registry serves it). A class of
// constants rather than an enum: the app's `when` over a player's state lists only some of them.
package org.zendevex.artplayer.conduction;

public final class PlayerState {

    public static final PlayerState IDLE = new PlayerState(0, "IDLE");
    public static final PlayerState PREPARING = new PlayerState(1, "PREPARING");
    public static final PlayerState STARTED = new PlayerState(2, "STARTED");
    public static final PlayerState PAUSED = new PlayerState(3, "PAUSED");
    public static final PlayerState STOPPED = new PlayerState(4, "STOPPED");
    public static final PlayerState COMPLETED = new PlayerState(5, "COMPLETED");

    private final int code;
    private final String name;

    private PlayerState(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }
}
