// Stand-in of the host (Minecraft client): the fields the mod reads, and a real GL window to draw in.
package net.minecraft.client;

import cpw.mods.fml.common.registry.TickRegistry;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;

public class Minecraft {

    private static Minecraft theMinecraft;

    public EntityPlayer field_71439_g;
    public World field_71441_e;
    public GuiScreen field_71462_r;
    public GameSettings field_71474_y = new GameSettings();
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public FontRenderer field_71466_p = new FontRenderer();
    public TextureManager field_71446_o = new TextureManager();
    private final long window;

    /** The one client; the first call opens its window on the X display. */
    public static Minecraft func_71410_x() {
        if (theMinecraft == null) theMinecraft = new Minecraft();
        return theMinecraft;
    }

    private Minecraft() {
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_X11);
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW found no X display (is DISPLAY set?)");
        GLFW.glfwWindowHint(GLFW.GLFW_RESIZABLE, GLFW.GLFW_FALSE);
        window = GLFW.glfwCreateWindow(field_71443_c, field_71440_d, "Minecraft", 0, 0);
        if (window == 0) throw new IllegalStateException("GLFW could not open a GL window");
        GLFW.glfwMakeContextCurrent(window);
        GL.createCapabilities();
    }

    /** The GUI scale: the largest, up to the setting (0: no limit), that leaves at least 320x240. */
    public int scaleFactor() {
        int setting = field_71474_y.field_74335_Z, scale = 1;
        while ((setting == 0 || scale < setting) && field_71443_c / (scale + 1) >= 320
                && field_71440_d / (scale + 1) >= 240) scale++;
        return scale;
    }

    /**
     * One frame of the GUI: clears it, sets the GUI projection, forgets the strings drawn before, draws the open
     * screen, posts the overlay event of the given element and runs the render tick handlers.
     */
    public void renderFrame(RenderGameOverlayEvent.ElementType element) {
        int scale = scaleFactor();
        GL11.glViewport(0, 0, field_71443_c, field_71440_d);
        GL11.glClearColor(0.6f, 0.6f, 0.6f, 1f);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, field_71443_c / scale, field_71440_d / scale, 0, -1, 1);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        field_71466_p.drawn.clear();
        if (field_71462_r != null) field_71462_r.drawScreen(this);
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(element));
        TickRegistry.renderTick();
    }

    public void swapBuffers() {
        GLFW.glfwSwapBuffers(window);
        GLFW.glfwPollEvents();
    }

    public void shutdown() {
        GLFW.glfwDestroyWindow(window);
        GLFW.glfwTerminate();
        theMinecraft = null;
    }
}
