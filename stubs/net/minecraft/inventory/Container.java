// Stand-in of the host (Minecraft client): the slots of an open inventory.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

public class Container {
    public final List<Slot> field_75151_b = new ArrayList<>();
}
