/*
 * Builds a Game on whichever thread runs it and lets another thread block until it is built. The
 * ready flag is set under the object's lock, and notifyAll wakes the waiters.
 */
package crypto;

import android.content.Context;

import dk.bridarel.airattack.game.Game;
import dk.bridarel.airattack.game.GameStateController;

public final class GameLoader implements Runnable
{
	private final int width,height;
	final GameStateController controller;
	private final Context context;
	private Game game;
	private boolean ready;
	public GameLoader(GameStateController controller, int width, int height, Context context)
	{
		this.controller = controller;
		this.height = height;
		this.width = width;
		this.context = context;
	}
	@Override
	public void run()
	{
		game = new Game(width, height, context, controller.uiController);
		synchronized (this)
		{
			ready = true;
			notifyAll();
		}
	}
	public synchronized Game awaitGame()
	{
		// The loop guards against spurious wakeups. Interrupts are swallowed, so the caller keeps
		// waiting until the game exists.
		while (!ready)
		{
			try
			{
				wait();
			}
			catch (InterruptedException e)
			{
			}
		}
		return game;
	}
}
