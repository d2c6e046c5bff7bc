/*
 * Edits the SelectionRule objects of the filters getFilters picks from the context: by default
 * those of a packaging file group, and none for any other group. onEntry loads the rules into a
 * list model and enables Add and Remove only when there are filters. The buttons change the model
 * alone, and onExit copies the whole model back with setRules, so edits reach the filters only
 * when the page is left. Subclasses can override getFilters to point the page at other rules.
 */
package oracle.jdevimpl.deploy.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.common.SelectionRule;
import oracle.jdeveloper.deploy.common.SelectionRules;
import oracle.jdevimpl.deploy.res.CommonArb;

/**
 * The patterns page of a file group's filters: the include and exclude rules in the order they
 * are tried. A new rule goes first, so it decides before the rules already there.
 */
public class SelectionRulesPanel extends DefaultTraversablePanel
{
  /**
   * Holds the SelectionRule objects themselves, which store writes back as they are; the renderer
   * only changes how they are shown.
   */
  private final DefaultListModel _rules = new DefaultListModel();
  private final JList _list = new JList(_rules);
  private final JTextField _pattern = new JTextField(30);
  private final JRadioButton _rbInclude = new JRadioButton();
  private final JRadioButton _rbExclude = new JRadioButton();
  private final JButton _add = new JButton();
  private final JButton _remove = new JButton();

  public SelectionRulesPanel()
  {
    setLayout(new BorderLayout(0, 5));
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, _list, CommonArb.getString(CommonArb.FILTER_PATTERNS_LABEL));
    ResourceUtils.resButton(_rbInclude, CommonArb.getString(CommonArb.SELECTION_RULE_INCLUDE_RADIO_BUTTON));
    ResourceUtils.resButton(_rbExclude, CommonArb.getString(CommonArb.SELECTION_RULE_EXCLUDE_RADIO_BUTTON));
    ResourceUtils.resButton(_add, CommonArb.getString(CommonArb.ADD_BUTTON));
    ResourceUtils.resButton(_remove, CommonArb.getString(CommonArb.REMOVE_BUTTON));
    _rbInclude.setSelected(true);
    add(label, BorderLayout.NORTH);
    add(new JScrollPane(_list), BorderLayout.CENTER);
    _list.setCellRenderer(new javax.swing.DefaultListCellRenderer()
    {
      public java.awt.Component getListCellRendererComponent(JList list, Object value, int index,
                                                             boolean isSelected, boolean focus)
      {
        // Passes the rule's caption instead of the rule, so the default renderer does not fall
        // back to the rule's toString.
        return super.getListCellRendererComponent(list, text((SelectionRule) value), index,
                                                  isSelected, focus);
      }
    });
    ButtonGroup kind = new ButtonGroup();
    kind.add(_rbInclude);
    kind.add(_rbExclude);
    // the type, the labelled pattern and the buttons on rows of their own, so they fit the page's width
    JPanel edit = new JPanel(new BorderLayout(5, 0));
    JPanel type = new JPanel(new FlowLayout(FlowLayout.LEFT));
    type.add(new JLabel(CommonArb.getString(CommonArb.SELECTION_RULE_FILTER_TYPE_PROMPT)));
    type.add(_rbInclude);
    type.add(_rbExclude);
    edit.add(type, BorderLayout.NORTH);
    JLabel patternLabel = new JLabel();
    ResourceUtils.resLabel(patternLabel, _pattern, CommonArb.getString(CommonArb.SELECTION_RULE_PATTERN_LABEL));
    edit.add(patternLabel, BorderLayout.WEST);
    edit.add(_pattern, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
    buttons.add(_add);
    buttons.add(_remove);
    edit.add(buttons, BorderLayout.SOUTH);
    add(edit, BorderLayout.SOUTH);
    _add.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        String pattern = _pattern.getText().trim();
        if (pattern.length() > 0)
        {
          // Include gives type 0 and exclude type 1, the two types text captions. A blank or
          // whitespace-only pattern is ignored and leaves the field as typed; otherwise rules [A,
          // B] plus a new C become [C, A, B] and the field is cleared.
          _rules.add(0, new SelectionRule(_rbInclude.isSelected() ? 0 : 1, pattern));
          _pattern.setText("");
        }
      }
    });
    _remove.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        int index = _list.getSelectedIndex();
        // With no selection the index is -1 and nothing is removed.
        if (index >= 0)
          _rules.remove(index);
      }
    });
    setHelpID("f1_depfgfilters_html");
  }

  public void onEntry(TraversableContext tc)
  {
    load(getFilters(tc));
  }

  public void onExit(TraversableContext tc)
  {
    store(getFilters(tc));
  }

  /** Shows the rules of filters (none, and no editing, when null). */
  protected void load(SelectionRules filters)
  {
    _rules.clear();
    // Null filters show an empty list.
    SelectionRule[] rules = filters != null ? filters.getRules() : new SelectionRule[0];
    for (int i = 0; i < rules.length; i++)
      _rules.addElement(rules[i]);
    // Disabling both buttons for null filters keeps the user from building rules that store would
    // discard.
    _add.setEnabled(filters != null);
    _remove.setEnabled(filters != null);
  }

  /** Puts the rules shown into filters. */
  protected void store(SelectionRules filters)
  {
    // Null filters, as for a group that is not a packaging group, leave nothing to write, so the
    // rules shown are dropped.
    if (filters != null)
    {
      SelectionRule[] rules = new SelectionRule[_rules.size()];
      // copyInto needs an array at least the model's size, which rules has exactly.
      _rules.copyInto(rules);
      filters.setRules(rules);
    }
  }

  /** The filters the page edits: those of the file group it is shown for (null: none). */
  protected SelectionRules getFilters(TraversableContext tc)
  {
    return getGroupFilters(tc);
  }

  /** The filters of the file group the page is shown for; null when the group has none. */
  static SelectionRules getGroupFilters(TraversableContext tc)
  {
    FileGroup group = FileGroupsEditor.getFileGroup(tc);
    // Only a packaging file group yields filters here; any other group, or none, gives null.
    return group instanceof PackagingFileGroup ? ((PackagingFileGroup) group).getFilters() : null;
  }

  static String text(SelectionRule rule)
  {
    // Types 0 and 1 each pick their own message key, formatted with the pattern as argument {0};
    // any other type shows the unknown-rule text without the pattern.
    int key = rule.getType() == 0 ? 8 : rule.getType() == 1 ? 9 : -1;
    return key < 0 ? CommonArb.getString(CommonArb.SELECTION_RULE_UNKNOWN)
                   : MessageFormat.format(CommonArb.getString(key), new Object[] { rule.getPattern() });
  }
}
