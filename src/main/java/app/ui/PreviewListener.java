/*
 * Callback interface with one method, onUpdate, that receives a PropertiesStore.
 */
package app.ui;

public interface PreviewListener {

  public void onUpdate(PropertiesStore props);

}
