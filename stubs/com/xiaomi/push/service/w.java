// Stand-in for com.xiaomi.push.service.w of the Xiaomi push SDK (not served), written only for the
// first-commit file com/xiaomi/stats/a.java: holds the login record (b), its state listener (b.a)
// and the login states (c).
package com.xiaomi.push.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class w {

    /** States of a login. */
    public enum c {
        binding, binded, unbind
    }

    /** One login on the push connection. */
    public static class b {

        /** Told when the login moves from one state to another, and why (reason code). */
        public interface a {
            void a(c from, c to, int reason);
        }

        /** The login's id. */
        public String b_3;
        /** The login's numeric code, as text. */
        public String h;
        private final List<a> listeners = new CopyOnWriteArrayList<>();

        public b(String id, String code) {
            this.b_3 = id;
            this.h = code;
        }

        /** Adds a state listener; adding the same one twice keeps one. */
        public void a(a listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        /** Removes a state listener. */
        public void b(a listener) {
            listeners.remove(listener);
        }
    }
}
