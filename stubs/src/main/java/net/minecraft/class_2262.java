// Stand-in for Minecraft's BlockPosArgumentType: three coordinates, each absolute or ~ relative.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2262 {
    public static ArgumentType<String[]> method_9698() {
        return reader -> {
            // Local ^ coordinates are not accepted here, unlike Minecraft's argument.
            String[] coordinates = {reader.readWord(), reader.readWord(), reader.readWord()};
            for (String c : coordinates) {
                coordinate(c, 0);
            }
            return coordinates;
        };
    }

    public static class_2338 method_48299(CommandContext<class_2168> ctx, String name) throws CommandSyntaxException {
        String[] c = ctx.getArgument(name, String[].class);
        class_243 origin = ctx.getSource().method_9222();
        return new class_2338(coordinate(c[0], origin.x()), coordinate(c[1], origin.y()), coordinate(c[2], origin.z()));
    }

    private static int coordinate(String text, double origin) throws CommandSyntaxException {
        try {
            if (!text.startsWith("~")) {
                return Integer.parseInt(text);
            }
            return (int) Math.floor(origin) + (text.length() > 1 ? Integer.parseInt(text.substring(1)) : 0);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid position: " + text);
        }
    }
}
