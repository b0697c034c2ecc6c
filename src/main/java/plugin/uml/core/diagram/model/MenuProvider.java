package plugin.uml.core.diagram.model;

import app.ui.ActionContributor;

/**
 * A figure that offers menu commands and redraws itself in a given look.
 */
public interface MenuProvider extends ActionContributor {
    public void refresh(FigureState state);
}
