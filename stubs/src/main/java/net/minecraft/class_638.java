// Stand-in for Minecraft's client world.
package net.minecraft;

import java.util.List;

public class class_638 {
    private final List<class_742> players;

    public class_638(List<class_742> players) { this.players = players; }

    public List<class_742> method_18456() { return players; }
}
