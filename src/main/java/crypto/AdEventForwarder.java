/*
 * Relays one AdView's load callbacks to its AdViewHandler, tagged with that view: onDone reports
 * success and onFailed reports failure.
 */
package crypto;

final class AdEventForwarder implements AdCallback
{
	final AdViewHandler owner;
	AdView ad;

	public AdEventForwarder(AdViewHandler owner, AdView ad)
	{
		this.owner = owner;
		this.ad=ad;
	}
	

	@Override
	public final void onDone()
	{
		this.owner.onAdEvent(this.ad, true);
	}
	
	@Override
	public final void onFailed()
	{
		this.owner.onAdEvent(this.ad, false);  
	}
}
