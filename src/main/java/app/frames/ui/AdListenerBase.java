/*
 * Extends c with empty overrides of a, e and g, and a constructor that ignores its Context.
 */
package app.frames.ui;

import android.content.Context;

public class AdListenerBase extends b.b.b.a.a.c {
    public AdListenerBase(Context ctx) {

    }

    @Override
    public void a() {

    }

    @Override
    public void e() {

    }

    @Override
    public void g() {

    }
}
