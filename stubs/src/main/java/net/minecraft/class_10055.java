// Stand-in for Minecraft's player render state.
package net.minecraft;

public class class_10055 {
}
