// Stand-in for the IDE's code editor: the styled fragments a block renderer produces (offset ranges of the text, each with a style name).
package oracle.javatools.editor.language;

import java.util.ArrayList;
import java.util.List;

public class StyledFragmentsList
{
  private final List<Object[]> fragments = new ArrayList<Object[]>();

  public void addStyledFragment(int startOffset, int endOffset, String styleName)
  {
    if (endOffset > startOffset)
      fragments.add(new Object[] { startOffset, endOffset, styleName });
  }

  public int size()
  {
    return fragments.size();
  }

  public int getStartOffset(int index)
  {
    return (Integer) fragments.get(index)[0];
  }

  public int getEndOffset(int index)
  {
    return (Integer) fragments.get(index)[1];
  }

  public String getStyleName(int index)
  {
    return (String) fragments.get(index)[2];
  }
}
