package ie.lorlevan.ronspot.api;

/** Receives the parsed reply of an API call; the other events are optional. */
@FunctionalInterface
public interface RestApiCallback<T> {

    void onApiResponse(T response);

    default void onApiFailure() {
    }

    default void onHideOfLoader() {
    }

    default void onApiSessionExpire() {
    }
}
