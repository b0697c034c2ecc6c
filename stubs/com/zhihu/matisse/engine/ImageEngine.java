// Stand-in for Matisse (com.zhihu.matisse.engine.ImageEngine): what loads the thumbnails; the
// system picker this stand-in opens draws its own.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
