// Stand-in for MPAndroidChart's Legend: only its on/off switch (the legend itself is not drawn).
package com.github.mikephil.charting.components;

public class Legend {
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
