// Stand-in of the host (Minecraft client): the connection a packet came in on.
package net.minecraft.network;

public interface INetworkManager {}
