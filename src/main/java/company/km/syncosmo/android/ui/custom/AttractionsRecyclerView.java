package company.km.syncosmo.android.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView the app's lists are declared with in layouts.
 */
public class AttractionsRecyclerView extends RecyclerView {
    public AttractionsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
