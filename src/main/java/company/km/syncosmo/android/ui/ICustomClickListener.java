/*
 * Declares click callbacks: a plain click, and a click or long click that carries a view and a
 * position.
 */
package company.km.syncosmo.android.ui;

import android.view.View;

public interface ICustomClickListener {

    void onClick();

    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
