package com.mivatec.nmare.visual;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Field;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

/**
 * Рисует overlay поверх слотов открытого GuiContainer (инвентарь).
 * Вызывается каждый рендер-тик когда инвентарь открыт.
 *
 * Рисуем только для слотов с предметами на кулдауне.
 * Работает через позиции слотов из GuiContainer.field_74193_d (inventorySlots).
 */
@SideOnly(Side.CLIENT)
public class GuiCooldownRenderer implements ITickHandler {

    // Последний открытый GUI — для отсчёта тиков с момента его открытия
    private GuiContainer lastGui = null;
    /**
     * Counted in render ticks and reset when the screen instance changes or no container is open.
     */
    private int ticksSinceOpen = 0;

    @Override
    public void tickStart(EnumSet<TickType> type, Object... tickData) {}

    @Override
    public void tickEnd(EnumSet<TickType> type, Object... tickData) {
        Minecraft mc = Minecraft.func_71410_x();

        // Leaving any container resets tracking, so reopening one waits again.
        if (!(mc.field_71462_r instanceof GuiContainer)) {
            lastGui = null;
            ticksSinceOpen = 0;
            return;
        }
        if (mc.field_71439_g == null) return;
        // With no active names there is nothing to draw, so the reflection and the slot loop are
        // skipped.
        if (CooldownVisualMod.activeCooldowns.getActiveNames().isEmpty()) return;

        GuiContainer gui = (GuiContainer) mc.field_71462_r;
        if (gui != lastGui) {
            lastGui = gui;
            ticksSinceOpen = 0;
        }
        // The first two render ticks after opening are skipped; drawing starts on the third.
        ticksSinceOpen++;

        // Ждём 3 тика после открытия GUI
        if (ticksSinceOpen < 3) return;

        FontRenderer fr = mc.field_71466_p;

        // Получаем доступ к позиции GUI (guiLeft, guiTop) через reflection
        // Both values are read by walking the class chain. A field that is not found gives 0,
        // which places overlays relative to the screen origin.
        int guiLeft = getIntField(gui, "field_74198_m");
        int guiTop  = getIntField(gui, "field_74197_n");

        // All attributes are saved and the depth test is turned off so the overlays are not hidden
        // by earlier drawing. They are restored after the loop.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glDisable(GL11.GL_DEPTH_TEST);

        // Перебираем слоты инвентаря
        for (Object slotObj : gui.field_74193_d.field_75151_b) {
            // The cast assumes every entry in the list is a Slot.
            Slot slot = (Slot) slotObj;
            if (!slot.func_75216_d()) continue; // пустой

            // Only slots of the player's own inventory (armour, main inventory and hotbar) are
            // drawn, in any container; the others, such as crafting slots, are skipped.
            if (slot.field_75224_c != mc.field_71439_g.field_71071_by) continue;

            ItemStack stack = slot.func_75211_c();
            String matchedEnch = findEnchInLore(stack);
            if (matchedEnch == null) continue;

            if (!CooldownVisualMod.activeCooldowns.isOnCooldown(matchedEnch)) continue;

            float progress  = CooldownVisualMod.activeCooldowns.getProgress(matchedEnch);
            float remaining = CooldownVisualMod.activeCooldowns.getRemainingSeconds(matchedEnch);

            // Координаты слота в окне GUI
            // Slot positions are relative to the GUI's left and top corner.
            int iconX = guiLeft + slot.field_75223_e;
            int iconY = guiTop  + slot.field_75221_f;

            drawCooldownOverlay(iconX, iconY, progress);
            drawTimer(fr, iconX, iconY, remaining);
        }

        GL11.glPopAttrib();
    }

    /**
     * Searches declared fields from the runtime class up through its superclasses, matching both
     * name and int type. The first readable match wins, and 0 is returned if none is found.
     */
    private int getIntField(Object obj, String name) {
        Class<?> clazz = obj.getClass();
        while (clazz != null) {
            for (Field f : clazz.getDeclaredFields()) {
                if (f.getType() == int.class && f.getName().equals(name)) {
                    f.setAccessible(true);
                    try { return f.getInt(obj); } catch (Exception ignored) {}
                }
            }
            clazz = clazz.getSuperclass();
        }
        return 0;
    }

    /**
     * Same matching as the hotbar renderer: the first active name whose cleaned text appears,
     * ignoring case, in a cleaned tooltip line.
     */
    private String findEnchInLore(ItemStack stack) {
        List tooltip;
        try {
            tooltip = stack.func_82840_a(Minecraft.func_71410_x().field_71439_g, false);
        } catch (Exception e) { return null; }
        if (tooltip == null) return null;

        for (String enchName : CooldownVisualMod.activeCooldowns.getActiveNames()) {
            String cleanEnch = stripColor(enchName);
            for (Object line : tooltip) {
                if (line == null) continue;
                String cleanLine = stripColor(line.toString());
                if (cleanLine.toLowerCase().contains(cleanEnch.toLowerCase())) {
                    return enchName;
                }
            }
        }
        return null;
    }

    private void drawCooldownOverlay(int x, int y, float progress) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // Same alpha ramp as the hotbar. Blending is left on here and is restored by glPopAttrib
        // in tickEnd.
        GL11.glColor4f(0f, 0f, 0f, 0.25f + progress * 0.55f);
        int overlayHeight = (int)(16 * progress);
        drawRect(x, y + (16 - overlayHeight), x + 16, y + 16);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1f, 1f, 1f, 1f);
    }

    /**
     * Same text and colour rules as the hotbar timer.
     */
    private void drawTimer(FontRenderer fr, int iconX, int iconY, float remaining) {
        String text = remaining >= 10f
                ? String.valueOf((int) Math.ceil(remaining))
                : String.format("%.1f", remaining);
        int textX = iconX + 8 - fr.func_78256_a(text) / 2;
        int textY = iconY + 5;
        fr.func_78276_b(text, textX + 1, textY + 1, 0x000000);
        fr.func_78276_b(text, textX,     textY,     remaining <= 3.0f ? 0xFFFF55 : 0xFFFFFF);
    }

    private void drawRect(int x1, int y1, int x2, int y2) {
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(x1, y1);
        GL11.glVertex2f(x1, y2);
        GL11.glVertex2f(x2, y2);
        GL11.glVertex2f(x2, y1);
        GL11.glEnd();
    }

    private String stripColor(String s) {
        return s.replaceAll("[§&][0-9a-fk-orA-FK-OR]", "").trim();
    }

    @Override
    public EnumSet<TickType> ticks() { return EnumSet.of(TickType.RENDER); }

    @Override
    public String getLabel() { return "GuiCooldownRenderer"; }
}
