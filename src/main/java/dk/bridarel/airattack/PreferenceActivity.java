/*
 * Shows the settings screen, loading preferences_fire_tv when DeviceUtils.isAmazonDevice() returns
 * true and preferences otherwise.
 */
package dk.bridarel.airattack;

import android.os.Bundle;

import crypto.DeviceUtils;

public class PreferenceActivity extends android.preference.PreferenceActivity {
  @SuppressWarnings("deprecation")
@Override
  public void onCreate (Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      
		if (DeviceUtils.isAmazonDevice()) {
			addPreferencesFromResource(R.xml.preferences_fire_tv);
		} else {
			addPreferencesFromResource(R.xml.preferences);
		}    
  }
}
