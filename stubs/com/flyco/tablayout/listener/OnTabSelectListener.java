package com.flyco.tablayout.listener;

/**
 * Stand-in for the FlycoTabLayout library's OnTabSelectListener (com.flyco.tablayout:FlycoTabLayout_Lib),
 * which no registry here serves. Told when a tab is clicked: onTabSelect for another tab,
 * onTabReselect for the current one.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
