/*
 * Shows dialog 7 on the held game activity unless it is finishing.
 */
package crypto;

final class ShowDialogTask implements Runnable {

    @Override
    public final void run() {
        if (!GameActivityHolder.activity.isFinishing()) {
            GameActivityHolder.activity.showDialog(7);
        }
    }

}
