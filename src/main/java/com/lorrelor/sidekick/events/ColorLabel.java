/*
 * Immutable event holding a title and an int color, both fixed at construction.
 */
package com.lorrelor.sidekick.events;

/**
 * Color label event class.
 */
public class ColorLabel {
    public final String title;
    public final int color;

    public ColorLabel(String titleEvent, int colorEvent) {
        title = titleEvent;
        color = colorEvent;
    }
}
