/*
 * Callback that receives each SDK result as a JSON text string.
 */
package sdk.callback;

public interface ResultCallback {
    void onResult(String jsonObject);
}
