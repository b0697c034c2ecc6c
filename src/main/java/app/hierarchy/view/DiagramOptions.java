/*
 * Holds the diagram's one option, whether library dependencies are shown, which defaults to true.
 * It turns the option into a name-to-value map and reads it back, and tells registered
 * RouteVisitors about changes through notifyListeners.
 */
package app.hierarchy.view;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DiagramOptions
{
    private boolean showLibraryDependencies;
    private HashMap listeners;

    public DiagramOptions()
    {
        this.listeners = new HashMap();
        initDefaults();
    }

    /**
     * Null and any text other than "true", ignoring case, give false; e.g. Boolean.TRUE or "TRUE"
     * give true and "yes" gives false.
     */
    private boolean parseBoolean(Object object){
        if (object == null)
            return false;

           if ("true".equalsIgnoreCase(object.toString()))
           {
            return true;
        }

        return false;
    }

    private void initDefaults()
    {
        this.showLibraryDependencies = true;
    }

    public void setShowLibraryDependencies(boolean showLibraryDependencies)
    {
        this.showLibraryDependencies = showLibraryDependencies;
    }

    public void addListener(RouteVisitor listener)
    {
        // Keyed by the listener itself, so adding the same listener twice keeps a single entry.
        this.listeners.put(listener, listener);
    }

    public Map toMap(){
        HashMap map = new HashMap();
        // Stored as a boxed Boolean whose toString is "true" or "false", which parseBoolean reads
        // back.
        map.put("showLibraryDependencies", this.showLibraryDependencies);
        return map;
    }

    public void notifyListeners(){
        // Order follows HashMap iteration, not the order listeners were added.
        for (Iterator iterator = this.listeners.values().iterator(); iterator.hasNext();)
        {
            RouteVisitor o = (RouteVisitor)iterator.next();
            if (o != null)
                o.visit(this);
        }
    }

    public boolean isShowLibraryDependencies()
    {
        return showLibraryDependencies;
    }

    public void removeListener(RouteVisitor listener){
        this.listeners.remove(listener);
    }

    public void loadState(Map options)
    {
        try{
            // A map without the key gives false, not the default of true.
            this.showLibraryDependencies = parseBoolean(options.get("showLibraryDependencies"));
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
