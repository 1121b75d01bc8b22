/*
 * Holds only the launcher screen's binding and activity references; it defines no behavior and is
 * not wired to any listener.
 */
package com.prirotia.client.ui.login.vm;

import com.prirotia.client.databinding.ActivityLauncherBinding;
import com.prirotia.client.ui.login.activity.LauncherActivity;

public class ActivityLauncherVM {
    private ActivityLauncherBinding binding;
    private LauncherActivity activity;

    public ActivityLauncherVM(ActivityLauncherBinding binding, LauncherActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
