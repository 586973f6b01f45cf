/*
 * Opens AirAttackActivity immediately and finishes itself, so this launcher entry does not stay on
 * the back stack.
 */
package dk.bridarel.airattack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LeanBackLauncherActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // redirect to the main activity
    Intent intent = new Intent(this, AirAttackActivity.class);
    startActivity(intent);
    finish();
  }

}
