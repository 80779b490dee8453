/*
 * Empty callback subclass that adds nothing to the callback it extends.
 */
package credential;

import com.huawei.hms.network.NetworkKit;

public final class HuaweiNetworkCallback extends NetworkKit.Callback {
}
