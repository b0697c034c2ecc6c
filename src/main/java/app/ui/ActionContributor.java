/*
 * Supplies command descriptors and builds one action per given descriptor.
 */
package app.ui;

public interface ActionContributor {

    CommandInfo[] getCommands();

    ContributorCommandAction createAction(CommandInfo info);

}
