// Stand-in of the host (Minecraft client): item lighting, which the stand-in items do not need.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74520_c() {}
    public static void func_74518_a() {}
}
