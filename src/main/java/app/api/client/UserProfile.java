/*
 * Holds a user's id, token, ChopChat id, gender and birthday, and converts them to and from JSON
 * with the birthday as a yyyyMMdd string. Each setter checks its argument: a valid value is stored
 * and logged at level 4, and an invalid one leaves the field unchanged and is logged at level 2.
 * fromJson sends every optional key through these setters, so bad values are dropped rather than
 * failing the parse.
 */
package app.api.client;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserProfile {

    private String userId;
    private String token;
    private String chopChatId;
    private String gender;
    private Date birthday;

    /**
     * Runs through setUserId, so a null or empty id leaves userId null and only logs.
     */
    public UserProfile(String userId) {
        setUserId(userId);
    }

    /**
     * A missing userId key makes getString throw JSONException; every other key is optional.
     */
    public static UserProfile fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        UserProfile profile = new UserProfile(jsonObject.getString("userId"));

        if (jsonObject.has("chopChatId")) {
            profile.setChopChatId(jsonObject.getString("chopChatId"));
        }

        if (jsonObject.has("birthday")) {
            try {
                // A new formatter per call avoids sharing SimpleDateFormat, which is not
                // thread-safe; it is lenient by default, so an out-of-range field rolls over
                // instead of failing, and the result is midnight in the default time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                Date birthday = dateFormat.parse(jsonObject.getString("birthday"));
                profile.setBirthday(birthday);
            } catch (ParseException ignored) {
                // a birthday that cannot be parsed is left unset
            }
        }

        if (jsonObject.has("gender")) {
            profile.setGender(jsonObject.getString("gender"));
        }

        if (jsonObject.has("token")) {
            profile.setToken(jsonObject.getString("token"));
        }

        return profile;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        // Null or empty ids are rejected, keeping any id already set.
        if (userId != null && userId.length() > 0) {
            this.userId = userId;
            Logger.log(String.format("Set user Id: %s", userId), 4);
        } else {
            Logger.log("Specified user Id is not correct.", 2);
        }
    }

    public final Date getBirthday() {
        return birthday;
    }

    public final void setBirthday(Date birthday) {
        String message;
        int level;
        // A null date is rejected, so a birthday cannot be cleared once set.
        if (birthday != null) {
            this.birthday = birthday;
            message = String.format("Set user birthday: %s", birthday);
            level = 4;
        } else {
            message = "Specified user birthday is not correct.";
            level = 2;
        }

        Logger.log(message, level);
    }

    public final String getChopChatId() {
        return chopChatId;
    }

    public final void setChopChatId(String chopChatId) {
        boolean isChopChatIdCorrect = chopChatId != null && chopChatId.length() > 0;

        String message;
        int level;
        if (isChopChatIdCorrect) {
            this.chopChatId = chopChatId;
            message = String.format("Set ChopChat Id: %s", chopChatId);
            level = 4;
        } else {
            message = "Specified ChopChat Id is not correct.";
            level = 2;
        }

        Logger.log(message, level);
    }

    public final String getGender() {
        return gender;
    }

    public final void setGender(String gender) {
        boolean isGenderCorrect;

        if (gender != null) {
            // The match is case-sensitive, so "Male" is rejected and the previous gender is kept.
            isGenderCorrect = (gender.equals("female")
                    || gender.equals("male")
                    || gender.equals("other"));
        } else {
            isGenderCorrect = false;
        }

        if (isGenderCorrect) {
            this.gender = gender;
            Logger.log(String.format("Set user gender: %s", gender), 4);
        } else {
            Logger.log("Specified user gender is not correct.", 2);
        }
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        String message;
        int level;

        // Only null is rejected, so an empty token is stored; the token value itself is kept out
        // of the log.
        if (token != null) {
            this.token = token;
            message = "Set user token.";
            level = 4;
        } else {
            message = "Specified user token is not correct.";
            level = 2;
        }

        Logger.log(message, level);
    }

    /**
     * Puts userId and then each optional field only when set, using the keys fromJson reads, so a
     * round trip keeps the values except that the birthday keeps only its calendar day.
     */
    public final String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", getUserId());

            if (chopChatId != null && !chopChatId.isEmpty()) {
                jsonObject.put("chopChatId", chopChatId);
            }

            if (birthday != null) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                jsonObject.put("birthday", dateFormat.format(birthday));
            }

            if (gender != null && !gender.isEmpty()) {
                jsonObject.put("gender", gender);
            }

            if (token != null) {
                jsonObject.put("token", token);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        return jsonObject.toString();
    }

    // Two profiles are equal when user id and token both match; this profile needs both set.
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null) {
            return false;
        }

        Class<?> objectClass = object.getClass();
        // Compares exact classes rather than using instanceof; because UserProfile is final, the
        // two agree.
        if (UserProfile.class != objectClass) {
            return false;
        }

        UserProfile other = (UserProfile) object;
        if (this.userId == null || this.token == null) {
            return false;
        }

        // A null userId or token on the other profile simply yields false.
        return userId.equals(other.userId) && token.equals(other.token);
    }

    @Override
    public final int hashCode() {
        // Hashes userId alone, which stays consistent with equals because equal profiles share a
        // userId; profiles that differ only by token share a hash.
        int result;
        if (userId == null) {
            result = 0;
        } else {
            result = userId.hashCode();
        }

        return result;
    }
}
