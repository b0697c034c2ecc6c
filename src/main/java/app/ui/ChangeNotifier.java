/*
 * Preview host that also registers change listeners and notifies them through fireChanged.
 */
package app.ui;

import javax.swing.event.ChangeListener;

public interface ChangeNotifier extends PreviewHost
{
    void addChangeListener(ChangeListener listener);

    void removeChangeListener(ChangeListener listener);

    void fireChanged();
}
