// Stand-in for Minecraft's IdentifierArgumentType.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2232 {
    public static ArgumentType<class_2960> method_9441() {
        return reader -> {
            try {
                // Reads to the next space, not to the first invalid identifier character.
                return class_2960.method_60654(reader.readWord());
            } catch (IllegalArgumentException e) {
                throw new CommandSyntaxException(e.getMessage());
            }
        };
    }

    public static class_2960 method_9443(CommandContext<class_2168> ctx, String name) {
        return ctx.getArgument(name, class_2960.class);
    }
}
