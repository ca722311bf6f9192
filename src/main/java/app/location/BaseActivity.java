/*
 * Activity base that holds at most one load observer, applies the app theme before creation, and
 * calls that observer's onUpdate once on destroy, before the platform teardown. addObserver and
 * removeObserver set and clear the single listener slot, and every call steps the two static
 * counters.
 */
package app.location;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.AppTheme;
import app.fetch.uri.LoadObservable;

public class BaseActivity extends AppCompatActivity implements LoadObservable {
    // Call counters; the parity of each sum selects the path taken below.
    private static int nextCode = 1;

    private static int lastCode;
    /**
     * Single slot: a later addObserver replaces the earlier observer.
     */
    private LoadObserver listener;

    @Override
    public void removeObserver(LoadObserver loadObserver) {
        int i = nextCode + 105;
        lastCode = i % 128;
        // Clears the slot whatever observer is passed, even one never added.
        this.listener = null;
        int i2 = nextCode;
        // Equals i2 + 13, since 2(a|b) - (a^b) = a + b; with nextCode 1 this gives 14, so lastCode
        // becomes 14.
        int i3 = ((i2 | 13) << 1) - (i2 ^ 13);
        lastCode = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        ((BaseActivity) null).superHashCode();
    }

    @Override
    public void addObserver(LoadObserver loadObserver) {
        int i = nextCode + 110 - 1;
        lastCode = i % 128;
        this.listener = loadObserver;
        int i2 = nextCode + 126 - 1;
        lastCode = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 50 / 0;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        int i2 = lastCode + 55;
        nextCode = i2 % 128;
        if (i2 % 2 != 0) {
            // The theme is set before super.onCreate so it is in place before any view is built.
            setTheme(AppTheme.J8Theme);
            super.onCreate(bundle);
        } else {
            setTheme(AppTheme.J8Theme);
            super.onCreate(bundle);
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i3 = lastCode;
        int i4 = ((i3 | 49) << 1) - (i3 ^ 49);
        nextCode = i4 % 128;
    }

    @Override
    public void onDestroy() {
        int i = lastCode;
        // (i & 19) + (i | 19) is i + 19; with lastCode 0 it gives 19.
        int i3 = (i & 19) + (i | 19);
        nextCode = i3 % 128;
        boolean notify;
        if (i3 % 2 == 0) {
            LoadObserver current = this.listener;
            ((BaseActivity) null).superHashCode();
            notify = current != null;
        } else {
            notify = this.listener != null;
        }
        if (notify) {
            // Runs before super.onDestroy, while the activity is still set up; the slot is not
            // cleared afterwards.
            this.listener.onUpdate();
            int i4 = nextCode;
            int i5 = ((i4 | 91) << 1) - (i4 ^ 91);
            lastCode = i5 % 128;
            if (i5 % 2 != 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
        }
        super.onDestroy();
        int i6 = nextCode;
        int i7 = ((i6 | 39) << 1) - (i6 ^ 39);
        lastCode = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 63 / 0;
        }
    }

    // Called on a null receiver to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
