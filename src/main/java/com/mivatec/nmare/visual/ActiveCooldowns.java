/*
 * Tracks named cooldowns against the wall clock. start stores an end time in milliseconds and the
 * full length in seconds under the same name, and the queries compare that end time with the
 * current time. Starting a name again replaces its earlier end time and length. Only isOnCooldown
 * removes an expired entry from both maps; getRemainingSeconds and getActiveNames just filter by
 * time.
 */
package com.mivatec.nmare.visual;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActiveCooldowns {

    private final Map<String, Long> endTimes = new HashMap<>();
    private final Map<String, Float> totalDuration = new HashMap<>();

    /** Запустить cooldown для данного enchantment name */
    public void start(String enchName, float seconds) {
        // For example, 2.5 seconds started at time T ends at T + 2500; fractions of a millisecond
        // are cut off by the long cast.
        long endTime = System.currentTimeMillis() + (long)(seconds * 1000);
        endTimes.put(enchName, endTime);
        totalDuration.put(enchName, seconds);
    }

    /** Проверить, на cooldown ли */
    public boolean isOnCooldown(String enchName) {
        Long endTime = endTimes.get(enchName);
        if (endTime == null) return false;
        if (System.currentTimeMillis() >= endTime) {
            endTimes.remove(enchName);
            totalDuration.remove(enchName);
            return false;
        }
        return true;
    }

    /** Оставшееся время в секундах */
    public float getRemainingSeconds(String enchName) {
        Long endTime = endTimes.get(enchName);
        if (endTime == null) return 0f;
        // Clamped at 0, so an entry that has expired but has not been removed yet reports 0 rather
        // than a negative value.
        return Math.max(0, (endTime - System.currentTimeMillis()) / 1000f);
    }

    /** Прогресс от 1.0 (всё ещё ждёт) до 0.0 (готов) */
    public float getProgress(String enchName) {
        // Called first so that an expired entry is purged and reports 0.
        if (!isOnCooldown(enchName)) return 0f;
        Float total = totalDuration.get(enchName);
        if (total == null || total <= 0f) return 0f;
        // For example, a total of 10 s with 4 s left gives 0.4.
        return getRemainingSeconds(enchName) / total;
    }

    /** Список всех активных enchantment имён */
    public List<String> getActiveNames() {
        List<String> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Long> e : endTimes.entrySet()) {
            if (e.getValue() > now) result.add(e.getKey());
        }
        return result;
    }

    /** Очистить все */
    public void clear() {
        endTimes.clear();
        totalDuration.clear();
    }
}
