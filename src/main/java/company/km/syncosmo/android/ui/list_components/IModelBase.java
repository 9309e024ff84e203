package company.km.syncosmo.android.ui.list_components;

/**
 * Model of one list row. The view type picks the row view the factory builds.
 */
public interface IModelBase {
    int getViewType();
}
