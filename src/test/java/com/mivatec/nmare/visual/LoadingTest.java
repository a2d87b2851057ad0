/*
 * Checks in one run that a server-side load leaves the mod inert and that a later client-side load
 * wires every part. The parts are the packet handler, the hotbar overlay, drawing on container
 * slots and clearing on world unload. The server load must come first, while the registries are
 * still empty. Otherwise a client registration could answer its packet.
 */
package com.mivatec.nmare.visual;

import static example.CooldownDemo.payload;
import static example.CooldownDemo.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import org.junit.Test;

/** Runs in a JVM of its own (surefire's reuseForks=false), so the host's registries start empty. */
public class LoadingTest {

    @Test
    public void serverProxyRegistersNothingAndClientProxyJoinsEveryPart() throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71439_g = new EntityPlayer();
        mc.field_71439_g.field_71071_by.field_70462_a[0] = new ItemStack("Fire staff");

        Loader.load(CooldownVisualMod.class, Side.SERVER);
        send(payload(12f, "Fire"));
        // No handler reached the channel, so the packet started nothing.
        assertTrue(CooldownVisualMod.activeCooldowns.getActiveNames().isEmpty());

        Loader.load(CooldownVisualMod.class, Side.CLIENT);
        send(payload(12f, "Fire"));
        assertEquals(Arrays.asList("Fire"), CooldownVisualMod.activeCooldowns.getActiveNames());
        mc.renderFrame(ElementType.HOTBAR);
        // Two strings: the black shadow and the white timer of slot 0.
        assertEquals(2, mc.field_71466_p.drawn.size());

        Container container = new Container();
        container.field_75151_b.add(new Slot(mc.field_71439_g.field_71071_by, 0, 8, 142));
        mc.field_71462_r = new GuiContainer(container, 0, 0);
        // The container slot shows from the third frame, and an open screen hides the hotbar
        // overlay. So both strings come from the container.
        for (int tick = 0; tick < 3; tick++) mc.renderFrame(ElementType.HOTBAR);
        assertEquals(2, mc.field_71466_p.drawn.size());

        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(new World(true)));
        // Unloading the remote world empties the cooldowns.
        assertTrue(CooldownVisualMod.activeCooldowns.getActiveNames().isEmpty());
    }
}
