// Stand-in of the host (Minecraft client): a world, on the client (remote) or on the server.
package net.minecraft.world;

public class World {

    public boolean isRemote;

    public World(boolean isRemote) { this.isRemote = isRemote; }
}
