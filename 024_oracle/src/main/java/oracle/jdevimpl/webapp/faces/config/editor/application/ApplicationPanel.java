/*
 * Builds the editor panel for a faces config's application settings: a column of labelled class
 * pickers and one render-kit text field, each showing the first entry of one list in the
 * Application model, with a locale-config panel below them. Every field reports edits to one
 * shared Listener, which opens a transaction, updates or creates that first entry, and commits.
 * When the config has no Application, a detached one is created and marked by _newApplication, and
 * the first edit attaches it to the config. Model changes come back through facesConfigChanged,
 * which refetches the Application and rewrites the fields while _ignoreEvents is set, so those
 * writes are not fed back into the model.
 */
package oracle.jdevimpl.webapp.faces.config.editor.application;

import java.awt.BorderLayout;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.jdev.controls.ModelessClassPicker;
import oracle.bali.xml.gui.swing.controls.HeadingContainer;
import oracle.bali.xml.gui.swing.controls.ModelessEditorTextField;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.application.DefaultRenderKitID;
import oracle.jdeveloper.faces.model.types.ClassName;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractFacesConfigPanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

public class ApplicationPanel
  extends AbstractFacesConfigPanel
{
  /**
   * Non-null once setApplication has run, because a null argument is replaced by a newly created
   * Application.
   */
  private Application _application;
  private ModelessClassPicker _actionListener;
  private JTextField _defaultRenderKitId;
  private ModelessClassPicker _messageBundle;
  private ModelessClassPicker _navigationHandler;
  private ModelessClassPicker _viewHandler;
  private ModelessClassPicker _stateManager;
  private ModelessClassPicker _propertyResolver;
  private ModelessClassPicker _variableResolver;
  private LocaleConfigPanel _localeConfigPanel;
  /**
   * True while _application exists only in this panel and has not yet been added to the config's
   * application list.
   */
  private boolean _newApplication;
  /**
   * Set only inside _updateTextFields, so that the property changes it causes are skipped by
   * Listener.
   */
  private boolean _ignoreEvents;


  /**
   * The config's current Application may be null; setApplication then substitutes a detached one.
   */
  public ApplicationPanel(final FacesConfigEditor editor)
  {
    this(editor,
         editor.getFacesConfig().getApplication());
  }


  public ApplicationPanel(final FacesConfigEditor editor,
                          final Application       application)
  {
    super(editor);

    // Must run before the fields are built, because each field's initial value is read through
    // getApplication(). _localeConfigPanel is still null here, so setApplication does not forward
    // anything yet.
    setApplication(application);

    Container container = 
      UIUtils.createLabelFieldContainer();
    setLayout(new BorderLayout(0, 5));
    add(BorderLayout.NORTH, container);
    ((JComponent)container).setOpaque(FacesConfigEditor.isOpaque());

    Listener listener = new Listener();
    // Every field shares this flag, so all of them become read-only together when the config
    // cannot be changed.
    boolean enabled = editor.getFacesConfig().isMutable();
    String actionListenerText = 
      getTranslatedString("action-listener");
    JLabel actionListenerLabel = 
      new JLabel(StringUtils.stripMnemonic(actionListenerText));
    actionListenerLabel.setDisplayedMnemonic
      (StringUtils.getMnemonicKeyCode(actionListenerText));
    // Starts with the class name of the first action listener, or null when the list is empty or
    // null.
    ModelessClassPicker actionListenerField = 
      new ModelessClassPicker(getProject(),
                     FacesConfigMetadataResolver.getClassName("action-listener"), 
                     _getFirst(getApplication().getActionListeners()));
    actionListenerField.setEditable(enabled);
    // Listener is registered only for "className" changes, so other property changes from the
    // picker do not touch the model.
    actionListenerField.addPropertyChangeListener("className", listener);
    actionListenerLabel.setLabelFor(actionListenerField.getComponentForLabel());
    container.add(actionListenerLabel);
    container.add(actionListenerField);
    
    _actionListener = actionListenerField;
    String defaultRenderKitIdText = 
      getTranslatedString("default-render-kit-id");
    JLabel renderKitLabel = 
      new JLabel(StringUtils.stripMnemonic(defaultRenderKitIdText));
    renderKitLabel.setDisplayedMnemonic
      (StringUtils.getMnemonicKeyCode(defaultRenderKitIdText));
    // Shows the first DefaultRenderKitID's value, or null when there is none.
    JTextField renderKitField = 
      new ModelessEditorTextField(_getFirstRenderKit(getApplication().getDefaultRenderKitIDs()));
    // A plain text field reports edits through "text" changes instead of "className".
    renderKitField.addPropertyChangeListener("text", listener);
    renderKitLabel.setLabelFor(renderKitField);
    renderKitField.setEditable(enabled);
    container.add(renderKitLabel);
    container.add(renderKitField);

    _defaultRenderKitId = renderKitField;

    String messageBundleText = 
      getTranslatedString("message-bundle");
    JLabel messageBundleLabel = 
      new JLabel(StringUtils.stripMnemonic(messageBundleText));
    messageBundleLabel.setDisplayedMnemonic
      (StringUtils.getMnemonicKeyCode(messageBundleText));
    ModelessClassPicker messageBundleField = 
      new ModelessClassPicker(getProject(),
                     FacesConfigMetadataResolver.getClassName("message-bundle"),
                     _getFirst(getApplication().getMessageBundles()));
    messageBundleField.addPropertyChangeListener("className", listener);
    messageBundleLabel.setLabelFor(messageBundleField.getComponentForLabel());
    messageBundleField.setEditable(enabled);
    container.add(messageBundleLabel);
    container.add(messageBundleField);
    
    _messageBundle = messageBundleField;

    String navigationHandlerText = 
      getTranslatedString("navigation-handler");
    JLabel navigationHandlerLabel = 
      new JLabel(StringUtils.stripMnemonic(navigationHandlerText));
    navigationHandlerLabel.setDisplayedMnemonic
      (StringUtils.getMnemonicKeyCode(navigationHandlerText));
    ModelessClassPicker navigationHandlerField = 
      new ModelessClassPicker(getProject(),
                  FacesConfigMetadataResolver.getClassName("navigation-handler"), 
                  _getFirst(getApplication().getNavigationHandlers()));
    navigationHandlerField.addPropertyChangeListener("className", listener);
    navigationHandlerLabel.setLabelFor(navigationHandlerField.getComponentForLabel());
    navigationHandlerField.setEditable(enabled);
    container.add(navigationHandlerLabel);
    container.add(navigationHandlerField);
    
    _navigationHandler = navigationHandlerField;

    String viewHandlerText = 
      getTranslatedString("view-handler");
    JLabel viewHandlerLabel = 
      new JLabel(StringUtils.stripMnemonic(viewHandlerText));
    viewHandlerLabel.setDisplayedMnemonic
      (StringUtils.getMnemonicKeyCode(viewHandlerText));
    ModelessClassPicker viewHandlerField = 
      new ModelessClassPicker(getProject(),
                FacesConfigMetadataResolver.getClassName("view-handler"), 
                _getFirst(getApplication().getViewHandlers()));
    viewHandlerField.addPropertyChangeListener("className", listener);
    viewHandlerLabel.setLabelFor(viewHandlerField.getComponentForLabel());
    viewHandlerField.setEditable(enabled);
    container.add(viewHandlerLabel);
    container.add(viewHandlerField);
    
    _viewHandler = viewHandlerField;

    String stateManagerText = 
      getTranslatedString("state-manager");
    JLabel stateManagerLabel = 
      new JLabel(StringUtils.stripMnemonic(stateManagerText));
    stateManagerLabel.setDisplayedMnemonic
      (StringUtils.getMnemonicKeyCode(stateManagerText));
    ModelessClassPicker stateManagerField = 
      new ModelessClassPicker(getProject(),
                FacesConfigMetadataResolver.getClassName("state-manager"), 
                _getFirst(getApplication().getStateManagers()));
    stateManagerField.addPropertyChangeListener("className", listener);
    stateManagerLabel.setLabelFor(stateManagerField.getComponentForLabel());
    stateManagerField.setEditable(enabled);
    container.add(stateManagerLabel);
    container.add(stateManagerField);
    
    _stateManager = stateManagerField;

    String propertyResolverText = 
      getTranslatedString("property-resolver");
    JLabel propertyResolverLabel = 
      new JLabel(StringUtils.stripMnemonic(propertyResolverText));
    propertyResolverLabel.setDisplayedMnemonic
      (StringUtils.getMnemonicKeyCode(propertyResolverText));
    ModelessClassPicker propertyResolverField = 
      new ModelessClassPicker(getProject(),
                FacesConfigMetadataResolver.getClassName("property-resolver"), 
                _getFirst(getApplication().getPropertyResolvers()));
    propertyResolverField.addPropertyChangeListener("className", listener);
    propertyResolverLabel.setLabelFor(propertyResolverField.getComponentForLabel());
    propertyResolverField.setEditable(enabled);
    container.add(propertyResolverLabel);
    container.add(propertyResolverField);
    
    _propertyResolver = propertyResolverField;

    String variableResolverText = 
      getTranslatedString("variable-resolver");
    JLabel variableResolverLabel = 
      new JLabel(StringUtils.stripMnemonic(variableResolverText));
    variableResolverLabel.setDisplayedMnemonic
      (StringUtils.getMnemonicKeyCode(variableResolverText));
    ModelessClassPicker variableResolverField = 
      new ModelessClassPicker(getProject(),
                FacesConfigMetadataResolver.getClassName("variable-resolver"), 
                _getFirst(getApplication().getVariableResolvers()));
    variableResolverField.addPropertyChangeListener("className", listener);
    variableResolverLabel.setLabelFor(variableResolverField.getComponentForLabel());
    variableResolverField.setEditable(enabled);
    container.add(variableResolverLabel);
    container.add(variableResolverField);

    _variableResolver = variableResolverField;

    String localConfigText = getTranslatedString("locale-config");
    HeadingContainer localeConfig = new HeadingContainer(localConfigText);
    // Created after setApplication has already run, so the Application and the detached flag are
    // passed here explicitly.
    LocaleConfigPanel configPanel = 
      new LocaleConfigPanel(editor);
    configPanel.setApplication(getApplication(), _newApplication);
    localeConfig.setContent(configPanel);

    add(BorderLayout.CENTER, localeConfig);
    
    _localeConfigPanel = configPanel;
  }


  /**
   * Fixed help topic identifier returned for this panel.
   */
  public String getHelpTopicID()
  {
    return "f1_sfconfig_application_html";
  }


  public void facesConfigChanged(FacesConfigEvent e)
  {
    // Only the change types listed below cause a refresh; any other value falls through and is
    // ignored.
    switch (e.getChangeType())
    {
      case 1:
      case 2:
      case 4:
      case 33554432:
        // The refetched Application may now be null, which gives a fresh detached one and clears
        // the fields in the refresh that follows.
        setApplication(getFacesConfig().getApplication());
        _updateTextFields();
        break;
    }
  }


  void setApplication(final Application application)
  {
    // Reset first so that passing a non-null application always clears a flag left over from an
    // earlier detached one.
    _newApplication = false;
    _application = application;

    // Don't let the application be null;  instead we keep it in a field
    if (_application == null)
    {
      _newApplication = true;
      // Created but not added to the config; Listener adds it on the first edit, so merely viewing
      // the panel leaves the document unchanged.
      _application = getFacesConfig().createApplication();
    }
    
    // Keeps the locale panel editing the same Application object as the fields in this panel.
    if (_localeConfigPanel != null)
    {
      _localeConfigPanel.setApplication(_application, _newApplication);
    }
  }


  /**
   * Returns true when this panel claims the selection event; otherwise the locale panel decides.
   */
  public boolean handleNodeSelectionChanged(XmlModelEvent e)
  {
    // If the application editor is showing and the Application is not being
    // changed that is showing in the editor, don't re-enter the node update
    if (!_newApplication)
    {
      // A detached Application has no node in the model, so this check is skipped for it and the
      // event goes straight to the locale panel.
      if (e.getModel().getSelection().contains(_getApplicationNode()))
      {
        return true;
      }
    }
    
    // If the application node was not selected, try the locale config panel
    return _localeConfigPanel.handleNodeSelectionChanged(e); 
  }


  private Node _getApplicationNode()
  {
    // Yields null for an Application that is not a NodeHolder, because only a NodeHolder exposes
    // its DOM node.
    Application application = getApplication();
    return application == null ? null :
         application instanceof NodeHolder ? ((NodeHolder)application).getNode() : null;
  }

  public void panelShown()
  {
    // Moves the model selection to the application node when the panel appears; a null node is
    // passed on as is.
    updateModelSelection(_getApplicationNode());
  }


  public void panelHidden()
  {
    // nothing
  }


  private void _updateTextFields()
  {
    // Raised before any setter runs; the finally block clears it even if a setter throws, so later
    // user edits are not silently dropped.
    _ignoreEvents = true;

    try
    {
      _actionListener.setClassName
        (_getFirst(getApplication().getActionListeners()));
      _defaultRenderKitId.setText
        (_getFirstRenderKit(getApplication().getDefaultRenderKitIDs()));
      _messageBundle.setClassName
        (_getFirst(getApplication().getMessageBundles()));
      _navigationHandler.setClassName
        (_getFirst(getApplication().getNavigationHandlers()));
      _viewHandler.setClassName
        (_getFirst(getApplication().getViewHandlers()));
      _stateManager.setClassName
        (_getFirst(getApplication().getStateManagers()));
      _propertyResolver.setClassName
        (_getFirst(getApplication().getPropertyResolvers()));
      _variableResolver.setClassName
        (_getFirst(getApplication().getVariableResolvers()));
    }
    finally
    {
      _ignoreEvents = false;
    }
  }


  private Application getApplication()
  {
    return _application;
  }


  /**
   * For a list whose first element holds the class name "a.B", the result is "a.B"; a null or
   * empty list gives null.
   */
  private String _getFirst(final List list)
  {
    ClassName cn = _getFirstClassName(list);
    return cn == null ? null : cn.getClassName();
  }


  private ClassName _getFirstClassName(final List list)
  {
    // A null list and an empty list are treated the same. Elements are cast to ClassName, so the
    // list must hold only that type.
    return list == null ||
           list.size() == 0 ? null : (ClassName)list.get(0);
  }


  private String _getFirstRenderKit(final List list)
  {
    DefaultRenderKitID rk = _getFirstRenderKitId(list);
    return rk == null ? null : rk.getDefaultRenderKitID();
  }


  private DefaultRenderKitID _getFirstRenderKitId(final List list)
  {
    // Same rule as _getFirstClassName, but for lists of DefaultRenderKitID.
    return list == null ||
           list.size() == 0 ? null : (DefaultRenderKitID)list.get(0);
  }


  /**
   * One instance serves all eight fields. It identifies the edited field by comparing the event
   * source by identity, so every field must be assigned to its member before the user can type in
   * it.
   */
  private class Listener
    implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      // Ignore it if the update was already handled
      if (_ignoreEvents)
      {
        return;
      }

      Object source = e.getSource();

      if (source == _actionListener)
      {
        // Each edit runs in its own transaction, labelled with a translated string, so the value
        // change and any attaching of the Application are committed together.
        getFacesConfig().startTransaction
          (getTranslatedString("TRANS_action-listener"));
        // Only the first entry is edited; any later entries in the list are left as they are. With
        // no entry, one is created holding the new value, which is cast to String.
        ClassName cn = _getFirstClassName(getApplication().getActionListeners());
        if (cn != null)
        {
          cn.setClassName((String)e.getNewValue());
        }
        else
        {
          getApplication().getActionListeners().
            add(getApplication().createActionListener((String)e.getNewValue()));
        }

        // Put the new Application back into the FacesConfig now
        if (_newApplication)
        {
          // Adds the detached Application to the config once; clearing the flag just after stops
          // later edits from adding it again.
          getFacesConfig().getApplications().add(getApplication());
        }
        _newApplication = false;
        getFacesConfig().commitTransaction();
      }
      else if (source == _defaultRenderKitId)
      {
        getFacesConfig().startTransaction
          (getTranslatedString("TRANS_default-render-kit-id"));
        // Same pattern as the class pickers, but the value is the field's text, applied to the
        // first DefaultRenderKitID.
        DefaultRenderKitID rk = 
          _getFirstRenderKitId(getApplication().getDefaultRenderKitIDs());
        if (rk != null)
        {
          rk.setDefaultRenderKitID((String)e.getNewValue());
        }
        else
        {
          // Only a single DefaultRenderKitID is kept; create it on first edit
          getApplication().getDefaultRenderKitIDs().
            add(getApplication().createDefaultRenderKitID((String)e.getNewValue()));
        }

        // Put the new Application back into the FacesConfig now
        if (_newApplication)
        {
          getFacesConfig().getApplications().add(getApplication());
        }
        _newApplication = false;
        getFacesConfig().commitTransaction();
      }
      else if (source == _messageBundle)
      {
        getFacesConfig().startTransaction
          (getTranslatedString("TRANS_message-bundle"));
        // The remaining branches repeat the same steps for their own list: update the first entry
        // or create one, attach the Application if it is detached, then commit.
        ClassName cn = _getFirstClassName(getApplication().getMessageBundles());
        if (cn != null)
        {
          cn.setClassName((String)e.getNewValue());
        }
        else
        {
          getApplication().getMessageBundles().add(getApplication().createMessageBundle((String)e.getNewValue()));
        }

        // Put the new Application back into the FacesConfig now
        if (_newApplication)
        {
          // Any field's first edit attaches the Application, so it joins the config no matter
          // which field the user changes first.
          getFacesConfig().getApplications().add(getApplication());
        }
        _newApplication = false;
        getFacesConfig().commitTransaction();
      }
      else if (source == _navigationHandler)
      {
        getFacesConfig().startTransaction
          (getTranslatedString("TRANS_navigation-handler"));
        ClassName cn = _getFirstClassName(getApplication().getNavigationHandlers());
        if (cn != null)
        {
          cn.setClassName((String)e.getNewValue());
        }
        else
        {
          getApplication().getNavigationHandlers().
            add(getApplication().createNavigationHandler((String)e.getNewValue()));
        }

        // Put the new Application back into the FacesConfig now
        if (_newApplication)
        {
          getFacesConfig().getApplications().add(getApplication());
        }
        _newApplication = false;
        getFacesConfig().commitTransaction();
      }
      else if (source == _viewHandler)
      {
        getFacesConfig().startTransaction
          (getTranslatedString("TRANS_view-handler"));
        ClassName cn = _getFirstClassName(getApplication().getViewHandlers());
        if (cn != null)
        {
          cn.setClassName((String)e.getNewValue());
        }
        else
        {
          getApplication().getViewHandlers().
            add(getApplication().createViewHandler((String)e.getNewValue()));
        }

        // Put the new Application back into the FacesConfig now
        if (_newApplication)
        {
          getFacesConfig().getApplications().add(getApplication());
        }
        _newApplication = false;
        getFacesConfig().commitTransaction();
      }
      else if (source == _stateManager)
      {
        getFacesConfig().startTransaction
          (getTranslatedString("TRANS_state-manager"));
        // A cleared picker delivers its new value here unchanged, so a null or empty class name is
        // stored as given.
        ClassName cn = _getFirstClassName(getApplication().getStateManagers());
        if (cn != null)
        {
          cn.setClassName((String)e.getNewValue());
        }
        else
        {
          getApplication().getStateManagers().
            add(getApplication().createStateManager((String)e.getNewValue()));
        }

        // Put the new Application back into the FacesConfig now
        if (_newApplication)
        {
          getFacesConfig().getApplications().add(getApplication());
        }
        _newApplication = false;
        getFacesConfig().commitTransaction();
      }
      else if (source == _propertyResolver)
      {
        getFacesConfig().startTransaction
          (getTranslatedString("TRANS_property-resolver"));
        ClassName cn = _getFirstClassName(getApplication().getPropertyResolvers());
        if (cn != null)
        {
          cn.setClassName((String)e.getNewValue());
        }
        else
        {
          getApplication().getPropertyResolvers().
            add(getApplication().createPropertyResolver((String)e.getNewValue()));
        }

        // Put the new Application back into the FacesConfig now
        if (_newApplication)
        {
          getFacesConfig().getApplications().add(getApplication());
        }
        _newApplication = false;
        getFacesConfig().commitTransaction();
      }
      else if (source == _variableResolver)
      {
        getFacesConfig().startTransaction
          (getTranslatedString("TRANS_variable-resolver"));
        // Last branch. An event from a source that matches none of the fields opens no transaction
        // and is ignored.
        ClassName cn = _getFirstClassName(getApplication().getVariableResolvers());
        if (cn != null)
        {
          cn.setClassName((String)e.getNewValue());
        }
        else
        {
          getApplication().getVariableResolvers().
            add(getApplication().createVariableResolver((String)e.getNewValue()));
        }

        // Put the new Application back into the FacesConfig now
        if (_newApplication)
        {
          getFacesConfig().getApplications().add(getApplication());
        }
        // Cleared in every branch, even when the Application was already attached, so the flag
        // stays false from the first edit onward.
        _newApplication = false;
        getFacesConfig().commitTransaction();
      }
    }
  }
}
