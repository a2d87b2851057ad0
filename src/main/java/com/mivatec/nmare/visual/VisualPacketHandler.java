/*
 * Turns custom payload packets on the CooldownSync channel into cooldown starts. The payload is
 * read as a type byte; for type 1 it is followed by a float of seconds and a modified-UTF name,
 * both passed to ActiveCooldowns.start.
 */
package com.mivatec.nmare.visual;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

/**
 * Принимает пакеты кулдаунов.
 * Обрабатывается формат byte(1) + float + String
 */
public class VisualPacketHandler implements IPacketHandler {

    @Override
    public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player) {
        if (!CooldownVisualMod.CHANNEL.equals(packet.field_73630_a)) return;
        if (packet.field_73629_c == null || packet.field_73629_c.length == 0) return;

        try {
            DataInputStream dis = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
            byte type = dis.readByte();

            // Any other type value is read and then dropped.
            if (type == 1) {
                // запуск cooldown
                float seconds = dis.readFloat();
                String enchName = dis.readUTF();
                CooldownVisualMod.activeCooldowns.start(enchName, seconds);
            }
        } catch (Exception e) {
            // A truncated or malformed payload makes DataInputStream throw; the error is only
            // logged and no cooldown starts.
            System.err.println("[CooldownVisual] Packet parse error: " + e.getMessage());
        }
    }
}
