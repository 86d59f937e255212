// Stand-in for Minecraft 1.16.5 (Identifier): a plain namespace:path value, not the game's class.
package net.minecraft;

public class class_2960 {
    private final String id;

    public class_2960(String namespace, String path) { this.id = namespace + ":" + path; }

    @Override
    public boolean equals(Object o) { return o instanceof class_2960 && id.equals(((class_2960) o).id); }

    @Override
    public int hashCode() { return id.hashCode(); }

    @Override
    public String toString() { return id; }
}
