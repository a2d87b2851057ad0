// Stand-in of the host (Minecraft client): an item with a display name and lore lines.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public class ItemStack {

    private final String displayName;
    private final List<String> lore;

    public ItemStack(String displayName, String... lore) {
        this.displayName = displayName;
        this.lore = Arrays.asList(lore);
    }

    /** The tooltip: the display name, then the lore lines. */
    public List<String> func_82840_a(EntityPlayer player, boolean advanced) {
        List<String> tooltip = new ArrayList<>();
        tooltip.add(displayName);
        tooltip.addAll(lore);
        return tooltip;
    }
}
