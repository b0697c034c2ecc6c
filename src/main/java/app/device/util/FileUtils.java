/*
 * Static file helpers: deleteRecursively removes a file or a whole directory tree depth first,
 * writeBytesToFile writes a byte array to a path, and readStreamToBytes drains an input stream
 * into memory. None of them throws a checked exception, because every I/O error is printed and
 * swallowed. Callers learn of failure only through a null result, or not at all.
 */
package app.device.util;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 删除文件或文件夹
     */
    public static void deleteRecursively(File fileOrDirectory) {
        // A null or already-missing path returns at once, so calling this twice on the same path
        // does nothing the second time.
        if (fileOrDirectory == null || !fileOrDirectory.exists()) {
            return;
        }

        if (fileOrDirectory.isDirectory()) {
            // 如果是一个目录，那么需要迭代的删除，因为Java不允许删除一个非空的目录
            File[] children = fileOrDirectory.listFiles();
            // listFiles returns null when the directory cannot be read, and then its children are
            // skipped.
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        // By this point every child that could be listed has been handled; a directory that could
        // not be listed may still hold children, and then its own delete fails.
        fileOrDirectory.delete();
    }

    /**
     * 写入文件
     */
    public static void writeBytesToFile(byte[] imgBytes, String fileName) {
        // Both streams are declared outside the try so the finally block can close whichever ones
        // were opened.
        BufferedOutputStream bufferedOutputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(fileName);
            // FileOutputStream creates or truncates the file; if the parent directory is missing
            // it throws FileNotFoundException, which is caught below and leaves nothing written.
            fileOutputStream = new FileOutputStream(file);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            bufferedOutputStream.write(imgBytes);
            bufferedOutputStream.flush();
        } catch (Exception e) {
            // Failures are only printed, so the caller cannot tell whether the bytes reached the
            // file.
            e.printStackTrace();
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Closing the buffered stream already closed this one, and closing a FileOutputStream
            // a second time has no effect.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取字节
     *
     * @return 字节
     */
    public static byte[] readStreamToBytes(InputStream inputStream) {

        // Stays null if reading fails, so callers must check the result for null.
        byte[] result = null;
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {

            byteArrayOutputStream = new ByteArrayOutputStream(1024 * 8);
            // Data is copied in chunks of at most 8192 bytes; a 20,000-byte stream could arrive as
            // 8192, 8192 and 3616 bytes, though read may return fewer bytes per call.
            byte[] buffer = new byte[1024 * 8];
            int readCount = 0;
            // A null stream is not caught here: its NullPointerException passes through the
            // finally block to the caller.
            while ((readCount = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, readCount);
            }
            byteArrayOutputStream.flush();

            result = byteArrayOutputStream.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The caller's stream is always closed here, even on success, so it cannot be read
            // again afterwards.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Closing a ByteArrayOutputStream has no effect; the copied bytes are already in
            // result.
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}
