package upload;

/**
 * Result of an upload, delivered on the main thread. code 0 = success, then data holds the result;
 * any other code = failure, msg says why and data is null.
 */
public interface UploadCallback<T> {

    void onResult(int code, String msg, T data);
}
