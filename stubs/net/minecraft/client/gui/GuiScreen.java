// Stand-in of the host (Minecraft client): a screen over the game.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen {
    public void drawScreen(Minecraft mc) {}
}
