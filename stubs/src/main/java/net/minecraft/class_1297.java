// Stand-in for Minecraft's entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    protected float field_18066;
    private final class_1299<?> type;
    private final class_2561 name;
    private final UUID uuid;

    public class_1297(class_1299<?> type, String name, UUID uuid) {
        this.type = type;
        this.name = new class_2561.Plain(name, null);
        this.uuid = uuid;
    }

    public UUID method_5667() { return uuid; }

    public class_1299<?> method_5864() { return type; }

    public class_2561 method_5477() { return name; }

    public float method_5751() { return field_18066; }

    public float method_23320() { return field_18066; }

    public float method_30951() { return field_18066; }
}
