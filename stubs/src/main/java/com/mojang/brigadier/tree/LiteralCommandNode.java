// Stand-in for Brigadier's literal node type.
package com.mojang.brigadier.tree;

public class LiteralCommandNode<S> {
}
