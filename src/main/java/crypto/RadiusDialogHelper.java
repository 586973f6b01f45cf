/*
 * Fills the radius dialog and handles its clicks. The constructor inflates the layout into the
 * dialog, underlines the OK button and the title, checks the radio option for the stored radius,
 * and adds the current country, city and postal code to their labels. Pressing OK closes the
 * dialog; if the checked option differs from the stored radius, it saves the new one and reloads
 * the highscore view.
 */
package crypto;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import dk.lantevik.highscore.HighscoreActivity;
import dk.lantevik.highscore.HighscorePreferenceManager;
import dk.lantevik.highscore.HighscorePreferenceManager.Radius;
import dk.bridarel.airattack.R;

public final class RadiusDialogHelper implements View.OnClickListener {

    private final HighscoreActivity activity;
    private final Dialog dialog;
    private final ViewGroup rootView;
    private final RadioGroup radioGroup;
    private final TextView titleView;
    protected Button okButton;

    public RadiusDialogHelper(HighscoreActivity activity, Dialog dialog, int radiusFullscreenLayout) {
        this.activity = activity;
        this.dialog = dialog;
        this.rootView = (ViewGroup) dialog.getLayoutInflater().inflate(
                radiusFullscreenLayout, null);
        HighscoreActivity.applyTypeface(rootView, activity
                .loadTypeface());
        dialog.setContentView(rootView);
        // Only the OK button gets this listener in every case; the location labels get it below
        // only when their value is unavailable.
        this.okButton = (Button) this.rootView
                .findViewById(R.id.btnSlideAndFlyDialog1);
        okButton.setOnClickListener(this);
        this.titleView = (TextView) this.rootView.findViewById(R.id.slideAndFlyTitle);


        Button btn = okButton;
        SpannableString content = new SpannableString(btn.getText());
        // The underline is a span over the whole current text, so the text from the layout is
        // kept.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        btn.setText(content);

        TextView textView = titleView;
        SpannableString contentText = new SpannableString(textView.getText());
        contentText.setSpan(new UnderlineSpan(), 0, contentText.length(), 0);
        textView.setText(contentText);

        ViewGroup root = rootView;
        radioGroup = (RadioGroup) root.findViewById(R.id.radiusDialogRadioGroup);
        // This runs after radioGroup is assigned, because checkCurrentRadius checks an option in
        // that group.
        checkCurrentRadius();

        String currentCountry = LocationHelper.getInstance().countryName;
        String currentCity = LocationHelper.getInstance().city;
        String currentZIPCode = LocationHelper.getInstance().postalCode;

        TextView cbCity = (TextView) root.findViewById(R.id.radiusDialogCity);
        cbCity.setText(cbCity.getText() + " (" + currentCity + ")");
        // The same ids name the radio options and these labels, so when a location shows "N/A", a
        // click on that option goes to onClick, which opens activity dialog 3.
        if (currentCity.equals("N/A")) {
            cbCity.setOnClickListener(this);
        }

        TextView cbCountry = (TextView) root.findViewById(R.id.radiusDialogCountry);
        cbCountry.setText(cbCountry.getText() + " (" + currentCountry + ")");
        if (currentCountry.equals("N/A")) {
            cbCountry.setOnClickListener(this);
        }

        TextView cbZip = (TextView) root.findViewById(R.id.radiusDialogZipCode);
        cbZip.setText(cbZip.getText() + " (" + currentZIPCode + ")");
        if (currentZIPCode.equals("N/A")) {
            cbZip.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(final View view) {
        // Location clicks return here, before the dismiss below, so this dialog stays open.
        if (view.getId() == R.id.radiusDialogCity || view.getId() == R.id.radiusDialogCountry
                || view.getId() == R.id.radiusDialogZipCode) {

            activity.showDialog(3);
            return;
        }
        // Every other click closes the dialog first, so it is already closed if the id checks
        // below throw.
        dialog.dismiss();
        switch (view.getId()) {
            case R.id.btnSlideAndFlyDialog1:
                final Radius oldRadius = HighscorePreferenceManager.getRadius();
                Radius newRadius;
                int radioId = radioGroup.getCheckedRadioButtonId();
                switch (radioId) {
                    case R.id.radiusDialogGlobal:
                        newRadius = Radius.Global;
                        break;
                    case R.id.radiusDialogCountry:
                        newRadius = Radius.Country;
                        break;
                    case R.id.radiusDialogCity:
                        newRadius = Radius.City;
                        break;
                    case R.id.radiusDialogZipCode:
                        newRadius = Radius.ZipCode;
                        break;
                    default:
                        throw new RuntimeException("effffff " + radioId);
                }
                // The radius is saved and the view reloaded only on a change, so pressing OK on
                // the stored radius does nothing more.
                if (newRadius != oldRadius) {
                    HighscorePreferenceManager.setRadius(newRadius);
                    activity.viewController.reload();
                }
                break;
            default:
                throw new IllegalStateException(view.getId() + "");
        }
    }

    /**
     * Brings the radio group back in line with the stored radius. It is called by the constructor
     * and by RadiusDialog on the back key.
     */
    public final void checkCurrentRadius() {
        Radius radius = HighscorePreferenceManager.getRadius();
        int id;
        switch (radius) {
            case City:
                id = R.id.radiusDialogCity;
                break;
            case Country:
                id = R.id.radiusDialogCountry;
                break;
            case Global:
                id = R.id.radiusDialogGlobal;
                break;
            case ZipCode:
                id = R.id.radiusDialogZipCode;
                break;
            default:
                throw new RuntimeException("eeer");
        }
        radioGroup.check(id);

    }
}
