// Stand-in for the Mobile Ads SDK's ad listener (obfuscated name): t(int) is the load-failure callback, empty by default.
package e.c.b.a.a;

public abstract class c_2 {
    public void t(int errorCode) { }
}
