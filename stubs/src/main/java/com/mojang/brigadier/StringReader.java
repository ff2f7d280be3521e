// Stand-in for Brigadier's StringReader: reads a command word by word.
package com.mojang.brigadier;

public class StringReader {
    private final String string;
    public int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    /** The text up to the next space; the cursor moves past that space. */
    public String readWord() {
        int end = string.indexOf(' ', cursor);
        end = end < 0 ? string.length() : end;
        String word = string.substring(cursor, end);
        cursor = Math.min(end + 1, string.length());
        return word;
    }

    public String readRemaining() {
        String rest = string.substring(cursor);
        cursor = string.length();
        return rest;
    }
}
