// Stand-in of the host (FML): keeps the client's tick handlers and runs those of RENDER once a frame.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class TickRegistry {

    private static final List<ITickHandler> clientHandlers = new ArrayList<>();

    /** Only the client runs here, so handlers for the server side are not kept. */
    public static void registerTickHandler(ITickHandler handler, Side side) {
        if (side == Side.CLIENT) clientHandlers.add(handler);
    }

    /** The host's side: called once a frame, after the frame is drawn. */
    public static void renderTick() {
        EnumSet<TickType> render = EnumSet.of(TickType.RENDER);
        for (ITickHandler handler : clientHandlers) {
            if (!handler.ticks().contains(TickType.RENDER)) continue;
            handler.tickStart(render);
            handler.tickEnd(render);
        }
    }
}
