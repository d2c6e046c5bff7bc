package oracle.wireless.dt;

/**
 * Thrown for a device category name that is not one of the known categories.
 */
public class DeviceCategoryException extends Exception {
    public DeviceCategoryException() {
        super();
    }
}
