// Stand-in of the host (Minecraft client): the texture store, which the stand-in items do not use.
package net.minecraft.client.renderer.texture;

public class TextureManager {}
