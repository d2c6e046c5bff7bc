/*
 * Presents the factory entries of several Factory parts as one Factory. Each of the four list
 * getters walks the parts in their given order on its first call. It adds that part's list of the
 * matching kind to a new MergedList and keeps the result in a field for every later call. The four
 * create methods all throw UnsupportedOperationException.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.factory;

import java.util.Iterator;
import java.util.List;

import oracle.jdeveloper.faces.model.factory.ApplicationFactory;
import oracle.jdeveloper.faces.model.factory.FacesContextFactory;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdeveloper.faces.model.factory.LifeCycleFactory;
import oracle.jdeveloper.faces.model.factory.RenderKitFactory;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.MergedList;

/**
 * The factory elements of several faces-config files seen as one (MergedFacesConfigImpl): each list joins the lists of the parts in order; it creates nothing.
 */
public class MergedFactoryImpl
  implements Factory
{
  /**
   * The parts list is kept as given and read only when a getter first runs, so parts added after a
   * kind's list is built never appear in it. Every element must be a Factory, or that first call
   * fails with a ClassCastException.
   */
  public MergedFactoryImpl(List parts)
  {
    _parts = parts;
  }

  public List getApplicationFactories()
  {
    // Null means not built yet. For example, with two parts holding 2 and 3 application factories,
    // the merged list gets the first part's collection and then the second's.
    if (_applicationFactories == null)
    {
      _applicationFactories = new MergedList();
      for (Iterator i = _parts.iterator(); i.hasNext();)
        _applicationFactories.addCollection(((Factory) i.next()).getApplicationFactories());
    }
    return _applicationFactories;
  }

  public ApplicationFactory createApplicationFactory(String className)
  {
    throw new UnsupportedOperationException();
  }

  public List getFacesContextFactories()
  {
    if (_facesContextFactories == null)
    {
      _facesContextFactories = new MergedList();
      for (Iterator i = _parts.iterator(); i.hasNext();)
        _facesContextFactories.addCollection(((Factory) i.next()).getFacesContextFactories());
    }
    return _facesContextFactories;
  }

  public FacesContextFactory createFacesContextFactory(String className)
  {
    throw new UnsupportedOperationException();
  }

  public List getLifeCycleFactories()
  {
    if (_lifeCycleFactories == null)
    {
      _lifeCycleFactories = new MergedList();
      for (Iterator i = _parts.iterator(); i.hasNext();)
        _lifeCycleFactories.addCollection(((Factory) i.next()).getLifeCycleFactories());
    }
    return _lifeCycleFactories;
  }

  public LifeCycleFactory createLifeCycleFactory(String className)
  {
    throw new UnsupportedOperationException();
  }

  public List getRenderKitFactories()
  {
    if (_renderKitFactories == null)
    {
      _renderKitFactories = new MergedList();
      for (Iterator i = _parts.iterator(); i.hasNext();)
        _renderKitFactories.addCollection(((Factory) i.next()).getRenderKitFactories());
    }
    return _renderKitFactories;
  }

  public RenderKitFactory createRenderKitFactory(String className)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * The parts, in merge order. The four MergedList fields below stay null until their getter first
   * runs.
   */
  private final List _parts;
  private MergedList _applicationFactories;
  private MergedList _facesContextFactories;
  private MergedList _lifeCycleFactories;
  private MergedList _renderKitFactories;
}
