/*
 * Callback that receives a chunk of recorded bytes as an array with a begin and end range.
 */
package com.um.qianqian.utils;

public interface RecordStreamListener {
    void recordOfByte(byte[] data, int begin, int end);
}
