/*
 * Scope annotation, kept at runtime so reflection can read it.
 */
package company.km.syncosmo.android;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface IServicesScope {}
