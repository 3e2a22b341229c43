// Stand-in for the outside annotation common.annotation.nullness.NonNullResult (no package
// served): the method never returns null.
package common.annotation.nullness;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface NonNullResult {
}
