// Stand-in for Minecraft's player renderer.
package net.minecraft;

public class class_1007 {
    public void method_62604(class_11890 entity, class_10055 state, float tickDelta) {
    }

    protected void method_4217(class_10055 state, class_4587 matrices) {
        matrices.method_22905(0.9375F, 0.9375F, 0.9375F);
    }
}
