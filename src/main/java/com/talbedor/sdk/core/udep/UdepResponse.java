/*
 * Holds the parsed udep result. The JSON constructor takes optional details from a nested object
 * under "data" and a required "meta" object carrying the active flag and an optional root URL. Two
 * key names are produced at run time by decodeConstant from the static bias fields and byte table.
 */
package com.talbedor.sdk.core.udep;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class UdepResponse {
    private static int indexBias = 1170683326;
    private static int charBias = -772769238;
    private static short[] encodedWide;
    private static byte[] encoded = {-81, -63, -73, 37, -78, -114, 6, -98, 4, -2, -116};
    private static int lengthBias = 85;
    private final UdepDetails data;
    private final boolean active;
    private final String rootUrl;

    public UdepResponse(UdepDetails data, boolean active, String rootUrl)
    {
        this.data = data;
        this.active = active;
        this.rootUrl = rootUrl;
    }

    public final UdepDetails getData()
    {
        return data;
    }

    public UdepResponse(String jsonString) throws UnsupportedEncodingException, JSONException
    {
        this(parseJson(jsonString));
    }

    private static JSONObject parseJson(String jsonString) throws JSONException
    {
        Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");
        return new JSONObject(jsonString);
    }

    public UdepResponse(JSONObject json) throws UnsupportedEncodingException, JSONException
    {
        Intrinsics.checkParameterIsNotNull(json, "json");
        UdepDetails _data;
        JSONObject jsonObject = JsonUtils.getJsonObject(json, "data");
        JSONObject jsonObject2 = null;
        // If "data" is absent or lacks the nested object, data ends up null instead of throwing;
        // only a present object is wrapped in UdepDetails.
        if (jsonObject != null && (jsonObject2 = JsonUtils.getJsonObject(jsonObject,
                decodeConstant(-86, (byte) 64, -1170683326, 772769355, (short) -118).intern())) != null) {
            _data = new UdepDetails(jsonObject2);
        } else {
            _data = null;
        }
        // Unlike "data", "meta" and its boolean are required: getJSONObject and getBoolean throw
        // JSONException when either is missing.
        boolean _active = json.getJSONObject("meta").getBoolean("active");
        JSONObject root = json.getJSONObject("meta");
        Intrinsics.checkExpressionValueIsNotNull(root, "json.getJSONObject(\"meta\")");
        // Read through JsonUtils, so rootUrl is null when the key is absent.
        String _rootUrl = JsonUtils.getJsonString(root, decodeConstant(-86, (byte) 59, -1170683322, 772769347, (short) 55).intern());
        data = _data;
        active = _active;
        rootUrl = _rootUrl;

    }

    // Decodes an encoded string constant from the static tables.
    private static String decodeConstant(int offset, byte key, int mask, int base, short delta)
    {
        StringBuilder builder = new StringBuilder();
        // With the offset -86 used by both callers, adding lengthBias 85 gives -1. That selects
        // the branch that reads the length from the table at indexBias + mask, which is position 0
        // for the first mask and 4 for the second.
        int index = offset + lengthBias;
        boolean storedLength = index == -1;
        if (storedLength)
        {
            if (encoded != null)
            {
                index = (byte) (encoded[indexBias + mask] + lengthBias);
            }
            else
            {
                index = (short) (encodedWide[indexBias + mask] + lengthBias);
            }
        }

        if (index > 0)
        {
            // temp points at the highest slot for this string and walks backward through the index
            // - 1 slots after the length slot. The first character is base + charBias, and each
            // later one adds (table byte + delta) XOR key to the previous character.
            int temp = mask + index - 2 + indexBias + (storedLength ? 1 : 0);
            char i = (char) (base + charBias);
            builder.append(i);

            for (int j = 1; j < index; j++) {
                short value;
                if (encoded != null) {
                    value = (byte) (encoded[temp] + delta);
                } else {
                    value = (short) (encodedWide[temp] + delta);
                }
                temp--;
                i += value ^ key;
                builder.append(i);
            }
        }
        return builder.toString();
    }
}
