// Stands in for the Moxie SDK's TitleParams (com.moxie.client), which no Maven registry serves.
package com.moxie.client.model;

/**
 * The look of the Moxie screen's title bar.
 */
public class TitleParams {

    private final int backgroundColor;

    private TitleParams(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public static class Builder {
        private int backgroundColor;

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public TitleParams build() {
            return new TitleParams(backgroundColor);
        }
    }
}
