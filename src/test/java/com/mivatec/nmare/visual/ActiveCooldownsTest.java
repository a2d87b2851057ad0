/*
 * Unit tests of ActiveCooldowns that run on real wall-clock time. They check that progress equals
 * remaining over total seconds, that a restart replaces both the end and the total, and that an
 * expired name leaves the active list. Because they sleep, the asserts allow tolerances for
 * scheduler overshoot.
 */
package com.mivatec.nmare.visual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ActiveCooldownsTest {

    private final ActiveCooldowns cooldowns = new ActiveCooldowns();

    @Test
    public void progressIsRemainingOverTotal() throws Exception {
        cooldowns.start("Fire", 0.8f);
        Thread.sleep(400);
        float remaining = cooldowns.getRemainingSeconds("Fire");
        assertEquals(remaining / 0.8f, cooldowns.getProgress("Fire"), 0.02f);
        // After 0.4 s of 0.8 s, about 0.4 s remain, so progress is near 0.4 / 0.8 = 0.5.
        assertEquals(0.5f, cooldowns.getProgress("Fire"), 0.1f);
    }

    @Test
    public void startingAgainOverwritesEndAndTotal() {
        cooldowns.start("Fire", 100f);
        cooldowns.start("Fire", 2f);
        assertEquals(2f, cooldowns.getRemainingSeconds("Fire"), 0.1f);
        // Had the total stayed at 100, progress would be about 2 / 100 = 0.02 rather than 1.
        assertEquals(1f, cooldowns.getProgress("Fire"), 0.05f);
    }

    @Test
    public void expiredNameIsNoLongerActive() throws Exception {
        cooldowns.start("Fire", 0.05f);
        cooldowns.start("Ice", 10f);
        Thread.sleep(100);
        assertEquals(java.util.Arrays.asList("Ice"), cooldowns.getActiveNames());
        assertFalse(cooldowns.isOnCooldown("Fire"));
        assertTrue(cooldowns.isOnCooldown("Ice"));
    }
}
