package org.bukkit;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): one effect of a firework.
 */
public final class FireworkEffect {
    /**
     * The shapes of a firework effect.
     */
    public enum Type {
        BALL, BALL_LARGE, STAR, BURST, CREEPER
    }

    private final String description;

    private FireworkEffect(String description) {
        this.description = description;
    }

    /**
     * @return A new builder, of type BALL with no colours.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return description;
    }

    /**
     * Gathers the parts of a firework effect.
     */
    public static final class Builder {
        private final List<Color> colors = new ArrayList<>();
        private final List<Color> fadeColors = new ArrayList<>();
        private boolean flicker;
        private boolean trail;
        private Type type = Type.BALL;

        private Builder() {
        }

        /** @param color A colour to add. @return This builder. */
        public Builder withColor(Color color) {
            // A null colour is stored here unchecked, unlike Bukkit's builder, which throws
            // IllegalArgumentException.
            colors.add(color);
            return this;
        }

        /** @param colors Colours to add. @return This builder. */
        public Builder withColor(Iterable<?> colors) {
            colors.forEach(color -> withColor((Color) color));
            return this;
        }

        /** @param color A fade colour to add. @return This builder. */
        public Builder withFade(Color color) {
            fadeColors.add(color);
            return this;
        }

        /** @param colors Fade colours to add. @return This builder. */
        public Builder withFade(Iterable<?> colors) {
            colors.forEach(color -> withFade((Color) color));
            return this;
        }

        /** @return This builder, with flicker. */
        public Builder withFlicker() {
            flicker = true;
            return this;
        }

        /** @return This builder, with a trail. */
        public Builder withTrail() {
            trail = true;
            return this;
        }

        /** @param type The shape. @return This builder. */
        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        /**
         * @return The effect.
         * @throws IllegalStateException When no colour was given.
         */
        public FireworkEffect build() {
            if (colors.isEmpty()) {
                throw new IllegalStateException("A firework effect needs at least one colour");
            }
            return new FireworkEffect(type + " colors=" + colors + " fade=" + fadeColors
                    + (flicker ? " flicker" : "") + (trail ? " trail" : ""));
        }
    }
}
