/*
 * Panel that edits a Swing Border: a list on the left picks one of five border kinds, and a card
 * panel on the right shows the options for that kind. setValue loads an existing border into the
 * controls and selects its kind, and through the list listener that selection flips to the
 * matching card. getValue reads the selection and the controls back into a new Border from
 * BorderFactory, and vetoableChange publishes that border to registered property change listeners.
 * Etched borders have no card of their own and reuse the bevel card's raised/lowered buttons, so
 * the two kinds share that state.
 */
package oracle.jdevimpl.inspector.extension;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.VetoableChangeListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.ide.controls.JavaColorChooserPane;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.layout.GridBagConstraints2;

final class BorderCustomEditor
  extends JPanel
  implements VetoableChangeListener, ListSelectionListener {

  /**
   * Each string is both a list entry and, except for ETCHED, the CardLayout name of its options
   * card, so getValue, setValue and valueChanged all match on these exact values.
   */
  private static final String BEVEL = "BevelBorder";
  private static final String EMPTY = "EmptyBorder";
  private static final String ETCHED = "EtchedBorder";
  private static final String LINE = "LineBorder";
  private static final String TITLED = "TitledBorder";

  /**
   * Holds the listeners that vetoableChange notifies; it is created in initFields with this panel
   * as the event source.
   */
  private PropertyChangeSupport support;
  private JSplitPane mainPane;
  private BorderLayout mainLayout;

  private JScrollPane borderScroll;
  private JList borderList;
  private DefaultListModel borderModel;

  private JScrollPane optionsScroll;
  private JPanel optionsPanel;
  private CardLayout optionsLayout;

  private JPanel bevelPanel;
  private GridBagLayout bevelLayout;
  private ButtonGroup bevelGroup;
  private JRadioButton raisedRadio;
  private JRadioButton loweredRadio;

  private JPanel emptyPanel;
  private GridBagLayout emptyLayout;
  private JLabel topLabel;
  private JLabel leftLabel;
  private JLabel bottomLabel;
  private JLabel rightLabel;
  private NumericSpinBox topSpin;
  private NumericSpinBox leftSpin;
  private NumericSpinBox bottomSpin;
  private NumericSpinBox rightSpin;

  private JPanel linePanel;
  private GridBagLayout lineLayout;
  private JavaColorChooserPane colorPane;
  private JLabel thicknessLabel;
  private NumericSpinBox thicknessSpin;

  private JPanel titledPanel;
  private GridBagLayout titiledLayout;
  private JLabel titleLabel;
  private JTextField titleField;

  /**
   * Creates every field, and must run before jbInit, which wires these objects together and would
   * hit null otherwise. All five spins share the upper argument Integer.MAX_VALUE - 1, but the
   * thickness spin's lower argument is 1 where the margin spins use 0.
   */
  void initFields() {

    support = new PropertyChangeSupport(this);
    mainPane = new JSplitPane();
    mainLayout = new BorderLayout();

    borderScroll = new JScrollPane();
    borderList = new JList<>();
    borderModel = new DefaultListModel();

    optionsScroll = new JScrollPane();
    optionsPanel = new JPanel();
    optionsLayout = new CardLayout();

    bevelPanel = new JPanel();
    bevelLayout = new GridBagLayout();
    bevelGroup = new ButtonGroup();
    raisedRadio = new JRadioButton();
    loweredRadio = new JRadioButton();

    emptyPanel = new JPanel();
    emptyLayout = new GridBagLayout();
    topLabel = new JLabel();
    leftLabel = new JLabel();
    bottomLabel = new JLabel();
    rightLabel = new JLabel();
    topSpin = new NumericSpinBox(0, Integer.MAX_VALUE - 1);
    leftSpin = new NumericSpinBox(0, Integer.MAX_VALUE - 1);
    bottomSpin = new NumericSpinBox(0, Integer.MAX_VALUE - 1);
    rightSpin = new NumericSpinBox(0, Integer.MAX_VALUE - 1);

    linePanel = new JPanel();
    lineLayout = new GridBagLayout();
    colorPane = new JavaColorChooserPane(java.awt.Color.black);
    thicknessLabel = new JLabel();
    thicknessSpin = new NumericSpinBox(1, Integer.MAX_VALUE - 1);

    titledPanel = new JPanel();
    titiledLayout = new GridBagLayout();
    titleLabel = new JLabel();
    titleField = new JTextField();
  }

  /**
   * Builds and lays out the controls, then registers the help topic; an exception from either step
   * is only printed, which can leave a panel that is partly assembled.
   */
  public BorderCustomEditor() {

    initFields();

    try {
      jbInit();

      HelpSystem helpSys = HelpSystem.getHelpSystem();
      helpSys.registerTopic(this, "f1_guipropedborder_html");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // The order of these entries is the order shown in the list; single selection keeps
    // getSelectedValue to one kind.
    borderModel.addElement(BEVEL);
    borderModel.addElement(EMPTY);
    borderModel.addElement(ETCHED);
    borderModel.addElement(LINE);
    borderModel.addElement(TITLED);
    borderList.setModel(borderModel);
    borderList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    // Grouping makes the two radios mutually exclusive, so raisedRadio.isSelected alone tells
    // raised from lowered; with neither chosen, getValue treats the border as lowered.
    bevelGroup.add(raisedRadio);
    bevelGroup.add(loweredRadio);

    // Label texts come from numbered resource entries, and each label is passed together with the
    // control it describes.
    ResourceUtils.resButton(raisedRadio,  Res.getString(16));
    ResourceUtils.resButton(loweredRadio, Res.getString(17));
    ResourceUtils.resLabel(topLabel,    topSpin,    Res.getString(6));
    ResourceUtils.resLabel(leftLabel,   leftSpin,   Res.getString(7));
    ResourceUtils.resLabel(bottomLabel, bottomSpin, Res.getString(8));
    ResourceUtils.resLabel(rightLabel,  rightSpin,  Res.getString(9));
    ResourceUtils.resLabel(thicknessLabel, thicknessSpin, Res.getString(11));
    ResourceUtils.resLabel(titleLabel,  titleField, Res.getString(12));

    bevelPanel.setLayout(bevelLayout);
    // The weightx on the first radio and the weighty on the second push spare space to the right
    // and below, keeping both buttons at the top left.
    bevelPanel.add(raisedRadio,
      new GridBagConstraints2(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints2.NORTHWEST,
      GridBagConstraints2.NONE, new Insets(5, 5, 5, 5), 0, 0));
    bevelPanel.add(loweredRadio,
      new GridBagConstraints2(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints2.NORTHWEST,
      GridBagConstraints2.NONE, new Insets(0, 5, 5, 5), 0, 0));

    emptyPanel.setLayout(emptyLayout);
    // Labels fill column 0 and spins fill column 1, one row per side; the weighty on the last
    // label and the weightx on the last spin send leftover space below and to the right.
    emptyPanel.add(topLabel,
      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
      GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    emptyPanel.add(leftLabel,
      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
      GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
    emptyPanel.add(bottomLabel,
      new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
      GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
    emptyPanel.add(rightLabel,
      new GridBagConstraints2(0, 3, 1, 1, 0.0, 1.0, GridBagConstraints2.NORTH,
      GridBagConstraints2.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
    emptyPanel.add(topSpin,
      new GridBagConstraints2(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints2.WEST,
      GridBagConstraints2.NONE, new Insets(5, 0, 5, 5), 0, 0));
    emptyPanel.add(leftSpin,
      new GridBagConstraints2(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints2.WEST,
      GridBagConstraints2.NONE, new Insets(0, 0, 5, 5), 0, 0));
    emptyPanel.add(bottomSpin,
      new GridBagConstraints2(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints2.WEST,
      GridBagConstraints2.NONE, new Insets(0, 0, 5, 5), 0, 0));
    emptyPanel.add(rightSpin,
      new GridBagConstraints2(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints2.NORTHWEST,
      GridBagConstraints2.NONE, new Insets(0, 0, 5, 5), 0, 0));

    linePanel.setLayout(lineLayout);
    // colorPane is added first but sits in row 1, under the thickness row; it spans both columns
    // and takes all the spare space.
    linePanel.add(colorPane,
      new GridBagConstraints2(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints2.WEST,
      GridBagConstraints2.NONE, new Insets(0, 5, 5, 5), 0, 0));
    linePanel.add(thicknessLabel,
      new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints2.CENTER,
      GridBagConstraints2.NONE, new Insets(5, 5, 5, 5), 0, 0));
    linePanel.add(thicknessSpin,
      new GridBagConstraints2(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints2.WEST,
      GridBagConstraints2.NONE, new Insets(5, 0, 5, 5), 0, 0));

    titledPanel.setLayout(titiledLayout);
    titledPanel.add(titleLabel,
      new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints2.NORTH,
      GridBagConstraints2.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the text field runs to the end of
    // its row and absorbs the spare width.
    titledPanel.add(titleField,
      new GridBagConstraints2(1, 0, 0, 1, 1.0, 1.0, GridBagConstraints2.NORTH,
      GridBagConstraints2.HORIZONTAL, new Insets(5, 0, 5, 5), 0, 0));

    // Each card is registered under its kind's name; there is no ETCHED card, which valueChanged
    // handles.
    optionsPanel.setLayout(optionsLayout);
    optionsPanel.add(bevelPanel, BEVEL);
    optionsPanel.add(emptyPanel, EMPTY);
    optionsPanel.add(linePanel,  LINE);
    optionsPanel.add(titledPanel, TITLED);

    borderScroll.getViewport().add(borderList);
    optionsScroll.getViewport().add(optionsPanel);
    // The strings "left" and "right" are the values of JSplitPane.LEFT and JSplitPane.RIGHT.
    mainPane.add(borderScroll, "left");
    mainPane.add(optionsScroll, "right");
    setLayout(mainLayout);
    add(mainPane, BorderLayout.CENTER);
    // Registered last, once every card exists, so each selection change finds a card to show.
    borderList.addListSelectionListener(this);
  }

  /**
   * Builds a new Border from the selected kind and the current controls, and returns null when no
   * kind is selected. Example: EMPTY with spins reading 1, 2, 3, 4 gives createEmptyBorder(1, 2,
   * 3, 4), taken as top, left, bottom, right.
   */
  public Border getValue() {
    Border border = null;
    String type = (String) borderList.getSelectedValue();

    if (BEVEL.equals(type)) {
      boolean raised = raisedRadio.isSelected();

      border = BorderFactory.createBevelBorder(raised ? BevelBorder.RAISED : BevelBorder.LOWERED);
    } else if (EMPTY.equals(type)) {
      border = BorderFactory.createEmptyBorder(topSpin.getIntValue(), leftSpin.getIntValue(), bottomSpin.getIntValue(), rightSpin.getIntValue());
    } else if (ETCHED.equals(type)) {
      // Etched reads the same radio button as bevel because both kinds share one card.
      boolean raised = raisedRadio.isSelected();

      border = BorderFactory.createEtchedBorder(raised ? EtchedBorder.RAISED : EtchedBorder.LOWERED);
    } else if (LINE.equals(type)) {
      Color color = colorPane.getColor();
      int thickness = thicknessSpin.getIntValue();

      border = BorderFactory.createLineBorder(color, thickness);
    } else if (TITLED.equals(type)) {
      border = BorderFactory.createTitledBorder(titleField.getText());
    }

    return border;
  }

  /**
   * Copies a border's settings into the controls, then selects its kind, which fires valueChanged
   * to show the card. A null value or any other Border type changes nothing, so the previous
   * selection and controls stay. A MatteBorder extends EmptyBorder, so it takes the EMPTY branch
   * and only its insets are loaded.
   */
  public void setValue(Object value) {
    if (value instanceof BevelBorder) {
      if (((BevelBorder) value).getBevelType() == BevelBorder.RAISED) {
        raisedRadio.setSelected(true);
      } else {
        loweredRadio.setSelected(true);
      }
      // The true argument scrolls the list so the chosen entry is visible.
      borderList.setSelectedValue(BEVEL, true);
    } else if (value instanceof EmptyBorder) {
      Insets insets = ((EmptyBorder) value).getBorderInsets();

      topSpin.setIntValue(insets.top);
      leftSpin.setIntValue(insets.left);
      bottomSpin.setIntValue(insets.bottom);
      rightSpin.setIntValue(insets.right);
      borderList.setSelectedValue(EMPTY, true);
    } else if (value instanceof EtchedBorder) {
      if (((EtchedBorder) value).getEtchType() == EtchedBorder.RAISED) {
        raisedRadio.setSelected(true);
      } else {
        loweredRadio.setSelected(true);
      }
      borderList.setSelectedValue(ETCHED, true);
    } else if (value instanceof LineBorder) {
      colorPane.setColor(((LineBorder) value).getLineColor());
      thicknessSpin.setIntValue(((LineBorder) value).getThickness());
      borderList.setSelectedValue(LINE, true);
    } else if (value instanceof TitledBorder) {
      titleField.setText(((TitledBorder) value).getTitle());
      borderList.setSelectedValue(TITLED, true);
    }
  }

  /**
   * Runs on every list selection change and flips the options card to the selected kind.
   */
  public void valueChanged(ListSelectionEvent e) {
    String item = (String) borderList.getSelectedValue();

    // Etched borders share the raised/lowered options of the bevel panel
    if (ETCHED.equals(item)) {
      item = BEVEL;
    }
    optionsLayout.show(optionsPanel, item);
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
    support.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    support.removePropertyChangeListener(l);
  }

  /**
   * Rebuilds the border from the controls and fires it with a null property name and a null old
   * value; because the old value is null, PropertyChangeSupport notifies listeners on every call,
   * even when the border is unchanged or null.
   */
  public void vetoableChange(PropertyChangeEvent e) {
    support.firePropertyChange(null, null, getValue());
  }
}
