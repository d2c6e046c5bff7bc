package oracle.jdeveloper.webapp.metadata.types;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashSet;
import java.util.Set;

import oracle.jdeveloper.el.DefaultProperty;

import org.junit.jupiter.api.Test;

/** The variables a page declares for EL: a typed property in a scope, or one holding known variables. */
class DefaultJspVariableTest
{
  @Test
  void aDeclaredVariableIsATypedPropertyOfAScope()
  {
    JspVariable row = new DefaultJspVariable("row", "demo.Order", 1, 0);
    assertEquals("row", row.getProperty().getShortLabel());
    assertEquals("demo.Order", row.getProperty().getType());
    assertEquals(1, row.getScope());
    assertNull(row.getChildrenVariables());

    // a bundle's keys as the variables it holds
    Set keys = new HashSet();
    keys.add(new DefaultJspVariable("title", "java.lang.String", 1));
    keys.add(new DefaultJspVariable("title", "java.lang.String", 1));
    JspVariable bundle = new DefaultJspVariable("msg", null, keys, 1, 0);
    assertEquals(2, bundle.getChildrenVariables().size());
    // properties of one name and type are one entry of a variable list
    Set properties = new HashSet();
    for (Object key : keys)
      properties.add(((JspVariable) key).getProperty());
    assertEquals(1, properties.size());
    assertEquals(new DefaultProperty("title", "java.lang.String"), properties.iterator().next());

    // only the four scopes, and a variable needs its property
    assertThrows(IllegalArgumentException.class, () -> new DefaultJspVariable("x", "int", 4));
    assertThrows(IllegalArgumentException.class, () -> new DefaultJspVariable("x", "int", -1));
    assertThrows(IllegalArgumentException.class, () -> new DefaultJspVariable((oracle.jdeveloper.el.Property) null, null, 0, 0));
  }
}
