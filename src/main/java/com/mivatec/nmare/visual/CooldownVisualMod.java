/*
 * Mod entry point: it declares the mod and its packet channel, creates the shared cooldown store
 * at initialization, then hands off to the side-specific proxy.
 */
package com.mivatec.nmare.visual;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;

@Mod(modid = CooldownVisualMod.MODID, name = CooldownVisualMod.NAME, version = CooldownVisualMod.VERSION)
@NetworkMod(channels = {CooldownVisualMod.CHANNEL}, serverSideRequired = false, clientSideRequired = true)
public class CooldownVisualMod {

    public static final String MODID   = "cooldownvisual";
    public static final String NAME    = "Cooldown Visual";
    public static final String VERSION = "1.0";

    // Канал, по которому клиент принимает пакеты кулдаунов
    public static final String CHANNEL = "CooldownSync";

    @SidedProxy(
            clientSide = "com.mivatec.nmare.visual.ClientProxy",
            serverSide = "com.mivatec.nmare.visual.CommonProxy"
    )
    public static CommonProxy proxy;

    // Shared by the renderers, the packet handler and the world-unload handler; it stays null
    // until init runs.
    public static ActiveCooldowns activeCooldowns;

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Created before proxy.init, so the handlers registered there find the store already set.
        activeCooldowns = new ActiveCooldowns();
        proxy.init(event);
    }
}
