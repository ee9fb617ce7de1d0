/*
 * Hosts a React Native screen whose root JavaScript component is registered as "HuideduoApp", with
 * developer support switched off.
 */
package com.talrator.app.huideduo.android.activity;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactPackage;

import java.util.List;

public class MainActivity extends ReactActivity {

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        // Must match the name the JavaScript bundle registers, or nothing renders.
        return "HuideduoApp";
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return null;
    }

    @Override
    protected boolean getUseDeveloperSupport() {
        return false;
    }
}
