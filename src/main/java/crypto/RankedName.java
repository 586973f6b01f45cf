/*
 * Pairs a game id with a name; both fields are public and mutable.
 */
package crypto;

public final class RankedName {

    public int gameId;
    public String name;

    public RankedName(int gameId, String name) {
        this.gameId = gameId;
        this.name = name;
    }
}
