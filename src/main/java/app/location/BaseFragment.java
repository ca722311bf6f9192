package app.location;

import androidx.fragment.app.Fragment;

import app.fetch.uri.LoadObservable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list of observers that onDestroy notifies in order and then clears. After it runs, an observer
 * has to be registered again to get another update.
 */
public abstract class BaseFragment extends Fragment implements LoadObservable {
    // Call counters; the parity of each sum selects the path taken below.
    private static int prevCode;
    private static int curCode = 1;
    private final List<LoadObserver> listeners = new ArrayList<>();

    @Override
    public void onDestroy() {
        int i = prevCode;
        // (i ^ 19) + ((i & 19) << 1) equals i + 19. For i = 0: 19 + 0 = 19.
        int i2 = (i ^ 19) + ((i & 19) << 1);
        curCode = i2 % 128;
        int used;
        if (i2 % 2 != 0) {
            super.onDestroy();
            used = 0;
        } else {
            super.onDestroy();
            used = 1;
        }

        int i3 = curCode;
        int i4 = ((i3 | 117) << 1) - (i3 ^ 117);
        prevCode = i4 % 128;
        // The starting index comes from the parity branch above, so it is either 0 or 1. Each
        // onUpdate takes its observer out of the list, so the loop walks a copy.
        List<LoadObserver> observers = new ArrayList<>(this.listeners);
        while (used < observers.size()) {
            int i5 = prevCode;
            int i6 = ((i5 | 47) << 1) - (i5 ^ 47);
            curCode = i6 % 128;
            // Observers are called in insertion order. A duplicate entry is called once for each
            // time it appears.
            observers.get(used).onUpdate();
            used++;
            int i7 = curCode + 72 - 1;
            prevCode = i7 % 128;
            if (i7 % 2 != 0) {
                int i8 = 67 / 0;
            }
        }
        // Clearing happens after the loop, so observers added during a callback are dropped
        // without being notified.
        this.listeners.clear();
        int i9 = prevCode + 126 - 1;
        curCode = i9 % 128;
        if (i9 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    @Override
    public void removeObserver(LoadObserver loadObserver) {
        int i = curCode;
        int i2 = ((i | 37) << 1) - (i ^ 37);
        prevCode = i2 % 128;
        // List.remove takes out only the first matching entry and does nothing if the observer is
        // absent.
        this.listeners.remove(loadObserver);
        int i3 = prevCode;
        int i4 = ((i3 | 73) << 1) - (i3 ^ 73);
        curCode = i4 % 128;
        if (i4 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    @Override
    public void addObserver(LoadObserver loadObserver) {
        int i = prevCode;
        int i2 = (i & 51) + (i | 51);
        curCode = i2 % 128;
        // ArrayList accepts duplicates and null, so the same observer can be added more than once.
        this.listeners.add(loadObserver);
        int i3 = prevCode;
        int i4 = (i3 & 115) + (i3 | 115);
        curCode = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 53 / 0;
        }
    }
}
