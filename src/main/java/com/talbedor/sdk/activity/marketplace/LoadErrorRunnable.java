/*
 * Error handler for the fragment's list load. run() takes the exception held from the async call
 * and picks one of three outcomes on the fragment: an unexpected-error message, a connection-error
 * message or the placeholder. The instanceof tests run in a fixed order: ParseException, then
 * JSONException, then MissingSignatureException, then IOException. An exception matching an
 * earlier test therefore never reaches a later one. The counters stepped along each path do not
 * change which outcome is chosen.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;
import app.network.auth.MissingSignatureException;
import app.fetch.uri.AsyncCallTask;

class LoadErrorRunnable
extends AsyncCallTask.ResultHolder<Exception> {
    // Counters feeding the opaque branch conditions below.
    private static int pathCounter;
    private static int branchCounter = 1;
    final MarketplaceMoreFragment owner;

    LoadErrorRunnable(MarketplaceMoreFragment marketplaceFragment2) {
        this.owner = marketplaceFragment2;
    }

    /**
     * Routes the failure by type. ParseException, JSONException and MissingSignatureException use
     * accessUnexpectedErrorLabel as the argument to accessShowMessage.
     */
    @Override
    public void run() {
        int current = branchCounter;
        int left = current & ~0x43 | ~current & 0x43;
        int one = 1;
        int right = (current & 0x43) << 1;
        // left + right equals current + 67; from the start value 1 that gives 68.
        int step = (left & right) + (right | left);
        pathCounter = step % 128;
        int parity = step % 2;
        // The held value is the exception delivered by the async call. A null value fails every
        // instanceof test and takes the accessShowPlaceholder path.
        Exception error = this.getValue();
        // True when the error is not a ParseException; a ParseException skips the whole nest and
        // lands on the unexpected-error message below.
        if ((!(error instanceof ParseException) ? 0 : 1) != 1) {
            int jsonStep = pathCounter + 108 - 1;
            branchCounter = jsonStep % 128;
            int jsonParity = jsonStep % 2;
            // Entered for anything but a JSONException; a JSONException likewise drops to the
            // unexpected-error message.
            if ((!(error instanceof JSONException) ? 12 : 22) != 22) {
                int afterJson = pathCounter;
                int signatureStep = (afterJson ^ 0x3f) + ((afterJson & 0x3f) << 1);
                branchCounter = signatureStep % 128;
                int signatureParity = signatureStep % 2;
                // Entered for anything but a MissingSignatureException, which also ends at the
                // unexpected-error message.
                if ((error instanceof MissingSignatureException ? 87 : 26) == 26) {
                    // An IOException uses accessConnectionErrorLabel instead. Any other exception type calls only
                    // accessShowPlaceholder.
                    if ((error instanceof IOException ? 44 : 31) != 44) {
                        MarketplaceMoreFragment.accessShowPlaceholder(this.owner);
                        int other = pathCounter;
                        int sum = (other & 0x12) + (other | 0x12);
                        // sum | 0xffffffff is -1, so otherStep is sum - 1, which is other + 17.
                        int otherStep = (sum & ~0) + (sum | 0xffffffff);
                        branchCounter = otherStep % 128;
                        int otherParity = otherStep % 2;
                        return;
                    }
                    int io = pathCounter;
                    int low = io & 0x4b;
                    int high = io | 0x4b;
                    int ioStep = (low ^ high) + ((high & low) << 1);
                    branchCounter = ioStep % 128;
                    int ioParity = ioStep % 2;
                    MarketplaceMoreFragment fragment = this.owner;
                    // The label is read from the fragment at call time and handed back to the same
                    // fragment.
                    MarketplaceMoreFragment.accessShowMessage(fragment, MarketplaceMoreFragment.accessConnectionErrorLabel(fragment));
                    int afterIo = branchCounter;
                    int exitStep = ((afterIo | 0x1f) << 1) - (afterIo ^ 0x1f);
                    pathCounter = exitStep % 128;
                    if ((exitStep % 2 != 0 ? 0 : one) != 0) {
                        return;
                    }
                    int length = ((Object[]) null).length;
                    return;
                }
            }
        }
        MarketplaceMoreFragment fragment = this.owner;
        MarketplaceMoreFragment.accessShowMessage(fragment, MarketplaceMoreFragment.accessUnexpectedErrorLabel(fragment));
        int last = pathCounter;
        // sum is last + 52, and lastStep is sum - 1, so last + 51.
        int sum = (last ^ 0x34) + ((last & 0x34) << 1);
        int lastStep = ~sum + ((sum & ~0) << 1);
        branchCounter = lastStep % 128;
        if ((lastStep % 2 == 0 ? 46 : 60) != 60) {
            ((LoadErrorRunnable) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
