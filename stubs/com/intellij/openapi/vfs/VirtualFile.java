// Stand-in for the IntelliJ Platform's VirtualFile: a file of the local file system, addressed by a file:// URL.
package com.intellij.openapi.vfs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class VirtualFile {
    private final File file;

    public VirtualFile(File file) {
        this.file = file.getAbsoluteFile();
    }

    public String getName() {
        return file.getName();
    }

    public String getExtension() {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : name.substring(dot + 1);
    }

    public String getUrl() {
        return VirtualFileManager.FILE_PROTOCOL + file.getPath();
    }

    public VirtualFile getParent() {
        File parent = file.getParentFile();
        return parent == null ? null : new VirtualFile(parent);
    }

    public boolean isWritable() {
        return file.canWrite();
    }

    public byte[] contentsToByteArray() throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public void setBinaryContent(byte[] content) throws IOException {
        Files.write(file.toPath(), content);
    }

    public VirtualFile createChildData(Object requestor, String name) throws IOException {
        File child = new File(file, name);
        if (!child.createNewFile()) throw new IOException("File exists: " + child);
        return new VirtualFile(child);
    }
}
