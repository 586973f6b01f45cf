package crypto;

import dk.bridarel.airattack.game.Game;

public abstract class CrateType {
    String label;

    public CrateType(String label) {
        this.label = label;
    }

    // True means the crate has been used up and is removed.
    public abstract boolean apply(Player player, SupplyCrate crate, Game game);
}
