/*
 * Drawer toggle that logs menu open and close events and then lets the support-library toggle
 * update the action bar icon and state.
 */
package ru.pelraro.otvet;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class MainDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    MainDrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        // The superclass is built from the plain Activity argument, while the MainActivity
        // reference is kept separately in the field.
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = mainActivity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Logged before the superclass runs, so the event is recorded even if the superclass
        // handling throws.
        EventLogger.logOpenMenu();

        super.onDrawerOpened(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // The close event is logged through a separate EventLogger method from the open event.
        EventLogger.logOpenMenuDefault();
        super.onDrawerClosed(drawerView);
    }
}
