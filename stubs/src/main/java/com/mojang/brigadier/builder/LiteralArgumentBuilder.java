// Stand-in for Brigadier's literal builder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S> {
    private LiteralArgumentBuilder(String literal) {
        super(literal, word -> {
            if (!word.equals(literal)) {
                throw new CommandSyntaxException("Unknown command '" + word + "'");
            }
            return word;
        });
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }
}
