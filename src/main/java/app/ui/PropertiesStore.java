package app.ui;

import com.intellij.openapi.project.Project;

import java.util.HashMap;
import java.util.Map;

/**
 * The plug-in's remembered values of a project (for example the last image path), by key.
 */
public class PropertiesStore {
  private Map values = new HashMap();

  public static PropertiesStore getInstance(Project project) {
    return project.getComponent(PropertiesStore.class);
  }

  public String getString(String key) {
    return (String) values.get(key);
  }

  public void setString(String key, String value) {
    values.put(key, value);
  }
}
