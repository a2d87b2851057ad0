package com.mivatec.nmare.visual;

import cpw.mods.fml.common.event.FMLInitializationEvent;

/**
 * On the server side, init registers nothing, so no handler or channel exists there.
 */
public class CommonProxy {

    public void init(FMLInitializationEvent event) {
        // ничего на серверной стороне
    }
}
