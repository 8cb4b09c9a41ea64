/*
 * Holds an access token and a refresh token, which Gson reads from the AccessToken and
 * RefreshToken keys; both fields have only getters.
 */
package ie.lorlevan.ronspot.model.tokenresponsemodel;

import com.google.gson.annotations.SerializedName;

public class Records {

    @SerializedName("AccessToken")
    private String accessToken;

    @SerializedName("RefreshToken")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
