/*
 * Source-only int constants that constrain annotated parameters such as the argument of
 * PurchaseItem.isType.
 */
package company.km.syncosmo.android.model.remote_config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PurchaseItemType {
    int SUBSCRIPTION = 0;
    int INAPP = 1;
}
