// Stand-in for Matisse: GlideEngine under its shrunk name (com.zhihu.matisse.OooO0Oo.OooO0O0.OooO00o).
package com.zhihu.matisse.OooO0Oo.OooO0O0;

import com.zhihu.matisse.engine.ImageEngine;

public class OooO00o implements ImageEngine {
}
