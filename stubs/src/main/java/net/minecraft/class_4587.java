// Stand-in for Minecraft's MatrixStack: counts its pushed entries.
package net.minecraft;

public class class_4587 {
    private int depth;

    public void method_22903() {
        depth++;
    }

    public void method_22909() {
        depth--;
    }

    public boolean isEmpty() {
        return depth == 0;
    }
}
