// Stand-in for the IntelliJ Platform's VirtualFileManager: finds local files by file:// URL.
package com.intellij.openapi.vfs;

import java.io.File;

public class VirtualFileManager {
    public static final String FILE_PROTOCOL = "file://";
    private static final VirtualFileManager INSTANCE = new VirtualFileManager();

    public static VirtualFileManager getInstance() {
        return INSTANCE;
    }

    public VirtualFile findFileByUrl(String url) {
        if (url == null || !url.startsWith(FILE_PROTOCOL)) return null;
        File file = new File(url.substring(FILE_PROTOCOL.length()));
        return file.exists() ? new VirtualFile(file) : null;
    }
}
