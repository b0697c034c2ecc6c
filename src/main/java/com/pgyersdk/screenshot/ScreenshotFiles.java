package com.pgyersdk.screenshot;

import java.io.File;

public class ScreenshotFiles {

    public static boolean delete(String path) {
        return path != null && !path.isEmpty() && new File(path).delete();
    }
}
