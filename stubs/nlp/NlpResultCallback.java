/*
 * Stand-in for the result callback the HUAWEI location SDK's network location provider hands to
 * its native provider (not served by any registry; the app's DispatchingCallback names it
 * nlp.NlpResultCallback). No native provider runs on this host, so nothing is delivered to it.
 */
package nlp;

public interface NlpResultCallback {
}
