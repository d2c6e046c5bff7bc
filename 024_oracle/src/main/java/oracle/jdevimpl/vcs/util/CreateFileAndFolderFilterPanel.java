package oracle.jdevimpl.vcs.util;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.net.URLFilter;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.vcs.util.res.UtilArb;

/**
 * Create Filter page for a filter over files and folders alike: only its wildcard pattern is
 * asked for; the description is the pattern's ("Files and folders matching '*.bak'").
 */
public class CreateFileAndFolderFilterPanel extends CreateFilterPanel
{
  final JTextField _filter = new JTextField(20);

  public CreateFileAndFolderFilterPanel()
  {
    super();
    setLayout(new BorderLayout(8, 0));
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, _filter, UtilArb.getString(UtilArb.CREATE_FILTER_FILTER));
    add(label, BorderLayout.WEST);
    add(_filter, BorderLayout.CENTER);
    _filter.getDocument().addDocumentListener(new CreateFileAndFolderFilterPanelDocumentListener(this));
  }

  /** A pattern is needed. */
  public boolean isComplete()
  {
    return _filter.getText().trim().length() > 0;
  }

  protected URLFilter createFilter()
  {
    String pattern = _filter.getText().trim();
    return new PatternURLFilter(pattern, PatternURLFilter.FILES_AND_FOLDERS,
                                UtilArb.format(UtilArb.CREATE_FILTER_DESC_BOTH, pattern));
  }
}
