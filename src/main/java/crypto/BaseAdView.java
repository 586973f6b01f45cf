/*
 * Shared base for AdView implementations. It records the last load time and lets ReloadPolicy
 * decide when a subclass's doLoad and doReload run. Width, height and load state default to zero
 * and false.
 */
package crypto;

import android.os.SystemClock;
import android.view.View;

import dk.lantevik.ads.AdSet;

public abstract class BaseAdView implements AdView
{
	protected long lastLoadTime;
	public boolean shown;
	protected final AdSet adSet;

	public BaseAdView(AdSet adSet)
	{
		this.adSet = adSet;
	}

	@Override
	public void show(String currentLabel)
	{
		shown = true;
	}

	@Override
	public void hide()
	{
		shown = false;
	}

	@Override
	public int getWidth()
	{
		return 0;
	}

	@Override
	public int getHeight()
	{
		return 0;
	}

	@Override
	public final void load()
	{
		// Skips the load until the ad set's reload interval, at least 15 seconds, has passed since
		// lastLoadTime.
		if (!ReloadPolicy.isReloadDue(adSet, lastLoadTime))
		{
			return;
		}
		
		doLoad();
		lastLoadTime = SystemClock.uptimeMillis();
	}

	protected abstract void doLoad();

	@Override
	public final void reloadIfStale()
	{
		// A fixed 30-second threshold, independent of the ad set's reload setting.
		if (ReloadPolicy.isExpired(lastLoadTime, 30 * 1000))
		{
			doReload();
			lastLoadTime = SystemClock.uptimeMillis();
		}
	}

	protected abstract void doReload();
	
	@Override
	public boolean isLoaded()
	{
		return false;
	}

	@Override
	public boolean isFailed()
	{
		return false;
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener clickListener)
	{
	}
	
	@Override
	public void setListener(AdCallback adCallback)
	{
	}
	
	@Override
	public boolean isFullscreen()
	{
		return false;
	}
	
	protected final void markLoadTime()
	{
		lastLoadTime = SystemClock.uptimeMillis();
	}
	
	@Override
	public final boolean isReloadDue()
	{
		return ReloadPolicy.isReloadDue(adSet, lastLoadTime);
	}
	
}
