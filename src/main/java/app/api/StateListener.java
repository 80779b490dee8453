/*
 * Callback that receives a content view and a new boolean state.
 */
package app.api;

import androidx.appcompat.widget.u_2;

public interface StateListener {

    void onStateChanged(u_2 contentView, boolean state);
}
