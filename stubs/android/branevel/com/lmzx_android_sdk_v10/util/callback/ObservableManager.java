// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.util.callback;

import java.util.HashMap;

/**
 * Observers by key; doLogic hands data to the one registered under the key.
 */
public class ObservableManager {

    private static final ObservableManager INSTANCE = new ObservableManager();
    private final HashMap<String, Observer> observers = new HashMap<>();

    public static ObservableManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registObserver(String key, Observer observer) {
        observers.put(key, observer);
    }

    public synchronized void removeObserver(String key) {
        observers.remove(key);
    }

    public void doLogic(String key, HashMap<String, Object> hashMap) {
        Observer observer;
        synchronized (this) {
            observer = observers.get(key);
        }
        if (observer != null) {
            observer.doUpdate(hashMap);
        }
    }
}
