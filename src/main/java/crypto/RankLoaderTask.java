/*
 * Gets the highscore client for one map and passes it to the view controller. doInBackground reads
 * the map id from the first Integer parameter. It reuses the client in RankCache.clients if that
 * client has finished without failing; otherwise it stores a new client and starts its fetch.
 * process then hands the client to onRanksLoaded.
 */
package crypto;

import dk.lantevik.highscore.HighScoreViewController;

public final class RankLoaderTask extends CancellableHandler {

    final HighScoreViewController controller;

    public RankLoaderTask(HighScoreViewController controller) {
        this.controller = controller;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Integer[] mapIds = (Integer[]) params;
        RankCache rankCache = RankCache.getInstance();
        int mapId = mapIds[0].intValue();
        HighscoreClient client = (HighscoreClient) rankCache.clients.get(mapId);
        if (client == null || client.isFailed() || !client.isFinished()) {
            client = new HighscoreClient(mapId, rankCache.width, rankCache.height);
            rankCache.clients.put(mapId, client);
            client.fetchHighscores();
        }
        return client;
    }

    @Override
    protected final void process(Object result) {
        HighscoreClient client = (HighscoreClient) result;
        controller.onRanksLoaded(client);
    }
}
