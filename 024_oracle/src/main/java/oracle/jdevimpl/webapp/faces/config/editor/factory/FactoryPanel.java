/*
 * Edits the factory section of a faces config through four class pickers: application,
 * faces-context, lifecycle and render-kit factories. Each picker shows only the first class name
 * in its list. When the config has no factory, a detached one is created and _new is set; the
 * first edit made through the shared Listener adds that factory to the config and clears _new.
 * Each edit runs inside its own transaction. Some model change types reload the factory and
 * refresh the pickers with _ignoreEvents set, so the refresh is not written back to the model.
 */
package oracle.jdevimpl.webapp.faces.config.editor.factory;

import java.awt.BorderLayout;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.jdev.controls.ModelessClassPicker;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdeveloper.faces.model.types.ClassName;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * Panel to edit factories.
 */
public class FactoryPanel extends AbstractFacesConfigPanel
{
  /**
   * Passes the config's current factory, which may be null; setFactory then supplies a detached
   * one.
   */
  public FactoryPanel(FacesConfigEditor editor)
  {
    this(editor, editor.getFacesConfig().getFactory());
  }


  /**
   * setFactory must run before the pickers are built, because their starting values come from
   * getFactory(), which it makes non-null.
   */
  public FactoryPanel(FacesConfigEditor editor, Factory factory)
  {
    super(editor);

    setFactory(factory);

    // The config's mutability decides whether every picker can be edited.
    boolean editable = editor.getFacesConfig().isMutable();
    Container c = UIUtils.createLabelFieldContainer();

    setLayout(new BorderLayout());
    add("North", c);

    ( (JComponent) c).setOpaque(FacesConfigEditor.isOpaque());

    // One listener serves all four pickers and tells them apart by event source.
    Listener listener = new Listener();

    // Application factory
    String appFactoryText = getTranslatedString("application-factory");
    JLabel appFactory = new JLabel(
      StringUtils.stripMnemonic(appFactoryText));
    appFactory.setDisplayedMnemonic(
      StringUtils.getMnemonicKeyCode(appFactoryText));
    // Starts with the first class name in the application-factory list, or null when that list is
    // null or empty.
    ModelessClassPicker appFactoryField = new ModelessClassPicker(getProject(),
      FacesConfigMetadataResolver.getClassName(
      "application-factory"),
      _getFirst(getFactory().getApplicationFactories()));
    // Only className changes reach the listener.
    appFactoryField.addPropertyChangeListener(
      "className", listener);
    appFactory.setLabelFor(appFactoryField.getComponentForLabel());
    appFactoryField.setEditable(editable);
    c.add(appFactory);
    c.add(appFactoryField);
    _appFactory = appFactoryField;

    // FacesContext factory
    String fcfText = getTranslatedString("faces-context-factory");
    JLabel fcf = new JLabel(StringUtils.stripMnemonic(fcfText));
    fcf.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(fcfText));
    ModelessClassPicker fcfField = new ModelessClassPicker(getProject(),
      FacesConfigMetadataResolver.getClassName(
      "faces-context-factory"),
      _getFirst(getFactory().getFacesContextFactories()));
    fcfField.addPropertyChangeListener(
      "className", listener);
    fcf.setLabelFor(fcfField.getComponentForLabel());
    fcfField.setEditable(editable);
    c.add(fcf);
    c.add(fcfField);
    _fcFactory = fcfField;

    // Lifecycle factory
    String lcText = getTranslatedString("lifecycle-factory");
    JLabel lc = new JLabel(StringUtils.stripMnemonic(lcText));
    lc.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(lcText));
    ModelessClassPicker lcField = new ModelessClassPicker(getProject(),
      FacesConfigMetadataResolver.getClassName(
      "lifecycle-factory"),
      _getFirst(getFactory().getLifeCycleFactories()));
    lcField.addPropertyChangeListener(
      "className", listener);
    lc.setLabelFor(lcField.getComponentForLabel());
    lcField.setEditable(editable);
    c.add(lc);
    c.add(lcField);
    _lcFactory = lcField;

    // Render kit factory
    String rkfText = getTranslatedString("render-kit-factory");
    JLabel rkf = new JLabel(StringUtils.stripMnemonic(rkfText));
    rkf.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rkfText));
    ModelessClassPicker rkfField = new ModelessClassPicker(getProject(),
      FacesConfigMetadataResolver.getClassName(
      "render-kit-factory"),
      _getFirst(getFactory().getRenderKitFactories()));
    rkfField.addPropertyChangeListener(
      "className", listener);
    rkf.setLabelFor(rkfField.getComponentForLabel());
    rkfField.setEditable(editable);
    c.add(rkf);
    c.add(rkfField);
    _rkFactory = rkfField;
  }


  public String getHelpTopicID()
  {
    return("f1_sfconfig_factory_html");
  }


  /**
   * These change types, and only these, reload the factory and refresh the pickers; all others are
   * ignored.
   */
  public void facesConfigChanged(FacesConfigEvent e)
  {
    switch (e.getChangeType())
    {
      case 8 :
      case 16 :
      case 32 :
      case 33554432 :
        // If the config no longer has a factory, this installs a fresh detached one and sets _new
        // again.
        setFactory(getFacesConfig().getFactory());
        _updateTextFields();
        break;
    }
  }


  private void setFactory(Factory factory)
  {
    // Cleared on every call, so _new reflects only the factory just set.
    _new = false;

    _factory = factory;

    if (_factory == null)
    {
      _new = true;

      // Create a new factory, but we won't attach until data is
      // put into it
      _factory = getFacesConfig().createFactory();
    }
  }


  /**
   * Returns false while the factory is still detached; otherwise true only when the model's
   * selection contains the factory's node.
   */
  public boolean handleNodeSelectionChanged(XmlModelEvent e)
  {
    if (_new)
    {
      return(false);
    }

   if (e.getModel().getSelection().contains(_getFactoryNode()))
   {
     return(true);
   }

   return(false);
  }


  private Node _getFactoryNode()
  {
    Factory f = getFactory();
    // Null when there is no factory or it is not a NodeHolder.
    return(f == null ? null :
      (f instanceof NodeHolder ? ((NodeHolder)f).getNode() : null));
  }


  public void panelShown()
  {
    // The node passed on may be null.
    updateModelSelection(_getFactoryNode());
  }


  public void panelHidden()
  {
  }


  private void _updateTextFields()
  {
    // Suppresses the listener while setClassName updates the pickers; the finally block clears the
    // flag even if a setter throws.
    _ignoreEvents = true;
    try
    {
      _appFactory.setClassName(_getFirst(getFactory().getApplicationFactories()));
      _fcFactory.setClassName(_getFirst(getFactory().getFacesContextFactories()));
      _lcFactory.setClassName(_getFirst(getFactory().getLifeCycleFactories()));
      _rkFactory.setClassName(_getFirst(getFactory().getRenderKitFactories()));
    }
    finally
    {
      _ignoreEvents = false;
    }
  }


  // --- Helper methods ---

  private Factory getFactory()
  {
    return(_factory);
  }


  /**
   * Example: a list whose first entry has class name "a.B" gives "a.B"; an empty or null list
   * gives null.
   */
  private String _getFirst(List list)
  {
    ClassName cn = _getFirstClassName(list);
    return(cn == null ? null : cn.getClassName());
  }


  private ClassName _getFirstClassName(List list)
  {
    // Only element zero is used, so further entries in the list are neither shown nor edited.
    return(list == null || list.size() == 0 ? null : (ClassName) list.get(0));
  }


  private class Listener implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      // Skips the events raised by _updateTextFields.
      if (_ignoreEvents)
      {
        return;
      }

      Object source = e.getSource();

      // Each branch starts a transaction, renames the first entry or appends a new one, attaches
      // the factory if _new, clears _new and commits. Example: with no factory in the config,
      // typing a class into the application picker appends a new entry to the detached factory,
      // adds that factory to the config and clears _new; a later edit in another picker then
      // changes only that factory.
      if (source == _appFactory)
      {
        getFacesConfig().startTransaction(getTranslatedString(
          "TRANS_application-factory"));
        ClassName cn = _getFirstClassName(
          getFactory().getApplicationFactories());

        if (cn != null)
        {
          cn.setClassName((String) e.getNewValue());
        }
        else
        {
          getFactory().getApplicationFactories().add(
            getFactory().createApplicationFactory((String)e.getNewValue()));
        }

        if (_new)
        {
          // Attaching happens once, on the first edit, because _new is cleared right after.
          getFacesConfig().getFactories().add(getFactory());
        }

        _new = false;

        getFacesConfig().commitTransaction();
      }
      else if (source == _fcFactory)
      {
        // Same steps as the application branch, on the faces-context list.
        getFacesConfig().startTransaction(getTranslatedString(
          "TRANS_faces-context-factory"));
        ClassName cn = _getFirstClassName(
          getFactory().getFacesContextFactories());

        if (cn != null)
        {
          cn.setClassName((String) e.getNewValue());
        }
        else
        {
          getFactory().getFacesContextFactories().add(
            getFactory().createFacesContextFactory(
            (String)e.getNewValue()));
        }

        if (_new)
        {
          getFacesConfig().getFactories().add(getFactory());
        }

        _new = false;

        getFacesConfig().commitTransaction();
      }
      else if (source == _lcFactory)
      {
        // Same steps as the application branch, on the lifecycle list.
        getFacesConfig().startTransaction(getTranslatedString(
          "TRANS_lifecycle-factory"));
        ClassName cn = _getFirstClassName(
          getFactory().getLifeCycleFactories());

        if (cn != null)
        {
          cn.setClassName((String) e.getNewValue());
        }
        else
        {
          getFactory().getLifeCycleFactories().add(
            getFactory().createLifeCycleFactory((String)e.getNewValue()));
        }

        if (_new)
        {
          getFacesConfig().getFactories().add(getFactory());
        }

        _new = false;
        getFacesConfig().commitTransaction();
      }
      else if (source == _rkFactory)
      {
        // Same steps as the application branch, on the render-kit list.
        getFacesConfig().startTransaction(getTranslatedString(
          "TRANS_render-kit-factory"));
        ClassName cn = _getFirstClassName(
          getFactory().getRenderKitFactories());

        if (cn != null)
        {
          cn.setClassName((String) e.getNewValue());
        }
        else
        {
          getFactory().getRenderKitFactories().add(
            getFactory().createRenderKitFactory((String)e.getNewValue()));
        }

        if (_new)
        {
          getFacesConfig().getFactories().add(getFactory());
        }

        _new = false;
        getFacesConfig().commitTransaction();
      }
    }
  }


  // Factories
  private Factory _factory;
  /**
   * The listener compares event sources by identity against these four fields.
   */
  private ModelessClassPicker _appFactory;
  private ModelessClassPicker _fcFactory;
  private ModelessClassPicker _lcFactory;
  private ModelessClassPicker _rkFactory;

  // True if a new Factory object needs to be inserted into the model
  private boolean _new;

  // True prevents property change event listener from interpretting source
  private boolean _ignoreEvents;
}
