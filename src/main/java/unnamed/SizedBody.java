/*
 * Reports a body's length; MultipartBody treats a negative value as unknown.
 */
package unnamed;

public interface SizedBody {
    long getLength();
}
