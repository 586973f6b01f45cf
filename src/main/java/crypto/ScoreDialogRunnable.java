package crypto;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import dk.lantevik.highscore.HighscorePreferenceManager;
import dk.bridarel.airattack.AirAttackActivity;
import dk.bridarel.airattack.R;
import dk.bridarel.airattack.ui.GameUiController;

public final class ScoreDialogRunnable implements Runnable {
	final int score;
	final AirAttackActivity activity;
	public ScoreDialogRunnable(AirAttackActivity activity, int score) {
		this.activity = activity;
		this.score = score;
	}
	@Override
	public void run() {
		// Skipped while the activity is finishing, since showing a dialog then would fail.
		if (!activity.isFinishing()) {
			final int s = score;
			final AirAttackActivity activity = this.activity;
			final GameUiController ui = AirAttackActivity.getUiController(this.activity);
			LayoutInflater inflater = LayoutInflater.from(activity);
			View layout = inflater.inflate(R.layout.score_dialog, null);
			
			final int difficulty = DifficultySettings.getDifficultyCode();
			// The score is submitted before the ranks are read, under the same difficulty code.
			HighscorePreferenceManager.submitScore(s, difficulty);
			String scoreline1 = "Your score: " + s + " (waves)";
			String scoreline2;
			String scoreline3 ;
			RankStore store = RankCache.getInstance().getRanks(difficulty);
			if (store.hasData())
			{
				scoreline2 = "You achieved the rank of " 
						+ store.getRankName(store.getRankIndex(s));
				if (store.reachedTopRank(s))
					scoreline3 = "You have reached the highest possible rank!";
				else
				{
					// This is the absolute score that reaches the next rank: the distance plus the
					// current score.
					int nextRankScore = store.scoreToNextRank(s) + s;
					scoreline3 = "Score "+ nextRankScore + " to reach next rank: "
						+ AssetManager.getInstance().rankNames[store.getRankIndex(nextRankScore)];
				}
			}
			else
			{
				scoreline2 = "Rank info unavailable";
				// An empty third line keeps the layout at three rows.
				scoreline3 = "";
			}
			
			TextView text1 = (TextView) layout.findViewById(R.id.aircrafts);
			TextView text2 = (TextView) layout.findViewById(R.id.waves);
			TextView text3 = (TextView) layout.findViewById(R.id.score);
			
			text1.setText(scoreline1);
			text2.setText(scoreline2);
			text3.setText(scoreline3);
			
			AlertDialog.Builder scoreDialog = new AlertDialog.Builder(activity);
			scoreDialog.setIcon(R.drawable.star_big_on);
			scoreDialog.setTitle(R.string.score_dialog_text_title);
			scoreDialog.setView(layout);
			// Not cancelable, so the dialog only closes through the OK button and its game menu
			// listener.
			scoreDialog.setCancelable(false);
			scoreDialog.setPositiveButton(R.string.score_dialog_ok,
					new GameMenuClickListener(ui));
			AlertDialog dialog = scoreDialog.create();
			dialog.show();
		}
	}
}
