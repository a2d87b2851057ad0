// Plays the host: loads the mod as FML does on the client, then runs each of its jobs in a real window.
package example;

import com.mivatec.nmare.visual.CooldownVisualMod;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class CooldownDemo {

    public static void main(String[] args) throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        Loader.load(CooldownVisualMod.class, Side.CLIENT);

        EntityPlayer player = new EntityPlayer();
        InventoryPlayer inventory = player.field_71071_by;
        inventory.field_70462_a[0] = new ItemStack("§6Blade of Embers", "§cFIREBALL §7ready");
        inventory.field_70462_a[1] = new ItemStack("Frost Wand", "&bice nova");
        inventory.field_70462_a[2] = new ItemStack("Plain Stick", "Nothing special");
        inventory.field_70460_b[3] = new ItemStack("Iron Helmet", "§aStone Skin");
        mc.field_71439_g = player;
        mc.field_71441_e = new World(true);

        send(payload(25f, "§eFireball"));
        send(payload(9.5f, "Ice Nova"));
        send(payload(15f, "stone skin"));
        send(new byte[] {1, 0x41});

        render(mc, "In game (hotbar and armour)");

        Container container = new Container();
        // the player's inventory screen: armour (helmet first) down the left, the main rows, the hotbar at the bottom
        for (int i = 0; i < 4; i++) container.field_75151_b.add(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        for (int i = 9; i < 36; i++) container.field_75151_b.add(new Slot(inventory, i, 8 + (i % 9) * 18, 84 + (i / 9 - 1) * 18));
        for (int i = 0; i < 9; i++) container.field_75151_b.add(new Slot(inventory, i, 8 + i * 18, 142));
        int scale = mc.scaleFactor();
        mc.field_71462_r = new GuiContainer(container, (mc.field_71443_c / scale - 176) / 2, (mc.field_71440_d / scale - 166) / 2);
        render(mc, "Inventory open");

        MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(mc.field_71441_e));
        System.out.println("Active cooldowns after the world unloads: "
                + CooldownVisualMod.activeCooldowns.getActiveNames());
        mc.shutdown();
    }

    /** A cooldown packet as the server sends it: type 1, the seconds, the name. */
    public static byte[] payload(float seconds, String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(1);
        out.writeFloat(seconds);
        out.writeUTF(name);
        return bytes.toByteArray();
    }

    public static void send(byte[] data) {
        NetworkRegistry.instance().handleCustomPacket(null, new Packet250CustomPayload(CooldownVisualMod.CHANNEL, data), null);
    }

    /** About three seconds of frames, then the strings drawn in the last one. */
    static void render(Minecraft mc, String title) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            mc.renderFrame(RenderGameOverlayEvent.ElementType.HOTBAR);
            mc.swapBuffers();
            Thread.sleep(20);
        }
        System.out.println(title + ", strings drawn in the last frame:");
        for (String line : mc.field_71466_p.drawn) System.out.println("  " + line);
    }
}
