package oracle.jdevimpl.todo;

/**
 * A combo-box entry that shows a translated text and stands for a fixed id (a column or an
 * operand of a task filter).
 */
final class TranslateableComboBoxItem
{
  TranslateableComboBoxItem(String text, int id)
  {
    _text = text;
    _id = id;
  }

  int getId()
  {
    return _id;
  }

  public String toString()
  {
    return _text;
  }

  private final String _text;
  private final int _id;
}
