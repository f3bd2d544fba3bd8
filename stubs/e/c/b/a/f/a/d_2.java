// Stand-in for the Mobile Ads SDK's media content wrapper (obfuscated name): keeps the native ad's media content.
package e.c.b.a.f.a;

public class d_2 {
    private final Object content;

    public d_2(Object content) { this.content = content; }
}
