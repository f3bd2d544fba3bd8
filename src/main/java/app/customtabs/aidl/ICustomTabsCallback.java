package app.customtabs.aidl;

import android.os.IInterface;

/**
 * Binder interface of the callback that a custom tabs client hands to newSession; the client
 * implements it, and only its binder crosses to the service.
 */
public interface ICustomTabsCallback extends IInterface {
}
