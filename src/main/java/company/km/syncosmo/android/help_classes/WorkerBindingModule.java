/*
 * Declares an empty Dagger module interface that binds nothing.
 */
package company.km.syncosmo.android.help_classes;

@dagger.Module
public interface WorkerBindingModule {
}
