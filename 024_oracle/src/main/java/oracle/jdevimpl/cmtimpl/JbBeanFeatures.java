/*
 * Wraps a component's BeanInfo and derives from its BeanDescriptor whether the bean is hidden,
 * whether it is a container, and its container delegate. The container flag is settled in order:
 * the descriptor's "isContainer" value, then fixed overrides for three Swing classes, then a check
 * of the loaded class against java.awt.Container, and finally forced true when a delegate is
 * named. The default property and event names are looked up through the BeanInfo's default
 * indexes.
 */
package oracle.jdevimpl.cmtimpl;

import java.awt.Container;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import oracle.jdeveloper.cmt.CmtPackages;

/**
 * The features of a component are described by its BeanInfo. The
 * object JbFeature stores one feature.
 * This class provides access only for bean features.
 */

final class JbBeanFeatures
extends JbFeature
{
  JbBeanFeatures(JbComponent cls, BeanInfo bi) {
    super(cls,bi.getBeanDescriptor());
    beanInfo = bi;
    BeanDescriptor bd = (BeanDescriptor)getFeatureDescriptor();
    Object o = bd.getValue("hidden_state");
    // Set only when the attribute is a Boolean; otherwise it stays null, which isHiddenState reads
    // as false.
    if (o != null && o instanceof Boolean)
      hidden_state = (Boolean)o;
    o = bd.getValue("isContainer");
    // we break out the containers that we can't rely on the descriptor
    // for. currently, these are javax.swing.JFormattedTextField,
    // javax.swing.JTextPane and javax.swing.JPopupMenu.
    String className = bd.getBeanClass().getName();
    if (className != null) {
      // These class names override whatever the descriptor says, and they are checked before the
      // Boolean test below.
      if (className.equals("javax.swing.JFormattedTextField") ||   //NOI18N
        className.equals("javax.swing.JTextPane")) {              //NOI18N
        o = Boolean.FALSE;
      } else if (className.equals("javax.swing.JPopupMenu")) {    //NOI18N
        o = Boolean.TRUE;
      }
    }
    if (o != null && o instanceof Boolean)
      isContainer = (Boolean)o;
    else {
      // see if the bean class, loaded from the component's packages,
      // is a container.
      try {
        // Runs only when no Boolean was found. Any load failure is swallowed and leaves
        // isContainer null, meaning unknown.
        CmtPackages pkgs = cls.getComponents().getPackages();
        Class clazz = pkgs.loadClass(className, true);
        if (clazz != null) {
          if (Container.class.isAssignableFrom(clazz))
            isContainer = Boolean.TRUE;
          else
            isContainer = Boolean.FALSE;
        }
      } catch (Exception e) {
      }
    }
    o = bd.getValue("containerDelegate");
    // Naming a delegate forces container status, even over an earlier FALSE.
    if (o != null && o instanceof String) {
      containerDelegate = (String)o;
      isContainer = Boolean.TRUE;
    }
  }

  /**
   * Leaves beanInfo null, so the default indexes return -1 and the default names return null.
   */
  JbBeanFeatures(JbComponent cls, String name) {
    super(cls,name);
  }

  public BeanInfo getBeanInfo() {
    return beanInfo;
  }

  public Class getCustomizerClass() {
    return fd != null ? ((BeanDescriptor)fd).getCustomizerClass() : null;
  }

  public boolean isHiddenState() {
    return (hidden_state != null && hidden_state.booleanValue());
  }

  public int getDefaultPropertyIndex() {
    return beanInfo != null ? beanInfo.getDefaultPropertyIndex() : -1;
  }

  public String getDefaultPropertyName() {
    int ii = getDefaultPropertyIndex();
    if (ii >= 0) {
      PropertyDescriptor[] pd =
          beanInfo != null ? beanInfo.getPropertyDescriptors() : null;
      // For example, index 2 with three descriptors gives the third name; an index past the end
      // gives null.
      if (pd != null && pd.length > ii)
        return pd[ii].getName();
    }
    return null;
  }

  public int getDefaultEventIndex() {
    return beanInfo != null ? beanInfo.getDefaultEventIndex() : -1;
  }

  public String getDefaultEventName() {
    int ii = getDefaultEventIndex();
    if (ii >= 0) {
      EventSetDescriptor[] esd =
          beanInfo != null ? beanInfo.getEventSetDescriptors() : null;
      if (esd != null && esd.length > ii) {
        // Gives the name of the first listener method of the default event set, not the set's own
        // name.
        Method[] lm = esd[ii].getListenerMethods();
        if (lm != null && lm.length > 0)
          return lm[0].getName();
      }
    }
    return null;
  }

  public Boolean isContainer() {
    // Null means it could not be decided.
    return isContainer;
  }

  public void setContainer(boolean b) {
    isContainer = new Boolean(b);
  }

  public String getContainerDelegate() {
    return containerDelegate;
  }

  public void setContainerDelegate(String c) {
    containerDelegate = c;
  }

  public String toString() {
    return "[Bean]name=" + name;      //NOI18N
  }

  Boolean       hidden_state;
  Boolean       isContainer;
  String        containerDelegate;
  BeanInfo      beanInfo;
}
