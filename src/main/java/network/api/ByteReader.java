/*
 * Source of bytes read into a caller's buffer until exhausted.
 */
package network.api;

public interface ByteReader {
    int read(byte[] buffer);

    boolean hasMore();
}
