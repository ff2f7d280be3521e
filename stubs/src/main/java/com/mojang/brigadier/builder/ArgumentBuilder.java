// Stand-in for Brigadier's literal and argument builders; one class serves both and is also the command tree's node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ArgumentBuilder<S> {
    public final String name;
    /** Null for a literal. */
    public final ArgumentType<?> type;
    public final List<ArgumentBuilder<S>> children = new ArrayList<>();
    public Predicate<S> requirement = source -> true;
    public Command<S> command;
    public SuggestionProvider<S> suggestions;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public ArgumentBuilder<S> suggests(SuggestionProvider<S> provider) {
        this.suggestions = provider;
        return this;
    }

    /** A child that has the name of an existing one is merged into it. */
    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        for (ArgumentBuilder<S> existing : children) {
            if (existing.name.equals(child.name)) {
                if (child.command != null) {
                    existing.command = child.command;
                }
                child.children.forEach(existing::then);
                return this;
            }
        }
        children.add(child);
        return this;
    }

    public Object parse(StringReader reader) throws CommandSyntaxException {
        if (type != null) {
            return type.parse(reader);
        }
        // A mismatched literal reports Unknown or incomplete command here, where Brigadier's
        // literal node reports an expected-literal error.
        if (!reader.readWord().equals(name)) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return null;
    }
}
