// Stand-in of the host (FML): loads a mod class as the loader does on one side.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Loader {

    /** Creates the mod, fills its @SidedProxy fields for the side and calls its @Mod.EventHandler init methods. */
    public static Object load(Class<?> modClass, Side side) throws ReflectiveOperationException {
        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy == null) continue;
            String proxyClass = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
            field.set(null, Class.forName(proxyClass).getDeclaredConstructor().newInstance());
        }
        for (Method method : modClass.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)
                    && method.getParameterTypes()[0] == FMLInitializationEvent.class) {
                method.invoke(mod, new FMLInitializationEvent());
            }
        }
        return mod;
    }
}
