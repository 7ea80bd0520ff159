// Stand-in for Minecraft's session.
package net.minecraft;

import java.util.UUID;

public class class_320 {
    private final UUID uuid;

    public class_320(UUID uuid) { this.uuid = uuid; }

    public UUID method_44717() { return uuid; }
}
