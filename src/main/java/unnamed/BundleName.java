package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation is used to define which resource bundle is to be associated with a parameter, local variable, or field.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.FIELD})
public @interface BundleName {
  /**
   * The resource bundle to be associated with the annotated element.
   *
   * @return the resource bundle to be associated with the annotated element
   */
  String resourceBundle();
}
