// Stand-in for Minecraft's matrix stack.
package net.minecraft;

/**
 * Only multiplies three stored floats, unlike Minecraft's, which scales the top matrix.
 */
public class class_4587 {
    public float x = 1.0F;
    public float y = 1.0F;
    public float z = 1.0F;

    public void method_22905(float x, float y, float z) {
        this.x *= x;
        this.y *= y;
        this.z *= z;
    }
}
