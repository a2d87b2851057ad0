// Stand-in of the host (FML): keeps packet handlers by channel and hands each payload to its channel's handlers.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

public class NetworkRegistry {

    private static final NetworkRegistry INSTANCE = new NetworkRegistry();
    private final Map<String, List<IPacketHandler>> handlers = new HashMap<>();

    public static NetworkRegistry instance() { return INSTANCE; }

    public void registerChannel(IPacketHandler handler, String channel) {
        handlers.computeIfAbsent(channel, c -> new ArrayList<>()).add(handler);
    }

    /** The host's side: a payload received from the server. */
    public void handleCustomPacket(INetworkManager manager, Packet250CustomPayload packet, Player player) {
        for (IPacketHandler handler : handlers.getOrDefault(packet.field_73630_a, Collections.emptyList())) {
            handler.onPacketData(manager, packet, player);
        }
    }
}
