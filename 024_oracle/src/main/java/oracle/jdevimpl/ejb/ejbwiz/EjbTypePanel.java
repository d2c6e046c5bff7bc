/*
 * Builds the wizard page where the user names a new EJB and picks its type-specific options, then
 * copies those choices back into the shared NewEjbState and into the traversal context on exit.
 * onEntry builds the outer layout once and then calls maybeUpdateEjbPanel, which clears the inner
 * _ejbPanel and fills it through wireSessPanel, wireEntPanel or wireMdbPanel only when the bean
 * type or EJB version has changed. Controls for each type are created on first use and kept in
 * fields, so their selections survive switching between types. actionPerformed keeps dependent
 * controls consistent while the page is shown, and onExit validates the name before writing
 * anything.
 */
package oracle.jdevimpl.ejb.ejbwiz;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.compiler.OjcConfiguration;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbConstants;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.ejb.NewEjbState;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdevimpl.ejb.codegen.EntityCodegenOptions;
import oracle.jdevimpl.ejb.codegen.SessionCodegenOptions;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeHelper;
import oracle.jdevimpl.ejb.panels.SessionFacade30Panel;

/**
 * Wizard page that listens to its own radio buttons, check boxes and options button; the type
 * codes it switches on are 1 for session, 2 for entity and 4 for message-driven beans, matching
 * the wire methods and onExit.
 */
public final class EjbTypePanel extends DefaultTraversablePanel
   implements EjbConstants, ActionListener
{

    /**
     * Owning wizard; onEntry clears its must-finish flag and the facade check box notifies it
     * whenever facade generation is toggled.
     */
    private NewEjbWizard  _newEjbWiz;
    /**
     * Shared wizard model: read when controls are first created, written in onExit, and also
     * written at once when a session type button is clicked.
     */
    private NewEjbState   _newEjbState;

    /**
     * Context from the latest onEntry or onExit, handed to the facade helper, codegen options, CMP
     * properties and the sub-panels.
     */
    private TraversableContext   _tc;

    /**
     * Set once jbInit has run; onExit returns early while it is false so nothing is validated
     * before the page was ever shown.
     */
    private boolean _initialized;
    /**
     * Each of these three flags guards the one-time creation of the controls for its bean type, so
     * later rebuilds only re-add existing components.
     */
    private boolean _sessControlsInited;
    private boolean _entControlsInited;
    private boolean _mdbControlsInited;
    /**
     * Type code the inner panel was last built for; initFields starts it at -1 so that the first
     * maybeUpdateEjbPanel call does not match a type code of 1, 2 or 4.
     */
    private int     _ejbType;
    /**
     * Version id from EjbUtils for which the inner panel was last built; 2, 3 and 4 are shown as
     * "2.0", "2.1" and "3.0".
     */
    private int     _ejbVersionId;

    private MultiLineLabel descriptionText;
    private JPanel       basePanel;
    private JTextField   ejbNameField;
    /**
     * Inner area below the name field; emptied with removeAll and refilled on every real rebuild.
     */
    private JPanel       _ejbPanel;

    private JLabel       _sessTypeLabel;
    private JRadioButton _sessTypeStatelessBtn;
    private JRadioButton _sessTypeStatefulBtn;
    private JLabel       _sessTransLabel;
    private JRadioButton _sessTransContainerBtn;
    private JRadioButton _sessTransBeanBtn;
    private JCheckBox    _sessSyncCheck;
    /**
     * One check box shared by all three bean types; created in initFields so it exists before any
     * type is wired, and only placed on the panel for version id 3, yet onExit always stores its
     * state.
     */
    private JCheckBox    _timedObjectCheck;
    private JCheckBox    _sessFacadeCheck;
    /**
     * Shown only for pre-3.0 session beans with a facade; enabled only while the facade check box
     * is selected.
     */
    private JCheckBox    _useGenericCollTypes;
    
    // for 3.0 only
    private JButton      _sessOptionsBtn; 

    private JLabel       _entityImplLabel;
    private JRadioButton   _ejb30FacadeBtn;
    /**
     * True when the EJB 3.0 facade builder exists and reports itself enabled; recomputed each time
     * a 3.0 session panel is wired.
     */
    private boolean        _ejb30FacadeInitEnabled;
    private JRadioButton   _toplinkFacadeBtn;
    /**
     * Same test for the TopLink builder; actionPerformed ANDs it into the TopLink button's enabled
     * state so that button stays disabled when its builder is unavailable.
     */
    private boolean        _toplinkFacadeInitEnabled;
    // for any EJB below 3.0
    private JLabel       _entPersistLabel;
    private JRadioButton _entPersistContainerBtn;
    private JRadioButton _entPersistBeanBtn;
    /**
     * Persistence-manager sub-panel for pre-3.0 entities; enabled only while container-managed
     * persistence is selected.
     */
    private EjbPmPanel   _ejbPmPanel;
    /**
     * Entity options sub-panel that replaces the persistence controls when the version id is 4.
     */
    private Ejb30EntityOptionsPanel _ejb30EntityOptionsPanel;

    private JLabel       _mdbTransLabel;
    private JRadioButton _mdbTransContainerBtn;
    private JRadioButton _mdbTransBeanBtn;
    private JLabel       _mdbAckLabel;
    private JRadioButton _mdbAckAutoBtn;
    private JRadioButton _mdbAckDupsOkBtn;
    private JLabel       _mdbMessagingTypeLabel;
    private JComboBox    _mdbMessagingTypeCombo;
    
    /**
     * Set by the key listener once the user types or presses Delete in the name field; onExit
     * writes the name back only when it is set.
     */
    private boolean ejbNameModified;
    /**
     * True while the 3.0 entity options sub-panel is on the inner panel instead of the persistence
     * controls; maybeUpdateEjbPanel resets it before each rebuild.
     */
    private boolean _ejb30CompsEnabled;
    
    /**
     * Builders fetched from SessionFacadeHelper when a 3.0 session panel is wired; either may be
     * null, which the enabled flags treat as unavailable.
     */
    private SessionFacadeBuilder _ejb30SessionFacadeBuilder;
    private SessionFacadeBuilder _toplinkSessionFacadeBuilder;

    /**
     * Creates only the components that jbInit and maybeUpdateEjbPanel need regardless of bean
     * type; everything type-specific is built lazily by the wire methods.
     */
    void initFields()
      {
            _ejbType = -1;
            descriptionText = new MultiLineLabel();
            basePanel = new JPanel();
            ejbNameField = new JTextField();

            JPanel ejbPanel = new JPanel(new GridBagLayout());
            _ejbPanel = ejbPanel;
            _timedObjectCheck = new JCheckBox();

      }

    /**
     * Stores the wizard and its state only; no layout is done here, since jbInit runs on the first
     * onEntry.
     */
    public EjbTypePanel(NewEjbWizard newEjbWiz, NewEjbState newEjbState)
     {
      initFields();
      _newEjbWiz = newEjbWiz;
      _newEjbState = newEjbState;
    }


    /**
     * Lays out the outer page in three GridBag rows: the wrapped description across two columns,
     * the name label and field, then the inner type panel.
     */
    private void jbInit() throws Exception {

        // panel initialization code

        // Top level panel uses GridBagLayout
        setLayout(new GridBagLayout());
        // Vertical-only padding shared by the description and name label; the field and inner
        // panel use their own insets.
        Insets insets = new Insets(5, 0, 5, 0);

        // Title description
        descriptionText.setTextWrapper(WordWrapper.getTextWrapper());
        // Description is formatted from the bean type held in the state when the page is first
        // shown; it is not rebuilt if the type changes later.
        descriptionText.setText
                (EJBArb.format(102,
                               EjbJarHelper.getEjbTypeAsString(_newEjbState.getEjbType())));

        // EJB name
        JLabel ejbNameLabel = new JLabel();
      ResourceUtils.resLabel(ejbNameLabel, ejbNameField, EJBArb.getString(108));

        basePanel.setLayout(new GridBagLayout());
        ejbNameField.setToolTipText(ejbNameField.getText());

        add(descriptionText,
              new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
                                     GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                     insets, 0, 0));
        add(ejbNameLabel,
              new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                     GridBagConstraints.EAST, GridBagConstraints.NONE,
                                     insets, 0, 0));



        add(ejbNameField,
              new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                     GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                     new Insets(5, 10, 5, 0), 0, 0));


        // Only the inner panel gets vertical weight, so extra height goes to the area below the
        // name field and its content stays anchored at the top.
        add(_ejbPanel,
              new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0,
                                     GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                                     new Insets(20, 0, 0, 0), 0, 0));
    }

    /**
     * Page title comes from the resource bundle rather than from the bean type.
     */
    public String getTitle() {
        return EJBArb.getString(103);
    }


    /**
     * Dispatches on the event source; controls of types not yet wired are still null, and equals
     * on a null argument returns false, so those branches are skipped.
     */
    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        // Stateful beans may use session synchronization but not the timer, so the timer box is
        // cleared and disabled here; the stateless branch does the reverse.
        if (src.equals(_sessTypeStatefulBtn)) {
            _newEjbState.setSessionType("Stateful");
            _sessSyncCheck.setEnabled(true);
            _timedObjectCheck.setSelected(false);
            _timedObjectCheck.setEnabled(false);
        }
        else if (src.equals(_sessTypeStatelessBtn)) {
            _newEjbState.setSessionType("Stateless");
            _sessSyncCheck.setSelected(false);
            _sessSyncCheck.setEnabled(false);
            _timedObjectCheck.setEnabled(true);
        }
        else if (src.equals(_sessFacadeCheck)) {
            // Toggles every facade-related control together and pushes the choice into the codegen
            // options at once, rather than waiting for onExit.
            boolean sessFacadeEnabled = _sessFacadeCheck.isSelected();
            _sessOptionsBtn.setEnabled(sessFacadeEnabled);
            _entityImplLabel.setEnabled(sessFacadeEnabled);
            _ejb30FacadeBtn.setEnabled(sessFacadeEnabled);
            _toplinkFacadeBtn.setEnabled(sessFacadeEnabled && 
                                         _toplinkFacadeInitEnabled);
            
            _useGenericCollTypes.setEnabled(sessFacadeEnabled);
            SessionCodegenOptions.setGenSessionFacade(_tc, sessFacadeEnabled);
            // Records the facade type of whichever implementation button is selected; if neither
            // is selected no type is written.
            if (_ejb30FacadeBtn.isSelected()) {
              SessionFacadeHelper.setSessionFacadeType(_tc, EjbAppManager.
                                                       EJB30_SESSION_FACADE_TYPE); 
          } else if (_toplinkFacadeBtn.isSelected()) {
              SessionFacadeHelper.setSessionFacadeType(_tc, EjbAppManager.
                                                       TOPLINK_SESSION_FACADE_TYPE);
          }
            // Tells the wizard the facade choice changed so that it can react, then limits the
            // options button to the EJB 3.0 facade.
            _newEjbWiz.setGenerateSessionFacadeUpdated();
            // Options are only available for the EJB 3.0 facade
            _sessOptionsBtn.setEnabled(sessFacadeEnabled && _ejb30FacadeBtn.isSelected());
        }
        else if (src.equals(_sessOptionsBtn)) {
            // handle 3.0 session opts
            if (_ejbVersionId == 4) {
                // The options dialog exists only for version id 4; for other versions the click
                // does nothing.
                new SessionFacade30Panel().invoke(_tc);
            }
        }
        else if (src.equals(_ejb30FacadeBtn)) {
              // Selecting the EJB 3.0 facade stores both its type and its builder in the context,
              // and re-enables the options button that only this facade supports.
              SessionFacadeHelper.setSessionFacadeType(_tc, EjbAppManager.
                                                       EJB30_SESSION_FACADE_TYPE);
            SessionFacadeHelper.setSessionFacadeBuilder(_tc, SessionFacadeHelper.getEjb30SessionFacadeBuilder(_tc));
            _sessOptionsBtn.setEnabled(true);
          }
        else if (src.equals(_toplinkFacadeBtn)) {
            // The TopLink facade has no options dialog, so the options button is disabled when it
            // is chosen.
            SessionFacadeHelper.setSessionFacadeType(_tc, EjbAppManager.
                        TOPLINK_SESSION_FACADE_TYPE);
            SessionFacadeHelper.setSessionFacadeBuilder(_tc,
              SessionFacadeHelper.getTopLinkSessionFacadeBuilder(_tc)
          );
            _sessOptionsBtn.setEnabled(false);
        }
        else if (src.equals(_entPersistContainerBtn)) {
            // Persistence-manager choices apply only to container-managed persistence, so the
            // sub-panel follows the persistence buttons.
            _ejbPmPanel.setEnabled(true);
        }
        else if (src.equals(_entPersistBeanBtn)) {
            _ejbPmPanel.setEnabled(false);
        }
        else if (src.equals(_mdbTransContainerBtn)) {
            // Acknowledge mode is offered only for bean-managed transactions; container-managed
            // disables it.
            enableAckMode(false);
        }
        else if (src.equals(_mdbTransBeanBtn)) {
            enableAckMode(true);
        }
    }


    /**
     * Enables or disables the acknowledge label and both of its buttons together.
     */
    private void enableAckMode(boolean enable) {
        _mdbAckLabel.setEnabled(enable);
        _mdbAckAutoBtn.setEnabled(enable);
        _mdbAckDupsOkBtn.setEnabled(enable);
    }


    /**
     * Rebuilds the inner panel only when the state's bean type or version id differs from the ones
     * last built, so re-entering the page without changes keeps the user's layout and selections.
     */
    private void maybeUpdateEjbPanel() {
        int ejbVersionId = EjbUtils.getEjbVersionId(_newEjbState.getEjbVersion());

        // Example: entering with session type 1 and version id 3 twice returns here the second
        // time; moving back and choosing version id 4 rebuilds.
        if ((_ejbType == _newEjbState.getEjbType()) &&
                (_ejbVersionId == ejbVersionId))  {
            return;
        }


        _ejbType = _newEjbState.getEjbType();
        _ejbVersionId = ejbVersionId;

        // Components are reused, not recreated, so removeAll plus re-adding keeps their
        // selections; the 3.0 entity flag is reset because that sub-panel was removed too.
        _ejbPanel.removeAll();
        _ejb30CompsEnabled = false;

      // Reapplies the timer check box label on every rebuild, before any wire method adds the box.
      ResourceUtils.resButton(_timedObjectCheck, EJBArb.getString(526));

        // Unknown type codes fall to default, which returns after clearing, leaving the inner
        // panel empty and skipping the revalidation below.
        switch (_ejbType) {
            case 1 :
                 wireSessPanel();
                break;
            case 4 :
                wireMdbPanel();
                break;
            case 2 :
                wireEntPanel();
                break;
            default :
                return;
        }
        // Both the inner and outer panels are revalidated and refreshed so the newly added
        // components are laid out and painted.
        _ejbPanel.revalidate();
        _ejbPanel.updateUI();
        revalidate();
        updateUI();
    }


    /**
     * Builds the session bean controls on first use from the state's saved values, then lays them
     * out for the current version id and applies the facade defaults from the context.
     */
    private void wireSessPanel() {
        // first time stuff
        if (!_sessControlsInited) {
          _sessTypeLabel = new JLabel(EJBArb.getString(524));
            _sessTypeStatelessBtn = new JRadioButton();
            _sessTypeStatefulBtn = new JRadioButton();
            // Each ButtonGroup makes its pair mutually exclusive, so setting one button selected
            // clears the other.
            ButtonGroup sessTypeBtnGrp = new ButtonGroup();
            sessTypeBtnGrp.add(_sessTypeStatelessBtn);
            sessTypeBtnGrp.add(_sessTypeStatefulBtn);

          _sessTransLabel = new JLabel(EJBArb.getString(523));
            _sessTransContainerBtn = new JRadioButton();
            _sessTransBeanBtn = new JRadioButton();
            ButtonGroup sessTransBtnGrp = new ButtonGroup();
            sessTransBtnGrp.add(_sessTransContainerBtn);
            sessTransBtnGrp.add(_sessTransBeanBtn);
            
          _entityImplLabel = new JLabel(EJBArb.getString(548)); 
          _ejb30FacadeBtn = new JRadioButton();
          _toplinkFacadeBtn = new JRadioButton();
          ButtonGroup sessFacadeBtnGrp = new ButtonGroup();
          sessFacadeBtnGrp.add(_ejb30FacadeBtn);
          sessFacadeBtnGrp.add(_toplinkFacadeBtn);
            
            _sessSyncCheck = new JCheckBox();
            _sessFacadeCheck = new JCheckBox();
            _useGenericCollTypes = new JCheckBox();
            _sessOptionsBtn = new JButton();
          ResourceUtils.resButton(_sessTypeStatelessBtn, EJBArb.getString(537));
          ResourceUtils.resButton(_sessTypeStatefulBtn, EJBArb.getString(538));

          ResourceUtils.resButton(_sessTransContainerBtn, EJBArb.getString(539));
          ResourceUtils.resButton(_sessTransBeanBtn, EJBArb.getString(540));

          ResourceUtils.resButton(_sessSyncCheck, EJBArb.getString(525));
          ResourceUtils.resButton(_timedObjectCheck, EJBArb.getString(526));

          ResourceUtils.resButton(_sessFacadeCheck, EJBArb.getString(546));
          ResourceUtils.resButton(_useGenericCollTypes, EJBArb.getString(547));

          ResourceUtils.resButton(_sessOptionsBtn, EJBArb.getString(551));
          
          // Session facade type
          ResourceUtils.resButton(_ejb30FacadeBtn, EJBArb.getString(549));
          ResourceUtils.resButton(_toplinkFacadeBtn, EJBArb.getString(550));
            
            // Only the type and facade controls need listeners; the transaction buttons and the
            // sync and generics boxes are read in onExit.
            _sessTypeStatelessBtn.addActionListener(this);
            _sessTypeStatefulBtn.addActionListener(this);
            _sessFacadeCheck.addActionListener(this);
            _sessOptionsBtn.addActionListener(this);
            _ejb30FacadeBtn.addActionListener(this);
            _toplinkFacadeBtn.addActionListener(this);

            // Any session type other than "Stateless", including null, selects stateful.
            if ("Stateless".equals(_newEjbState.getSessionType())) {
                _sessTypeStatelessBtn.setSelected(true);
            }
            else {
                _sessTypeStatefulBtn.setSelected(true);
            }

            // Likewise any transaction type other than "Container" selects bean-managed.
            if ("Container".equals(_newEjbState.getSessionTransactionType())) {
                _sessTransContainerBtn.setSelected(true);
            }
            else {
                _sessTransBeanBtn.setSelected(true);
            }

            // Sync starts cleared and is enabled only for a stateful bean, which cannot use the
            // timer. The session type buttons change both afterwards.
            _sessSyncCheck.setSelected(false);
            // Mirrors actionPerformed so the initial state obeys the same rule: sync only for
            // stateful beans, timer only for stateless ones.
            _sessSyncCheck.setEnabled(_sessTypeStatefulBtn.isSelected());
            if (_sessTypeStatefulBtn.isSelected()) {
                _timedObjectCheck.setSelected(false);
                _timedObjectCheck.setEnabled(false);
            }
            
            // Default generic collection types on when targeting Java 1.5+
            OjcConfiguration ojcConfig = 
                                OjcConfiguration.getInstance(_newEjbState.getProject());
            // Compares the compiler target as a string, so a target of "1.6" turns the box on and
            // "1.4" leaves it off.
            _useGenericCollTypes.setSelected(ojcConfig.getTarget().compareTo("1.5") >= 0);
            
            _sessControlsInited = true;
        }

        // Maps the version id to the number shown in the border title; any other id leaves the
        // number empty.
        String ejbVersionNumber = "";
        switch (_ejbVersionId) {
            case 2 :
                ejbVersionNumber = "2.0";
                break;
            case 3 :
                ejbVersionNumber = "2.1";
                break;
            case 4 :
                ejbVersionNumber = "3.0";
                break;
            default :
        }

        // The titled border is reset on each wiring so its version number always matches the
        // current version id.
        _ejbPanel.setBorder(BorderFactory.createTitledBorder
                (EJBArb.format(533,
                               ejbVersionNumber)));
        

        _ejbPanel.add(_sessTypeLabel,
                      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                             GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));


        _ejbPanel.add(_sessTypeStatelessBtn,
                      new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                             GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                             new Insets(5, 5, 5, 0), 0, 0));

        _ejbPanel.add(_sessTypeStatefulBtn,
                      new GridBagConstraints(2, 0, 2, 1, 0.0, 0.0,
                                             GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                             new Insets(5, 5, 5, 0), 0, 0));

        _ejbPanel.add(_sessTransLabel,
                      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                             GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));


        _ejbPanel.add(_sessTransContainerBtn,
                      new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                             GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                             new Insets(5, 5, 5, 0), 0, 0));

        _ejbPanel.add(_sessTransBeanBtn,
                      new GridBagConstraints(2, 1, 2, 1, 0.0, 0.0,
                                             GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                             new Insets(5, 5, 5, 0), 0, 0));

        _ejbPanel.add(_sessSyncCheck,
                      new GridBagConstraints(0, 2, 4, 1, 1.0, 0.0,
                                             GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                             new Insets(5, 5, 5, 0), 0, 0));
        // Row counter for the optional rows after the sync box; with version id 3 the timer takes
        // row 3, the facade row 4 and generics row 5, while with version id 4 the facade and
        // options button share row 3 and the implementation choice takes row 4.
        int y = 2;
        if (_ejbVersionId == 3) {
            _ejbPanel.add(_timedObjectCheck,
                      new GridBagConstraints(0, ++y, 4, 1, 0.0, 0.0,
                                             GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                             new Insets(5, 5, 5, 0), 0, 0));
        }
        // The facade check box starts from the value stored in the context, so it reflects earlier
        // choices rather than a fixed default.
        boolean selectSessFacadeCheck = 
            SessionFacadeHelper.getGenSessionFacade(_tc);
        // 3.0
        if (_ejbVersionId == 4) {
          _ejbPanel.add(_sessFacadeCheck,
                          new GridBagConstraints(0, ++y, 3, 1, 0.0, 0.0,
                                                 GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                 new Insets(5, 5, 5, 0), 0, 0));
    
            _ejbPanel.add(_sessOptionsBtn,
                            new GridBagConstraints(3, y, 1, 1, 1.0, 0.0,
                                                   GridBagConstraints.EAST, GridBagConstraints.NONE,
                                                   new Insets(5, 5, 5, 0), 0, 0));
          // TopLink vs. 3.0 entity selection
         _ejbPanel.add(_entityImplLabel,
                       new GridBagConstraints(0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                                              GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 0), 0, 0));
           _ejbPanel.add(_ejb30FacadeBtn,
                         new GridBagConstraints(1, y, 1, 1, 0.0, 0.0,
                                                GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                                                new Insets(5, 5, 5, 0), 0, 0));
          _ejbPanel.add(_toplinkFacadeBtn,
                               new GridBagConstraints(2, y, 2, 1, 0.0, 0.0,
                                                      GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
                                                      new Insets(5, 5, 5, 0), 0, 0));
          // The builders are fetched anew on every 3.0 wiring, so availability is re-checked each
          // time the panel is rebuilt.
          _ejb30SessionFacadeBuilder = 
                              SessionFacadeHelper.getEjb30SessionFacadeBuilder(_tc);
          _toplinkSessionFacadeBuilder = 
                    SessionFacadeHelper.getTopLinkSessionFacadeBuilder(_tc);
          _ejb30FacadeInitEnabled = 
                  null != _ejb30SessionFacadeBuilder &&  
                      _ejb30SessionFacadeBuilder.isEnabled();
          _toplinkFacadeInitEnabled = 
                  null != _toplinkSessionFacadeBuilder &&  
                           _toplinkSessionFacadeBuilder.isEnabled();
            
          // Select EJB 3.0 by default unless only TopLink is available.
          boolean ejb30FacadeSelected = _ejb30FacadeInitEnabled ||
          !_toplinkFacadeInitEnabled;
          // With both builders enabled, or neither, EJB 3.0 is selected; only when TopLink alone
          // is enabled is TopLink selected.
          _ejb30FacadeBtn.setSelected(ejb30FacadeSelected);
          _toplinkFacadeBtn.setSelected(!ejb30FacadeSelected);
          _sessFacadeCheck.setSelected(selectSessFacadeCheck);
           _entityImplLabel.setEnabled(selectSessFacadeCheck);
          _ejb30FacadeBtn.setEnabled(selectSessFacadeCheck);
          // TopLink stays disabled when its builder is unavailable even with the facade on; the
          // options button needs the facade on and EJB 3.0 selected.
          _toplinkFacadeBtn.setEnabled(selectSessFacadeCheck &&
                                       _toplinkFacadeInitEnabled);
          _sessOptionsBtn.setEnabled(selectSessFacadeCheck &&
                                     ejb30FacadeSelected);
        } // Any pre-3.0
        else if (_ejbVersionId != 1) {
            // Pre-3.0 versions other than id 1 get the facade box and the generics box on their
            // own rows, with no implementation choice or options button.
            _ejbPanel.add(_sessFacadeCheck,
                          new GridBagConstraints(0, ++y, 4, 1, 0.0, 0.0,
                                                 GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                 new Insets(5, 5, 5, 0), 0, 0));

            _ejbPanel.add(_useGenericCollTypes,
                          new GridBagConstraints(0, ++y, 4, 1, 0.0, 0.0,
                                                 GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                 new Insets(5, 5, 5, 0), 0, 0));
                                                 
           // Generics are only meaningful with a facade, so its enabled state follows the facade
           // box's initial value.
           _sessFacadeCheck.setSelected(selectSessFacadeCheck);
           _useGenericCollTypes.setEnabled(selectSessFacadeCheck);
        } // else - no session facade options for 1.x
    }


    /**
     * Builds the entity controls once from the saved persistence type, lays out the persistence
     * row and timer row, and then either keeps the persistence-manager sub-panel for pre-3.0
     * versions or swaps in the 3.0 options sub-panel.
     */
    private void wireEntPanel() {
        // first time stuff
        if (!_entControlsInited) {
            _entPersistLabel = new JLabel(EJBArb.getString(527));
            _entPersistContainerBtn = new JRadioButton();
            _entPersistBeanBtn = new JRadioButton();
            _ejbPmPanel = new EjbPmPanel();
          _ejb30EntityOptionsPanel = new Ejb30EntityOptionsPanel();

            // Pairs the persistence buttons and reuses the container/bean labels that the session
            // and MDB transaction buttons also use.
            ButtonGroup entPersistBtnGrp = new ButtonGroup();
            entPersistBtnGrp.add(_entPersistContainerBtn);
            entPersistBtnGrp.add(_entPersistBeanBtn);

          ResourceUtils.resButton(_entPersistContainerBtn, EJBArb.getString(539));
          ResourceUtils.resButton(_entPersistBeanBtn, EJBArb.getString(540));

          ResourceUtils.resButton(_timedObjectCheck, EJBArb.getString(526));

            _entPersistContainerBtn.addActionListener(this);
            _entPersistBeanBtn.addActionListener(this);

            // Any persistence type other than "Container" selects bean-managed and disables the
            // persistence-manager sub-panel.
            if ("Container".equals(_newEjbState.getEntityPersistenceType())) {
                _entPersistContainerBtn.setSelected(true);
                _ejbPmPanel.setEnabled(true);
            }
            else {
                _entPersistBeanBtn.setSelected(true);
                _ejbPmPanel.setEnabled(false);
            }

            _entControlsInited = true;
        }

        String ejbVersionNumber = "";
        switch (_ejbVersionId) {
            case 2 :
                ejbVersionNumber = "2.0";
                break;
            case 3 :
                ejbVersionNumber = "2.1";
                break;
            case 4 :
                ejbVersionNumber = "3.0";
                break;
            default :
        }

        _ejbPanel.setBorder(BorderFactory.createTitledBorder
                (EJBArb.format(534, ejbVersionNumber)));
        _ejbPanel.add(_entPersistLabel,
                      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                             GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

        _ejbPanel.add(_entPersistContainerBtn,
                      new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                             new Insets(5, 5, 5, 5), 0, 0));

        _ejbPanel.add(_entPersistBeanBtn,
                      new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
                                             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                             new Insets(5, 5, 5, 5), 0, 0));

        // The timer option is placed only for version id 3, on its own row below the persistence
        // buttons.
        if (_ejbVersionId == 3) {
            _ejbPanel.add(_timedObjectCheck,
                          new GridBagConstraints(0, 1, 3, 1, 1.0, 0.0,
                                                 GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                 new Insets(5, 5, 5, 5), 0, 0));
        }
        // The persistence-manager sub-panel is added for every version except id 4.
        if (_ejbVersionId != 4) {
            _ejbPanel.add(_ejbPmPanel,
                          new GridBagConstraints(0, 2, 3, 1, 1.0, 0.0,
                                                 GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                                                 new Insets(5, 5, 5, 5), 0, 0));
          }
        // CMP properties must hold the version and project before the sub-panel's onEntry runs,
        // since it receives the same context.
        CmpProperties.setEjbVersion(_tc, EjbUtils.getEjbVersion(_ejbVersionId));
        CmpProperties.setProject(_tc, _newEjbState.getProject());
        // The persistence-manager sub-panel is entered even for version id 4, where it is then
        // taken off the panel.
        _ejbPmPanel.onEntry(_tc);
        
        // Need to toggle controls for 3.0pm
        if (_ejbVersionId == 4) {
          // For version id 4 the persistence controls just added are removed and the 3.0 options
          // sub-panel goes in row 3; the flag keeps this from repeating within one wiring.
          if (!_ejb30CompsEnabled) {
            _ejbPanel.remove(_entPersistLabel);
            _ejbPanel.remove(_entPersistContainerBtn);
            _ejbPanel.remove(_entPersistBeanBtn);
            _ejbPanel.remove(_ejbPmPanel);
            _ejbPanel.add(_ejb30EntityOptionsPanel,
                                      new GridBagConstraints(0, 3, 3, 1, 1.0, 0.0,
                                                             GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                                                             new Insets(5, 5, 5, 5), 0, 0));
                _ejb30CompsEnabled = true;
              }
              _ejb30EntityOptionsPanel.onEntry(_tc);
            } // Pre-3.0
            else if (_ejb30CompsEnabled) {
            // Restores the pre-3.0 layout when the 3.0 sub-panel is on the panel, putting the
            // persistence row and manager sub-panel back and removing the 3.0 one.
            _ejbPanel.add(_entPersistLabel,
                          new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                 GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

            _ejbPanel.add(_entPersistContainerBtn,
                          new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                 new Insets(5, 5, 5, 5), 0, 0));

            _ejbPanel.add(_entPersistBeanBtn,
                          new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
                                                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                 new Insets(5, 5, 5, 5), 0, 0));
            _ejbPanel.add(_ejbPmPanel,
                          new GridBagConstraints(0, 2, 3, 1, 1.0, 0.0,
                                                 GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                                                 new Insets(5, 5, 5, 5), 0, 0));
            _ejbPanel.remove(_ejb30EntityOptionsPanel);
            _ejb30CompsEnabled = false;
        }
    }


    /**
     * Builds the message-driven bean controls once from saved state, then lays out transaction
     * buttons plus either acknowledge modes for version id 2 or the messaging type combo (and, for
     * id 3, the timer) otherwise.
     */
    private void wireMdbPanel() {
        // first time stuff
        if (!_mdbControlsInited) {
            _mdbTransLabel = new JLabel(EJBArb.getString(528));
            _mdbTransContainerBtn = new JRadioButton();
            _mdbTransBeanBtn = new JRadioButton();
            ButtonGroup mdbTransBtnGrp = new ButtonGroup();
            mdbTransBtnGrp.add(_mdbTransContainerBtn);
            mdbTransBtnGrp.add(_mdbTransBeanBtn);

            _mdbAckLabel = new JLabel(EJBArb.getString(529));
            _mdbAckAutoBtn = new JRadioButton();
            _mdbAckDupsOkBtn = new JRadioButton();
            ButtonGroup mdbAckBtnGrp = new ButtonGroup();
            mdbAckBtnGrp.add(_mdbAckAutoBtn);
            mdbAckBtnGrp.add(_mdbAckDupsOkBtn);

            _mdbMessagingTypeLabel = new JLabel();
            _mdbMessagingTypeCombo = new JComboBox();
            // Editable so the user can type a listener type not in the list; onExit reads the
            // editor text for that reason.
            _mdbMessagingTypeCombo.setEditable(true);
            _mdbMessagingTypeCombo.addItem("javax.jms.MessageListener");
            _mdbMessagingTypeCombo.setSelectedIndex(0);
          ResourceUtils.resButton(_mdbAckAutoBtn, EJBArb.getString(530));
          ResourceUtils.resButton(_mdbAckDupsOkBtn, EJBArb.getString(531));

          ResourceUtils.resButton(_mdbTransContainerBtn, EJBArb.getString(539));
          ResourceUtils.resButton(_mdbTransBeanBtn, EJBArb.getString(540));

          // The label mnemonic targets the combo's editor component so focus lands in the text
          // entry.
          ResourceUtils.resLabel(_mdbMessagingTypeLabel,
                                 _mdbMessagingTypeCombo.getEditor().getEditorComponent(),
                                 EJBArb.getString(532));

            // Any acknowledge mode other than "Auto-acknowledge" selects the dups-ok button.
            if ("Auto-acknowledge".equals(_newEjbState.getMessageAcknowledgeMode())) {
                _mdbAckAutoBtn.setSelected(true);
            }
            else {
                _mdbAckDupsOkBtn.setSelected(true);
            }

            if ("Container".equals(_newEjbState.getMessageTransactionType())) {
                _mdbTransContainerBtn.setSelected(true);
            }
            else {
                _mdbTransBeanBtn.setSelected(true);
            }

            // Only the transaction buttons get listeners, since they alone change which controls
            // are enabled.
            _mdbTransContainerBtn.addActionListener(this);
            _mdbTransBeanBtn.addActionListener(this);

            String messagingType = _newEjbState.getMessagingType();
            // A saved type already in the list is reselected; an unknown one is appended and
            // selected. Null or empty keeps the first entry.
            if (ModelUtil.hasLength(messagingType)) {
                int index = ((DefaultComboBoxModel)_mdbMessagingTypeCombo.getModel()).
                  getIndexOf(messagingType);
                if (index >= 0) {
                    _mdbMessagingTypeCombo.setSelectedIndex(index);
                } else {
                    _mdbMessagingTypeCombo.addItem(messagingType);
                    _mdbMessagingTypeCombo.setSelectedItem(messagingType);
                }
            }
        }

        String ejbVersionNumber = "";
        switch (_ejbVersionId) {
            case 2 :
                ejbVersionNumber = "2.0";
                break;
            case 3 :
                ejbVersionNumber = "2.1";
                break;
            case 4 :
                ejbVersionNumber = "3.0";
                break;
            default :
        }

        _ejbPanel.setBorder(BorderFactory.createTitledBorder
                (EJBArb.format(535, ejbVersionNumber)));
        _ejbPanel.add(_mdbTransLabel,
                      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                             GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));


        _ejbPanel.add(_mdbTransContainerBtn,
                      new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                             GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                             new Insets(5, 5, 5, 0), 0, 0));

        _ejbPanel.add(_mdbTransBeanBtn,
                      new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
                                             GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                             new Insets(5, 5, 5, 0), 0, 0));

        // Acknowledge mode is offered only for version id 2; later versions use the messaging type
        // instead.
        if (_ejbVersionId == 2) {
            _ejbPanel.add(_mdbAckLabel,
                          new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                 GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

            _ejbPanel.add(_mdbAckAutoBtn,
                          new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                                 new Insets(5, 5, 5, 0), 0, 0));

            _ejbPanel.add(_mdbAckDupsOkBtn,
                          new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0,
                                                 GridBagConstraints.WEST, GridBagConstraints.BOTH,
                                                 new Insets(5, 5, 5, 0), 0, 0));

            // Initial enabled state matches enableAckMode: acknowledge choices only under
            // bean-managed transactions.
            _mdbAckLabel.setEnabled(_mdbTransBeanBtn.isSelected());
            _mdbAckAutoBtn.setEnabled(_mdbTransBeanBtn.isSelected());
            _mdbAckDupsOkBtn.setEnabled(_mdbTransBeanBtn.isSelected());

        }
        else {
            // Messaging type label and combo share row 1, the combo spanning the two button
            // columns.
            _ejbPanel.add(_mdbMessagingTypeLabel,
                          new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                 GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                 new Insets(5, 5, 5, 0), 0, 0));
            _ejbPanel.add(_mdbMessagingTypeCombo,
                          new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0,
                                                 GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                 new Insets(5, 5, 5, 0), 0, 0));
            if (_ejbVersionId == 3) {
                _ejbPanel.add(_timedObjectCheck,
                            new GridBagConstraints(0, 2, 3, 1, 1.0, 0.0,
                                                   GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                   new Insets(5, 5, 5, 0), 0, 0));
            }
        }
    }


    /**
     * Runs every time the page is shown: stores the context, builds the outer layout and name
     * listener only the first time, then rebuilds the inner panel if the type or version changed
     * and focuses the name field.
     */
    public void onEntry(TraversableContext tc) {
        _tc = tc;
        // Clears the wizard's must-finish flag on each entry to this page.
        _newEjbWiz._wizImpl.setMustFinish(false);
        if (!_initialized) {
            try {
                // A failure while building the layout is printed and ignored, so entry continues
                // with whatever was added.
                jbInit();
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // The name field is filled from the state only once, so text typed earlier is kept
            // when the page is re-entered.
            ejbNameField.setText(_newEjbState.getEjbName());            
            // keyTyped does not fire for Delete, so keyPressed checks for it separately; either
            // marks the name as edited.
            ejbNameField.addKeyListener(new KeyAdapter() {
                public void keyTyped(KeyEvent e) {
                    ejbNameModified = true;
                }
    
                public void keyPressed(KeyEvent e) {
                    // DEL key is not handled by keyTyped
                    if (e.getKeyCode() == KeyEvent.VK_DELETE)
                        ejbNameModified = true;
                }
            });
            _initialized = true;
        }
        maybeUpdateEjbPanel();
        ejbNameField.requestFocus();
    }


    /**
     * Validates the name first and throws TraversalException to keep the user on the page; only
     * after both checks pass are the name and type-specific choices written into the state and
     * context.
     */
    public void onExit(TraversableContext tc) throws TraversalException {
        if (!_initialized)
          return;

        _tc = tc;
        // Surrounding spaces are trimmed, so "  Foo " is checked and stored as "Foo".
        String newVal = ejbNameField.getText().trim();
        // A blank name restores the saved name in the field, refocuses it and blocks leaving the
        // page.
        if (!ModelUtil.hasLength(newVal)) {
            ejbNameField.setText(_newEjbState.getEjbName());
            ejbNameField.requestFocus();
            throw new TraversalException(EJBArb.getString(536));
        }

        // An invalid name is left in the field for correction, and the error message includes the
        // rejected text.
        if (!EjbUtils.isValidEjbName(newVal)) {
            ejbNameField.requestFocus();
            throw new TraversalException(EJBArb.format(541, newVal));
        }
        
        // An untouched field leaves the state's name as it was, even if its text differs.
        if (ejbNameModified)
            _newEjbState.setEjbName(newVal);

        // Switches on the state's current type, which matches the wired controls because the panel
        // was rebuilt for it on entry.
        switch (_newEjbState.getEjbType()) {
        case 1:
            if (_sessTypeStatelessBtn.isSelected()) {
                _newEjbState.setSessionType("Stateless");
            }
            else {
                _newEjbState.setSessionType("Stateful");
            }

            if (_sessTransContainerBtn.isSelected()) {
                _newEjbState.setSessionTransactionType("Container");
            }
            else {
                _newEjbState.setSessionTransactionType("Bean");
            }

            // Facade and generics choices go into the codegen options of the context, while type,
            // transaction and sync go into the state.
            _newEjbState.setSessSync(_sessSyncCheck.isSelected());
            SessionCodegenOptions.setGenSessionFacade(_tc,
                                                      _sessFacadeCheck.isSelected());
            EntityCodegenOptions.setUseGenericCollectionTypes(_tc,
                                                              _useGenericCollTypes.isSelected());
            break;


        case 2:

            // Both entity sub-panels get onExit before the persistence type is read; the 3.0 one
            // only when it is shown.
            _ejbPmPanel.onExit(_tc);
            if (_ejb30CompsEnabled) {
              _ejb30EntityOptionsPanel.onExit(_tc);
            }

            // Bean-managed persistence clears the persistence manager to null; container-managed
            // takes it from the sub-panel.
            if (_entPersistContainerBtn.isSelected()) {
                _newEjbState.setEntityPersistenceType("Container");
                _newEjbState.setPersistenceManager(_ejbPmPanel.getPersistenceManager());
            }
            else {
                _newEjbState.setEntityPersistenceType("Bean");
                _newEjbState.setPersistenceManager(null);
            }
            break;

        case 4:
            if (_mdbTransContainerBtn.isSelected()) {
                _newEjbState.setMessageTransactionType("Container");
            }
            else {
                _newEjbState.setMessageTransactionType("Bean");
            }

            // The acknowledge mode is always written, even for versions where its buttons were not
            // shown, using the buttons' current selection.
            if (_mdbAckAutoBtn.isSelected()) {
                _newEjbState.setMessageAcknowledgeMode("Auto-acknowledge");
            }
            else {
                _newEjbState.setMessageAcknowledgeMode("Dups-ok-acknowledge");
            }

            // Reads the editor's text rather than the selected item so a typed value is captured;
            // empty text is stored as null, otherwise it is trimmed.
            String messagingType = (String)_mdbMessagingTypeCombo.getEditor().getItem();
            if (ModelUtil.hasLength(messagingType))
                messagingType = messagingType.trim();
            else
                messagingType = null;
            _newEjbState.setMessagingType(messagingType);
            break;

        }
        // Stored for every bean type, though the box is shown only for version id 3 and is cleared
        // and disabled for stateful sessions.
        _newEjbState.setTimedObject(_timedObjectCheck.isSelected());
    }

    /**
     * Directs initial focus to the name field, matching the requestFocus call made in onEntry.
     */
    public Component getInitialFocus() {
        return ejbNameField;
    }

    
}
