// Stand-in of the host (FML): a mod's network settings.
package cpw.mods.fml.common.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NetworkMod {
    String[] channels() default {};
    boolean serverSideRequired() default false;
    boolean clientSideRequired() default false;
}
