/*
 * Carries a position and an arbitrary payload through the default EventBus. Callers go through the
 * static Sender, whose post wraps an int and an object in a new PageEvent and hands it to
 * EventBus.getDefault(). Subscribers read the values back through the two getters. Both fields are
 * set only by the constructor, so an event does not change after it is posted.
 */
package com.bririnor.njread.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;

public final class PageEvent {

    /**
     * Single shared sender; Sender's no-argument constructor is private, so callers reach post
     * through this field.
     */
    public static final Sender sender = new Sender();

    private Integer position;
    private Object data;

    public PageEvent(Integer num, Object obj) {
        this.position = num;
        this.data = obj;
    }

    // Default-argument constructor: mask bit 1 defaults position to 0, bit 2 defaults data to null
    public PageEvent(Integer position, Object node, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 gives PageEvent(0, null), mask 1 gives PageEvent(0, node), and mask 0
        // passes both arguments through unchanged.
        this((mask & 1) != 0
               ? Integer.valueOf(0)
               : position,
             (mask & 2) != 0
               ? null
               : node);
    }

    public final Object getData() {
        return this.data;
    }

    public final Integer getPosition() {
        return this.position;
    }

    public static final class Sender {
        private Sender() {
        }

        /**
         * Only delegates to the private constructor; the marker argument is never read.
         */
        public Sender(DefaultConstructorMarker marker) {
            this();
        }

        // Default-argument variant of post: mask bit 2 defaults obj to null
        public static void post$default(Sender sender, int i, Object obj, int mask, Object marker) {
            // Only bit 2 is checked, and i is always passed as given. Example: mask 2 posts (i,
            // null).
            if ((mask & 2) != 0) {
                obj = null;
            }
            sender.post(i, obj);
        }

        public final void post(int i, Object obj) {
            // Boxes i into an Integer; each call posts a fresh event object to the default bus.
            EventBus.getDefault().post(new PageEvent(Integer.valueOf(i), obj));
        }
    }
}
