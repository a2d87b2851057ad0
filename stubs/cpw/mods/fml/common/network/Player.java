// Stand-in of the host (FML): the player a packet came through.
package cpw.mods.fml.common.network;

public interface Player {}
