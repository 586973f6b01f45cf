/*
 * Manages one ad slot inside a parent ViewGroup. It builds an AdChooser and hooks each of its
 * views to an AdEventForwarder. showInSlot decides whether to pick again. displayAd takes the
 * chooser's weighted order and shows the first view that has not failed, or hides the parent when
 * none fits. Load results come back through onAdEvent, which may repick. shown, currentAd,
 * currentLabel and layoutIndex carry the slot's state across these paths.
 */
package crypto;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.google.common.base.Optional;

import dk.lantevik.ads.AdSet;
import dk.lantevik.ads.AdSize;
import dk.lantevik.views.GameEventActivity;

import java.util.Collections;
import java.util.List;

public final class AdViewHandler extends ActivityCallbacks implements AdController
{
	private final AdChooser chooser;
	/**
	 * Set by the first showInSlot that passes the ads-ready check and cleared by stop. It gates
	 * repicking, event handling and hiding of the current ad.
	 */
	private volatile boolean shown = false;
	/**
	 * Index into layoutParams of the layout last applied to the parent. It starts at 0, the slot
	 * show uses, so slot 0 never needs a layoutParams entry.
	 */
	private int layoutIndex;
	private final ViewGroup parent;
	private final AdView views[];
	/**
	 * May be empty, as in the shorter constructor. In that case only slot 0 works, since any other
	 * index reaches layoutParams.get.
	 */
	private final List layoutParams;
	/**
	 * The AdView now displayed; absent before the first display and after hideAds.
	 */
	private Optional currentAd=Optional.absent();
	private String currentLabel;
	private final GameEventActivity activity;
	private boolean fullscreenAllowed=true;
	private final Runnable reloadTask=new ReloadTask(this);
	
	public AdViewHandler(GameEventActivity activity, ViewGroup parent, AdChooserFactory chooserFactory, AdSet adSet, AdSize size, boolean useKidsMode, String placement, List layoutParams)
	{
		this.activity = activity;
		this.layoutParams = layoutParams;
		if (parent == null) throw new IllegalArgumentException("null parent");
		this.parent = parent;
		this.chooser = chooserFactory.createChooser(parent, adSet, size, useKidsMode, placement);
		List items = this.chooser.getItems();
		// views[0] is the check for isPending, so the chooser must return at least one
		// item.
		this.views = (AdView[]) items.toArray(new AdView[items.size()]);
		
		for (AdView view : this.views)
		{
			// Tagging each forwarder with its view lets onAdEvent tell whether a failure came from
			// the ad on screen.
			view.setListener(new AdEventForwarder(this,view));
			
		}
		
		activity.addListener(this);
	}

	public AdViewHandler(GameEventActivity activity, ViewGroup parent, AdChooserFactory chooserFactory, AdSet adSet, AdSize size, boolean useKidsMode, String placement)
	{
		this(activity, parent, chooserFactory, adSet, size, useKidsMode, placement, Collections.emptyList());
	}
		
	@Override
	public final void disableFullscreen()
	{
		fullscreenAllowed=false;
	}
	
	@Override
	public final boolean isPending()
	{
		// Only the first chooser item is checked: the slot is pending while that item has neither
		// loaded nor failed.
		return !views[0].isLoaded() && !views[0].isFailed();
	}
	
	@Override
	public final void stop()
	{
		// clearAnimations may redisplay through showInSlot while shown is still true; hideAds then
		// hides whatever it displayed.
		if (shown)
		{
			clearAnimations();
			
			hideAds();
			shown = false;
			currentLabel="N/A";
		}
	}
	  
	@Override
	public final void show(String currentLabel)
	{
		showInSlot(currentLabel, 0);
	}

	@Override
	public final void showInSlot(String currentLabel, int layoutIndex)
	{
		// Until AdManager reports ads ready nothing changes, including shown.
		if (!AdManager.isAdsReady())
		{
			return;
		}
				
		clearAnimations();
		this.currentLabel = currentLabel;
		// Failed views whose last load is more than 30 seconds old get a reload before the choice
		// below.
		reloadFailed();
		// Repicks on the first show, or when the current ad's reload interval has passed, or when
		// the slot changes. If shown but no current ad is set, this is false. Example: a current
		// ad loaded 10 seconds ago in the same slot stays, since the interval is at least 15
		// seconds.
		boolean isTimeToReload = !shown || currentAd.isPresent() && ((AdView) currentAd.get()).isReloadDue(); 
		if (isTimeToReload || layoutIndex != this.layoutIndex)
		{
			if (Logger.verboseLogging)
			{
				if (shown)
				{
					String warning = "AdViewHandler: Show new because timeStamp is aged";
					Logger.error("FourPixels", warning);
				}
			}
			displayAd(currentLabel, layoutIndex);
		}

		shown = true;
	}

	/**
	 * Called through AdEventForwarder and ignored while not shown. A success repicks only if its
	 * source is not fullscreen and the slot is empty or holds a fullscreen ad. A failure repicks
	 * only when it comes from the ad now displayed.
	 */
	final void onAdEvent(AdView source, boolean success)
	{
		if (shown)
		{
			if (success)
			{
				if (!source.isFullscreen() && (!currentAd.isPresent() || ((AdView) currentAd.get()).isFullscreen()))
				{
					if (shown)
					{
						displayAd(currentLabel, layoutIndex);
					}
				}
			}
			else
			{
				if (currentAd.isPresent() && source==currentAd.get())
				{
					displayAd(currentLabel, layoutIndex);
				}
				
			}
		}
	}

	@Override
	public final void load()
	{
		// Goes to the current ad's load, which skips the request until its reload interval has
		// passed.
		if (shown && currentAd.isPresent())
		{
			((AdView) currentAd.get()).load();
		}
	}
	

	private void  displayAd(String currentLabel, int layoutIndex)
	{
		// Weights are reread on every call, so the order can change between calls.
		List picked = chooser.pickInWeightedOrder();
		AdView nextAd = null;

		// take the first ad in the picked order that has not failed
		for (int i=0;i<picked.size(); i++)
		{
			AdView candidate=(AdView)picked.get(i);
			if (!candidate.isFailed())
			{
					nextAd=candidate;
					break;
			}
		}

		// No usable view, or a fullscreen one after disableFullscreen, hides the whole slot
		// instead of trying the next candidate.
		if (nextAd == null || (!fullscreenAllowed && nextAd.isFullscreen()))
		{
			hideAds(); // hide all
		}
		else
		{
			// Hides the old ad only when a different view was picked. Picking the same view again
			// skips hideAds, so the parent is not set to GONE in between.
			boolean adChanged = currentAd.isPresent() && nextAd != currentAd.get();
			
			if (adChanged)
			{
				hideAds();
			}
			
			// layoutParams is read only when the slot index changes.
			if (layoutIndex != this.layoutIndex)
			{
				parent.setLayoutParams((ViewGroup.LayoutParams) layoutParams.get(layoutIndex));
				this.layoutIndex = layoutIndex;
			}
			nextAd.show(currentLabel);
			// The parent's minimum size follows the shown ad's size in pixels.
			parent.setMinimumHeight(nextAd.getHeight());
			parent.setMinimumWidth(nextAd.getWidth());
			currentAd = Optional.of(nextAd);

			parent.setVisibility(View.VISIBLE);
		}
	}
	
	private void hideAds()
	{
		parent.setVisibility(View.GONE);
		// The parent is always hidden, but the ad itself is told to hide only while shown is true.
		if (shown && currentAd.isPresent())
		{
			((AdView) currentAd.get()).hide();
		}
		currentAd = Optional.absent();
	}
	
	/**
	 * Asks each failed view to reload if its last load is over 30 seconds old. Called by
	 * showInSlot and by ReloadTask.
	 */
	final void reloadFailed()
	{
		for (int i = 0; i < views.length; i++)
		{
			AdView view = views[i];
			if (view.isFailed())
			{
				view.reloadIfStale();
			}
		}
	}
	
	@Override
	public final int getVisibleHeight()
	{
		// Zero unless the parent is VISIBLE; otherwise its laid-out height.
		return parent.getVisibility()==View.VISIBLE ? parent.getHeight() : 0;
	}
	
	@Override
	public final int getMinimumHeight()
	{
		float density = DisplayMetricsManager2.getDensity();
		// 48 dp in pixels. Example: density 2.0 gives 96, and the parent's height is used instead
		// when it is taller.
		int h = (int) (48 * density);

		return Math.max(h, parent!=null ? parent.getHeight() : 0);
	}
	
	
	/**
	 * Resets and removes a running parent animation, then, if the slot was shown, calls showInSlot
	 * again. That call reenters here but finds no animation after clearAnimation, so the recursion
	 * stops.
	 */
	private void clearAnimations()
	{
		Logger.error("FourPixels", "ingameads clear animations");	
		Animation animation = this.parent.getAnimation();
		if (animation != null)
		{
			boolean didShow = shown;
			animation.reset();
			parent.clearAnimation();
			if (didShow)
			{
				showInSlot(currentLabel, layoutIndex);
			}
		}
	}
	
	@Override
	public final void onPause()
	{
		super.onPause();
	}
}
