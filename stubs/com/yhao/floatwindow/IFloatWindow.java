// Stand-in for FloatWindow (com.yhao.floatwindow.IFloatWindow).
package com.yhao.floatwindow;

public interface IFloatWindow {

    void show();

    void hide();
}
