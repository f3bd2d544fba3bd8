/*
 * Overrides a() with an empty body, so calling it does nothing.
 */
package app.eldator.ui;

public final class EmptyCallbackStub extends e.c.b.a.a.r.a {
   @Override
   public void a() {
   }
}
