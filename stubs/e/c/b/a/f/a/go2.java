// Stand-in for the Mobile Ads SDK's settings manager (obfuscated name): every call is accepted and ignored.
package e.c.b.a.f.a;

public class go2 {
    public void K1(Object config) { }
    public void p3(jb adapterCreator) { }
    public void V0() { }
    public void b8(String appId, e.c.b.a.d.b initTask) { }
    public void g6(r configuration) { }
}
