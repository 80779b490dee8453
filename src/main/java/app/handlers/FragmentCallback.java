/*
 * Callback contract that receives a Fragment in one method and a UcsCredential in the other.
 */
package app.handlers;

import androidx.fragment.app.Fragment;

public abstract interface FragmentCallback {

    public abstract void bindFragment(Fragment fragment);

    public abstract void bindActivity(UcsCredential uCSCredential);
}
