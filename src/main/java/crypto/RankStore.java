package crypto;

public final class RankStore {

	private int[] rankThresholds;

	private int[] percentiles;

	boolean loaded;

	private int topScore = Integer.MAX_VALUE;

	public final synchronized void setData(int[] rankThresholds, int[] percentiles,
			int topScore) {
		if (rankThresholds == null || percentiles == null
				|| rankThresholds.length != percentiles.length || topScore < 0) {
			throw new IllegalArgumentException(
					"Invalid data set for ranks: (ranks, percentiles, topscore)=("
							+ rankThresholds + "," + percentiles + "," + topScore + ")");
		}
		this.rankThresholds = rankThresholds;
		this.percentiles = percentiles;
		this.topScore = topScore;
		loaded = true;
	}

	public final synchronized void clear() {
		topScore = Integer.MAX_VALUE;
		rankThresholds = null;
		percentiles = null;
		loaded = false;
	}

	public final synchronized int getRankIndex(int points) {
		if (!loaded) {
			return -1;
		}

		for (int k = 0; k < rankThresholds.length; ++k) {
			if (points >= rankThresholds[k]) {
				continue;
			}

			// the rank below the first threshold not yet reached, at least 0
			return Math.max(k - 1, 0);
		}

		return rankThresholds.length - 1;
	}

	public final synchronized String getRankName(int rankIndex) {
		if (!loaded) {
			return "Unavailable";
		}
		if (rankIndex >= 0 && rankIndex < rankThresholds.length) {
			final String[] rankNames = AssetManager.getInstance().rankNames;
			return rankNames[rankIndex];
		}
		return "Unavailable";
	}

	/**
	 * Find the rank after the given score and subtract the given score
	 * 
	 * @param points
	 *            the accumulated score
	 * @return the number of points needed to reach the next rank, -1 if the
	 *         user has reached every rank or if ranks aren't loaded
	 */
	public final synchronized int scoreToNextRank(int points) {
		if (!loaded) {
			return -1;
		}
		for (int k = 0; k < rankThresholds.length; ++k) {
			if (points < rankThresholds[k]) {
				return rankThresholds[k] - points;
			}
		}
		return -1;
	}

	public final synchronized int getPercentile(int rank) {
		if (!loaded) {
			return 100;
		}
		return rank >= 0 && rank < rankThresholds.length ? 100 - percentiles[rank]
				: 100;
	}

	public final synchronized boolean reachedTopRank(int score) {
		return loaded
				&& score >= rankThresholds[rankThresholds.length - 1];
	}

	public final synchronized boolean isLastRank(int rankIndex) {
		return loaded && rankIndex == rankThresholds.length - 1;
	}

	public final synchronized boolean hasData() {
		return loaded;
	}
}
