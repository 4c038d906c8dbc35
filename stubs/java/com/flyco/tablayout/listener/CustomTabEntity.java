// Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.CustomTabEntity (library not served by the registry).
package com.flyco.tablayout.listener;

/** One tab of a CommonTabLayout: its title and the icons shown when selected and unselected. */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
