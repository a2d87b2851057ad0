// Stand-in of the host (Minecraft client): a container slot showing one index of an inventory.
package net.minecraft.inventory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class Slot {

    public final InventoryPlayer field_75224_c;
    private final int index;
    public final int field_75223_e;
    public final int field_75221_f;

    public Slot(InventoryPlayer inventory, int index, int x, int y) {
        field_75224_c = inventory;
        this.index = index;
        field_75223_e = x;
        field_75221_f = y;
    }

    public boolean func_75216_d() { return func_75211_c() != null; }

    public ItemStack func_75211_c() { return field_75224_c.func_70301_a(index); }
}
