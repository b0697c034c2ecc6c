/*
 * Copies class-diagram display settings between a ClassDiagramSettings object and the checkboxes
 * and radio buttons inherited from DisplayOptionsPanel. loadFrom, or load, which only delegates to
 * it, pushes the settings into the controls and then sets the loaded flag. saveTo writes the
 * controls back and isChanged compares them with the settings, and before that flag is set they
 * return at once or report false. Each three-button group stands for one integer behaviour code,
 * and compartments, extends and implements use the same three codes.
 */
package app.diagram.options;

public class ClassOptionsPanel extends DisplayOptionsPanel {

    /**
     * Set by loadFrom and never cleared. Until then the controls hold Swing defaults, with boxes
     * unchecked and no radio selected, so without this guard saveTo would write false into every
     * boolean setting.
     */
    private boolean loaded = false;

    public ClassOptionsPanel() {
    }

    public void saveTo(ClassDiagramSettings settings) {
        if (!loaded) {
            return;
        }

        settings.setDefaultFieldsExpanded(getFieldsExpanded().isSelected());
        settings.setDefaultConstructorsExpanded(getConstructorsExpanded().isSelected());
        settings.setDefaultMethodsExpanded(getMethodsExpanded().isSelected());

        settings.setShowParameters(getShowParameters().isSelected());
        settings.setLongModifier(getLongModifiers().isSelected());

        // behaviour codes: 1 = show, 4 = automatic / hide empty, 2 = hide
        if (getCompartmentsShow().isSelected()) {
            settings.setCompartmentBehaviour(1);
        } else if (getCompartmentsHideEmpty().isSelected()) {
            settings.setCompartmentBehaviour(4);
        } else if (getCompartmentsHide().isSelected()) {
            settings.setCompartmentBehaviour(2);
        }

        // If no button in a group is selected, none of the three branches runs and the stored code
        // is left as it was; the same holds for the compartments and implements groups.
        if (getExtendsShow().isSelected()) {
            settings.setExtendsBehaviour(1);
        } else if (getExtendsAutomatic().isSelected()) {
            settings.setExtendsBehaviour(4);
        } else if (getExtendsHide().isSelected()) {
            settings.setExtendsBehaviour(2);
        }

        if (getImplementsShow().isSelected()) {
            settings.setImplementsBehaviour(1);
        } else if (getImplementsAutomatic().isSelected()) {
            settings.setImplementsBehaviour(4);
        } else if (getImplementsHide().isSelected()) {
            settings.setImplementsBehaviour(2);
        }
    }

    public void loadFrom(ClassDiagramSettings settings) {
        getFieldsExpanded().setSelected(settings.isDefaultFieldsExpanded());
        getConstructorsExpanded().setSelected(settings.isDefaultConstructorsExpanded());
        getMethodsExpanded().setSelected(settings.isDefaultMethodsExpanded());

        getShowParameters().setSelected(settings.isShowParameters());
        getLongModifiers().setSelected(settings.isLongModifier());

        // A code other than 1, 4 or 2 matches no case, so the group keeps whatever selection it
        // already had, possibly none. Selecting one button through its ButtonGroup clears the
        // other two.
        switch (settings.getCompartmentBehaviour()) {
            case 1:
            getCompartmentsShow().setSelected(true);
            break;

            case 4:
            getCompartmentsHideEmpty().setSelected(true);
            break;

            case 2:
            getCompartmentsHide().setSelected(true);
            break;
        }

        switch (settings.getExtendsBehaviour()) {
            case 1:
            getExtendsShow().setSelected(true);
            break;

            case 4:
            getExtendsAutomatic().setSelected(true);
            break;

            case 2:
            getExtendsHide().setSelected(true);
            break;
        }

        switch (settings.getImplementsBehaviour()) {
            case 1:
            getImplementsShow().setSelected(true);
            break;

            case 4:
            getImplementsAutomatic().setSelected(true);
            break;

            case 2:
            getImplementsHide().setSelected(true);
            break;
        }

        // Set only after every control has been written, so saveTo and isChanged act only on a
        // panel that mirrors some settings object.
        loaded = true;
    }

    public void load(ClassDiagramSettings settings) {
        loadFrom(settings);
    }

    public boolean isChanged(ClassDiagramSettings settings) {
        if (!loaded) {
            return false;
        }

        // Checkboxes are compared one to one with their setting; for each radio group only the
        // selected button is checked against the stored code. Example: Hide Empty selected while
        // getCompartmentBehaviour returns 1 gives true. A group with no selected button never
        // counts as a change, and evaluation stops at the first difference found.
        return getFieldsExpanded().isSelected() != settings.isDefaultFieldsExpanded() ||
                getConstructorsExpanded().isSelected() != settings.isDefaultConstructorsExpanded() ||
                getMethodsExpanded().isSelected() != settings.isDefaultMethodsExpanded() ||
                getShowParameters().isSelected() != settings.isShowParameters() ||
                getLongModifiers().isSelected() != settings.isLongModifier() ||
                (getCompartmentsShow().isSelected() &&
                    settings.getCompartmentBehaviour() != 1) ||
                (getCompartmentsHideEmpty().isSelected() &&
                    settings.getCompartmentBehaviour() != 4) ||
                (getCompartmentsHide().isSelected() &&
                    settings.getCompartmentBehaviour() != 2) ||
                (getExtendsShow().isSelected() && settings.getExtendsBehaviour() != 1) ||
                (getExtendsAutomatic().isSelected() && settings.getExtendsBehaviour() != 4) ||
                (getExtendsHide().isSelected() && settings.getExtendsBehaviour() != 2) ||
                (getImplementsShow().isSelected() && settings.getImplementsBehaviour() != 1) ||
                (getImplementsAutomatic().isSelected() &&
                    settings.getImplementsBehaviour() != 4) ||
                (getImplementsHide().isSelected() && settings.getImplementsBehaviour() != 2);
    }

    /**
     * @return java.lang.String
     */
    public String getTitle() {
        return "Classes";
    }

}
