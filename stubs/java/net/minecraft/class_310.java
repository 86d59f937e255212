// Stand-in for Minecraft 1.16.5 (MinecraftClient): the one client, with its world renderer; tasks run at once.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public final class_761 field_1769 = new class_761(this);

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    public void execute(Runnable task) { task.run(); }
}
