// Stand-in of the host (Minecraft client): the GUI scale setting; 0 means automatic.
package net.minecraft.client.settings;

public class GameSettings {
    public int field_74335_Z;
}
