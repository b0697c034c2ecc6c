// Stand-in for the IntelliJ Platform's ActionManager: actions registered by id, and action groups turned into Swing
// popup menus and tool bars (each item runs update when the menu shows, then actionPerformed, with the invoking
// component's data).
package com.intellij.openapi.actionSystem;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

public class ActionManager {
    private static final ActionManager INSTANCE = new ActionManager();
    private final Map<String, AnAction> actions = new HashMap<String, AnAction>();

    public static ActionManager getInstance() {
        return INSTANCE;
    }

    public AnAction getAction(String id) {
        return actions.get(id);
    }

    public void registerAction(String id, AnAction action) {
        actions.put(id, action);
    }

    public ActionPopupMenu createActionPopupMenu(String place, final ActionGroup group) {
        final List<Runnable> updates = new ArrayList<Runnable>();
        final JPopupMenu menu = new JPopupMenu() {
            /** Each item is updated with the invoker's data first; without a display the menu is only made the open one. */
            public void show(Component invoker, int x, int y) {
                setInvoker(invoker);
                for (Runnable update : updates) update.run();
                if (!GraphicsEnvironment.isHeadless()) super.show(invoker, x, y);
                else MenuSelectionManager.defaultManager().setSelectedPath(new MenuElement[] {this});
            }
        };
        fill(menu, group, menu, updates);
        return new ActionPopupMenu() {
            public JPopupMenu getComponent() {
                return menu;
            }
        };
    }

    public ActionToolbar createActionToolbar(String place, ActionGroup group, boolean horizontal) {
        final JToolBar bar = new JToolBar(horizontal ? JToolBar.HORIZONTAL : JToolBar.VERTICAL);
        bar.setFloatable(false);
        for (final AnAction action : group.getChildren(null)) {
            final Presentation p = action.getTemplatePresentation();
            final AbstractButton button = action instanceof ToggleAction ? new JToggleButton() : new JButton();
            if (p.getIcon() != null) button.setIcon(p.getIcon()); else button.setText(p.getText());
            button.setToolTipText(p.getDescription() != null ? p.getDescription() : p.getText());
            if (action instanceof ToggleAction) button.setSelected(((ToggleAction) action).isSelected(new AnActionEvent(bar, p)));
            button.addActionListener((ActionEvent e) -> {
                AnActionEvent event = new AnActionEvent(bar, p);
                action.actionPerformed(event);
                if (action instanceof ToggleAction) button.setSelected(((ToggleAction) action).isSelected(event));
            });
            bar.add(button);
        }
        return new ActionToolbar() {
            public JComponent getComponent() {
                return bar;
            }
        };
    }

    private void fill(JComponent menu, ActionGroup group, final JPopupMenu popup, List<Runnable> updates) {
        for (final AnAction action : group.getChildren(null)) {
            if (action instanceof ActionGroup) {
                ActionGroup child = (ActionGroup) action;
                if (child.isPopup()) {
                    JMenu sub = new JMenu(child.getTemplatePresentation().getText());
                    fill(sub, child, popup, updates);
                    menu.add(sub);
                } else {
                    fill(menu, child, popup, updates);
                }
                continue;
            }
            final Presentation p = action.getTemplatePresentation().copy();
            final JMenuItem item = new JMenuItem(p.getText(), p.getIcon());
            updates.add(() -> {
                action.update(new AnActionEvent(popup.getInvoker(), p));
                item.setEnabled(p.isEnabled());
            });
            item.addActionListener((ActionEvent e) -> action.actionPerformed(new AnActionEvent(popup.getInvoker(), p)));
            menu.add(item);
        }
    }
}
