/*
 * Holds tutorial settings read by Gson: separate string lists for phones and tablets, plus skip
 * and pagination codes. deviceTutorials chooses between the two lists based on My.Device.isTablet
 * for the application.
 */
package company.km.syncosmo.android.model.remote_config;

import com.google.gson.annotations.SerializedName;

import company.km.syncosmo.android.help_classes.ContextHelper;
import company.km.syncosmo.android.help_classes.My;

import java.util.ArrayList;
import java.util.List;

public class Tutorial {
    @SerializedName("phone")
    private ArrayList<String> _tutorialPhone;
    @SerializedName("tablet")
    private ArrayList<String> _tutorialTablet;
    @SerializedName("skip")
    private int _skippable;
    @SerializedName("bcolor")
    private String _backgroundColor;
    @SerializedName("pagination")
    private int _pagination;

    public ArrayList<String> getTutorialPhone() {
        return _tutorialPhone;
    }

    public void setTutorialPhone(ArrayList<String> tutorial) {
        this._tutorialPhone = tutorial;
    }

    public ArrayList<String> getTutorialTablet() {
        return _tutorialTablet;
    }

    public void setTutorialTablet(ArrayList<String> _tutorialTablet) {
        this._tutorialTablet = _tutorialTablet;
    }

    public String getBackgroundColor() {
        return _backgroundColor;
    }

    public void setBackgroundColor(String _backgroundColor) {
        this._backgroundColor = _backgroundColor;
    }

    /**
     * Any non-zero code counts as true, so 2 enables it, unlike Preferences.useCdn, which needs
     * exactly 1.
     */
    public boolean skippable() {
        return _skippable != 0;
    }

    public boolean pagination() {
        return _pagination != 0;
    }

    /**
     * When My.Device.isTablet returns true, the tablet list is used only if it is present. A null
     * tablet list falls back to the phone list, which is also the result otherwise and may itself
     * be null.
     */
    public List<String> deviceTutorials() {
        if (My.Device.isTablet(ContextHelper.getApplication())) {
            if (_tutorialTablet != null) return _tutorialTablet;
        }
        return _tutorialPhone;
    }
}
