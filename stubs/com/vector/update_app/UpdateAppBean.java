// Stand-in for UpdateAppManager (com.vector.update_app.UpdateAppBean): the app only declares a field of it.
package com.vector.update_app;

import java.io.Serializable;

public class UpdateAppBean implements Serializable {
}
