/*
 * Runs as an androidx.startup Initializer that stores the context it is given in two static fields
 * for later use.
 */
package com.solbeno.util;

import android.content.Context;
import android.util.Log;

import androidx.startup.Initializer;

import java.util.List;

import kotlin.collections.EmptyList;

public final class UtilInitialize implements Initializer {

    public static Context appContext;

    /** The same context under the name that other callers read. */
    public static Context context;

    @Override
    public Object create(Context context) {
        appContext = context;
        UtilInitialize.context = context;
        Log.e("", "UtilInitialize create call");
        return true;
    }

    @Override
    public List dependencies() {
        return EmptyList.INSTANCE;
    }
}
