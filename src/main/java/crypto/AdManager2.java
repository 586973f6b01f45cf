package crypto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.common.base.Optional;

import dk.lantevik.ads.AdSet;
import dk.lantevik.ads.AdSize;
import dk.lantevik.views.GameEventActivity;

import java.util.List;

/** Class which holds multiple {@link AdView}s */
public final class AdManager2
{
	public final ViewGroup parent;
	private final boolean kidsMode;
	public Optional pendingAd = Optional.absent();
	public boolean started;
	public final AdChooser adGroup;
	public final AdView[] ads;

	/**
	 * @param parent
	 *            - must not be null
	 */
	public AdManager2(GameEventActivity owner, ViewGroup parent,
			AdChooserFactory adChooserFactory, AdSet adSet, AdSize adSize,
			boolean kidsMode)
	{
		// The parent is stored before the null check, so a null parent fails here rather than
		// inside the chooser factory.
		this.kidsMode = kidsMode;
		this.parent = parent;
		if (this.parent == null)
			throw new IllegalArgumentException("null parent");
		adGroup = adChooserFactory
				.createChooser(this.parent, adSet, adSize, kidsMode, "Lrg");
		List<AdView> items = adGroup.getItems();
		// The array is a snapshot of the chooser's items, so later changes to that list do not
		// reach this group.
		ads = items.toArray(new AdView[items.size()]);
	}

	public AdManager2(GameEventActivity owner,
			AdChooserFactory adChooserFactory, AdSet adSet, AdSize adSize,
			boolean kidsMode)
	{
		// A detached FrameLayout on the application context is used when no parent is given, so
		// the parent is never null.
		this(owner, new FrameLayout(owner.getApplicationContext()),
				adChooserFactory, adSet, adSize, kidsMode);
	}
	/** Set the callback for all contained views */
	public final void setCallback(AdCallback callback)
	{
		for (AdView ad : ads)
		{
			ad.setListener(callback);
		}
	}
	/** Asks each failed ad view to reload if it is stale */
	public final void reloadFailed()
	{
		for (int i = 0; i < ads.length; i++) {
			final AdView ad = ads[i];
			if (ad.isFailed()) {
				ad.reloadIfStale();
			}
		}
	}
	/** @return whether the group has ads that have neither loaded nor failed yet */
	public final boolean hasPendingAds()
	{
		// An ad counts as pending only when it is neither loaded nor failed; an empty group
		// returns false.
		for (AdView v : ads)
			if (!v.isLoaded() && !v.isFailed())
				return true;
		return false;
	}
	/** Hide the parent (and the ads, if started) and clear the pending ad */
	public final void hide()
	{
		parent.setVisibility(View.GONE);
		// Ad views are only hidden once started; before that, only the parent is made invisible.
		if (started)
			for (AdView a : ads)
				a.hide();
		pendingAd = Optional.absent();
	}
}
