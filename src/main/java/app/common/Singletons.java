package app.common;

import com.alibaba.android.arouter.facade.Postcard;

import e.a_2;

/** Process-wide instances that the app's listeners reach by a static name. */
public final class Singletons {
    public static a_2 router() {
        return a_2.g();
    }

    public static Postcard build(String path) {
        return a_2.f(path);
    }
}
