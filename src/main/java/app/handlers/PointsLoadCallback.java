/*
 * Passes the results of a points load to PointsViewController: loading changes toggle its busy
 * state, and each OptionalValue response is unwrapped to a PointModel and given to showPointsList,
 * even when the wrapped value is null.
 */
package app.handlers;

import com.prirenia.members.models.common.PointModel;

import app.api.OptionalValue;
import app.fragments.LoadingListener;
import io.reactivex.functions.Consumer;

public final class PointsLoadCallback implements LoadingListener, Consumer
{
    public final PointsViewController owner;

    public PointsLoadCallback(PointsViewController owner)
    {
        this.owner = owner;
    }

    @Override
    public void onLoadingChanged(boolean visible)
    {
        PointsViewController outer = owner;
        outer.setBusy(visible);
    }

    @Override
    public void accept(Object response)
    {
        OptionalValue wrapper = (OptionalValue) response;
        PointsViewController outer = owner;
        PointModel point = (PointModel) wrapper.value;
        outer.showPointsList(point);
    }
}
