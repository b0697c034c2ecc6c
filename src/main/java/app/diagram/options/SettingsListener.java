/*
 * Callback that receives the settings after apply or a connector toggle.
 */
package app.diagram.options;

public abstract interface SettingsListener
{
  public abstract void settingsChanged(ClassDiagramSettings paramClassDiagramSettings);
}
