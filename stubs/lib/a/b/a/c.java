// Stand-in for the outside annotation a.b.a.c (obfuscated name, no package served); the code only
// marks abstract methods with it.
package a.b.a;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface c {
}
