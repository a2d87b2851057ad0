// Stand-in of the host (Minecraft client): a custom payload: its channel name and data bytes.
package net.minecraft.network.packet;

public class Packet250CustomPayload {

    public String field_73630_a;
    public byte[] field_73629_c;

    public Packet250CustomPayload(String channel, byte[] data) {
        field_73630_a = channel;
        field_73629_c = data;
    }
}
