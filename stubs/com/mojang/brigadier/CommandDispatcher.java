// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;
import java.util.regex.Pattern;

public class CommandDispatcher<S> {

    private final Node<S> root = new Node<>(null, null);

    public void register(Node<S> node) {
        root.then(node);
    }

    /**
     * Returns whether a command matched and discards the command's int result. Brigadier's execute
     * returns that result and throws CommandSyntaxException when nothing matches.
     */
    public boolean execute(String command, S source) {
        List<String> words = Pattern.compile("\"[^\"]*\"|\\S+").matcher(command).results()
            .map(word -> word.group().replace("\"", "")).toList();
        Map<String, Object> arguments = new HashMap<>();
        Node<S> node = root.find(words, 0, arguments);
        if (node != null) {
            node.command.applyAsInt(new CommandContext<>(source, arguments));
        }
        return node != null;
    }

    public interface ArgumentType<T> {
        T parse(String word);
    }

    public record CommandContext<S>(S getSource, Map<String, Object> arguments) {
    }

    public record Node<S>(String name, ArgumentType<?> type, List<Node<S>> children, ToIntFunction<CommandContext<S>> command) {

        public Node(String name, ArgumentType<?> type) {
            this(name, type, new ArrayList<>(), null);
        }

        public Node<S> then(Node<S> child) {
            children.add(child.type == null ? 0 : children.size(), child);
            return this;
        }

        public Node<S> executes(ToIntFunction<CommandContext<S>> command) {
            return new Node<>(name, type, children, command);
        }

        private Node<S> find(List<String> words, int index, Map<String, Object> arguments) {
            if (index == words.size()) {
                return command != null ? this : null;
            }
            String word = words.get(index);
            for (Node<S> child : children) {
                Object value = child.type == null ? (child.name.equals(word) ? word : null) : child.type.parse(word);
                if (value != null) {
                    arguments.put(child.name, value);
                    Node<S> found = child.find(words, index + 1, arguments);
                    if (found != null || child.type == null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
