// Stand-in for brigadier (not served here): a small working replacement.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

/** A word or a "quoted phrase". */
public class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType string() { return new StringArgumentType(); }

    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

    @Override
    public String parse(String word) {
        return word.length() > 1 && word.startsWith("\"") ? word.substring(1, word.length() - 1) : word;
    }
}
