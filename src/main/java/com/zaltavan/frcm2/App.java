package com.zaltavan.frcm2;

import android.app.Application;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class App extends Application {
    public static long startTime;
    public static final Companion Companion;
    public static String currentKey;

    static {
	// Every string field starts empty and all 37 slots hold "", so readers never see null before a
	// setter runs.
	Companion = new Companion(null);
	currentKey = "";
	currentName = "";
	currentValue = "";
	// Milliseconds since the epoch, captured once when the class is initialised.
	startTime = System.currentTimeMillis();
	slots = new String[37]; for (int i = 0; i < 37; i++) App.slots[i] = ""; 
    }

    public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {}
      public final void setCurrentKey(String key) { currentKey = key; }
      public final void setCurrentName(String name) { currentName = name; }
      public final void setCurrentValue(String value) { currentValue = value; }
    }

    public static String[] slots;
    public static String currentValue;
    public static String currentName;
}
