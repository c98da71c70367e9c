package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus: every call goes to EventBus.getDefault(), so an event posted here
 * reaches every subscriber registered here. Subscriber methods carry
 * org.greenrobot.eventbus.Subscribe.
 */
public class EventBusHelper {

    private static final EventBusHelper instance = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return instance;
    }

    /**
     * A second register of the same object is ignored (EventBus itself would throw).
     */
    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
