/*
 * Drives the highscore screen, a ViewSwitcher whose first child shows the player's rank summary
 * and whose other child holds the score list. The first showRank call binds views and listeners.
 * Each call then fills the rank texts from RankCache and the signed greatest score, and calls
 * loadRanks. loadRanks either reuses a finished cached HighscoreClient or starts a RankLoaderTask
 * bound to this controller. onRanksLoaded accepts a loaded client. The shared state field decides
 * what refreshView draws, and reload clears the cached client and loads again unless loading is
 * already under way.
 */
package dk.lantevik.highscore;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import crypto.AssetManager;
import crypto.DeviceUtils;
import crypto.HighscoreAdapter;
import crypto.HighscoreClient;
import crypto.LocationHelper;
import crypto.RankCache;
import crypto.RankLoaderTask;
import crypto.RankStore;
import crypto.RankedName;
import crypto.ViewUtils;

import dk.bridarel.airattack.R;

import java.util.ArrayList;

public final class HighScoreViewController implements View.OnClickListener {

	// --------------------------------------------------------------------------
	// members

	/** Keeps track of the game id that is currently shown */
	private int gameId;

	/** Name displayed */
	private String gameName;

	/**
	 * The list page inside the switcher; it stays null until showRank binds it, and refreshView
	 * does nothing while it is null.
	 */
	View highscoreView;
	/**
	 * Source of the scores that refreshView lists; it is set from RankCache in loadRanks or from
	 * onRanksLoaded.
	 */
	HighscoreClient highscoreClient;
	/**
	 * Kept so that the OK button can cancel a pending load before the activity finishes.
	 */
	private RankLoaderTask fetchTask;
	private final Activity activity;
	private final int viewSwitcherId;
	private ViewSwitcher viewSwitcher;

	private TextView rankNameText;
	private TextView loadingText;
	private TextView titleText;
	Typeface typeface;

	public enum State{
		loading, dataReady, failed;
	}
	/**
	 * Starts as loading in the constructor; refreshView branches on it, and reload ignores calls
	 * while it is loading.
	 */
	State state;

	private TextView nextRankNameText;
	private TextView nextRankText;
	private TextView topPercentText;

	/** Use appropriate localized string for adding percent  */
	private final String topPercentPrefix = AssetManager.getInstance().getString(R.string.gameover_toppercent_1);
	/**
	 * Field initializers run before the constructor body, so AssetManager must already serve
	 * strings when the controller is created.
	 */
	private final String topPercentSuffix = AssetManager.getInstance().getString(R.string.gameover_toppercent_2);

	private final String nextRankPrefix = AssetManager.getInstance().getString(R.string.gameover_next_rank_1);
	private final String nextRankSuffix = AssetManager.getInstance().getString(R.string.gameover_next_rank_2);

	// -------------------------------------------------------------------------

	public HighScoreViewController(HighscoreActivity activity) {
		this.state = State.loading;
		this.activity = activity;
		this.typeface = activity.loadTypeface();
		this.viewSwitcherId = R.id.highscore_viewswitcher;
	}

	/**
	 * The payload must be a RankedName or the cast below throws. Views are looked up only while
	 * viewSwitcher is null, so later calls reuse the first binding.
	 */
	public final void showRank(Object payload) {
		if (viewSwitcher == null) {
			// setContentView must already have run, as HighscoreActivity does before calling
			// showRank, or this lookup returns null and the method throws.
			viewSwitcher = (ViewSwitcher) activity.findViewById(viewSwitcherId);
			if (viewSwitcher == null) {
				throw new IllegalStateException("Unable to find view, is it inflated yet? ViewId="
						+ viewSwitcherId);
			}

			if(this instanceof View.OnClickListener) {
				ViewUtils.attachClickListener(viewSwitcher, this);
			}

			viewSwitcher.findViewById(R.id.btnhsrankContinue).setOnClickListener(this);
			viewSwitcher.findViewById(R.id.hsrank).setOnClickListener(this);


			rankNameText = (TextView) viewSwitcher.findViewById(R.id.hsrank_text_rank_name);
			nextRankText = (TextView) viewSwitcher.findViewById(R.id.hsrank_text_next_rank);
			nextRankNameText = (TextView) viewSwitcher.findViewById(R.id.hsrank_text_next_rank_name);
			topPercentText = (TextView) viewSwitcher.findViewById(R.id.hsrank_toppercent);
			titleText = (TextView) viewSwitcher.findViewById(R.id.hsrankTitle);


			highscoreView = viewSwitcher.findViewById(R.id.highscore);
			if(highscoreView == null) {
				throw new IllegalStateException("No hs view");
			}

			loadingText = (TextView) highscoreView.findViewById(R.id.highscore_loading);

			/** Wire up the buttons */
			highscoreView.findViewById(R.id.btnHsOk);
			Button nameButton = (Button)highscoreView.findViewById(R.id.btnHsName);
			Button radiusButton = (Button)highscoreView.findViewById(R.id.btnHsRadius);
			Button refreshButton = (Button)highscoreView.findViewById(R.id.btnHsRefresh);

			// On Amazon devices the radius button is hidden, so no radius dialog can be opened
			// from it.
			if(DeviceUtils.isAmazonDevice()) {
				radiusButton.setVisibility(View.GONE);
			}


			nameButton.setOnClickListener(this);
			radiusButton.setOnClickListener(this);
			refreshButton.setOnClickListener(this);

			// An empty stored name opens dialog id 1, which HighscoreActivity.onCreateDialog
			// builds as the name entry dialog.
			if(HighscorePreferenceManager.getHighscoreName("").equals("")) {
				// name dialog
				activity.showDialog(1);
			}
		}

		final RankedName game = (RankedName) payload;
		gameId = game.gameId;
		gameName = game.name;
		// Child 0 is the rank page, so every call returns there even if the list page was showing.
		viewSwitcher.setDisplayedChild(0);

		final RankStore rankStore = RankCache.getInstance().getRanks(gameId);
		final int greatestScore = HighscorePreferenceManager.getGreatestScore(gameId);

		String rankName, percent, nextRank, nextRankName;


		if(rankStore.hasData()) {
			final int rankIndex = rankStore.getRankIndex(greatestScore);
			rankName = rankStore.getRankName(rankIndex);

			// A percentile of 100 leaves the text empty. A percentile of 12 gives prefix + " 12" +
			// suffix.
			if(rankStore.getPercentile(rankIndex) < 100) {
				percent = topPercentPrefix + " " + rankStore.getPercentile(rankIndex) + topPercentSuffix;
			} else {
				percent = "";
			}

			if(rankStore.isLastRank(rankIndex)) {
				nextRank = AssetManager.getInstance().getString(R.string.gameover_rank_highest);
				nextRankName = "";
			} else {
				// The next threshold is the remaining gap plus the current best. For example, a
				// greatest score of 1200 with 300 to go gives 1500, and the next rank name is the
				// name at 1500's rank index.
				final int nextRankScore = rankStore.scoreToNextRank(greatestScore) + greatestScore;
				nextRank =  nextRankPrefix + " " + nextRankScore + " " + nextRankSuffix;
				nextRankName = AssetManager.getInstance().rankNames[rankStore.getRankIndex(nextRankScore)];
			}
		} else {
			// getHighScoreRank defaults to 0, so a game with no stored rank still takes the first
			// branch; the literal name is used only for a stored negative value.
			final int highScoreRank = HighscorePreferenceManager.getHighScoreRank(gameId);
			if(highScoreRank >= 0) {
				rankName = rankStore.getRankName(highScoreRank);
				percent = nextRank = nextRankName = "";
			} else {
				rankName = "textrankdname";
				percent = nextRank = nextRankName = "";
			}
		}

		titleText.setText(gameName);
		rankNameText.setText(rankName);
		topPercentText.setText(percent);
		nextRankText.setText(nextRank);
		nextRankNameText.setText(nextRankName);

		// Loading runs after the texts are set, so each showRank also refreshes the list page.
		loadRanks();
	}

	/** Start loading ranking data if not already done */
	private void loadRanks() {
		final RankCache rankCache = RankCache.getInstance();
		// The clients map is keyed by game id and is raw, hence the cast.
		highscoreClient = (HighscoreClient) rankCache.clients.get(gameId);


		// A new task starts when no client is cached, when it failed, or when it has not finished;
		// only a finished, successful cached client is reused without fetching.
		if(highscoreClient == null || highscoreClient.isFailed() || !highscoreClient.isFinished()) {
			fetchTask = new RankLoaderTask(this);
			fetchTask.execute(activity, new Integer[] { Integer.valueOf(gameId) });
			state = State.loading;
		} else {
			if(!highscoreClient.isFinished()) {
				state = State.loading;
			} else {
				state = State.dataReady;

			}
		}
		// Applied at once, so the list page shows either "Loading..." or the cached scores.
		refreshView();
	}

	/**
	 * A null or failed result sets failed and keeps the previous highscoreClient; any other result
	 * replaces it.
	 */
	public final void onRanksLoaded(HighscoreClient client) {
		if(client == null || client.isFailed()) {
			state = State.failed;
		} else {
			highscoreClient = client;
			state = State.dataReady;
		}
		refreshView();
	}

	/**
	 * The state chooses the display: dataReady fills the list, loading shows the loading text and
	 * hides the list, and failed shows an error message while leaving the list's visibility
	 * unchanged.
	 */
	public final void refreshView() {
		if(highscoreView != null) {
			if(state == State.dataReady) {
				/** Highscore loaded. display it */
				final ArrayList globalScores = highscoreClient.getGlobalScores();
				String title;
				// The list title appends the location part matching the stored radius, for example
				// the city name for City.
				switch(HighscorePreferenceManager.getRadius()) {
				case City:
					title = gameName + ", " + LocationHelper.getInstance().city;
					break;
				case Country:
					title = gameName + ", " + LocationHelper.getInstance().countryName;
					break;
				case Global:
					title= gameName + " Global";
					break;
				case ZipCode:
					title = gameName + ", " + LocationHelper.getInstance().postalCode;
					break;
				default:
					throw new RuntimeException("");
				}
				// ArrayList.clone is a shallow copy, so later adds or removes on the client's list
				// do not change the adapter's list.
				final ArrayList globalCloned = (ArrayList) globalScores.clone();
				final View view = this.highscoreView;
				final LayoutInflater layoutInflater = activity.getLayoutInflater();
				final Context baseContext = activity.getBaseContext();

				// With no scores only the message text changes, so the list keeps the visibility
				// the loading branch gave it.
				if (globalCloned.size() == 0) {
					loadingText.setText("Empty highscore list. Try and change radius.");
				} else {
					final ListView listView = (ListView)view.findViewById(R.id.highscore_list);
					final TextView titleText = (TextView)view.findViewById(R.id.hsTitle);
					titleText.setText(title);
					final HighscoreAdapter adapter = new HighscoreAdapter(layoutInflater,
							baseContext, R.layout.highscore_entry, new int[] {
							R.id.hs_entry_rank, R.id.hs_entry_name, R.id.hs_entry_score, R.id.hs_entry_time, R.id.hs_entry_location
					}, globalCloned, typeface);

					listView.setAdapter(adapter);

					view.findViewById(R.id.highscore_loading).setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}

			} else if(state == State.loading) {
				String title = gameName;
				final View view = this.highscoreView;
				final TextView titleText = (TextView)view.findViewById(R.id.hsTitle);

				titleText.setText(title);


				// Show loading messages
				loadingText.setText("Loading...");
				loadingText.setVisibility(View.VISIBLE);

				final ListView listView = (ListView)view.findViewById(R.id.highscore_list);
				listView.setVisibility(View.GONE);
			} else if(state == State.failed) {
				loadingText.setText("Sorry, error loading highscores. Are you online? Try again later.");
				loadingText.setVisibility(View.VISIBLE);
			} else {
				throw new RuntimeException("kkk");
			}
		}
	}

	@Override
	public final void onClick(View view) {
		// Both rank-page views flip the switcher. Any id without a case throws, with the id in
		// decimal and hex.
		switch(view.getId()) {
		case R.id.hsrank:
		case R.id.btnhsrankContinue:
			viewSwitcher.showNext();
			break;
		case R.id.btnHsName:
			// name dialog
			activity.showDialog(1);
			break;
		case R.id.btnHsOk:
			// The pending fetch is cancelled and cleared before the activity finishes.
			if(fetchTask != null) {
				fetchTask.cancel();
				fetchTask = null;
			}
			activity.finish();
			break;
		case R.id.btnHsRadius:
			// radius dialog
			activity.showDialog(2);
			break;
		case R.id.btnHsRefresh:
			reload();
			break;
		default:
			throw new IllegalStateException("" + view.getId() + " / " + Integer.toHexString(view.getId()));
		}
	}

	/** Remove data from cache and reload it again */
	public final void reload() {
		// While loading, taps do nothing. Otherwise the cached client is removed, so loadRanks
		// finds none and starts a fresh task.
		if(state != State.loading) {
			final RankCache rankCache = RankCache.getInstance();
			rankCache.clients.remove(gameId);
			loadRanks();
		}
	}

}
