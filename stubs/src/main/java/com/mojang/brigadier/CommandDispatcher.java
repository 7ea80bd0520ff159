// Stand-in for Brigadier's dispatcher: runs a line, lists suggestions.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandDispatcher<S> {
    private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|[^ ]+");

    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        // Returns a new empty node rather than the registered command, unlike Brigadier, whose
        // register returns the node it built and added to the root.
        return new LiteralCommandNode<>();
    }

    public int execute(String input) throws CommandSyntaxException {
        Map<String, Object> parsed = new HashMap<>();
        Command<S> command = walk(input, parsed).getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return command.run(new CommandContext<>(parsed));
    }

    public List<String> getCompletionSuggestions(String input) throws CommandSyntaxException {
        Map<String, Object> parsed = new HashMap<>();
        List<String> suggestions = new ArrayList<>();
        ArgumentBuilder<S> node = walk(input.substring(0, input.lastIndexOf(' ') + 1), parsed);
        for (ArgumentBuilder<S> child : node.getArguments()) {
            suggestions.addAll(child.listSuggestions(new CommandContext<>(parsed), new SuggestionsBuilder()).join());
        }
        return suggestions;
    }

    private ArgumentBuilder<S> walk(String input, Map<String, Object> parsed) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        Matcher words = WORD.matcher(input);
        while (words.find()) {
            String word = words.group(1) != null ? words.group(1) : words.group();
            CommandSyntaxException error = new CommandSyntaxException("Unexpected '" + word + "'");
            ArgumentBuilder<S> parent = node;
            for (ArgumentBuilder<S> child : parent.getArguments()) {
                try {
                    child.parse(word, parsed);
                    node = child;
                    break;
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (node == parent) {
                throw error;
            }
        }
        return node;
    }
}
