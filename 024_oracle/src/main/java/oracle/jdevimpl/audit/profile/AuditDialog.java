package oracle.jdevimpl.audit.profile;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.jdeveloper.audit.service.Profile;
import oracle.jdevimpl.audit.swing.DialogFactory;
import oracle.jdevimpl.audit.util.Cache;
import oracle.jdevimpl.audit.util.FormatBundle;

/**
 * AuditDialog asks the user to make a selection from the various
 * system configured Profile objects, or to edit the Profiles.
 */
public class AuditDialog implements ListDataListener, ActionListener {
  private final String description;
  private JComponent component;
  private ProfileModel model;
  private JButton editButton;
  private String selectionKey;

  private static final FormatBundle bundle =
    new FormatBundle(oracle.jdevimpl.audit.AuditBundle.class);

  /**
   * Constructs an AuditDialog with a description of the action for
   * which the user will make a Profile selection.
   * @param description A String containing the description of the operation
   * for which the profile is being selected.
   */
  public AuditDialog(String description) {
    this.description = description;
    this.selectionKey = "audit.profile.dialog.selection";
  }

  /**
   * Shows the Profile selector.
   * @return The selected Profile if the user clicked <i>OK</i>, else <i>null</i>.
   */
  public Profile show() {
    // getComponent builds the panel only once, so a second call to show reuses the same panel,
    // model and Edit button. It also guarantees editButton is set before the resize listener below
    // reads it.
    final JComponent component = (JComponent)getComponent();
    DialogFactory dialog = new DialogFactory();
    dialog.setTitle(bundle.get("run.audit.title", description));
    dialog.setContent(component);
    dialog.setHelpTopic(bundle.get("run.audit.help"));
    dialog.setResizable(false);
    dialog.addCancelButton(null);

    final JButton ok =
      dialog.addOkButton(new JButton(bundle.get("run.ok.label")));
    dialog.setDefaultButton(ok);

    // Keep the Edit button the same size as the OK button.
    ok.addComponentListener(new ComponentAdapter() {
        // This runs after layout and on every later resize of OK. It copies OK's actual size to
        // the Edit button, then revalidates the panel so the new size is laid out.
        public void componentResized(ComponentEvent event) {
          Dimension size = ok.getSize();
          editButton.setPreferredSize(size);
          editButton.setMaximumSize(size);
          editButton.setMinimumSize(size);
          component.revalidate();
        }
      });

    JButton button = dialog.show();
    // The buttons are compared by identity, so Cancel or any other result returns null.
    if (ok != button) {
      return null;
    }
    
    // The selection returned here is the same one contentsChanged last stored in Cache.
    return (Profile)model.getSelectedItem();
  }

  /**
   * Lays out label, combo box and Edit button in one GridBag row; only the combo box takes extra
   * width (weightx 1). One constraints object is reused, so each field set before an add carries
   * over to later adds: top and bottom insets of 5 apply to all three cells, and the left inset of
   * 12 to the last two.
   */
  protected Component createComponent() {
   this.model = new ProfileModel();
   JLabel label = new JLabel(bundle.get("run.selector.label"));
    // The mnemonic is the first character of the bundle string; an empty string would throw here.
    label.setDisplayedMnemonic(bundle.get("run.selector.mnemonic").charAt(0));
    
    JComboBox comboBox = new ProfileComboBox(this.model);
    label.setLabelFor(comboBox);

    this.editButton = new JButton(bundle.get("run.edit.label"));
    this.editButton.setMnemonic(bundle.get("run.edit.mnemonic").charAt(0));

    JPanel component = new JPanel(new GridBagLayout());
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.anchor = GridBagConstraints.WEST;
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.insets.top = 5;
    constraints.insets.bottom = 5;
    component.add(label, constraints);
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.gridx = 1;
    constraints.weightx = 1;
    constraints.insets.left = 12;
    component.add(comboBox, constraints);
    constraints.fill = GridBagConstraints.NONE;
    constraints.gridx = 2;
    constraints.weightx = 0;
    constraints.insets.left = 12;
    component.add(this.editButton, constraints);
    

    // The listeners are added before setSelectedItem below, so the initial selection also reaches
    // contentsChanged.
    this.model.addListDataListener(this);
    this.editButton.addActionListener(this);

    // get the selected item in the cache
    String selectionName = (String)Cache.get(selectionKey);
    // selectionName is null when nothing is cached yet. The assert expects getProfile to still
    // return a Profile, but it is checked only when assertions are enabled.
    Profile selection = this.model.getProfile(selectionName, "audit-rules");
    assert selection != null;
    this.model.setSelectedItem(selection);
    
    return component;
  }
  
  public Component getComponent() {
    if (this.component == null) {
      this.component = (JComponent) createComponent();
    }
    return this.component;
  }
  
  // ListDataListener implementation
  public void intervalAdded(ListDataEvent event) {
  }

  public void intervalRemoved(ListDataEvent event) {
  }

  // called when the model's selected item is set
  public void contentsChanged(ListDataEvent event) {
    // A selection change arrives with both indices -1; any other range is a change to the list
    // entries and is ignored.
    if (event.getIndex0() != -1 || event.getIndex1() != -1) {
      return; // a content change in the list
    }
    ProfileModel model = (ProfileModel)event.getSource();
    Profile profile = (Profile)model.getSelectedItem();
    if (profile == null) {
      return; // nothing is selected in the combo box
    }
    // Only the profile name is cached, under selectionKey; createComponent reads it back to
    // preselect the profile the next time the panel is built.
    Cache.put(this.selectionKey, profile.getName());
  }

  // ActionListener implementation
  public void actionPerformed(ActionEvent event) {
    // this.component is set here because the Edit button only exists once getComponent has run.
    // The editor shares this.model, so its changes show in the combo box.
    Window window = SwingUtilities.getWindowAncestor(this.component);
    AuditProfilePanel panel = new AuditProfilePanel(this.model);
    panel.show(window);
  }
}
