/*
 * Describes one toolbar: an id attribute and a single tool-section child. populate makes sure a
 * section exists, gives the toolbar the main window toolbar id if none was set, and then populates
 * the section, which adds one item per call. copyTo copies the id and shares the same section
 * object with the target.
 */
package oracle.jdevimpl.wizard.extension.generate.manifest;

import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.wizard.extension.model.Model;
import oracle.jdevimpl.wizard.extension.model.ModelInfo;

public class ToolbarElement implements Copyable {
  private ToolSectionElement _toolSection;
  private String _id;
  private static Class toolbarElementClass;
  public ToolbarElement() {
  }

  public void populate(ModelInfo model) {
    populateImpl((Model)model);
  }

  public void setToolSection(ToolSectionElement element) {
    _toolSection = element;
  }

  public ToolSectionElement getToolSection() {
    return _toolSection;
  }

  public void setId(String id) {
    _id = id;
  }

  public String getId() {
    return _id;
  }

  public Object copyTo(Object target) {
    ToolbarElement copy = (target != null) ? (ToolbarElement)target : new ToolbarElement();
    copyToImpl(copy);
    return copy;
  }

  public static PropertyInfo[] getPropertyInfos() {
    Class c = toolbarElementClass;
    if (c == null) {
      c = classForName("oracle.jdevimpl.wizard.extension.generate.manifest.ToolbarElement");
      toolbarElementClass = c;
    }
    PropertyInfoFactory pif = new PropertyInfoFactory(c);
    // The id is written as an attribute and the section as a prefixed child element.
    return new PropertyInfo[] { pif.newAttr("id", "Id"), pif.newElem("ex:tool-section", "ToolSection")

    };
  }

  private void copyToImpl(ToolbarElement copy) {
    copy.setToolSection(_toolSection);
    copy.setId(_id);
  }

  private void populateImpl(Model model) {
    if (_toolSection == null) {
      _toolSection = new ToolSectionElement();
    }
    // An id set earlier is kept. ToolbarsElement relies on this default, because it stores and
    // later finds the toolbar under the same constant string.
    if (getId() == null) {
      setId("javax.ide.view.MAIN_WINDOW_TOOLBAR_ID");
    }
    _toolSection.populate(model);
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
