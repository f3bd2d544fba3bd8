// Stand-in for the Mobile Ads SDK's init-complete task (obfuscated name): when run, hands the listener the current status.
package e.c.b.a.f.a;

import e.c.b.a.a.x.c_2;

public class rp2 implements Runnable {
    private final pp2 settings;
    private final c_2 listener;

    public rp2(pp2 settings, c_2 listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() { listener.a(settings.a()); }
}
