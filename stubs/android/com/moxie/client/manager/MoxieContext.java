// Stands in for the Moxie SDK's MoxieContext (com.moxie.client), which no Maven registry serves.
package com.moxie.client.manager;

/**
 * The Moxie task's screen, as handed to the callbacks.
 */
public class MoxieContext {

    /**
     * Closes the Moxie screen. This stand-in opens none, so there is nothing to close.
     */
    public void finish() {
    }
}
