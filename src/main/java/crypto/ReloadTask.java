/*
 * Runnable that makes its AdViewHandler reload failed views that have gone stale.
 */
package crypto;

final class ReloadTask implements Runnable
{
	final AdViewHandler owner;
	
	ReloadTask(AdViewHandler owner)
	{
		this.owner=owner;
	}
	@Override
	public final void run() 
	{
		owner.reloadFailed();	
	}
	
}
