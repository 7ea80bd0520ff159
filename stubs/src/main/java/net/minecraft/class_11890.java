// Stand-in for Minecraft's player-like entity.
package net.minecraft;

import java.util.UUID;

public abstract class class_11890 extends class_1297 {
    protected class_11890(class_1299<?> type, String name, UUID uuid) { super(type, name, uuid); }
}
