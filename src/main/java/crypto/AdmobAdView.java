/*
 * Wraps one Google Mobile Ads PublisherAdView as an AdView. The constructor picks an ad unit ID
 * from kids mode and ad set, adds the view to its container, builds one AdRequest with location
 * and keywords, and starts the first load. Show and hide queue _Shw, _Prs and _Hid events in
 * pendingEvents, which flushEvents hands to EventLogger once the queue passes a limit. Load timing
 * and the reload rules come from BaseAdView.
 */
package crypto;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import dk.lantevik.ads.AdSet;
import dk.lantevik.ads.AdSize;
import dk.lantevik.views.GameEventActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class AdmobAdView extends BaseAdView implements AdLifecycle
{
	final AdSize size;
	boolean loaded;
	boolean failed;
	boolean visible;
	View.OnClickListener clickListener;
	String adKey;
	final String placement;
	final PublisherAdView adView;
	private final ViewGroup container;
	private final Context appContext;	
	boolean showEventSent;
	final ArrayList pendingEvents=new ArrayList();
	int saveFrequency=50;
	private final AdRequest adRequest;
	private long shownAt;
	AdCallback listener;
	final boolean kidsMode;
	private final float density;

	public AdmobAdView(GameEventActivity activity, ViewGroup adLayout, AdSet adSet, AdSize size, boolean useKidsMode, String placement)
	{
		super(adSet);

		// Off the UI thread it only reports an exception and still goes on with construction.
		if (!ThreadChecks.isOnUiThread())
		{
			CrashHandler.reportException(new IllegalStateException("Not UI thread, will probably fail soon: " + Thread.currentThread().getName()));
		}
		this.appContext = activity.getApplicationContext();
		this.placement = placement;
		this.size = size;
		this.container = adLayout;
		this.kidsMode = useKidsMode;

		int publisherIdRes;
		// Kids mode takes precedence over the ad set's publisher ID.
		if (kidsMode)
		{
			publisherIdRes = AdResourceIds.admob_publisherid_kidsMode;
		}
		else
		{
			switch (adSet)
			{
				case NONE:
					publisherIdRes = AdResourceIds.admob_publisherid;
					break;
				case SET1:
					publisherIdRes = AdResourceIds.admob_publisherid_set1;
					break;
				case SET2:
					publisherIdRes = AdResourceIds.admob_publisherid_set2;
					break;
				default:
					// Any ad set other than NONE, SET1 and SET2 makes construction fail.
					throw new IllegalStateException(adSet+"");
			}
		}
		String adUnitId = appContext.getString(publisherIdRes);
		adView = new PublisherAdView(activity);
		adView.setAdUnitId(adUnitId);
		// LARGE_RECT asks for a medium rectangle and every other size for a standard banner,
		// matching getWidth and getHeight.
		adView.setAdSizes(size == AdSize.LARGE_RECT ? com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE : com.google.android.gms.ads.AdSize.BANNER);

		adLayout.addView(adView);

		adView.setAdListener(new BannerAdListener(this));

		final AdRequest.Builder builder = new AdRequest.Builder();

		builder.setLocation(LocationHelper.getInstance().lastLocation);

		addKeywords(appContext, builder, adSet);

		// Debug builds register the emulator and listed devices as test devices.
		if (AppInfo.current.debugBuild)
		{
			Logger.error("FourPixels", "WARNING Admob in test mode, on certain dev-phones - check before clicking ads");
			builder.addTestDevice("ED6DB96548055FA08F3927830AC44653");
			builder.addTestDevice("28EEEC3A192409A101D1AF597B0E26BA");
			
			builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
			
		}

		// Built once here; every later doLoad reuses this request.
		this.adRequest = builder.build();

		doLoad();

		// Registration makes the activity drive onResume, onPause and onDestroy.
		activity.addListener(this);
		this.density = activity.getDensity();
		adView.setVisibility(View.GONE);
	}

	private static String getKeywords(Context appContext, AdSet adSet)
	{
		String keywords = appContext.getString(AdResourceIds.admob_keywords);

		// Lookup order is the resource string, then the 'admob.adkeywords' property, then that key
		// plus the ad set postfix, each later one overriding.
		keywords = OnlineProperties.current.getProperty("admob.adkeywords", keywords);
		if (adSet != AdSet.NONE)
		{
			keywords = OnlineProperties.current.getProperty("admob.adkeywords" + adSet.getOnlinePropertyPostFix(), keywords);
		}
		return keywords;
	}

	private static void addKeywords(Context appContext, AdRequest.Builder adRequestBuilder, AdSet adSet)
	{
		String keywords = getKeywords(appContext, adSet);

		Set<String> set = new HashSet<String>();
		// The HashSet drops duplicates, so 'a,b,a' adds 'a' and 'b' once each, in no fixed order.
		set.addAll(Arrays.asList(keywords.split(",")));
		for (String s : set)
		{
			adRequestBuilder.addKeyword(s);
		}
	}
	
	public static void addLegacyKeywords(Context appContext, AdRequest.Builder adRequestBuilder, AdSet adSet)
	{
		String keywords = getKeywords(appContext, adSet);

		Set<String> set = new HashSet<String>();
		set.addAll(Arrays.asList(keywords.split(",")));
		
		for (String s : set)
		{
			adRequestBuilder.addKeyword(s);
		}
	}
	
	@Override
	protected final void doLoad()
	{
		// Load errors never propagate. Missing classes and null pointers are logged, anything else
		// goes to CrashHandler, and markLoadTime runs only when loadAd returns.
		try
		{
			adView.loadAd(adRequest);

			markLoadTime();
		}
		catch (NoClassDefFoundError err)
		{
			String s = "Admob request failed with " + err.getMessage();
			Logger2.logError(s);
		}
		catch (NullPointerException err)
		{
			String s = "Admob request failed with " + err.getMessage();
			Logger2.logError(s);
		}
		catch (Throwable error)
		{
			CrashHandler.reportException(error);
		}
	}

	@Override
	public final void show(String currentLabel)
	{
		// adKey joins the label and the set's event name and names every event until the next
		// show.
		adKey = currentLabel + adSet.getSubmitEventName();
		visible = true;
		adView.setVisibility(View.VISIBLE);
		// The _Shw event is sent at most once, and only if loaded is true when the ad is shown.
		if (loaded && !showEventSent)
		{
			pendingEvents.add(new EventData(EventLogger.getAppName() + "Ad" + adKey + "_Shw", 1));
			showEventSent = true;

		}

		// A _Prs event is queued on every show, unlike _Shw.
		pendingEvents.add(new EventData(EventLogger.getAppName() + "Ad" + adKey + "_Prs", 1));
		shownAt = SystemClock.uptimeMillis();
		// BaseAdView's load, so a new request goes out only after the reload interval.
		load();
	}

	@Override
	public final void hide()
	{
		// Repeated hides are ignored, so each visible period ends in one _Hid event.
		if (!visible) return;
		visible = false;
		adView.setVisibility(View.GONE);
		// Visible time is rounded to the nearest 5 seconds. Example: 12,400 ms gives round(2.48) =
		// 2, times 5000 is 10000, which is 10 seconds.
		int secondsVisible = Math.round((SystemClock.uptimeMillis() - shownAt) / 5000f) * 5000 / 1000;

		pendingEvents.add(new EventData(EventLogger.getAppName() + "Ad" + adKey + "_Hid", 1, secondsVisible));
		// The queue is sent once it holds more than 10 events.
		flushEvents(10);
	}

	@Override
	protected final void doReload()
	{
		// The view is visible only while doLoad runs and is hidden again right after.
		adView.setVisibility(View.VISIBLE);
		doLoad();
		adView.setVisibility(View.GONE);
	}

	@Override
	public final int getWidth()
	{
		// A 320x48 dp banner, or the 300x250 dp large rectangle, converted to pixels with the
		// density read at construction.
		return (int) ((size == AdSize.LARGE_RECT ? 300 : 320) * density);
	}

	@Override
	public final int getHeight()
	{
		// Example: a banner at density 1.5 is 72 pixels tall.
		return (int) ((size == AdSize.LARGE_RECT ? 250 : 48) * density);
	}

	@Override
	public final void onResume()
	{
		// A limit of zero sends any queued events on resume.
		flushEvents(0);
		adView.resume();
	}

	/**
	 * Sends and clears the queue only when it holds more than limit events, then resets
	 * saveFrequency to 50.
	 */
	final void flushEvents(int limit)
	{
		if (pendingEvents.size() > limit)
		{
			EventLogger.silentLogger.logEvents(pendingEvents, saveFrequency);
			pendingEvents.clear();
			saveFrequency = 50;
		}
	}

	@Override
	public final void onPause()
	{
		adView.pause();
	}

	@Override
	public final void onDestroy()
	{
		if (adView != null)
		{
			// The view leaves its container before it is destroyed.
			container.removeView(adView);
			this.adView.destroy();
		}
	}
	
	@Override
	public final boolean isLoaded()
	{
		return loaded;
	}
	
	@Override
	public final boolean isFailed()
	{
		return failed;
	}
	
	@Override
	public final void setOnClickListener(View.OnClickListener clickListener)
	{
		this.clickListener=clickListener;
	}
	
	@Override
	public final void setListener(AdCallback adCallback)
	{
		this.listener=adCallback;
		
	}
	
	@Override
	public final boolean isFullscreen()
	{
		// Never fullscreen, so onAdEvent lets a load of this view replace a fullscreen ad or fill
		// an empty slot.
		return false;
	}
	
	@Override
	public final String toString()
	{
		return "Admob";
	}
}
