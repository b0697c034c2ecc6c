/*
 * Callback contract: implementers receive the registry whose notifyObservers call triggered them.
 */
package diagram.routing;

public interface Observer2 {
	
	public void update(ObserverRegistry registry);

}
