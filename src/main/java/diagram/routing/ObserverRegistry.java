/*
 * Keeps observers in a map where each is both key and value, so registering the same instance
 * twice leaves one entry. notifyObservers calls update on every stored observer and passes this
 * registry.
 */
package diagram.routing;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ObserverRegistry {
	private HashMap observers = new HashMap();


	public ObserverRegistry() {
		initialize();
	}

	
	public void register(Observer2 observer) {
		observers.put(observer, observer);
	}

	public Map newMap() {
		return new HashMap();
	}

	public void notifyObservers() {
		// Observers are visited in HashMap order, not in the order they were registered.
		for (Observer2 observer : (Collection<Observer2>) observers.values()) {
			if (observer != null)
				observer.update(this);
		}
	}

	public void unregister(Observer2 observer) {
		observers.remove(observer);
	}

	private void initialize() {
		
	}

	public void restoreState(Map state) {
	}
}
