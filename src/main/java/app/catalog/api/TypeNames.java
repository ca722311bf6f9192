/*
 * Maps numeric type codes 301 to 310 to short lowercase names and returns an empty string for any
 * other code. typeName chooses one of two switches by the parity of a counter sum. Cases 306 and
 * 309 return inside the switch. The other cases break out of a labelled block, so execution lands
 * in the code just after that block's closing brace, where a counter is updated and the name
 * returned. The counters are class-wide and change on every call.
 */
package app.catalog.api;

public final class TypeNames {
    // Control-flow counters mixed on every call; their parity picks the branch taken.
    private static int stateA;
    private static int stateB;

    static {
        stateA = 0;
        stateB = 1;
    }

    /**
     * Worked example from the initial counters (stateA 0, stateB 1): bumped is 18 and next is 17,
     * so stateB becomes 17. The sum is odd, so branch is 86 and the first switch runs.
     */
    static String typeName(int type) {
        int bumped = stateA + 19 - 1;
        // ~bumped + (bumped << 1) equals bumped - 1, because ~x is -x - 1.
        int next = ~bumped + ((bumped & ~0) << 1);
        stateB = next % 128;
        int branch = next % 2 == 0 ? 74 : 86;
        int zero = 0;
        // The labels nest so that breaking out of one lands just after its closing brace. break
        // photo reaches the final photo return, break video the video return, and so on inward to
        // apngFrame, whose exit leads to apng_frame.
        photo: {
            video: {
                chat: {
                    animated: {
                        square: {
                            scheduled: {
                                adult: {
                                    apngFrame: {
                                        int apngNext;
                                        int staticNext;
                                        if (branch != 74) {
                                            switch (type) {
                                                // Code 301 leaves the outermost block and skips
                                                // every inner return, reaching the code that returns
                                                // "photo".
                                                case 301:
                                                    break photo;
                                                case 302:
                                                    break video;
                                                case 303:
                                                    break chat;
                                                case 304:
                                                    break animated;
                                                case 305:
                                                    break square;
                                                // Codes 306 and 309 have no labelled block of their
                                                // own, so they return their names here after a
                                                // single counter step.
                                                case 306:
                                                    {
                                                        staticNext = stateA + 9;
                                                        stateB = staticNext % 128;
                                                        int parity = staticNext % 2;
                                                        return "static";
                                                    }
                                                case 307:
                                                    break scheduled;
                                                case 308:
                                                    break adult;
                                                case 309:
                                                    {
                                                        apngNext = stateB + 113;
                                                        stateA = apngNext % 128;
                                                        int parity = apngNext % 2;
                                                        return "apng";
                                                    }
                                                case 310:
                                                    break apngFrame;
                                                // Codes outside 301 to 310 leave the switch normally
                                                // and reach the empty-string return.
                                                default:
                                                    break;
                                            }
                                        } else {
                                            int trap = 57 / 0;
                                            switch (type) {
                                                case 301:
                                                    break photo;
                                                case 302:
                                                    break video;
                                                case 303:
                                                    break chat;
                                                case 304:
                                                    break animated;
                                                case 305:
                                                    break square;
                                                case 306:
                                                    {
                                                        staticNext = stateA + 9;
                                                        stateB = staticNext % 128;
                                                        int parity = staticNext % 2;
                                                        return "static";
                                                    }
                                                case 307:
                                                    break scheduled;
                                                case 308:
                                                    break adult;
                                                case 309:
                                                    {
                                                        apngNext = stateB + 113;
                                                        stateA = apngNext % 128;
                                                        int parity = apngNext % 2;
                                                        return "apng";
                                                    }
                                                case 310:
                                                    break apngFrame;
                                                default:
                                                    break;
                                            }
                                        }
                                        // Reached only for unmatched codes. The step sets stateA
                                        // to stateB + 0x43; from stateB 17 the sum is 84, which is
                                        // even, so the empty string is returned.
                                        int seed = stateB;
                                        int overlap = seed & 0x43;
                                        int result = overlap + (seed ^ 0x43 | overlap);
                                        stateA = result % 128;
                                        if ((result % 2 != 0 ? 1 : zero) != 1) {
                                            return "";
                                        }
                                        int length = ((Object[]) null).length;
                                        return "";
                                    }
                                    // Reached through break apngFrame, that is code 310; stateB
                                    // becomes stateA + 9.
                                    int seed = stateA;
                                    int overlap = seed & 9;
                                    int merged = seed ^ 9 | overlap;
                                    int result = (overlap & merged) + (merged | overlap);
                                    stateB = result % 128;
                                    if ((result % 2 == 0 ? 49 : 7) != 7) {
                                        int length = ((Object[]) null).length;
                                    }
                                    return "apng_frame";
                                }
                                // Reached for code 308; the step sets stateB to stateA + 0x1b,
                                // which is 27 from stateA 0.
                                int seed = stateA;
                                int overlap = seed & 0x1b;
                                int result = overlap + (seed ^ 0x1b | overlap);
                                stateB = result % 128;
                                if ((result % 2 != 0 ? 1 : zero) != 1) {
                                    ((TypeNames) null).superHashCode();
                                }
                                return "adult";
                            }
                            // Reached for code 307. sum is seed + 0x24 and result is one less, so
                            // stateB becomes stateA + 35.
                            int seed = stateA;
                            int sum = (seed ^ 0x24) + ((seed & 0x24) << 1);
                            int result = (sum & ~0) + (sum | 0xffffffff);
                            stateB = result % 128;
                            int parity = result % 2;
                            return "scheduled";
                        }
                        // Reached for code 305. doubled plus negated reduces to stateA + 0x73, for
                        // example 115 from stateA 0, which is odd, so the first return is taken.
                        int seed = stateA;
                        int doubled = (seed | 0x73) << 1;
                        int negated = -(~seed & 0x73 | seed & ~0x73);
                        int result = (doubled ^ negated) + ((negated & doubled) << 1);
                        stateB = result % 128;
                        if ((result % 2 == 0 ? 91 : 89) != 91) {
                            return "square";
                        }
                        int length = ((Object[]) null).length;
                        return "square";
                    }
                    // Reached for code 304; the step reduces to stateB + 0x49 and stores it in
                    // stateA.
                    int seed = stateB;
                    int doubled = (seed | 0x49) << 1;
                    int negated = -(seed ^ 0x49);
                    int result = ((doubled | negated) << 1) - (negated ^ doubled);
                    stateA = result % 128;
                    int parity = result % 2;
                    return "animated";
                }
                // Reached for code 303 through break chat; stateA becomes stateB + 0x3f.
                int seed = stateB;
                int result = ((seed | 0x3f) << 1) - (seed ^ 0x3f);
                stateA = result % 128;
                int parity = result % 2;
                return "chat";
            }
            // Reached for code 302. (seed & 0x51) + (seed | 0x51) is seed + 0x51, which is 81 from
            // stateA 0; that is odd, so the first return is used.
            int seed = stateA;
            int result = (seed & 0x51) + (seed | 0x51);
            stateB = result % 128;
            if ((result % 2 == 0 ? 37 : zero) != 37) {
                return "video";
            }
            ((TypeNames) null).superHashCode();
            return "video";
        }
        // Reached for code 301. overlap - ~x - 1 equals overlap + x, which reduces to stateA +
        // 0x25, for example 37 from stateA 0.
        int seed = stateA;
        int overlap = seed & 0x25;
        int result = overlap - ~(seed ^ 0x25 | overlap) - 1;
        stateB = result % 128;
        int parity = result % 2;
        return "photo";
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
