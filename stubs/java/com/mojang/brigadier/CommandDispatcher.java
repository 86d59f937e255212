// Stand-in for brigadier (not served here): a small working replacement.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class CommandDispatcher<S> {
    private static final Pattern WORD = Pattern.compile("\"[^\"]*\"|\\S+");
    private final List<ArgumentBuilder<S, ?>> commands = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { commands.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = walk(input, source, arguments);
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** Suggests completions of the last, partly typed word of input. */
    public Suggestions getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        // Returns Suggestions directly, where brigadier returns a CompletableFuture of them.
        int start = input.lastIndexOf(' ') + 1;
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = walk(input.substring(0, start), source, arguments);
        SuggestionsBuilder builder = new SuggestionsBuilder(input.substring(start));
        for (ArgumentBuilder<S, ?> child : node == null ? commands : node.getArguments()) {
            if (child.getRequirement().test(source)) child.listSuggestions(new CommandContext<>(source, arguments), builder);
        }
        return builder.build();
    }

    /** Follows the typed words down from the registered commands, to the node of the last word (null for none). */
    private ArgumentBuilder<S, ?> walk(String input, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = null;
        Matcher words = WORD.matcher(input);
        while (words.find()) {
            ArgumentBuilder<S, ?> next = null;
            // Takes the first child, in registration order, whose requirement holds and which
            // accepts the word; brigadier tries every child and keeps the best parse.
            for (ArgumentBuilder<S, ?> child : node == null ? commands : node.getArguments()) {
                if (child.getRequirement().test(source) && child.parse(words.group(), arguments)) {
                    next = child;
                    break;
                }
            }
            if (next == null) throw new CommandSyntaxException("Unknown or incomplete command: " + words.group());
            node = next;
        }
        return node;
    }
}
