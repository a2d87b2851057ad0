// Stand-in of the host (Forge): keeps registered objects and calls their @ForgeSubscribe methods.
package net.minecraftforge.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    /** Each registered object's @ForgeSubscribe methods with one parameter, found once when it registers. */
    private final List<Object[]> subscribers = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(ForgeSubscribe.class) && method.getParameterTypes().length == 1) {
                subscribers.add(new Object[] {target, method});
            }
        }
    }

    /** Calls each subscriber whose parameter's type takes the event. */
    public void post(Object event) {
        for (Object[] subscriber : subscribers) {
            Method method = (Method) subscriber[1];
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(subscriber[0], event);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
