package oracle.jdevimpl.jsp.tags.insight;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.javatools.editor.insight.ListDataItem;
import oracle.jdeveloper.jsp.tags.insight.TagEditor;
import oracle.jdeveloper.jsp.tags.insight.WebTags;

/**
 * One entry of the tag insight list: the name shown, the text completing it inserts (null inserts
 * the name) and its icon. The four-argument form also names the kind of entry (the closing
 * entries of a tag are of kind "//").
 */
public class TagItem
  extends ListDataItem
{
  private final String _name;
  private final String _value;
  private final Icon _icon;
  private final String _kind;

  public TagItem(String name, String value, Icon icon)
  {
    this(name, value, icon, null);
  }

  public TagItem(String name, String value, Icon icon, String kind)
  {
    _name = name;
    _value = value;
    _icon = icon;
    _kind = kind;
  }

  public String getName()
  {
    return _name;
  }

  /** The text inserted when the item is chosen. */
  public String getValue()
  {
    return _value;
  }

  public Icon getIcon()
  {
    return _icon;
  }

  /**
   * The editor that supplies the inserted text: none for a plain item, whose value is inserted.
   */
  public TagEditor getTagEditor()
  {
    return null;
  }

  /** The context a tag editor is shown in (a plain item has no editor, so none). */
  public Context getContext()
  {
    return null;
  }

  /** The page's tags a tag editor is shown with (a plain item has no editor, so none). */
  public WebTags getWebTags()
  {
    return null;
  }

  /** How many characters the caret moves back after the value was inserted. */
  public int getCaretPosBack()
  {
    return 0;
  }
}
