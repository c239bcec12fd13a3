/*
 * Stand-in for the outside helper com.nokia.example.utils.UINavigationStack, which no registry
 * serves: shows views on the MIDlet's Display and brings back the one shown before.
 */
package com.nokia.example.utils;

import java.util.Stack;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class UINavigationStack {

    private final Display display;
    private final Stack views = new Stack();

    public UINavigationStack(MIDlet midlet) {
        display = Display.getDisplay(midlet);
    }

    /**
     * Shows view and keeps the Displayable that was showing before it.
     */
    public void pushView(Displayable view) {
        Displayable current = display.getCurrent();
        if (current != null) {
            views.push(current);
        }
        display.setCurrent(view);
    }

    /**
     * Shows the Displayable kept last again.
     */
    public void popView() {
        if (!views.isEmpty()) {
            display.setCurrent((Displayable) views.pop());
        }
    }
}
