/*
 * Groups an addins part and a gallery part as two child elements for the XML marshaller. populate
 * creates whichever part is missing and hands the same model to both, addins first, so repeated
 * calls reuse existing parts rather than replacing them. copyTo is shallow: the target ends up
 * referencing the very same AddinsElement and GalleryElement objects, so changing them through
 * either owner affects both.
 */
package oracle.jdevimpl.wizard.extension.generate.manifest;

import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.wizard.extension.model.Model;

public class JDeveloperHookElement implements Copyable {
  private AddinsElement _addins;
  private GalleryElement _gallery;
  private static Class jDeveloperHookElementClass;
  public JDeveloperHookElement() {
  }

  public void populate(Model model) {
    populateImpl(model);
  }

  public void setAddins(AddinsElement addins) {
    _addins = addins;
  }

  public AddinsElement getAddins() {
    return _addins;
  }

  public void setGallery(GalleryElement gallery) {
    _gallery = gallery;
  }

  public GalleryElement getGallery() {
    return _gallery;
  }

  /**
   * A null target yields a new instance; a non-null target must be a JDeveloperHookElement or the
   * cast fails.
   */
  public Object copyTo(Object target) {
    JDeveloperHookElement copy = (target != null) ? (JDeveloperHookElement)target : new JDeveloperHookElement();
    copyToImpl(copy);
    return copy;
  }

  private void populateImpl(Model model) {
    // Parts set earlier through setAddins or setGallery are kept and populated in place.
    if (_addins == null) {
      _addins = new AddinsElement();
    }
    _addins.populate(model);
    if (_gallery == null) {
      _gallery = new GalleryElement();
    }
    _gallery.populate(model);
  }

  public static PropertyInfo[] getPropertyInfos() {
    Class c = jDeveloperHookElementClass;
    if (c == null) {
      c = classForName("oracle.jdevimpl.wizard.extension.generate.manifest.JDeveloperHookElement");
      jDeveloperHookElementClass = c;
    }
    PropertyInfoFactory pif = new PropertyInfoFactory(c);
    return new PropertyInfo[] { pif.newElem("addins", "Addins"), pif.newElem("gallery", "Gallery")

    };
  }

  private void copyToImpl(JDeveloperHookElement copy) {
    copy.setAddins(_addins);
    copy.setGallery(_gallery);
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
