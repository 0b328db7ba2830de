/*
 * Records how one bind attempt ends and reports it. a() passes the object to the login info and
 * stores pushService.g(); the state callback keeps the first transition out of binding with its
 * reason and posts a task to the service on each call. c() passes the object to the login info's
 * b(), then, if a transition was kept and its reason is not 11, picks a result code from the
 * destination state and reason, fills the other event fields and submits the event through e.a().
 */
package com.xiaomi.stats;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.w;

class a implements w.b.a {
    /**
     * Set once by the callback; until then c() submits nothing.
     */
    private boolean f = false;
    private com.xiaomi.smack.a c_2;
    private w.b b;
    private int e_2;
    private XMPushService a_4;
    private w.c d;

    a(XMPushService pushService, w.b loginInfo) {
        this.a_4 = pushService;
        this.d = w.c.binding;
        this.b = loginInfo;
    }

    private void b() {
        w.b info = this.b;
        info.b(this);
    }

    final void c() {
        b();
        if (this.f) {
            if (this.e_2 != 11) {
                com.xiaomi.push.thrift.b event = e.a().f();
                com.xiaomi.push.thrift.a type;
                switch (this.d) {
                    case unbind:
                        // Reason 17 gives BIND_TCP_READ_TIMEOUT and 21 gives BIND_TIMEOUT; any
                        // other reason takes its code and detail from c.c(...).
                        if (this.e_2 == 17) {
                            type = com.xiaomi.push.thrift.a.BIND_TCP_READ_TIMEOUT;
                            event.b_3 = type.a();
                        } else if (this.e_2 == 21) {
                            type = com.xiaomi.push.thrift.a.BIND_TIMEOUT;
                            event.b_3 = type.a();
                        } else {
                            try {
                                c.a errorInfo = c.c(e.b().a());
                                event.b_3 = errorInfo.a.a();
                                event.c(errorInfo.b);
                            } catch (NullPointerException ex) {
                                // With a null event the block below is skipped, so nothing is
                                // submitted for this attempt.
                                event = null;
                            }
                        }
                        break;
                    case binded:
                        type = com.xiaomi.push.thrift.a.BIND_SUCCESS;
                        event.b_3 = type.a();
                        break;
                    // Other destination states keep whatever code the event had from e.a().f().
                    default:
                        break;
                }
                if (event != null) {
                    event.b(this.c_2.c());
                    event.d(this.b.b_3);
                    event.c_2 = 1;
                    try {
                        // The parsed int is narrowed to a byte, so "300" becomes 44; a non-numeric
                        // string skips this call.
                        event.a((byte) Integer.parseInt(this.b.h));
                    } catch (NumberFormatException ignored) {
                    }
                    e.a().a(event);
                }
            }
        }
    }

    void a() {
        this.b.a(this);
        this.c_2 = this.a_4.g();
    }

    @Override
    public void a(w.c from, w.c to, int reason) {
        // only the first transition out of the binding state is recorded
        if (!(this.f || from != w.c.binding)) {
            this.d = to;
            this.e_2 = reason;
            this.f = true;
        }
        // Posted on every callback, including ones the check above ignores.
        this.a_4.a(new b(this, 4));
    }
}
