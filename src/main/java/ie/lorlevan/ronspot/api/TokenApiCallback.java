package ie.lorlevan.ronspot.api;

/** Outcome of a token refresh: refreshed, failed with an error, or refused (the session has expired). */
public interface TokenApiCallback {

    void onTokenSuccess();

    void onTokenError();

    void onTokenFailure();
}
