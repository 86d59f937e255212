// Stand-in for brigadier (not served here): a small working replacement.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /** Reads one typed word. */
    T parse(String word) throws CommandSyntaxException;
}
