// Stand-in for Minecraft's text.
package net.minecraft;

public interface class_2561 {
    String getString();

    class_7417 method_10851();

    record Plain(String getString, class_7417 method_10851) implements class_2561 {
    }
}
