/*
 * Overrides t(int) with an empty body, so the code argument is ignored.
 */
package app.eldator.ui;

public final class EmptyIntCallback extends e.c.b.a.a.c_2 {
   @Override
   public void t(int code) {
   }
}
