// Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.OnTabSelectListener (library not served by the registry).
package com.flyco.tablayout.listener;

/** Told when a tab is tapped: onTabSelect for a new tab, onTabReselect for the tab already current. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
