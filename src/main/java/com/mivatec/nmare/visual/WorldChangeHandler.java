/*
 * Empties every stored cooldown when a client world unloads, so timers do not carry into the next
 * world.
 */
package com.mivatec.nmare.visual;

import java.lang.reflect.Field;

import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.world.WorldEvent;

public class WorldChangeHandler {
    @ForgeSubscribe
    public void onWorldUnload(WorldEvent.Unload event) {
        try {
            // The flag is read as a public field by reflection; if that lookup or the read fails,
            // the catch clears the store anyway.
            Field f = event.world.getClass().getField("isRemote");
            f.setAccessible(true);
            boolean isRemote = f.getBoolean(event.world);
            if (isRemote) CooldownVisualMod.activeCooldowns.clear();
        } catch (Exception e) {
            // fallback: если isRemote не читается, всё равно чистим
            CooldownVisualMod.activeCooldowns.clear();
        }
    }
}
