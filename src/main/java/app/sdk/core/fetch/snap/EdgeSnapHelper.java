/*
 * Snaps horizontal LinearLayoutManager lists. findSnapView picks the edge item, or its neighbour
 * when less than half of the edge item shows, and calculateDistanceToFinalSnap returns the scroll
 * that puts that item's edge on the padded list edge. Other layouts fall back to the parent's
 * centre snapping.
 */
package app.sdk.core.fetch.snap;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal list so that an item lines up with the list's leading (Gravity.START) or
 * trailing (Gravity.END) edge, instead of its centre as LinearSnapHelper does.
 */
public class EdgeSnapHelper extends LinearSnapHelper {
    private final int gravity;
    /**
     * Cached, and rebuilt only when a different layout manager is passed in.
     */
    private OrientationHelper helper;

    public EdgeSnapHelper(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // A layout manager that cannot scroll horizontally gets {0, 0}, so no snap scroll happens.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper h = helper(layoutManager);
            // For START with padding 16 and an item starting at 30, the result is 14, which
            // scrolls the item 14 pixels onto the padded edge.
            out[0] = gravity == Gravity.END
                    ? h.getDecoratedEnd(targetView) - h.getEndAfterPadding()
                    : h.getDecoratedStart(targetView) - h.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        OrientationHelper h = helper(layoutManager);
        boolean end = gravity == Gravity.END;
        // With END, the last visible item is the edge item. NO_POSITION or an unbound view leaves
        // nothing to snap to.
        int first = end ? manager.findLastVisibleItemPosition() : manager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        View child = manager.findViewByPosition(first);
        if (child == null) {
            return null;
        }
        // The edge item snaps when at least half of it shows; otherwise its neighbour does, unless
        // the list already shows its last (or first) item completely.
        int visible = end ? h.getTotalSpace() - h.getDecoratedStart(child) : h.getDecoratedEnd(child);
        boolean atLimit = end ? manager.findFirstCompletelyVisibleItemPosition() == 0
                : manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1;
        if (visible >= h.getDecoratedMeasurement(child) / 2 || atLimit) {
            return child;
        }
        // The neighbour may not be laid out yet, in which case null comes back and no snap
        // happens.
        return manager.findViewByPosition(end ? first - 1 : first + 1);
    }

    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return helper;
    }
}
