/*
 * Holds one menu row's title and optional action; ActivityBottomMenu shows the title and runs the
 * action, when it is not null, on tap.
 */
package company.km.syncosmo.android.ui.activity.base;

import company.km.syncosmo.android.dji_module.helpers.Functions;

public class BottomMenuItem {
    final String _title;
    final Functions.IAction _callback;


    public BottomMenuItem(String title, Functions.IAction callback) {
        _title = title;
        _callback = callback;
    }


    public String getTitle() {
        return _title;
    }


    public Functions.IAction getCallback() {
        return _callback;
    }
}
