package oracle.jdevimpl.cmtimpl;

import java.beans.FeatureDescriptor;

/**
 * One feature of a component as its BeanInfo describes it: the descriptor and the feature's
 * name (the descriptor's name, or the name given when there is no descriptor).
 */
class JbFeature
{
  final JbComponent component;
  FeatureDescriptor fd;
  String name;

  JbFeature(JbComponent component, FeatureDescriptor fd)
  {
    this.component = component;
    this.fd = fd;
    this.name = (fd != null) ? fd.getName() : null;
  }

  JbFeature(JbComponent component, String name)
  {
    this.component = component;
    this.name = name;
  }

  public FeatureDescriptor getFeatureDescriptor()
  {
    return fd;
  }
}
