package company.km.syncosmo.android;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of IFullInitComponent. It must differ from IServicesScope, the scope of the component it
 * depends on.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ISyncFullInitScope {}
