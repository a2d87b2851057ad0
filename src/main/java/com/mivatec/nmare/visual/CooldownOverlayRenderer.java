/*
 * Runs after the HUD hotbar is drawn. It shades each hotbar item and each worn armour piece whose
 * tooltip mentions a cooldown still running in the shared ActiveCooldowns, and prints the seconds
 * left on it. Positions are worked out in GUI units from the display size and the scale setting.
 * Hotbar slots sit 20 units apart from the hotbar's left edge, and armour gets its own row of
 * icons above the hotbar. For each match the dark bar is drawn before the timer, so the number
 * stays on top.
 */
package com.mivatec.nmare.visual;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.ForgeSubscribe;

import org.lwjgl.opengl.GL11;

/**
 * Рисует overlay кулдауна поверх hotbar и надетой брони.
 *
 * Предмет сопоставляется с кулдауном по tooltip: название кулдауна
 * (без кодов цвета) должно содержаться в одной из строк tooltip.
 */
public class CooldownOverlayRenderer {

    /**
     * Armour index 3 is drawn at the leftmost position, down to index 0 at the fourth.
     */
    private static final int[] ARMOR_DISPLAY_ORDER = {3, 2, 1, 0};

    @ForgeSubscribe
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // Post fires once per HUD element, so filtering to HOTBAR draws once per frame, after the
        // hotbar itself.
        if (event.type != RenderGameOverlayEvent.ElementType.HOTBAR) return;

        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;
        // Nothing is drawn while field_71462_r is set; GuiCooldownRenderer reads the same field as
        // the open container GUI and draws there instead.
        if (mc.field_71462_r != null) return;

        int guiScale = mc.field_71474_y.field_74335_Z;
        // As in the game, the factor grows while the next step still leaves at least 320x240, up to
        // the setting; 0 means automatic, with no upper bound. For example, 1280x720 gives 3,
        // 1920x1080 gives 4, and a setting of 4 on 854x480 gives 2.
        int scaleFactor = 1;
        while ((guiScale == 0 || scaleFactor < guiScale) &&
                mc.field_71443_c / (scaleFactor + 1) >= 320 &&
                mc.field_71440_d / (scaleFactor + 1) >= 240) scaleFactor++;

        // Dividing pixels by the factor gives GUI units; for example, 1920x1080 at factor 4 is
        // 480x270.
        int screenWidth  = mc.field_71443_c / scaleFactor;
        int screenHeight = mc.field_71440_d / scaleFactor;
        FontRenderer fr  = mc.field_71466_p;

        // The 182-unit hotbar is centred, so its left edge is half the width minus 91; a width of
        // 480 gives 149.
        int hotbarStartX = screenWidth  / 2 - 91;
        int hotbarStartY = screenHeight - 22;

        // Основной hotbar
        for (int slot = 0; slot < 9; slot++) {
            ItemStack stack = mc.field_71439_g.field_71071_by.func_70301_a(slot);
            if (stack == null) continue;

            String matchedEnch = findEnchInLore(stack);
            if (matchedEnch == null) continue;
            // Checked again with a fresh clock reading, so an entry that expired after
            // getActiveNames ran is removed here and skipped.
            if (!CooldownVisualMod.activeCooldowns.isOnCooldown(matchedEnch)) continue;

            float progress  = CooldownVisualMod.activeCooldowns.getProgress(matchedEnch);
            float remaining = CooldownVisualMod.activeCooldowns.getRemainingSeconds(matchedEnch);

            // The +3 moves into the slot frame; for example, slot 2 with a left edge of 149 gives
            // 149 + 40 + 3 = 192.
            int iconX = hotbarStartX + slot * 20 + 3;
            int iconY = hotbarStartY + 3;

            drawCooldownOverlay(iconX, iconY, progress);
            drawTimer(fr, iconX, iconY, remaining);
        }

        // Броня
        int armorRowY  = screenHeight - 39;

        for (int i = 0; i < ARMOR_DISPLAY_ORDER.length; i++) {
            int armorSlot = ARMOR_DISPLAY_ORDER[i];
            ItemStack stack = mc.field_71439_g.field_71071_by.field_70460_b[armorSlot];
            if (stack == null) continue;

            String matchedEnch = findEnchInLore(stack);
            if (matchedEnch == null) continue;
            if (!CooldownVisualMod.activeCooldowns.isOnCooldown(matchedEnch)) continue;

            float progress  = CooldownVisualMod.activeCooldowns.getProgress(matchedEnch);
            float remaining = CooldownVisualMod.activeCooldowns.getRemainingSeconds(matchedEnch);

            // Armour icons reuse the x positions of the first four hotbar slots, 65 units above
            // the bottom; a height of 270 gives y 205.
            int iconX = hotbarStartX + i * 20 + 3;
            int iconY = armorRowY - 26;

            // Armour items are drawn here with their own background, while hotbar items are only
            // overlaid. The order background, item, shade, text keeps each layer above the one
            // before it.
            drawSlotBackground(iconX, iconY);
            drawItemIcon(mc, stack, iconX, iconY);
            drawCooldownOverlay(iconX, iconY, progress);
            drawTimer(fr, iconX, iconY, remaining);
        }
    }

    private void drawSlotBackground(int x, int y) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(0f, 0f, 0f, 0.5f);
        drawRect(x - 1, y - 1, x + 17, y + 17);
        GL11.glColor4f(1f, 1f, 1f, 1f);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    private void drawItemIcon(Minecraft mc, ItemStack stack, int x, int y) {
        try {
            // Saves all GL attributes and the matrix so that item rendering state does not leak
            // into later overlays; finally restores them even if rendering throws.
            GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
            GL11.glPushMatrix();
            RenderHelper.func_74520_c();
            RenderItem ri = new RenderItem();
            ri.func_82406_b(mc.field_71466_p, mc.field_71446_o, stack, x, y);
            RenderHelper.func_74518_a();
        } catch (Exception ignored) {
        } finally {
            GL11.glPopMatrix();
            GL11.glPopAttrib();
        }
    }

    /**
     * Получить tooltip предмета и найти название активного cooldown-enchant.
     *
     * Из названия кулдауна и из каждой строки tooltip убираются коды цвета,
     * затем без учёта регистра проверяется, содержит ли строка название.
     */
    private String findEnchInLore(ItemStack stack) {
        List tooltip;
        try {
            // The tooltip is built for the current player; any exception counts as no match.
            tooltip = stack.func_82840_a(Minecraft.func_71410_x().field_71439_g, false);
        } catch (Exception e) { return null; }
        if (tooltip == null) return null;

        // Names form the outer loop, so when several match, the first in HashMap iteration order
        // wins, and that order is unspecified.
        for (String enchName : CooldownVisualMod.activeCooldowns.getActiveNames()) {
            String cleanEnch = stripColor(enchName);

            for (Object line : tooltip) {
                if (line == null) continue;
                String cleanLine = stripColor(line.toString());
                // Example: the name "&6Dash" is stripped to "Dash", and the tooltip line "§7Dash
                // II" becomes "Dash II"; in lower case it contains "dash".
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
        // Alpha runs from 0.25 at progress 0 up to 0.8 at progress 1.
        GL11.glColor4f(0f, 0f, 0f, 0.25f + progress * 0.55f);

        // The bar grows up from the bottom edge; progress 0.4 gives (int) 6.4 = 6, covering y + 10
        // to y + 16.
        int overlayHeight = (int)(16 * progress);
        drawRect(x, y + (16 - overlayHeight), x + 16, y + 16);

        GL11.glColor4f(1f, 1f, 1f, 1f);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    private void drawTimer(FontRenderer fr, int iconX, int iconY, float remaining) {
        // At 10 s or more the time is whole seconds rounded up (12.3 gives "13"); below that it
        // has one decimal ("4.5").
        String text = remaining >= 10f
                ? String.valueOf((int) Math.ceil(remaining))
                : String.format("%.1f", remaining);

        // Centred on the 16-wide icon: the midpoint iconX + 8 minus half the text width.
        int textX = iconX + 8 - fr.func_78256_a(text) / 2;
        int textY = iconY + 5;

        // A black shadow is drawn one unit down and right first, then the text, which turns yellow
        // at 3 seconds or less.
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

    /** Убрать &/§ коды цвета */
    private String stripColor(String s) {
        // Removes each § or & that is followed by one format character (0-9, a-f, k-o or r, in
        // either case), then trims.
        return s.replaceAll("[§&][0-9a-fk-orA-FK-OR]", "").trim();
    }
}
