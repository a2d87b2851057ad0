/*
 * Drives CooldownVisualMod end to end on the client. The mod is loaded once through Loader, and
 * cooldown packets go through NetworkRegistry with CooldownDemo.send. GUI frames are drawn with
 * Minecraft.renderFrame, then checked through the strings FontRenderer records and the red channel
 * of pixels read back from GL. The mod's ActiveCooldowns and the single Minecraft are shared by
 * every test, so resetClient empties the cooldowns and restores the player, screen, window size
 * and automatic GUI scale first.
 */
package com.mivatec.nmare.visual;

import static example.CooldownDemo.payload;
import static example.CooldownDemo.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/** The mod loaded on the client as FML loads it, driven through the host's registries in a real GL window. */
public class CooldownVisualTest {

    private static Minecraft mc;
    private static ActiveCooldowns cooldowns;

    @BeforeClass
    public static void loadMod() throws Exception {
        mc = Minecraft.func_71410_x();
        Loader.load(CooldownVisualMod.class, Side.CLIENT);
        // Captured once after loading; every test works on this same object.
        cooldowns = CooldownVisualMod.activeCooldowns;
    }

    @Before
    public void resetClient() {
        cooldowns.clear();
        mc.field_71439_g = new EntityPlayer();
        mc.field_71462_r = null;
        mc.field_71443_c = 854;
        mc.field_71440_d = 480;
        // 0 is automatic: at 854x480 that gives scale 2, since scale 3 would leave 284 wide, under
        // 320.
        mc.field_71474_y.field_74335_Z = 0;
    }

    /** Frames at 854x480 use gui scale 2: the red value of the pixel under GUI point (x, y). */
    private static int red(int x, int y) {
        ByteBuffer pixel = BufferUtils.createByteBuffer(4);
        // GL rows count up from the bottom of the 480-high window, so GUI point (173, 233) reads
        // window pixel (347, 13), inside its 2x2 block.
        GL11.glReadPixels(2 * x + 1, 480 - 2 * y - 1, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixel);
        // Masking turns the signed byte into 0-255.
        return pixel.get(0) & 0xFF;
    }

    /**
     * The frame clears to red 153 (0.6) and items draw as white 255 squares, so a value under 120
     * means something darker was drawn over them.
     */
    private static boolean dark(int x, int y) { return red(x, y) < 120; }

    private static List<String> frame() {
        // renderFrame empties the font's list first, so the returned live list holds only this
        // frame's strings until the next frame.
        mc.renderFrame(ElementType.HOTBAR);
        return mc.field_71466_p.drawn;
    }

    @Test
    public void packetStartsNamedCooldown() throws Exception {
        send(payload(12f, "§cFire"));
        // The name is kept exactly as sent, colour code included.
        assertEquals(Arrays.asList("§cFire"), cooldowns.getActiveNames());
        assertEquals(12f, cooldowns.getRemainingSeconds("§cFire"), 0.5f);
    }

    @Test
    public void packetsThatStartNoCooldownChangeNothing() throws Exception {
        byte[] valid = payload(5f, "Fire");
        // The registry delivers by channel name, so this payload never reaches the mod.
        NetworkRegistry.instance().handleCustomPacket(null, new Packet250CustomPayload("OtherChannel", valid), null);
        send(new byte[0]);
        byte[] otherType = valid.clone();
        otherType[0] = 2;
        send(otherType);
        // The 11-byte payload for "Fire" is 1 type byte, 4 float bytes, a 2-byte length and 4
        // characters; keeping 7 bytes leaves the length with no characters.
        send(Arrays.copyOf(valid, 7));
        assertTrue(cooldowns.getActiveNames().isEmpty());
    }

    @Test
    public void hotbarAndHelmetShowBarAndTimer() throws Exception {
        // The staff matches through its lore and the helmet through its name, although case and
        // colour codes differ from the packet's "&cfire".
        mc.field_71439_g.field_71071_by.field_70462_a[2] = new ItemStack("Staff", "§6FIRE §7spell");
        mc.field_71439_g.field_71071_by.field_70460_b[3] = new ItemStack("Helmet", "&aFire ward");
        send(payload(12.3f, "&cfire"));
        // 12.3 s is drawn as 13. Each timer is a black string one pixel right and down, then the
        // white one.
        List<String> drawn = frame();
        // hotbar at 427x240: starts at x 122, icons at y 221; slot 2 sits at x 165; the armour row at y 175
        assertEquals(Arrays.asList("13 at 168,227 colour 000000", "13 at 167,226 colour FFFFFF",
                "13 at 128,181 colour 000000", "13 at 127,180 colour FFFFFF"), drawn);
        assertTrue(dark(165 + 8, 221 + 12));
        // Slot 1 is empty, so it shows only the grey background.
        assertFalse(dark(145 + 8, 221 + 12));
        assertTrue(dark(125 + 8, 175 + 12));
    }

    @Test
    public void overlayDrawsOnlyForHotbarWithNoScreenOpen() throws Exception {
        mc.field_71439_g.field_71071_by.field_70462_a[0] = new ItemStack("Fire staff");
        send(payload(12f, "Fire"));
        mc.renderFrame(ElementType.ALL);
        // ElementType.ALL draws nothing; only the HOTBAR event gets the overlay.
        assertTrue(mc.field_71466_p.drawn.isEmpty());
        assertFalse(dark(125 + 8, 221 + 12));
        mc.field_71462_r = new GuiScreen();
        // Any open screen suppresses the hotbar overlay.
        assertTrue(frame().isEmpty());
    }

    @Test
    public void barRisesFromBottomAndTimerTurnsYellowBelowThreeSeconds() throws Exception {
        mc.field_71439_g.field_71071_by.field_70462_a[0] = new ItemStack("Fire staff");
        send(payload(3.2f, "Fire"));
        // 3.2 - 1.5 leaves about 1.7 s, and 1.7 / 3.2 of 16 rows is about 8.5 rows up from the
        // bottom: rows 15 and 9 are covered, row 6 is not.
        Thread.sleep(1500);
        List<String> drawn = frame();
        // about 1.7 s of 3.2 s left: a bar of about 8 of the 16 rows, at the bottom
        assertTrue(dark(133, 221 + 15));
        assertTrue(dark(133, 221 + 9));
        assertFalse(dark(133, 221 + 6));
        // Under three seconds the timer shows one decimal in FFFF55. The decimal separator follows
        // the default locale, hence [.,]. The first argument puts the drawn string in any failure
        // message.
        assertTrue(drawn.get(1), drawn.get(1).matches("1[.,]\\d at \\d+,226 colour FFFF55"));
    }

    @Test
    public void hotbarFollowsTheGamesGuiScale() throws Exception {
        mc.field_71439_g.field_71071_by.field_70462_a[0] = new ItemStack("Fire staff");
        send(payload(12f, "Fire"));
        // automatic at 1280x720 and 2560x1440, and a setting of 4 at 854x480, give scales 3, 6 and 2:
        // 426x240 or 427x240, where the hotbar starts at 122 and its icons at y 221
        for (int[] screen : new int[][] {{1280, 720, 0}, {2560, 1440, 0}, {854, 480, 4}}) {
            mc.field_71443_c = screen[0];
            mc.field_71440_d = screen[1];
            mc.field_71474_y.field_74335_Z = screen[2];
            // Index 1 is the white text. In all three sizes it lands at 127,226, slot 0 at x 125.
            assertEquals("12 at 127,226 colour FFFFFF", frame().get(1));
        }
    }

    @Test
    public void containerSlotShowsBarAndTimerFromThirdTick() throws Exception {
        mc.field_71439_g.field_71071_by.field_70462_a[0] = new ItemStack("Fire staff");
        send(payload(12f, "Fire"));
        Container container = new Container();
        InventoryPlayer craftingGrid = new InventoryPlayer();
        craftingGrid.field_70462_a[0] = new ItemStack("Fire staff");
        // The crafting grid holds a matching item, but it is not the player's inventory.
        container.field_75151_b.add(new Slot(craftingGrid, 0, 30, 17));
        container.field_75151_b.add(new Slot(mc.field_71439_g.field_71071_by, 0, 8, 142));
        GuiContainer gui = new GuiContainer(container, 100, 20);
        for (int open = 0; open < 2; open++) {
            mc.field_71462_r = gui;
            // The first two frames after a container opens draw no cooldowns.
            assertTrue(frame().isEmpty());
            assertTrue(frame().isEmpty());
            // only the player's slot, at guiLeft + 8, guiTop + 142
            assertEquals(Arrays.asList("12 at 111,168 colour 000000", "12 at 110,167 colour FFFFFF"), frame());
            assertTrue(dark(108 + 8, 162 + 12));
            assertFalse(dark(130 + 8, 37 + 12));
            mc.field_71462_r = null;
            // A frame with no screen lets the next opening wait its two frames again, as the
            // second pass asserts.
            frame();
        }
    }

    @Test
    public void unloadingClientWorldClearsCooldownsButServerWorldKeepsThem() throws Exception {
        send(payload(12f, "Fire"));
        // A world with isRemote false leaves the cooldowns; only the remote world's unload clears
        // them.
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(new World(false)));
        assertEquals(Arrays.asList("Fire"), cooldowns.getActiveNames());
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(new World(true)));
        assertTrue(cooldowns.getActiveNames().isEmpty());
    }
}
