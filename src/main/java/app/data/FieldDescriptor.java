/*
 * Value object naming a field plus a map of extra properties keyed by class. Two descriptors are
 * equal when both the name and the whole map are equal.
 */
package app.data;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
  public final String name;

  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
      this.name = name;
      this.properties = properties;
  }

  /** Creates a new {@link FieldDescriptor} with the given name. */
  public static FieldDescriptor of(String name) {
    // Uses the shared immutable empty map, so descriptors made here carry no properties.
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof FieldDescriptor)) {
      return false;
    }

    FieldDescriptor that = (FieldDescriptor) o;
    return (this.name.equals(that.name))
            && (this.properties.equals(that.properties));
  }

  @Override
  public int hashCode() {
    // Combines the same fields as equals, so equal descriptors hash alike; name must be non-null.
    int h = this.name.hashCode() * 31;
    return this.properties.hashCode() + h;
  }

  @Override
  public String toString() {
    // Only the property values are printed, not their class keys.
    return androidx.activity.result.a_2.a("FieldDescriptor{name=").append(name).append(", properties=")
        .append(properties.values()).append("}").toString();
  }
}
