// Stand-in of the host (Minecraft client): the player and its inventory.
package net.minecraft.entity.player;

public class EntityPlayer {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
}
