// Stand-in for Minecraft 1.16.5 (Block): its default state.
package net.minecraft;

public class class_2248 extends class_4970 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2680 method_9564() { return defaultState; }
}
