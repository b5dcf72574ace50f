/*
 * Events is a plain message holder: an int command, plus an optional payload and string key that
 * stay null when the constructor used does not take them.
 */
package com.lib.common.util;

/**
 * EventBus 事件: BaseActivity/BaseFragment receive Events and hand them to doEvents.
 */
public class EventBusUtils {

    public static class Events<T> {
        public int cmd;
        public T data;
        public String key;

        public Events(int cmd) {
            this.cmd = cmd;
        }

        public Events(T data, int cmd) {
            this.data = data;
            this.cmd = cmd;
        }

        public Events(T data, String key, int cmd) {
            this.data = data;
            this.key = key;
            this.cmd = cmd;
        }
    }
}
