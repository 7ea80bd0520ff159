// Stand-in for Minecraft's text content.
package net.minecraft;

public interface class_7417 {
}
