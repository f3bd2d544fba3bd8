// Stand-in for the Mobile Ads SDK's object-wrapper binder interface (obfuscated name); a_2.W0 turns a binder into one.
package e.c.b.a.d;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    class a_2 {
        private static final String DESCRIPTOR = "e.c.b.a.d.a";

        /** null for a null binder; the local interface when it is one; else a proxy around the binder. */
        public static a W0(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a) return (a) local;
            return new Proxy(binder);
        }

        private static final class Proxy implements a {
            private final IBinder binder;

            Proxy(IBinder binder) { this.binder = binder; }

            @Override
            public IBinder asBinder() { return binder; }
        }
    }
}
