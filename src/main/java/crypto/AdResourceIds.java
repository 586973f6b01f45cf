/*
 * Integer resource IDs that the ad code passes to Context.getString. They cover ad text and a URL,
 * publisher IDs per ad set, for interstitials and for kids mode, ad keywords, and strings for Play
 * services messages, error dialogs and settings.
 */
package crypto;

public final class AdResourceIds
{
	/**
	 * Blank finals that get their values in the static block below.
	 */
	public static final int ad_text;
	public static final int market_url_ownad;
	
	/**
	 * Banner publisher IDs that AdmobAdView chooses between for AdSet NONE, SET1 and SET2.
	 */
	public static final int admob_publisherid;
	public static final int admob_publisherid_set1;
	public static final int admob_publisherid_set2;
	
	/**
	 * Interstitial counterparts of the three publisher IDs above, one per ad set.
	 */
	public static final int admob_publisherid_interstitial;
	public static final int admob_publisherid_interstitial_set1;
	public static final int admob_publisherid_interstitial_set2;
	
	/**
	 * AdmobAdView uses this in place of any set-specific ID whenever kids mode is on.
	 */
	public static final int admob_publisherid_kidsMode;
	/**
	 * Default ad keywords. AdmobAdView splits them on commas and lets online properties override
	 * them.
	 */
	public static final int admob_keywords;
	
	/**
	 * These IDs are assigned at their declarations, so they are constant expressions, unlike the
	 * group assigned in the static block.
	 */
	public static final int auth_client_needs_enabling_title=2131165191;
	public static final int auth_client_needs_installation_title=2131165192;
	public static final int auth_client_needs_update_title=2131165193;
	public static final int auth_client_play_services_err_notification_msg=2131165194;
	public static final int auth_client_requested_by_msg=2131165195;
	public static final int auth_client_using_bad_version_title=2131165190;
	public static final int common_google_play_services_enable_button=2131165207;
	public static final int common_google_play_services_enable_text=2131165206;
	public static final int common_google_play_services_enable_title=2131165205;
	public static final int common_google_play_services_error_notification_requested_by_msg=2131165200;
	public static final int common_google_play_services_install_button=2131165204;
	public static final int common_google_play_services_install_text_phone=2131165202;
	public static final int common_google_play_services_install_text_tablet=2131165203;
	public static final int common_google_play_services_install_title=2131165201;
	public static final int common_google_play_services_invalid_account_text=2131165213;
	public static final int common_google_play_services_invalid_account_title=2131165212;
	public static final int common_google_play_services_needs_enabling_title=2131165199;
	public static final int common_google_play_services_network_error_text=2131165211;
	public static final int common_google_play_services_network_error_title=2131165210;
	public static final int common_google_play_services_notification_needs_installation_title=2131165197;
	public static final int common_google_play_services_notification_needs_update_title=2131165198;
	public static final int common_google_play_services_notification_ticker=2131165196;
	public static final int common_google_play_services_unknown_issue=2131165214;
	public static final int common_google_play_services_unsupported_date_text=2131165217;
	public static final int common_google_play_services_unsupported_text=2131165216;
	public static final int common_google_play_services_unsupported_title=2131165215;
	public static final int common_google_play_services_update_button=2131165218;
	public static final int common_google_play_services_update_text=2131165209;
	public static final int common_google_play_services_update_title=2131165208;
	public static final int common_signin_button_text=2131165219;
	public static final int common_signin_button_text_long=2131165220;
	public static final int errordialog_out_of_memory_message=2131165189;
	public static final int errordialog_out_of_memory_title=2131165188;
	public static final int errordialog_title=2131165187;
	public static final int market_url_prefix=2131165186;
	public static final int prefKeyFullscreen=2131165184;
	public static final int versionType=2131165185;
	public static final int wallet_buy_button_place_holder=2131165221;
	
	/**
	 * Fields assigned here are not constant expressions, so they cannot serve where Java needs
	 * one, such as a switch case label. The language requires each of these blank finals to be
	 * assigned exactly once in this block.
	 */
	static
	{
		ad_text=2131165223;
		admob_keywords=2131165231;
		admob_publisherid=2131165224;
		admob_publisherid_interstitial=2131165227;
		admob_publisherid_interstitial_set1=2131165228;
		admob_publisherid_interstitial_set2=2131165229;
		admob_publisherid_kidsMode=2131165230;
		admob_publisherid_set1=2131165225;
		admob_publisherid_set2=2131165226;
		market_url_ownad=2131165222;
	}
}
