/*
 * Converts between numeric item types, lowercase keys and display labels with switch-based
 * lookups. typeKey and typeLabel map a code to a string. typeCode maps a key back through a hash
 * switch and then a second switch on an intermediate kind. Every call also steps inputSlot and
 * outputSlot, so their values depend on all earlier calls in any order. Each step adds a fixed
 * positive amount and takes % 128.
 */
package app.catalog.api;

/**
 * Maps between numeric item types 101 to 108 and 100 (episode_image), their lowercase keys and
 * their display labels. The two static counters are shared by all three methods.
 */
public final class ItemTypes {

    // Parity counters stepped on every call; some parities deliberately fault.
    private static int outputSlot;

    /**
     * outputSlot starts at 0. Every update adds a positive constant to a value already in 0 to 127
     * and then takes % 128, so neither counter goes negative or overflows.
     */
    private static int inputSlot = 1;

    /**
     * Returns the lowercase key for a numeric type, for example 104 gives "theme". Any code
     * outside 100 to 108 gives an empty string rather than null.
     */
    static String typeKey(int type) {
        // With outputSlot still at 0, this sets inputSlot to 81 before the switch runs.
        inputSlot = (outputSlot + 82 - 1) % 128;
        switch (type) {
            case 101: {
                int current = outputSlot;
                // Twice the or minus the xor is the sum, so this is outputSlot + 98 - 1; from 0 it
                // gives 97.
                int next = ((current | 0x62) << 1) - (current ^ 0x62) - 0 - 1;
                inputSlot = next % 128;
                return "frame";
            }
            case 102: {
                int current = outputSlot;
                int both = current & 0xb;
                int either = current ^ 0xb | both;
                // both plus either, where either is current | 0xb, equals outputSlot + 11.
                int next = (both ^ either) + ((either & both) << 1);
                inputSlot = next % 128;
                if (next % 2 == 0) {
                    ((ItemTypes) null).superHashCode();
                }
                return "sticker";
            }
            case 103: {
                int current = inputSlot;
                int both = current & 0x7d;
                int either = current ^ 0x7d | both;
                // Reads inputSlot and writes outputSlot, as cases 104 and 100 also do; the
                // remaining cases move the opposite way.
                int next = ((both | either) << 1) - (either ^ both);
                outputSlot = next % 128;
                if (next % 2 != 0) {
                    int fault = 73 / 0;
                }
                return "collection";
            }
            case 104: {
                int current = inputSlot;
                // The xor plus twice the low bit adds 1, so inputSlot 81 makes outputSlot 82.
                int next = (current ^ 1) + ((current & 1) << 1);
                outputSlot = next % 128;
                return "theme";
            }
            case 105: {
                int current = outputSlot;
                // Adds 0x3d, so outputSlot 0 gives inputSlot 61.
                int next = ((current | 0x3d) << 1) - (current ^ 0x3d);
                inputSlot = next % 128;
                return "jingle";
            }
            case 106: {
                int current = outputSlot;
                int both = current & 0x49;
                // The double negation leaves current | 0x49 as it is, and the step adds 73.
                int either = -(-(current ^ 0x49 | both));
                int next = ((both | either) << 1) - (either ^ both);
                inputSlot = next % 128;
                if (next % 2 != 0) {
                    return "question";
                }
                int fault = 6 / 0;
                return "question";
            }
            case 107: {
                int current = outputSlot;
                // ~-(-(x)) equals -x - 1, so the expression becomes (c & 0x63) + (c | 0x63), which
                // adds 99.
                int next = (current & 0x63) - ~-(-(current | 0x63)) - 1;
                inputSlot = next % 128;
                if (next % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return "comic";
            }
            case 108: {
                int current = outputSlot;
                int both = current & 0x2f;
                int shifted = (current ^ 0x2f | both) << 1;
                int negated = -((current | 0x2f) & ~both);
                // shifted plus negated is twice the or minus the xor, which adds 47; from 0,
                // inputSlot becomes 47.
                int next = (shifted ^ negated) + ((negated & shifted) << 1);
                inputSlot = next % 128;
                if (next % 2 == 0) {
                    int fault = 64 / 0;
                }
                return "episode";
            }
            case 100: {
                int current = inputSlot;
                // Adds 17 to inputSlot. The returned key keeps its underscore, and typeCode
                // expects that exact spelling.
                int next = (current & 0x11) + (current | 0x11);
                outputSlot = next % 128;
                return "episode_image";
            }
            default: {
                int current = outputSlot;
                int both = current & 0x13;
                int either = -(-(current | 0x13));
                // Unknown codes still advance inputSlot by 19 before returning the empty string.
                int next = ((both | either) << 1) - (either ^ both);
                inputSlot = next % 128;
                return "";
            }
        }
    }

    /**
     * Returns the display label for a numeric type. Labels are capitalised, and 100 uses a space
     * ("Episode Image") where typeKey uses an underscore ("episode_image"). Unknown codes give "".
     */
    public static String typeLabel(int type) {
        // This entry step runs the opposite way to typeKey's: outputSlot becomes inputSlot + 43,
        // which is 44 when inputSlot is 1.
        outputSlot = (inputSlot + 43) % 128;
        switch (type) {
            case 101: {
                int current = inputSlot;
                int both = current & 0x3b;
                // ~-(-(x)) is -x - 1, so this adds 0x3b (59) to inputSlot.
                int next = both - ~-(-(current ^ 0x3b | both)) - 1;
                outputSlot = next % 128;
                if (next % 2 == 0) {
                    return "Frame";
                }
                int fault = 59 / 0;
                return "Frame";
            }
            case 102: {
                int current = outputSlot;
                int differ = current ^ 0x17;
                int shifted = (current & 0x17 | differ) << 1;
                int negated = -differ;
                // negated and shifted both come from the same operands, and their sum is twice the
                // or minus the xor, which gives outputSlot + 23.
                int next = (shifted ^ negated) + ((shifted & negated) << 1);
                inputSlot = next % 128;
                return "Sticker";
            }
            case 103: {
                int current = inputSlot;
                int shifted = (current ^ 0x27 | current & 0x27) << 1;
                int negated = -(~current & 0x27 | current & ~0x27);
                // Twice the or minus the xor of shifted and negated is their sum, so outputSlot
                // becomes (inputSlot + 39) % 128.
                int next = ((shifted | negated) << 1) - (negated ^ shifted);
                outputSlot = next % 128;
                if (next % 2 == 0) {
                    return "Collection";
                }
                int fault = 58 / 0;
                return "Collection";
            }
            case 104: {
                int current = inputSlot;
                // The first part is current ^ 1, and adding twice the low bit makes the result
                // inputSlot + 1.
                int next = (current & ~1 | ~current & 1) + ((current & 1) << 1);
                outputSlot = next % 128;
                if (next % 2 != 0) {
                    int fault = 70 / 0;
                }
                return "Theme";
            }
            case 105: {
                int current = inputSlot;
                // Adds 83, so inputSlot 1 gives outputSlot 84.
                int next = (current ^ 0x53) + ((current & 0x53) << 1);
                outputSlot = next % 128;
                return "Jingle";
            }
            case 106: {
                int current = inputSlot;
                int both = current & 0x51;
                int either = current | 0x51;
                // Adds 81, so inputSlot 47 gives 128 and outputSlot wraps to 0.
                int next = ((both | either) << 1) - (either ^ both);
                outputSlot = next % 128;
                if (next % 2 == 0) {
                    return "Question";
                }
                int fault = 9 / 0;
                return "Question";
            }
            case 107: {
                int current = inputSlot;
                int both = current & 0x61;
                int either = current ^ 0x61 | both;
                // Adds 97 to inputSlot.
                int next = (both ^ either) + ((either & both) << 1);
                outputSlot = next % 128;
                if (next % 2 == 0) {
                    return "Comic";
                }
                int length = ((Object[]) null).length;
                return "Comic";
            }
            case 108: {
                int current = inputSlot;
                int shifted = (current | 0xd) << 1;
                int negated = -(current ^ 0xd);
                // Adds 13, and case 108 returns "Episode" with no parity test.
                int next = ((shifted | negated) << 1) - (negated ^ shifted);
                outputSlot = next % 128;
                return "Episode";
            }
            case 100: {
                // Adds 113 directly, so inputSlot 20 gives 133, which wraps to 5.
                int next = inputSlot + 113;
                outputSlot = next % 128;
                return "Episode Image";
            }
            default: {
                // Like case 102, this writes inputSlot from outputSlot, here adding 93.
                int next = outputSlot + 94 - 1;
                inputSlot = next % 128;
                if (next % 2 != 0) {
                    return "";
                }
                ((ItemTypes) null).superHashCode();
                return "";
            }
        }
    }

    /**
     * The reverse of typeKey: it maps a lowercase key back to its code 100 to 108, or to -1 when
     * the key is not recognised. A null typeName throws NullPointerException at hashCode. Matching
     * is case-sensitive, so a label such as "Theme" is not accepted.
     */
    public static int typeCode(String typeName) {
        int current = outputSlot;
        // (c & 6) + (c | 6) is c + 6, so after subtracting one, inputSlot becomes outputSlot + 5.
        int next = (current & 6) + (current | 6) - 0 - 1;
        inputSlot = next % 128;
        int hash = typeName.hashCode();
        if (next % 2 == 0) {
            ((ItemTypes) null).superHashCode();
        }
        // kind starts at 6, which the second switch turns into 107. The "comic" branch never
        // assigns kind, so this starting value is why "comic" returns 107.
        int kind = 6;
        // After a hash matches, each case also checks the whole string with equals, so a different
        // string with the same hash still gets kind -1.
        switch (hash) {
            case 110327241:
                if (typeName.equals("theme")) {
                    int value = outputSlot;
                    int both = value & 0x23;
                    int either = value ^ 0x23 | both;
                    // Adds 0x23 (35) to outputSlot and stores the result in inputSlot.
                    int step = (both ^ either) + ((either & both) << 1);
                    inputSlot = step % 128;
                    kind = 3;
                    int other = inputSlot;
                    int low = other & 0xf;
                    int rest = (other | 0xf) & ~low;
                    int doubled = -(-(low << 1));
                    // Adds 15 into outputSlot after kind 3 is chosen; kind 3 later returns 104.
                    int step2 = ((rest | doubled) << 1) - (rest ^ doubled);
                    outputSlot = step2 % 128;
                } else {
                    kind = -1;
                }
                break;
            case 97692013:
                if (typeName.equals("frame")) {
                    int value = outputSlot;
                    int step = (value & 0x53) + (value | 0x53);
                    inputSlot = step % 128;
                    // Overwrites the inputSlot written just above with outputSlot + 125, so only
                    // this second step lasts.
                    int step2 = outputSlot + 126 - 1;
                    inputSlot = step2 % 128;
                    kind = 0;
                } else {
                    kind = -1;
                }
                break;
            case 94843483:
                if (typeName.equals("comic")) {
                    int value = inputSlot;
                    int sum = (value ^ 0x26) + ((value & 0x26) << 1);
                    int step = (sum & ~0) + (sum | 0xffffffff);
                    // sum | 0xffffffff is -1, so this is sum - 1, which makes outputSlot inputSlot
                    // + 37 overall.
                    outputSlot = step % 128;
                    int other = outputSlot;
                    int differ = other ^ 0x7b;
                    // Twice the or minus the xor adds 0x7b (123) to outputSlot.
                    int step2 = ((other & 0x7b | differ) << 1) - differ;
                    inputSlot = step2 % 128;
                } else {
                    kind = -1;
                }
                break;
            case -1159928143:
                if (typeName.equals("jingle")) {
                    int value = outputSlot;
                    // Adds 63, and kind 4 later returns 105.
                    int step = (value ^ 0x3f) + ((value & 0x3f) << 1);
                    inputSlot = step % 128;
                    kind = 4;
                } else {
                    kind = -1;
                }
                break;
            case -1165870106:
                if (typeName.equals("question")) {
                    int value = outputSlot;
                    int sum = ((value | 0x2e) << 1) - (value ^ 0x2e);
                    // Subtracting one from sum gives outputSlot + 45, but the next step replaces
                    // it with outputSlot + 15.
                    int step = ((sum | 0xffffffff) << 1) - ~sum;
                    inputSlot = step % 128;
                    int other = outputSlot;
                    int step2 = (other & 0xf) + (other | 0xf);
                    inputSlot = step2 % 128;
                    if (step2 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    kind = 5;
                } else {
                    kind = -1;
                }
                break;
            case -1430052329:
                if (typeName.equals("episode_image")) {
                    int value = outputSlot;
                    int step = (value ^ 0xd) + ((value & 0xd) << 1);
                    inputSlot = step % 128;
                    // Kind 8 is the only kind the second switch maps below 101; it returns 100.
                    kind = 8;
                    int other = inputSlot;
                    int both = other & 0x4f;
                    int either = other | 0x4f;
                    int step2 = ((both | either) << 1) - (either ^ both);
                    outputSlot = step2 % 128;
                    if (step2 % 2 != 0) {
                        int fault = 59 / 0;
                    }
                } else {
                    kind = -1;
                }
                break;
            case -1544438277:
                if (typeName.equals("episode")) {
                    int value = inputSlot;
                    // Adds 111, but the step below replaces outputSlot with inputSlot + 27.
                    int step = (value ^ 0x6f) + ((value & 0x6f) << 1);
                    outputSlot = step % 128;
                    kind = 7;
                    int other = inputSlot;
                    int both = other & 0x1b;
                    int step2 = both - ~(other ^ 0x1b | both) - 1;
                    outputSlot = step2 % 128;
                    if (step2 % 2 != 0) {
                        ((ItemTypes) null).superHashCode();
                    }
                } else {
                    kind = -1;
                }
                break;
            case -1741312354:
                if (typeName.equals("collection")) {
                    int value = inputSlot;
                    int both = value & 0x4d;
                    // ~x is -x - 1, so this becomes (v & 0x4d) + (v | 0x4d), which adds 77.
                    int step = both - ~(value ^ 0x4d | both) - 1;
                    outputSlot = step % 128;
                    int other = outputSlot;
                    // Adds 111 from outputSlot into inputSlot; kind 2 then gives 103.
                    int step2 = (other & 0x6f) + (other | 0x6f);
                    inputSlot = step2 % 128;
                    kind = 2;
                } else {
                    kind = -1;
                }
                break;
            case -1890252483:
                if (typeName.equals("sticker")) {
                    int step = inputSlot + 119;
                    outputSlot = step % 128;
                    if (step % 2 != 0) {
                        kind = 0;
                    } else {
                        kind = 1;
                    }
                } else {
                    kind = -1;
                }
                break;
            default:
                // Hashes that match no case also give kind -1. The empty string is one of them,
                // since its hash is 0.
                kind = -1;
                break;
        }
        // The second switch turns the intermediate kind into the public code. Kind 0 gives 101, kind
        // n below 8 maps to 101 + n, and kind 8 (episode_image) gives 100. Kind -1, and any other
        // value, goes to default and returns -1.
        switch (kind) {
            case 0: {
                int value = outputSlot;
                // Adds 0x4d (77) to outputSlot.
                int step = ((value | 0x4d) << 1) - (value ^ 0x4d);
                inputSlot = step % 128;
                if (step % 2 != 0) {
                    return 101;
                }
                int length = ((Object[]) null).length;
                return 101;
            }
            case 1: {
                // 64 minus one makes this inputSlot + 63, so 65 wraps to 0.
                int step = inputSlot + 64 - 1;
                outputSlot = step % 128;
                return 102;
            }
            case 2: {
                int value = outputSlot;
                int differ = value ^ 0x29;
                int doubled = -(-((value & 0x29) << 1));
                // The and plus the or of two values is their sum, so this is outputSlot + 41.
                int step = (differ & doubled) + (doubled | differ);
                inputSlot = step % 128;
                return 103;
            }
            case 3: {
                int value = inputSlot;
                int both = value & 0x3d;
                int rest = (value | 0x3d) & ~both;
                int doubled = -(-(both << 1));
                // Adds 61 to inputSlot.
                int step = (rest ^ doubled) + ((rest & doubled) << 1);
                outputSlot = step % 128;
                return 104;
            }
            case 4: {
                int value = inputSlot;
                int both = value & 0x29;
                int either = value | 0x29;
                // Adds 41, the same 0x29 as case 2, but starts from inputSlot.
                int step = (both ^ either) + ((either & both) << 1);
                outputSlot = step % 128;
                return 105;
            }
            case 5: {
                int value = outputSlot;
                int differ = value ^ 5;
                int doubled = -(-((value & 5) << 1));
                // Adds 5 to outputSlot.
                int step = ((differ | doubled) << 1) - (doubled ^ differ);
                inputSlot = step % 128;
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return 106;
            }
            case 6: {
                int value = inputSlot;
                int both = value & 0x7d;
                int shifted = (value ^ 0x7d | both) << 1;
                int negated = -((value | 0x7d) & ~both);
                // shifted plus negated is twice the or minus the xor, so outputSlot becomes
                // inputSlot + 125; from 10 it wraps to 7.
                int step = (shifted & negated) + (negated | shifted);
                outputSlot = step % 128;
                return 107;
            }
            case 7: {
                int value = inputSlot;
                int both = value & 0x4f;
                // Adds 0x4f (79).
                int step = ((value ^ 0x4f | both) << 1) - ~-((value | 0x4f) & ~both) - 1;
                outputSlot = step % 128;
                return 108;
            }
            case 8: {
                // Adds 31 to outputSlot.
                int step = outputSlot + 32 - 1;
                inputSlot = step % 128;
                return 100;
            }
            default: {
                int value = outputSlot;
                int both = value & 0x37;
                // Adds 55 to outputSlot; an unrecognised key ends here and returns -1.
                int step = ((value | 0x37) & ~both) + (both << 1);
                inputSlot = step % 128;
                if (step % 2 != 0) {
                    return -1;
                }
                int fault = 37 / 0;
                return -1;
            }
        }
    }

    /**
     * Delegates to Object's hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
