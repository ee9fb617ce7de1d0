// Stand-in for MPAndroidChart's Description: only its on/off switch (it carries no text to draw).
package com.github.mikephil.charting.components;

public class Description {
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
