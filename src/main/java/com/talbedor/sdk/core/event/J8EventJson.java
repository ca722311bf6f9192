/*
 * Holds one event: its serialized data string, a creation time, and a mutable sequence number.
 * equals, hashCode and toString use only the data and the creation time, so two events that differ
 * only in sequence number compare equal and hash alike. Every method also rewrites the static
 * counters scrambleIndex and scrambleCounter mod 128, and those values only choose between
 * branches that read or write the same fields. Companion is an empty nested holder that has only
 * constructors.
 */
package com.talbedor.sdk.core.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event model holding the serialized event data and its creation time.
 */
public final class J8EventJson {

    // Counters driving the opaque branch conditions below.
    private static int scrambleIndex = 1;
    private static int scrambleCounter;
    private final String data;
    /**
     * Not final and not set by the constructor, so it stays 0 until setSequenceNumber is called.
     * It is not part of equality or hashing.
     */
    private int sequenceNumber;
    private final long createdAt;

    /**
     * Created once during class initialization, before the static block below runs.
     */
    public static final Companion Companion = new Companion(null);

    static {
        int n = scrambleIndex;
        int n2 = n + 117;
        J8EventJson.scrambleCounter = n2 % 128;
        if (n2 % 2 != 0) {
            int n3 = 20 / 0;
        }
    }

    /**
     * Accepts a null data string; equals and hashCode treat null without throwing.
     */
    public J8EventJson(String data, long createdAt) {
        this.data = data;
        this.createdAt = createdAt;
    }

    /**
     * Both branches return the same createdAt field; only the counter updates differ.
     */
    public final long getCreatedAt() {
        int n = scrambleCounter;
        int n1 = n ^ 0x79;
        int n2 = (n & 0x79 | n1) << 1;
        int n3 = -n1;
        int n4 = ((n2 | n3) << 1) - (n2 ^ n3);
        scrambleIndex = n4 % 128;
        long createdAt;
        if (n4 % 2 == 0) {
            createdAt = this.createdAt;
            int n5 = 71 / 0;
        } else {
            createdAt = this.createdAt;
        }
        int n6 = scrambleIndex;
        int n7 = n6 & 0x3b;
        int n8 = ((n6 | 0x3b) & ~n7) - ~(n7 << 1) - 1;
        scrambleCounter = n8 % 128;
        if (n8 % 2 != 0) {
            ((J8EventJson) null).superHashCode();
        }
        return createdAt;
    }

    /**
     * Both branches read the same data field.
     */
    public final String getData() {
        String string;
        int n = scrambleCounter;
        int n1 = n & 0x3d;
        int n2 = n ^ 0x3d | n1;
        int n3 = (n1 & n2) + (n2 | n1);
        scrambleIndex = n3 % 128;
        if (n3 % 2 == 0) {
            string = this.data;
            int length = ((Object[]) null).length;
        } else {
            string = this.data;
        }
        return string;
    }

    public final int getSequenceNumber() {
        int n = scrambleIndex;
        // (n & 0x77) + (n | 0x77) equals n + 0x77, so scrambleCounter becomes scrambleIndex plus
        // 119 mod 128; for example, 1 gives 120.
        int n1 = (n & 0x77) + (n | 0x77);
        scrambleCounter = n1 % 128;
        int sequenceNumber = this.sequenceNumber;
        // ~n2 + (n2 << 1) equals n2 - 1, so this overwrites the value from the step above with
        // scrambleIndex plus 69 mod 128; for example, 1 gives 70.
        int n2 = scrambleIndex + 70;
        int n3 = ~n2 + ((n2 & ~0) << 1);
        scrambleCounter = n3 % 128;
        return sequenceNumber;
    }

    /**
     * Both branches store the given value unchanged; there is no range check, so negative numbers
     * are accepted.
     */
    public final void setSequenceNumber(int sequenceNumber) {
        int n = scrambleCounter;
        int n1 = n & 0x47;
        int n2 = n ^ 0x47 | n1;
        int n3 = (n1 ^ n2) + ((n2 & n1) << 1);
        scrambleIndex = n3 % 128;
        if (n3 % 2 == 0) {
            this.sequenceNumber = sequenceNumber;
            int n4 = 64 / 0;
        } else {
            this.sequenceNumber = sequenceNumber;
        }
        int n5 = scrambleCounter;
        int n6 = (n5 & 0x2D) + (n5 | 0x2D);
        scrambleIndex = n6 % 128;
    }

    /**
     * An identical reference is equal. Otherwise o must be a J8EventJson with equal data and the
     * same createdAt. Data is compared with Intrinsics.areEqual, so two null strings count as
     * equal, and a null or foreign o is unequal.
     */
    @Override
    public final boolean equals(Object o) {
        int n = scrambleCounter;
        int n1 = n & 0x3b;
        int n2 = ((n ^ 0x3b | n1) << 1) - ((n | 0x3b) & ~n1);
        scrambleIndex = n2 % 128;
        // Breaking out of matched jumps to the final true return, and breaking out of mismatch
        // falls through to the false return.
        matched:
        {
            if (this != o) {
                int n3 = scrambleIndex;
                int n4 = n3 & 0x7b;
                int n5 = -(-(n3 ^ 0x7b | n4));
                int n6 = (n4 ^ n5) + ((n5 & n4) << 1);
                scrambleCounter = n6 % 128;
                mismatch:
                {
                    if (o instanceof J8EventJson) {
                        int n7 = scrambleCounter;
                        int n8 = (n7 & ~0x5f | ~n7 & 0x5f) + ((n7 & 0x5f) << 1);
                        scrambleIndex = n8 % 128;
                        J8EventJson other;
                        if (n8 % 2 == 0) {
                            other = (J8EventJson) o;
                            boolean sameData = Intrinsics.areEqual(this.data, other.data);
                            int length = ((Object[]) null).length;
                            if (!sameData) {
                                break mismatch;
                            }
                        } else {
                            other = (J8EventJson) o;
                            if (!Intrinsics.areEqual(this.data, other.data)) {
                                break mismatch;
                            }
                        }
                        int n9 = scrambleIndex + 127 - 1 - 0 - 1;
                        scrambleCounter = n9 % 128;
                        boolean sameTime;
                        // Creation times are compared exactly as longs, with no tolerance.
                        if (this.createdAt == other.createdAt) {
                            int n10 = scrambleIndex;
                            int n11 = (n10 ^ 0x32) + ((n10 & 0x32) << 1);
                            int n12 = (n11 & ~0) + (n11 | 0xffffffff);
                            scrambleCounter = n12 % 128;
                            sameTime = true;
                        } else {
                            int n10 = scrambleIndex;
                            int n11 = (n10 & 0x64) + (n10 | 0x64) - 1;
                            scrambleCounter = n11 % 128;
                            sameTime = false;
                        }
                        if (sameTime) {
                            break matched;
                        }
                    }
                }
                int n13 = scrambleCounter + 120 - 1;
                scrambleIndex = n13 % 128;
                if (n13 % 2 == 0) {
                    ((J8EventJson) null).superHashCode();
                }
                return false;
            }
        }
        int n14 = scrambleCounter;
        int n15 = n14 & 0x4b;
        int n16 = -(-(n14 ^ 0x4b | n15));
        int n17 = (n15 & n16) + (n16 | n15);
        scrambleIndex = n17 % 128;
        if (n17 % 2 == 0) {
            int n18 = 48 / 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = scrambleCounter;
        int n1 = (n & ~0x3b | ~n & 0x3b) - ~-(-((n & 0x3b) << 1)) - 1;
        scrambleIndex = n1 % 128;
        int n2 = n1 % 2;
        int result = 0;
        computed:
        {
            noData:
            {
                String s;
                if (n2 != 0) {
                    s = this.data;
                    // A null data string skips to the noData block, leaving result at 0.
                    if (s == null) {
                        break noData;
                    }
                } else {
                    s = this.data;
                    ((J8EventJson) null).superHashCode();
                    if (s == null) {
                        break noData;
                    }
                }
                result = s.hashCode();
                int n3 = scrambleIndex;
                int n4 = n3 ^ 0x7d;
                int n5 = -(-((n3 & 0x7d) << 1));
                int n6 = (n4 ^ n5) + ((n5 & n4) << 1);
                scrambleCounter = n6 % 128;
                if (n6 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                break computed;
            }
            int n3 = scrambleIndex;
            int n4 = n3 & 0x25;
            int n5 = n3 ^ 0x25 | n4;
            int n6 = (n4 ^ n5) + ((n5 & n4) << 1);
            scrambleCounter = n6 % 128;
        }
        // Long.hashCode folds the high and low 32 bits with XOR; int overflow in the multiply-add
        // wraps silently, as in any Java hashCode.
        final int n7 = result * 31 + Long.valueOf(this.createdAt).hashCode();
        final int n8 = scrambleCounter;
        final int n9 = n8 ^ 0x47;
        scrambleIndex = (((n8 & 0x47 | n9) << 1) - ~-n9 - 1) % 128;
        return n7;
    }

    @Override
    public final String toString() {
        // Leaves out sequenceNumber, consistent with equals and hashCode; a null data string
        // prints as "null".
        final String string = "J8EventJson(data=" + this.data + ", createdAt=" + this.createdAt + ")";
        final int n = scrambleCounter;
        final int n1 = n & 0x21;
        final int n2 = n1 + (n ^ 0x21 | n1);
        scrambleIndex = n2 % 128;
        return string;
    }

    /**
     * Carries no fields or methods; the public constructor only forwards to the private one,
     * ignoring its marker argument.
     */
    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }

    // Object's identity hash, bypassing the override above.
    private int superHashCode() {
        return super.hashCode();
    }
}
