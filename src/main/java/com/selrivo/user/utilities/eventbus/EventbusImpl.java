package com.selrivo.user.utilities.eventbus;

import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.List;
import java.util.logging.Level;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.SubscriberMethodFinder;
import org.greenrobot.eventbus.Subscription;
import org.greenrobot.eventbus.android.AndroidDependenciesDetector;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

public class EventbusImpl implements IEventbus {

    /**
     * Shared bus; all callers that use instance post to and subscribe on the same EventBus.
     */
    public static EventbusImpl instance = new EventbusImpl();
    public final EventBus eventBus;
    public final IBusinessExecutor executor;

    public EventbusImpl() {
        EventBusBuilder builder = new EventBusBuilder();
        builder.c = false;
        builder.d = false;
        builder.b = false;
        this.eventBus = new EventBus(builder);
        this.executor = BusinessExecutor.instance;
    }

    @Override
    public void postAsync(final Object object) {
        // Returns before any subscriber runs; the event is handed over on a BusinessExecutor
        // thread.
        executor.execute(new Runnable() {
            public void run() {
                eventBus.e(object);
            }
        });
    }

    @Override
    public void register(Object object) throws NullPointerException {
        EventBus eventBus = this.eventBus;
        // Fails fast with a RuntimeException when Android is detected but the Android support
        // classes cannot be loaded.
        if (AndroidDependenciesDetector.a()) {
            boolean androidComponentsAvailable = false;
            try {
                Class.forName("org.greenrobot.eventbus.android.AndroidComponentsImpl");
                androidComponentsAvailable = true;
            } catch (ClassNotFoundException e) {
                // the Android components are missing
            }
            if (!androidComponentsAvailable) {
                throw new RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.");
            }
        }
        // A null subscriber throws NullPointerException here.
        Class<?> subscriberClass = object.getClass();
        SubscriberMethodFinder finder = eventBus.k;
        // The method list is cached per class in a static map, so only the first registration of a
        // class searches for methods.
        List<SubscriberMethod> subscriberMethods = SubscriberMethodFinder.a.get(subscriberClass);
        if (subscriberMethods == null) {
            if (finder.e) {
                // Find subscriber methods by reflection only
                SubscriberMethodFinder.FindState state = finder.c();
                state.e = subscriberClass;
                state.f = false;
                state.g = null;
                while (state.e != null) {
                    finder.a(state);
                    state.c();
                }
                subscriberMethods = finder.b(state);
            } else {
                // Prefer generated subscriber info, fall back to reflection
                SubscriberMethodFinder.FindState state = finder.c();
                state.e = subscriberClass;
                state.f = false;
                state.g = null;
                while (state.e != null) {
                    SubscriberInfo info = null;
                    SubscriberInfo current = state.g;
                    // Reuses the info from the previous step when its super info belongs to the
                    // class now being checked, before asking the indexes.
                    if (current != null && current.b() != null) {
                        SubscriberInfo superInfo = state.g.b();
                        if (state.e == superInfo.c()) {
                            info = superInfo;
                        }
                    }
                    if (info == null) {
                        List<SubscriberInfoIndex> indexes = finder.c;
                        if (indexes != null) {
                            // The first index that returns info for the class wins.
                            for (SubscriberInfoIndex index : indexes) {
                                info = index.getSubscriberInfo(state.e);
                                if (info != null) {
                                    break;
                                }
                            }
                        }
                    }
                    state.g = info;
                    if (info != null) {
                        for (SubscriberMethod method : info.a()) {
                            if (state.a(method.a, method.c)) {
                                state.a.add(method);
                            }
                        }
                    } else {
                        finder.a(state);
                    }
                    state.c();
                }
                subscriberMethods = finder.b(state);
            }
            // An empty result is never cached, so each registration of such a class searches again
            // and throws again.
            if (subscriberMethods.isEmpty()) {
                throw new EventBusException("Subscriber " + subscriberClass
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            SubscriberMethodFinder.a.put(subscriberClass, subscriberMethods);
        }
        // Subscriptions are added under the bus lock, the same lock unregister and isRegistered
        // take.
        synchronized (eventBus) {
            for (SubscriberMethod method : subscriberMethods) {
                eventBus.subscribe(object, method);
            }
        }
    }

    @Override
    public void unregister(Object object) throws NullPointerException {
        EventBus eventBus = this.eventBus;
        synchronized (eventBus) {
            List<Class<?>> subscribedTypes = eventBus.d_3.get(object);
            if (subscribedTypes != null) {
                for (Class<?> eventType : subscribedTypes) {
                    List<Subscription> subscriptions = eventBus.c.get(eventType);
                    if (subscriptions != null) {
                        // Removing while walking forward: decrementing i and size keeps the index
                        // on the next element and stops at the shorter end.
                        int size = subscriptions.size();
                        for (int i = 0; i < size; i++) {
                            Subscription subscription = subscriptions.get(i);
                            if (subscription.a == object) {
                                subscription.c = false;
                                subscriptions.remove(i);
                                i--;
                                size--;
                            }
                        }
                    }
                }
                eventBus.d_3.remove(object);
            } else {
                eventBus.s.log(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + object.getClass());
            }
        }
    }

    @Override
    public boolean isRegistered(Object object) {
        EventBus eventBus = this.eventBus;
        synchronized (eventBus) {
            return eventBus.d_3.containsKey(object);
        }
    }

    @Override
    public void post(Object object) {
        // Hands the event over on the calling thread, unlike postAsync.
        eventBus.e(object);
    }
}
