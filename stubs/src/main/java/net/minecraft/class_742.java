// Stand-in for Minecraft's client-side player.
package net.minecraft;

import java.util.UUID;

public class class_742 extends class_11890 {
    public class_742(String name, UUID uuid) {
        super(class_1299.field_6097, name, uuid);
        field_18066 = 1.62F;
    }
}
