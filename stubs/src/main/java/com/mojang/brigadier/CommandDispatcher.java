// Stand-in for Brigadier's CommandDispatcher: merges the registered trees, runs commands and offers completions.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    /**
     * Brigadier's register takes a literal builder and returns the built node; this one returns
     * nothing.
     */
    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = walk(new StringReader(input), context);
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return node.command.run(context);
    }

    /** The completions for the last word of the input. */
    public List<String> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        // Brigadier takes parse results and returns a future of suggestions, not a list built from
        // raw text.
        int start = input.lastIndexOf(' ') + 1;
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = walk(new StringReader(input.substring(0, start)), context);
        String typed = input.substring(start);
        List<String> out = new ArrayList<>();
        for (ArgumentBuilder<S> child : node.children) {
            if (!child.requirement.test(source)) {
                continue;
            }
            if (child.type == null && child.name.startsWith(typed)) {
                out.add(child.name);
            } else if (child.suggestions != null) {
                out.addAll(child.suggestions.getSuggestions(context, new SuggestionsBuilder(typed)).join().getList());
            }
        }
        return out;
    }

    /** Follows the words of the reader down the tree; the first child that parses wins. */
    private ArgumentBuilder<S> walk(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        while (reader.canRead()) {
            CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command");
            int start = reader.cursor;
            ArgumentBuilder<S> next = null;
            // Brigadier keeps the best of all successful child parses, not the first.
            for (ArgumentBuilder<S> child : node.children) {
                if (!child.requirement.test(context.getSource())) {
                    continue;
                }
                try {
                    Object value = child.parse(reader);
                    if (child.type != null) {
                        context.arguments.put(child.name, value);
                    }
                    next = child;
                    break;
                } catch (CommandSyntaxException e) {
                    reader.cursor = start;
                    if (child.type != null) {
                        error = e;
                    }
                }
            }
            if (next == null) {
                throw error;
            }
            node = next;
        }
        return node;
    }
}
