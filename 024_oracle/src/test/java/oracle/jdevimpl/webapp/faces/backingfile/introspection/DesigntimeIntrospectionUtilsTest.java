/*
 * Uses DesigntimeIntrospectionUtils to turn the nested Bean class, looked up through a project's
 * JavaManager, into property descriptors indexed by name. The test checks how accessors are paired
 * into read and write methods, and that indexed and constrained properties are recognized. It then
 * asks ManagedBeanUtils for the kind of several properties; those calls share one cache map.
 */
package oracle.jdevimpl.webapp.faces.backingfile.introspection;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.PropertyVetoException;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.webapp.faces.config.editor.managedBean.ManagedBeanUtils;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The bean properties of a managed bean's class as the faces-config editor sees them: accessors
 * paired by name and type, indexed accessors, constrained setters, and the kind (map, list,
 * other) of a managed property.
 */
class DesigntimeIntrospectionUtilsTest
{
  /**
   * Only the method signatures matter here. Each pair or single method gives one accessor shape
   * that the descriptors must reflect, and every body is empty.
   */
  public static class Bean
  {
    public String getName() { return null; }
    public void setName(String name) { }
    public boolean isActive() { return false; }
    public List getItems() { return null; }
    public void setItems(List items) { }
    public String getRow(int i) { return null; }
    public void setRow(int i, String row) { }
    /**
     * A setter declared to throw PropertyVetoException is what marks limit as constrained.
     */
    public void setLimit(int limit) throws PropertyVetoException { }
    public Map getTable() { return null; }
    // a setter of another type than the getter is not the property's
    public void setTitle(int title) { }
    public String getTitle() { return null; }
    /**
     * This getter is static, so no shared property is expected.
     */
    public static String getShared() { return null; }
  }

  /**
   * The class is found by its binary name, which for a nested class contains a '$'. If two
   * descriptors share a name, the later one replaces the earlier in the map.
   */
  private static Map<String, PropertyDescriptor> properties(JavaManager manager)
  {
    Map<String, PropertyDescriptor> byName = new HashMap<String, PropertyDescriptor>();
    for (PropertyDescriptor pd : DesigntimeIntrospectionUtils.getPropertyDescriptors(
           manager.getClass(Bean.class.getName()), manager))
      byName.put(pd.getName(), pd);
    return byName;
  }

  @Test
  void managedBeanPropertiesAndKinds(@TempDir File dir) throws Exception
  {
    // The project is created directly on a temporary file, without starting the IDE.
    Project project = new Project(URLFactory.newFileURL(new File(dir, "web.jpr")));
    JavaManager manager = JavaManager.getJavaManager(project);
    Map<String, PropertyDescriptor> props = properties(manager);

    PropertyDescriptor name = props.get("name");
    assertEquals("getName", name.getReadMethod().getName());
    assertEquals("setName", name.getWriteMethod().getName());
    assertEquals("java.lang.String", name.getPropertyType().getQualifiedName());
    assertEquals("isActive", props.get("active").getReadMethod().getName());
    assertFalse(props.containsKey("shared"));
    // A class property is present, which comes from the getClass method that every class inherits.
    assertEquals("class", props.get("class").getName());

    PropertyDescriptor title = props.get("title");
    assertEquals("getTitle", title.getReadMethod().getName());
    // setTitle takes an int while getTitle returns String, so the two are not paired and title has
    // no write method.
    assertNull(title.getWriteMethod());

    // row's accessors take an int index, so it comes back as an indexed descriptor, and its
    // element type is String.
    IndexedPropertyDescriptor row = (IndexedPropertyDescriptor) props.get("row");
    assertEquals("getRow", row.getIndexedReadMethod().getName());
    assertEquals("setRow", row.getIndexedWriteMethod().getName());
    assertEquals("java.lang.String", row.getIndexedPropertyType().getQualifiedName());
    assertTrue(props.get("limit").isConstrained());
    assertFalse(name.isConstrained());

    // The same raw cache map is passed to every getBeanType call.
    Map cache = new HashMap();
    assertEquals(ManagedBeanUtils.TYPE_LIST, ManagedBeanUtils.getBeanType(project, cache, Bean.class.getName(), "items"));
    assertEquals(ManagedBeanUtils.TYPE_MAP, ManagedBeanUtils.getBeanType(project, cache, Bean.class.getName(), "table"));
    assertEquals(ManagedBeanUtils.TYPE_OTHER, ManagedBeanUtils.getBeanType(project, cache, Bean.class.getName(), "name"));
    // A property the class lacks and a class that does not exist both give TYPE_OTHER instead of
    // an error.
    assertEquals(ManagedBeanUtils.TYPE_OTHER, ManagedBeanUtils.getBeanType(project, cache, Bean.class.getName(), "missing"));
    assertEquals(ManagedBeanUtils.TYPE_OTHER, ManagedBeanUtils.getBeanType(project, cache, "no.such.Bean", "items"));
  }
}
