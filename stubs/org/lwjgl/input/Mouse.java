// Stand-in for LWJGL 2's mouse, not LWJGL's code: LWJGL reads the mouse through a native display
// that these machines don't have, so here the host queues mouse events with addEvent. Positions
// are display pixels with y from the bottom; a move or a wheel turn has button -1.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

public class Mouse {
    private static final boolean[] buttonsDown = new boolean[5];
    private static final Deque<int[]> events = new ArrayDeque<int[]>();
    private static int[] event = {-1, 0, 0, 0, 0};
    private static int x;
    private static int y;

    public static boolean isCreated() {
        return true;
    }

    public static boolean next() {
        if (events.isEmpty())
            return false;
        event = events.poll();
        return true;
    }

    public static int getEventButton() {
        return event[0];
    }

    public static boolean getEventButtonState() {
        return event[1] != 0;
    }

    public static int getEventX() {
        return event[2];
    }

    public static int getEventY() {
        return event[3];
    }

    public static int getEventDWheel() {
        return event[4];
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    public static boolean isButtonDown(int button) {
        return buttonsDown[button];
    }

    public static int getButtonCount() {
        return buttonsDown.length;
    }

    public static String getButtonName(int button) {
        return button >= 0 && button < buttonsDown.length ? "BUTTON" + button : null;
    }

    /** Queues a mouse event; the mouse's position and buttons take its state at once, as a poll would. */
    public static void addEvent(int button, boolean state, int x, int y, int dWheel) {
        if (button >= 0)
            buttonsDown[button] = state;
        Mouse.x = x;
        Mouse.y = y;
        events.add(new int[] {button, state ? 1 : 0, x, y, dWheel});
    }

    public static void clear() {
        events.clear();
        Arrays.fill(buttonsDown, false);
        x = 0;
        y = 0;
    }
}
