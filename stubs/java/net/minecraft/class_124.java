// Stand-in for Minecraft 1.16.5 (Formatting): the colours the mod uses, each printing as its code.
package net.minecraft;

public enum class_124 {
    field_1079('4'), field_1065('6'), field_1060('a'), field_1075('b'), field_1061('c'), field_1054('e');

    private final char code;

    class_124(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
