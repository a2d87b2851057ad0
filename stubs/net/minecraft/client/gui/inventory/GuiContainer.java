// Stand-in of the host (Minecraft client): a screen of a container's slots, placed at its left and top.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public class GuiContainer extends GuiScreen {

    public Container field_74193_d;
    protected int field_74198_m;
    protected int field_74197_n;

    public GuiContainer(Container container, int guiLeft, int guiTop) {
        field_74193_d = container;
        field_74198_m = guiLeft;
        field_74197_n = guiTop;
    }

    /** Draws the item of each filled slot. */
    @Override
    public void drawScreen(Minecraft mc) {
        RenderItem renderItem = new RenderItem();
        for (Slot slot : field_74193_d.field_75151_b) {
            if (!slot.func_75216_d()) continue;
            renderItem.func_82406_b(mc.field_71466_p, mc.field_71446_o, slot.func_75211_c(),
                    field_74198_m + slot.field_75223_e, field_74197_n + slot.field_75221_f);
        }
    }
}
