/*
 * Registers the brlist command, whose add and del subcommands edit the shared allowedPlayers set
 * of lower-cased nicknames that decides who may run no_break and non_break. Each change that
 * alters the set is written to disk at once through NoBreakStorage.forceSave, so the file follows
 * the set; a change that alters nothing skips the save and only warns the caller.
 */
package ru.Evratia.nobreakmod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2585;

public class CommandBrList {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Only sources that pass method_9259(2) can see or run brlist; the nickname uses string(),
        // so a name with spaces must be quoted.
        dispatcher.register(class_2170.method_9247("brlist")
            .requires(source -> source.method_9259(2))
            .then(class_2170.method_9247("add")
                .then(class_2170.method_9244("nickname", StringArgumentType.string())
                    .suggests((context, builder) -> class_2172.method_9253(context.getSource().method_9211().method_3760().method_14580(), builder))
                    .executes(context -> {
                        // Lower-casing matches how the no_break and non_break checks compare
                        // names, so "Steve" and "steve" are one entry.
                        String target = StringArgumentType.getString(context, "nickname").toLowerCase();
                        // Set.add returns false for a duplicate, which leads to the warning and
                        // skips a save that would change nothing.
                        if (NoBreakMod.allowedPlayers.add(target)) {
                            NoBreakStorage.forceSave(context.getSource().method_9225());
                            context.getSource().method_9226(new class_2585(class_124.field_1060 + "Player " + target + " added to brlist."), true);
                        } else {
                            context.getSource().method_9213(new class_2585(class_124.field_1054 + "Player is already in brlist."));
                        }
                        // Both branches return 1, so a duplicate add still counts as a success to
                        // the dispatcher.
                        return 1;
                    })))
            .then(class_2170.method_9247("del")
                .then(class_2170.method_9244("nickname", StringArgumentType.string())
                    .suggests((context, builder) -> class_2172.method_9265(NoBreakMod.allowedPlayers, builder))
                    .executes(context -> {
                        String target = StringArgumentType.getString(context, "nickname").toLowerCase();
                        // remove returns false when the name was never added, and the file is then
                        // left untouched.
                        if (NoBreakMod.allowedPlayers.remove(target)) {
                            NoBreakStorage.forceSave(context.getSource().method_9225());
                            context.getSource().method_9226(new class_2585(class_124.field_1060 + "Player " + target + " removed from brlist."), true);
                        } else {
                            context.getSource().method_9213(new class_2585(class_124.field_1061 + "Player not found in brlist."));
                        }
                        return 1;
                    })))
        );
    }
}
