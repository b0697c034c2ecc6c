/*
 * Holds a command's name, path array, group and optional icon, read back through plain getters.
 * Equality and hashing look only at name and paths, so two commands that differ only in group or
 * icon count as the same command.
 */
package app.ui;

import java.util.Arrays;

public class CommandInfo {
    public static final String SIMPLEUML_COMMAND = "SimpleUMLCommand";
    public static final String ACTION_GROUP = "IDEAActionGroup";

    private String name;
    private String[] paths;
    private String group;
    private String icon;

    /**
     * The short form puts the command in the SIMPLEUML_COMMAND group and gives it no icon.
     */
    public CommandInfo(String name, String[] paths) {
        this.name = name;
        this.paths = paths;
        this.group = SIMPLEUML_COMMAND;
        this.icon = null;

    }

    public CommandInfo(String name, String[] paths, String group, String icon) {
        this.name = name;
        this.paths = paths;
        this.group = group;
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String[] getPaths() {
        return paths;
    }

    public String getGroup() {
        return group;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommandInfo)) return false;

        final CommandInfo commandInfo = (CommandInfo) o;

        // name must be non-null here; paths are compared element by element, so distinct arrays
        // with equal contents match.
        if (!name.equals(commandInfo.name)) return false;
        if (!Arrays.equals(paths, commandInfo.paths)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = name.hashCode();
        // Folds each path's hash into the name hash with multiplier 29, e.g. name hash h and paths
        // {a, b} give 29*(29*h + hash(a)) + hash(b); paths and every element must be non-null.
        for (int i = 0; i < paths.length; i++) {
            result = 29 * result + paths[i].hashCode();
        }
        return result;
    }


}
