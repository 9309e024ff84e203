/*
 * Joins a style category with a ResourceConfig and an already built list of ModelOptionStyle
 * entries. The id comes from the category, and the title and icon come from the resource config.
 * Iteration, getStyles and contains all work on the list passed to the constructor, which is kept
 * as given.
 */
package company.km.syncosmo.android.image_styles;

import androidx.annotation.NonNull;

import company.km.syncosmo.android.dji_module.helpers.Functions;
import company.km.syncosmo.android.help_classes.ResourceConfig;
import company.km.syncosmo.android.model.options.ModelOptionStyle;

import java.util.Iterator;
import java.util.List;

public class ModelBlobStyleCategory implements Iterable<ModelOptionStyle> {

    private final IBlobStyleCategory _category;
    private final List<ModelOptionStyle> _styles;
    private final ResourceConfig _resourceConfig;

    public ModelBlobStyleCategory(IBlobStyleCategory category, ResourceConfig resourceConfig, List<ModelOptionStyle> styles){
        _category = category;
        _resourceConfig = resourceConfig;
        _styles = styles;
    }

    public String getId(){
        return _category.getId();
    }

    public String getTitle(){
        return _resourceConfig.getTitle();
    }

    public int getIcon(){
        return _resourceConfig.Icon;
    }

    @NonNull
    @Override
    public Iterator<ModelOptionStyle> iterator() {
        return _styles.iterator();
    }

    public List<ModelOptionStyle> getStyles(){
        return _styles;
    }

    /**
     * Linear search that is true when any style's value id equals the argument.
     */
    public boolean contains(String id) {
        return Functions.find(_styles, style -> style.getValue().getId().equals(id)) != null;
    }
}
