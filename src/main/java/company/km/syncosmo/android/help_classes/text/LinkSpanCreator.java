package company.km.syncosmo.android.help_classes.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.help_classes.ContextHelper;

import java.util.regex.Pattern;

/**
 * Makes a matched text a link that runs an action when tapped. The TextView needs
 * LinkMovementMethod for the tap to arrive.
 */
public class LinkSpanCreator implements ISpanCreator {
    private final Functions.IAction _action;
    private final Integer _color;
    private final boolean _underline;

    /**
     * A link in the theme's link colour, underlined.
     */
    public LinkSpanCreator(Functions.IAction action) {
        _action = action;
        _color = null;
        _underline = true;
    }

    public LinkSpanCreator(Functions.IAction action, @ColorRes int color, boolean underline) {
        _action = action;
        _color = ContextHelper.getColor(color);
        _underline = underline;
    }

    /**
     * Matches the text as it is written, for example "Sync for Osmo".
     */
    public static Pattern getPattern(String text) {
        return Pattern.compile(Pattern.quote(text));
    }

    @Override
    public Object create(String match) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                _action.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                super.updateDrawState(paint);
                if (_color != null)
                    paint.setColor(_color);
                paint.setUnderlineText(_underline);
            }
        };
    }
}
