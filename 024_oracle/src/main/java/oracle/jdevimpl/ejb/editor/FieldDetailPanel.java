/*
 * Swing detail panel for editing one bean field: its name, its Java type, the CMP and primary-key
 * flags, and which getter and setter methods are exposed. The engine passed in is read once into
 * boolean flags and a version id, and those decide which checkboxes exist at all. load copies an
 * EjbFieldInfo into the widgets, and actionPerformed with the notify methods keeps the checkbox
 * rules while the user edits. commit encodes the widgets back into a copy and applies it through
 * the engine, first validating and then executing. load, commit and actionPerformed share one bit
 * layout: 1 for the accessor itself, 2 for remote, 8 for local and 32 (0x20) for web service.
 */
package oracle.jdevimpl.ejb.editor;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.ejb.EjbConstants;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbFieldInfo;
import oracle.jdeveloper.ejb.EntityEngine;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdevimpl.deploy.j2ee.dd.DetailPanel;

public class FieldDetailPanel extends DetailPanel
  implements EjbConstants, ActionListener
{
  /**
   * Set only by the second constructor; when present, commit hands it the engine's refreshed ejb
   * jar after each add or update.
   */
  private FieldPanel _fieldPanel;
  private EjbEngine _ejbEngine;
  /**
   * Derived once in setEjbEngine; with a null engine all four stay false.
   */
  private boolean _isEntity, _isCmp, _isCmp20, _supportsWebService;
  private int _ejbVersionId;
  
  private JTextField tfName;
  private JComboBox cmType;
  private DefaultComboBoxModel cmTypeModel;
  private JButton bnType;
  private JCheckBox chCmp;
  private JCheckBox chPk;
  private JCheckBox chGetter;
  private JCheckBox chRemoteGetter;
  private JCheckBox chLocalGetter;
  /**
   * Any optional checkbox below may stay null; every use checks for null or relies on the nesting
   * rule described in init.
   */
  private JCheckBox chWebServiceGetter;
  private JCheckBox chSetter;
  private JCheckBox chRemoteSetter;
  private JCheckBox chLocalSetter;
  private JCheckBox chWebServiceSetter;
  private JLabel lbStatus;
  
  public FieldDetailPanel(EjbEngine ejbEngine, boolean isForDialog)
  {
    super(isForDialog, "f1_ejb_editor_fielddetails_html");
    setEjbEngine(ejbEngine);
    init(isForDialog);
  }
  
  public FieldDetailPanel(FieldPanel fieldPanel, boolean isForDialog)
  {
    super(isForDialog, "f1_ejb_editor_fielddetails_html");
    _fieldPanel = fieldPanel;
    setEjbEngine(_fieldPanel.getEjbEngine());
    init(isForDialog);
  }

  protected Insets getDefaultInsets()
  {
    return new Insets(2, 2, 2, 2);
  }
  
  private void setEjbEngine(EjbEngine ejbEngine)
  {
    if (ejbEngine != null)
    {
      _ejbEngine = ejbEngine;
      // An engine whose getEjbType() is 2 is treated as entity; only then is the cast to
      // EntityEngine below reached.
      _isEntity = _ejbEngine.getEjbType() == 2;
      _isCmp = _isEntity && ((EntityEngine)_ejbEngine).isCmp();
      _isCmp20 = _isCmp && ((EntityEngine)_ejbEngine).isCmp20();
      _ejbVersionId = _ejbEngine.getEjbVersionId();
      // Web-service accessors are offered only when getEjbType() is 1, the version id is 3 and the
      // session type is exactly "Stateless". Any other case leaves them off, including a null
      // session type.
      _supportsWebService = !_isEntity && _ejbEngine.getEjbType() == 1 &&
                            _ejbVersionId == 3 &&
                            "Stateless".equals(_ejbEngine.getSession().getSessionType());
    }
  }
  
  /**
   * When there is no engine, the widget block is skipped and the fields stay null.
   */
  private void init(boolean isForDialog) {
    if (_ejbEngine != null) {
      Insets insets = new Insets(5, 5, 5, 5);
      Insets rowInsets = new Insets(5, 5, 0, 5);
      Insets zeroInsets = new Insets(0, 0, 0, 0);

      JLabel laName = new JLabel();
      // The name field comes from the base class's getWatchedTextField rather than plain
      // construction.
      this.tfName = getWatchedTextField();
      ResourceUtils.resLabel(laName, this.tfName, EJBArb.getString(742));
      JLabel laType = new JLabel();
      this.cmType = new JComboBox();
      // Editable so the user can type a class name not in the preset list; commit reads the editor
      // text for that reason.
      this.cmType.setEditable(true);
      ResourceUtils.resLabel(laType, this.cmType, EJBArb.getString(743));
      this.bnType = new JButton();
      ResourceUtils.resButton(this.bnType, EJBArb.getString(744));

      initTypeCombo();

      if (this._isCmp) {
        this._ejbEngine.getEntityEngine();
        this.chCmp = new JCheckBox();
        ResourceUtils.resButton(this.chCmp, EJBArb.getString(745));
        this.chPk = new JCheckBox();
        ResourceUtils.resButton(this.chPk, EJBArb.getString(746));
      }

      this.chGetter = new JCheckBox();
      ResourceUtils.resButton(this.chGetter, EJBArb.getString(747));

      // Remote and local checkboxes are left out only for an entity at version id 4. Local ones
      // also need a version id other than 1. Whenever the local box exists, the remote one does
      // too. The web-service box needs version 3 and a non-entity, so both others then exist. The
      // nested null checks further down rely on this.
      if ((this._ejbVersionId != 4) || (!this._isEntity)) {
        this.chRemoteGetter = new JCheckBox();
        ResourceUtils.resButton(this.chRemoteGetter, EJBArb.getString(748));
      }

      if ((this._ejbVersionId != 1) && ((this._ejbVersionId != 4) || 
        (!this._isEntity)))
      {
        this.chLocalGetter = new JCheckBox();
        ResourceUtils.resButton(this.chLocalGetter, EJBArb.getString(749));
      }

      if (this._supportsWebService) {
        this.chWebServiceGetter = new JCheckBox();
        ResourceUtils.resButton(this.chWebServiceGetter, EJBArb.getString(750));
      }

      this.chSetter = new JCheckBox();
      ResourceUtils.resButton(this.chSetter, EJBArb.getString(751));

      if ((this._ejbVersionId != 4) || (!this._isEntity)) {
        this.chRemoteSetter = new JCheckBox();
        ResourceUtils.resButton(this.chRemoteSetter, EJBArb.getString(752));
      }

      if ((this._ejbVersionId != 1) && ((this._ejbVersionId != 4) || 
        (!this._isEntity)))
      {
        this.chLocalSetter = new JCheckBox();
        ResourceUtils.resButton(this.chLocalSetter, EJBArb.getString(753));
      }

      if (this._supportsWebService) {
        this.chWebServiceSetter = new JCheckBox();
        ResourceUtils.resButton(this.chWebServiceSetter, EJBArb.getString(754));
      }

      this.lbStatus = new JLabel();
      this.lbStatus.setForeground(SystemColor.BLUE);

      // Grid rows: 0 name, 1 type, 2 and 3 CMP and PK, 4 getter, 5 its interface boxes, 6 setter,
      // 7 its interface boxes, 8 status.
      add(laName, 
        new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 17, 0, insets, 0, 0));

      add(this.tfName, new GridBagConstraints(1, 0, 
        3, 1, 1.0D, 0.0D, 
        17, 1, insets, 0, 0));

      add(laType, 
        new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, 17, 
        0, rowInsets, 0, 0));

      // The combo and its browse button share a nested panel so both fit in the single grid cell
      // at row 1, columns 1 to 3.
      JPanel typePanel = new JPanel();
      typePanel.setLayout(new GridBagLayout());
      typePanel.add(this.cmType, new GridBagConstraints(0, 0, 1, 1, 1.0D, 
        0.0D, 17, 1, rowInsets, 0, 0));
      typePanel.add(this.bnType, new GridBagConstraints(1, 0, 1, 1, 0.0D, 
        0.0D, 17, 1, rowInsets, 0, 0));
      // Components added inside nested panels are registered separately with
      // addEnableableComponent, since they are not added to this panel directly.
      addEnableableComponent(this.cmType);
      addEnableableComponent(this.bnType);
      add(typePanel, new GridBagConstraints(1, 1, 3, 1, 1.0D, 
        0.0D, 17, 1, zeroInsets, 0, 0));

      if (this._isCmp) {
        add(this.chCmp, new GridBagConstraints(0, 2, 3, 1, 1.0D, 
          0.0D, 17, 1, insets, 0, 0));
        add(this.chPk, new GridBagConstraints(0, 3, 3, 1, 1.0D, 
          0.0D, 17, 1, insets, 0, 0));
      }

      add(this.chGetter, new GridBagConstraints(0, 4, 4, 1, 1.0D, 
        0.0D, 17, 1, insets, 0, 0));
      if (this.chRemoteGetter != null) {
        JPanel getterPanel = new JPanel(new GridBagLayout());
        getterPanel.add(this.chRemoteGetter, new GridBagConstraints(0, 0,
          1, 1, 1.0D, 0.0D, 17, 1, insets, 0, 0));
        addEnableableComponent(this.chRemoteGetter);
        if (this.chLocalGetter != null) {
          getterPanel.add(this.chLocalGetter, new GridBagConstraints(1, 0,
            1, 1, 1.0D, 0.0D, 17, 1, insets, 0, 0));
          addEnableableComponent(this.chLocalGetter);
          if (this.chWebServiceGetter != null) {
            getterPanel.add(this.chWebServiceGetter, new GridBagConstraints(2, 0,
              1, 1, 1.0D, 0.0D, 17, 1, insets, 0, 0));
            addEnableableComponent(this.chWebServiceGetter);
          }
        }

        add(getterPanel, new GridBagConstraints(1, 5, 3, 1, 
          1.0D, 0.0D, 17, 1, insets, 0, 0));
      }
      add(this.chSetter, new GridBagConstraints(0, 6, 4, 1, 1.0D, 
        0.0D, 17, 1, insets, 0, 0));
      if (this.chRemoteSetter != null) {
        JPanel setterPanel = new JPanel(new GridBagLayout());
        setterPanel.add(this.chRemoteSetter, new GridBagConstraints(0, 0,
          1, 1, 1.0D, 0.0D, 17, 1, insets, 0, 0));
        addEnableableComponent(this.chRemoteSetter);
        if (this.chLocalSetter != null) {
          setterPanel.add(this.chLocalSetter, new GridBagConstraints(1, 0,
            1, 1, 1.0D, 0.0D, 17, 1, insets, 0, 0));
          addEnableableComponent(this.chLocalSetter);
          if (this.chWebServiceSetter != null) {
            setterPanel.add(this.chWebServiceSetter, new GridBagConstraints(2, 0,
              1, 1, 1.0D, 0.0D, 17, 1, insets, 0, 0));
            addEnableableComponent(this.chWebServiceSetter);
          }
        }

        add(setterPanel, new GridBagConstraints(1, 7, 3, 1, 
          1.0D, 0.0D, 17, 1, insets, 0, 0));
      }
      add(this.lbStatus, new GridBagConstraints(0, 8, 4, 1, 0.0D, 0.0D, 
        17, 1, insets, 0, 0));

      // The status label is taken back out of the inherited _components collection right after
      // add, keeping it apart from the editable components.
      this._components.remove(this.lbStatus);

      if (this._isCmp) {
        this.chCmp.addActionListener(this);
        this.chPk.addActionListener(this);
      }
      this.bnType.addActionListener(this);
      this.chGetter.addActionListener(this);
      if (this.chRemoteGetter != null) {
        this.chRemoteGetter.addActionListener(this);
        if (this.chLocalGetter != null) {
          this.chLocalGetter.addActionListener(this);
          if (this.chWebServiceGetter != null) {
            this.chWebServiceGetter.addActionListener(this);
          }
        }
      }
      this.chSetter.addActionListener(this);
      if (this.chRemoteSetter != null) {
        this.chRemoteSetter.addActionListener(this);
        if (this.chLocalSetter != null) {
          this.chLocalSetter.addActionListener(this);
          if (this.chWebServiceSetter != null) {
            this.chWebServiceSetter.addActionListener(this);
          }
        }
      }

      // In a dialog for a new field, interface boxes start checked to match the interfaces the
      // bean already has. Each pair is guarded by its setter box, which exists whenever the
      // matching getter box does.
      if (isForDialog) {
        if ((this._ejbEngine.isLocal()) && (this.chLocalSetter != null)) {
          this.chLocalGetter.setSelected(true);
          this.chLocalSetter.setSelected(true);
        }
        if ((this._ejbEngine.isRemote()) && (this.chRemoteSetter != null)) {
          this.chRemoteGetter.setSelected(true);
          this.chRemoteSetter.setSelected(true);
        }
        if ((this._ejbEngine.isWebService()) && (this.chWebServiceSetter != null)) {
          this.chWebServiceGetter.setSelected(true);
          this.chWebServiceSetter.setSelected(true);
        }
      }
    }

    // Dialog defaults: String type, and either CMP (which forces getter and setter on) or plain
    // getter and setter.
    if (isForDialog) {
      this.cmType.setSelectedItem("java.lang.String");
      if (this._isCmp) {
        this.chCmp.setSelected(true);
        notifyCmpChanged();
      } else {
        this.chGetter.setSelected(true);
        notifyGetterChanged();
        this.chSetter.setSelected(true);
        notifySetterChanged();
      }
    }
  }
  
  /**
   * Preset type list of primitives and java.lang classes; other types are appended later by load
   * or the browse button, never duplicated.
   */
  private void initTypeCombo() {
    this.cmTypeModel = new DefaultComboBoxModel();
    this.cmTypeModel.addElement("boolean");
    this.cmTypeModel.addElement("char");
    this.cmTypeModel.addElement("int");
    this.cmTypeModel.addElement("long");
    this.cmTypeModel.addElement("short");
    this.cmTypeModel.addElement("java.lang.Boolean");
    this.cmTypeModel.addElement("java.lang.Character");
    this.cmTypeModel.addElement("java.lang.Double");
    this.cmTypeModel.addElement("java.lang.Float");
    this.cmTypeModel.addElement("java.lang.Integer");
    this.cmTypeModel.addElement("java.lang.Long");
    this.cmTypeModel.addElement("java.lang.Object");
    this.cmTypeModel.addElement("java.lang.Short");
    this.cmTypeModel.addElement("java.lang.String");
    
    this.cmType.setModel(this.cmTypeModel);
  }
  
  public void load(Object data) {
    EjbFieldInfo ejbFieldInfo = (EjbFieldInfo)data;
    // a new field's page (no data) keeps its blank values
    if (ejbFieldInfo == null)
      return;

    this.tfName.setText(ejbFieldInfo.name);
    // A type outside the list, e.g. "java.util.Date", is appended before selection so the combo
    // shows it as a real entry.
    if (this.cmTypeModel.getIndexOf(ejbFieldInfo.type) < 0) {
      this.cmTypeModel.addElement(ejbFieldInfo.type);
    }
    this.cmType.setSelectedItem(ejbFieldInfo.type);

    // Example: getters 0x0B (1|2|8) checks getter, remote and local, and leaves web service
    // unchecked.
    int exposeGetters = ejbFieldInfo.getExposeGetters();
    this.chGetter.setSelected((exposeGetters & 0x1) > 0);
    // Runs before the sub-boxes are set, because unchecking the getter clears them. It may also
    // auto-check the setter, which is then overwritten from the setter mask just below.
    notifyGetterChanged();
    if (this.chRemoteGetter != null) {
      this.chRemoteGetter.setSelected((exposeGetters & 0x2) > 0);
      if (this.chLocalGetter != null) {
        this.chLocalGetter.setSelected((exposeGetters & 0x8) > 0);
        if (this.chWebServiceGetter != null) {
          this.chWebServiceGetter.setSelected((exposeGetters & 0x20) > 0);
        }
      }
    }

    int exposeSetters = ejbFieldInfo.getExposeSetters();
    this.chSetter.setSelected((exposeSetters & 0x1) > 0);
    notifySetterChanged();
    if (this.chRemoteSetter != null) {
      this.chRemoteSetter.setSelected((exposeSetters & 0x2) > 0);
      if (this.chLocalSetter != null) {
        this.chLocalSetter.setSelected((exposeSetters & 0x8) > 0);
        if (this.chWebServiceSetter != null) {
          this.chWebServiceSetter.setSelected((exposeSetters & 0x20) > 0);
        }
      }
    }

    // CMP is applied before PK so that notifyCmpChanged cannot clear a PK value that has just been
    // loaded.
    if (this._isCmp) {
      boolean isCmp = ejbFieldInfo.isCmpField();
      this.chCmp.setSelected(isCmp);
      notifyCmpChanged();

      if (this._ejbEngine != null) {
        EntityEngine entityEngine = (EntityEngine)this._ejbEngine;
        // With a basic PK class, the PK flag is recomputed from the entity's primkey field name,
        // overriding the stored flag.
        if (entityEngine.isBasicPkClass()) {
          ejbFieldInfo.setPkField(ejbFieldInfo.name.equals(entityEngine.getEntity().getPrimkeyField()));
        }
      }

      this.chPk.setSelected(ejbFieldInfo.isPkField());
      notifyPkChanged();

      // A CMR field is shown read-only: controls are disabled, the status label explains it, and
      // the name text is set again after the disabling.
      if (ejbFieldInfo.isCmrField()) {
        this.lbStatus.setText(EJBArb.getString(755));
        enableComponents(false);
        this.tfName.setText(ejbFieldInfo.name);
      }
      else {
        this.lbStatus.setText("");
      }
    }
  }
  
  public Object commit(Object data) throws TraversalException {
    // Works on a copy so the caller's object is left untouched until the engine has accepted the
    // change.
    EjbFieldInfo ejbFieldInfo = new EjbFieldInfo((EjbFieldInfo)data);

    // No data means a new field, which gets modifier and accessor modifier values of 1. An
    // existing CMR field is returned unchanged, matching its read-only display.
    if (data == null) {
      ejbFieldInfo.modifiers = 1;
      ejbFieldInfo.accessorModifiers = 1;
    }
    else if (ejbFieldInfo.isCmrField()) {
      return data;
    }

    ejbFieldInfo.name = this.tfName.getText();
    // Reads the editor text first because typed text may not yet be the selected item; falls back
    // to the selection when the text is empty.
    String type = (String)this.cmType.getEditor().getItem();
    if (!ModelUtil.hasLength(type)) {
      type = (String)this.cmType.getSelectedItem();
    }
    ejbFieldInfo.type = type;

    if (this.chCmp != null) {
      if (this.chCmp.isSelected()) {
        ejbFieldInfo.setCmpField(true);
        int modifiers = 1;
        // A CMP 2.0 bean gets 1|1024 = 1025; other CMP fields get 1.
        if (this._isCmp20)
          modifiers |= 1024;
        ejbFieldInfo.modifiers = modifiers;
      } else {
        ejbFieldInfo.setCmpField(false);
      }
    }
    // chCmp and chPk are null unless the bean is CMP, so the stored flags stay as copied.
    if (this.chPk != null) {
      ejbFieldInfo.setPkField(this.chPk.isSelected());
    }

    // Sub-bits are added only when the master bit is set. Getter checked with remote and web
    // service gives 1|2|32 = 35, while an unchecked getter gives 0 whatever the sub-boxes show.
    int exposeGetters = this.chGetter.isSelected() ? 1 : 0;
    if ((exposeGetters > 0) && (this.chRemoteGetter != null)) {
      exposeGetters |= (this.chRemoteGetter.isSelected() ? 2 : 0);
      if (this.chLocalGetter != null) {
        exposeGetters |= (this.chLocalGetter.isSelected() ? 8 : 0);
        if (this.chWebServiceGetter != null) {
          exposeGetters |= (this.chWebServiceGetter.isSelected() ? 32 : 0);
        }
      }
    }
    ejbFieldInfo.setExposeGetters(exposeGetters);

    int exposeSetters = this.chSetter.isSelected() ? 1 : 0;
    if ((exposeSetters > 0) && (this.chRemoteSetter != null)) {
      exposeSetters |= (this.chRemoteSetter.isSelected() ? 2 : 0);
      if (this.chLocalSetter != null) {
        exposeSetters |= (this.chLocalSetter.isSelected() ? 8 : 0);
        if (this.chWebServiceSetter != null) {
          exposeSetters |= (this.chWebServiceSetter.isSelected() ? 32 : 0);
        }
      }
    }
    ejbFieldInfo.setExposeSetters(exposeSetters);
    try
    {
      // Each change is run twice, VALIDATE_ONLY then EXECUTE_ONLY, so a validation failure throws
      // before anything is applied.
      if (data == null) {
        this._ejbEngine.addField(ejbFieldInfo, EjbEngine.VALIDATE_ONLY);
        data = this._ejbEngine.addField(ejbFieldInfo, EjbEngine.EXECUTE_ONLY);
        if (this._fieldPanel != null)
          this._fieldPanel.setEjbJar(this._ejbEngine.getEjbJar());
      }
      else if (ModelUtil.areDifferent(data, ejbFieldInfo)) {
        this._ejbEngine.updateField((EjbFieldInfo)data, ejbFieldInfo, EjbEngine.VALIDATE_ONLY);
        // The engine's result is copied into the original object, so callers holding data see the
        // update without a new reference.
        this._ejbEngine.updateField((EjbFieldInfo)data, ejbFieldInfo, EjbEngine.EXECUTE_ONLY).copyTo((EjbFieldInfo)data);
        if (this._fieldPanel != null)
        {
          this._fieldPanel.setEjbJar(this._ejbEngine.getEjbJar());
        }
      }

      return data;
    }
    catch (Exception ex) {
      String msg = ex.getMessage();
      if (!ModelUtil.hasLength(msg)) {
        msg = EJBArb.getString(757);
      }
      throw new TraversalException(msg);
    }
  }
  
  protected String getDialogTitle() {
    return EJBArb.getString(756);
  }
  
  /**
   * OK stays disabled until the name is non-empty; the type is not checked here.
   */
  protected boolean shouldEnableOK() {
    return ModelUtil.hasLength(this.tfName.getText());
  }

  protected java.awt.Component getInitialFocus() {
    return this.tfName;
  }
  
  public void actionPerformed(ActionEvent e) {
    Object src = e.getSource();
    if (src.equals(this.bnType)) {
      // Browsing returns nothing on cancel, leaving the combo alone; a chosen type is appended if
      // new, then selected.
      String type = ClassPackageBrowserV2.browseClassOrPackage(this, this._ejbEngine.getProject(), 2);
      if (ModelUtil.hasLength(type)) {
        if (this.cmTypeModel.getIndexOf(type) < 0) {
          this.cmTypeModel.addElement(type);
        }
        this.cmType.setSelectedItem(type);
      }
    }
    else if (src.equals(this.chCmp)) {
      notifyCmpChanged();
    } else if (src.equals(this.chPk)) {
      notifyPkChanged();
    } else if (src.equals(this.chGetter)) {
      notifyGetterChanged();
    } else if (src.equals(this.chSetter)) {
      notifySetterChanged();
    }
    else if (((src.equals(this.chLocalGetter)) && (this.chLocalGetter.isSelected())) || 
      ((src.equals(this.chLocalSetter)) && (this.chLocalSetter.isSelected()))) {
      EjbModuleEditor.addComponentInterfaces(this._ejbEngine, (JCheckBox)src, 8);
    }
    else if (((src.equals(this.chRemoteGetter)) && (this.chRemoteGetter.isSelected())) || 
      ((src.equals(this.chRemoteSetter)) && (this.chRemoteSetter.isSelected()))) {
      EjbModuleEditor.addComponentInterfaces(this._ejbEngine, (JCheckBox)src, 2);
    }
    else if (((src.equals(this.chWebServiceGetter)) && (this.chWebServiceGetter.isSelected())) || 
      ((src.equals(this.chWebServiceSetter)) && (this.chWebServiceSetter.isSelected())))
      EjbModuleEditor.addComponentInterfaces(this._ejbEngine, (JCheckBox)src, 32);
  }
  
  /**
   * Called only when chCmp exists. A CMP field forces getter and setter on and locks them; turning
   * CMP off also clears PK. The recursion with notifyPkChanged ends because each direction only
   * calls back in the state that does not call again.
   */
  private void notifyCmpChanged()
  {
    boolean isCmp = this.chCmp.isSelected();

    if (isCmp) {
      this.chGetter.setSelected(true);
      notifyGetterChanged();
      this.chSetter.setSelected(true);
      notifySetterChanged();
    } else {
      this.chPk.setSelected(false);
      notifyPkChanged();
    }

    this.chGetter.setEnabled(!isCmp);
    this.chSetter.setEnabled(!isCmp);
  }

  /**
   * PK implies CMP, so checking PK checks CMP. For CMP 2.0, a PK field also has its remote and
   * local setter boxes cleared and disabled, and they are re-enabled when PK is cleared.
   */
  private void notifyPkChanged() {
    boolean isPk = this.chPk.isSelected();

    if (isPk) {
      this.chCmp.setSelected(true);
      notifyCmpChanged();
      if (this._isCmp20) {
        this.chRemoteSetter.setSelected(false);
        if (this.chLocalSetter != null) {
          this.chLocalSetter.setSelected(false);
        }
      }
    }
    if (this._isCmp20) {
      this.chRemoteSetter.setEnabled(!isPk);
      if (this.chLocalSetter != null)
        this.chLocalSetter.setEnabled(!isPk);
    }
  }

  /**
   * Unchecking the getter clears its interface boxes. If the setter is also off and the version id
   * is not 4, the setter is turned back on, so one accessor stays selected. Version 4 may end with
   * neither.
   */
  private void notifyGetterChanged()
  {
    boolean isGetter = this.chGetter.isSelected();

    if (!isGetter) {
      if (this.chRemoteGetter != null) {
        this.chRemoteGetter.setSelected(false);
        if (this.chLocalGetter != null) {
          this.chLocalGetter.setSelected(false);
          if (this.chWebServiceGetter != null) {
            this.chWebServiceGetter.setSelected(false);
          }
        }
      }
      if ((!this.chSetter.isSelected()) && (this._ejbVersionId != 4)) {
        this.chSetter.setSelected(true);
        notifySetterChanged();
      }
    }

    // Interface boxes are enabled only while the getter is checked. They keep their values when it
    // is rechecked, since only unchecking clears them.
    if (this.chRemoteGetter != null) {
      this.chRemoteGetter.setEnabled(isGetter);
      if (this.chLocalGetter != null) {
        this.chLocalGetter.setEnabled(isGetter);
        if (this.chWebServiceGetter != null)
          this.chWebServiceGetter.setEnabled(isGetter);
      }
    }
  }

  /**
   * Mirror of notifyGetterChanged for setters. The forced getter re-check cannot loop back,
   * because notifyGetterChanged with the getter on does not touch the setter.
   */
  private void notifySetterChanged()
  {
    boolean isSetter = this.chSetter.isSelected();

    if (!isSetter) {
      if (this.chRemoteSetter != null) {
        this.chRemoteSetter.setSelected(false);
        if (this.chLocalSetter != null) {
          this.chLocalSetter.setSelected(false);
          if (this.chWebServiceSetter != null) {
            this.chWebServiceSetter.setSelected(false);
          }
        }
      }
      if ((!this.chGetter.isSelected()) && (this._ejbVersionId != 4)) {
        this.chGetter.setSelected(true);
        notifyGetterChanged();
      }
    }

    if (this.chRemoteSetter != null) {
      this.chRemoteSetter.setEnabled(isSetter);
      if (this.chLocalSetter != null) {
        this.chLocalSetter.setEnabled(isSetter);
        if (this.chWebServiceSetter != null)
          this.chWebServiceSetter.setEnabled(isSetter);
      }
    }
  }
}
