/*
 * Shows the end-of-game score dialog. It submits the score for the current difficulty and builds a
 * score line, a rank line and a next-rank line from the cached rank table. These appear in a
 * non-cancelable dialog whose OK button goes to a game menu listener. Nothing happens while the
 * activity is finishing.
 */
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
		// Skipping a finishing activity avoids building a dialog for a window that is being torn
		// down.
		if (!activity.isFinishing()) {
			final GameUiController ui = AirAttackActivity.getUiController(this.activity);
			LayoutInflater inflater = LayoutInflater.from(activity);
			View layout = inflater.inflate(R.layout.score_dialog, null);
			
			final int difficulty = DifficultySettings.getDifficultyCode();
			HighscorePreferenceManager.submitScore(score, difficulty);
			String scoreLine = "Your score: " + score + " (waves)";
			String rankLine;
			String nextRankLine ;
			RankStore store = RankCache.getInstance().getRanks(difficulty);
			// Without rank data both rank lines fall back to fixed text, so the dialog still
			// shows.
			if (store.hasData())
			{
				rankLine = "You achieved the rank of " 
						+ store.getRankName(store.getRankIndex(score));
				if (store.reachedTopRank(score))
					nextRankLine = "You have reached the highest possible rank!";
				else
				{
					// The gap from scoreToNextRank plus the current score gives the target score.
					// For example, 12 waves with a gap of 3 gives 15, and the rank name for 15 is
					// shown.
					int nextRankScore = store.scoreToNextRank(score) + score;
					nextRankLine = "Score "+ nextRankScore + " to reach next rank: "
						+ AssetManager.getInstance().rankNames[store.getRankIndex(nextRankScore)];
				}
			}
			else
			{
				rankLine = "Rank info unavailable";
				nextRankLine = "";
			}
			
			// The ids are used as they stand: aircrafts holds the score line, waves the rank line,
			// and score the next-rank line.
			TextView scoreText = (TextView) layout.findViewById(R.id.aircrafts);
			TextView rankText = (TextView) layout.findViewById(R.id.waves);
			TextView nextRankText = (TextView) layout.findViewById(R.id.score);
			
			scoreText.setText(scoreLine);
			rankText.setText(rankLine);
			nextRankText.setText(nextRankLine);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setIcon(R.drawable.star_big_on);
			builder.setTitle(R.string.score_dialog_text_title);
			builder.setView(layout);
			// Not cancelable, so the dialog closes only through the OK button and its game menu
			// listener.
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.score_dialog_ok,
					new GameMenuClickListener(ui));
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}
}
