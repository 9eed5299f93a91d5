/*
 * Forwards toggle changes from AjustesActivity's switches to four static handlers. Each handler
 * gets the same SharedPreferences and activity captured at construction, plus the button and its
 * new checked state.
 */
package com.jalsavex.app;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class AjustesSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final SharedPreferences preferences;
    public final AjustesActivity activity;

    public AjustesSwitchListener(SharedPreferences sharedPreferences, AjustesActivity ajustesActivity, int action) {
        this.action = action;
        this.preferences = sharedPreferences;
        this.activity = ajustesActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Action 0 goes to the sound handler, 1 to vibration and 2 to location. Any other value
        // goes to the recording handler, so a wrong code writes the recording setting without any
        // error.
        switch (this.action) {
            case 0:
                AjustesActivity.onSoundSwitchChanged(this.preferences, this.activity, compoundButton, isChecked);
                return;
            case 1:
                AjustesActivity.onVibrationSwitchChanged(this.preferences, this.activity, compoundButton, isChecked);
                return;
            case 2:
                AjustesActivity.onLocationSwitchChanged(this.preferences, this.activity, compoundButton, isChecked);
                return;
            default:
                AjustesActivity.onRecordingSwitchChanged(this.preferences, this.activity, compoundButton, isChecked);
                return;
        }
    }
}
