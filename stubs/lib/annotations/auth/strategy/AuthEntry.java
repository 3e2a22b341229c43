// Stand-in for the outside annotation annotations.auth.strategy.AuthEntry (no package served):
// marks the entry method of a sign-in strategy.
package annotations.auth.strategy;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface AuthEntry {
}
