/* Stand-in for Realm Java (io.realm, realm-android-library 10.x), whose native core cannot load on a
 * desktop JVM: in-memory, with only the members this project calls. */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Required {
}
