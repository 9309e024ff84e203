/*
 * Dagger module that binds IAnalyticsHelper to an AnalyticsHelper built from the
 * ProgramController, marked @Singleton.
 */
package company.km.syncosmo.android.onesignal;

import company.km.syncosmo.android.ProgramController;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AnalyticsModule {
    @Provides
    @Singleton
    IAnalyticsHelper provideAnalyticsHelper(ProgramController programController) {
        return new AnalyticsHelper(programController);
    }
}
