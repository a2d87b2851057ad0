/*
 * Registers the client-side parts at initialization: the HUD overlay and the world-unload handler
 * on the Forge event bus, the inventory renderer as a client tick handler, and the packet handler
 * on the mod's channel.
 */
package com.mivatec.nmare.visual;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraftforge.common.MinecraftForge;

@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

    @Override
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new CooldownOverlayRenderer());
        MinecraftForge.EVENT_BUS.register(new WorldChangeHandler());
        TickRegistry.registerTickHandler(new GuiCooldownRenderer(), Side.CLIENT);
        NetworkRegistry.instance().registerChannel(new VisualPacketHandler(), CooldownVisualMod.CHANNEL);
    }
}
