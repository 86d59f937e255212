// Stand-in for Minecraft 1.16.5 (CommandManager): made with the server, it has the mods register their commands,
// then runs typed lines, sending brigadier's refusals to the source as errors.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170(boolean dedicated) {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, dedicated);
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<class_2168> method_9235() { return dispatcher; }

    /**
     * Only syntax errors are caught here; any other exception propagates, where Minecraft reports
     * it to the source as a failed command and returns 0.
     */
    public int method_9249(class_2168 source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(new class_2585(e.getMessage()));
            return 0;
        }
    }
}
