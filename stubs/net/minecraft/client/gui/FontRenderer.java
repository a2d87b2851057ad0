// Stand-in of the host (Minecraft client): measures text, and keeps what it is asked to draw instead of glyphs.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {

    /** Each string drawn in this frame, as "text at x,y colour RRGGBB". */
    public final List<String> drawn = new ArrayList<>();

    /** Width in GUI pixels: 6 for each character. */
    public int func_78256_a(String text) {
        return text.length() * 6;
    }

    public void func_78276_b(String text, int x, int y, int colour) {
        drawn.add(String.format("%s at %d,%d colour %06X", text, x, y, colour));
    }
}
