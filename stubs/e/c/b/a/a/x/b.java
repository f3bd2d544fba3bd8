// Stand-in for the Mobile Ads SDK's initialization status (obfuscated name): carries nothing.
package e.c.b.a.a.x;

public class b {
}
