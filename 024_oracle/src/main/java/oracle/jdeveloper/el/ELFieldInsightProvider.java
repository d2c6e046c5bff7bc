/*
 * Supplies completion popups for EL expressions typed into a text field, driven by the text to the
 * left of the caret. handlesInsight decides whether any variables or properties exist at the
 * caret, and getInsightData builds the sorted list of items to show. completeInsight writes the
 * chosen item back into the document. ELManager resolves top-level variables or the properties of
 * a partial expression, and startOfTag and getEndOfTag find the alphanumeric word the caret sits
 * in. The constructor fixes the context, location, EL flavour and body-editing mode, and no field
 * changes after that.
 */
package oracle.jdeveloper.el;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.ListCellRenderer;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import oracle.ide.Context;
import oracle.ide.model.Displayable;
import oracle.javatools.controls.completionfield.FieldInsightProvider;
import oracle.javatools.editor.insight.ListDataItemCellRenderer;
import oracle.jdevimpl.jsp.tags.insight.TagItem;

final class ELFieldInsightProvider implements FieldInsightProvider {

  private final Context m_Context;
  private final Object m_Location;
  private final ELType m_ELType;
  private final boolean m_EditingBodyOfExpression;
  private final String m_StartDelim;

  public ELFieldInsightProvider(final Context aContext,
                                final Object aLocation, final ELType aELType, final boolean aEditingBodyOfExpression) {
    super();
    m_Context = aContext;
    m_Location = aLocation;
    m_ELType = aELType;
    m_EditingBodyOfExpression = aEditingBodyOfExpression;
    // JSP expressions open with "${" and every other ELType with "#{"; later code skips exactly
    // two characters after a found delimiter.
    m_StartDelim = (aELType == ELType.JSP) ? "${" : "#{";
  }

  public ListCellRenderer getCellRenderer() {
    return new ListDataItemCellRenderer();
  }

  /**
   * Looks only at the text from the start of the document up to the caret. If reading it fails,
   * the prefix stays empty, so only body-editing mode can still offer variables.
   */
  public boolean handlesInsight(Document doc, int pos) {
    Set vars = null;
    String prefix = "";
    try {
      prefix = doc.getText(0, pos);
    } catch (BadLocationException e) {
      e.printStackTrace();
    }

    if (prefix.equals(m_StartDelim)) {
      vars = ELManager.getELManager().getVariables(m_Context, m_Location, m_ELType);
    } else if (prefix.startsWith(m_StartDelim)) {
      // The substring drops the two-character delimiter and the last typed character: "${bean."
      // tokenizes "bean". A prefix that is exactly the delimiter was handled by the branch above,
      // so this substring always has a valid range.
      List tokens =
        ELManager.getELManager().tokenizeExpression(prefix.substring(2, prefix.length() - 1));
      vars =
          ELManager.getELManager().getProperties(m_Context, m_Location, m_ELType, tokens);
    } else if (m_EditingBodyOfExpression) {
      // In body mode there is no delimiter, so an empty field lists top-level variables and any
      // other text is treated as a property path.
      if (prefix.length() != 0) {
        List tokens = ELManager.getELManager().tokenizeExpression(prefix);
        vars =
            ELManager.getELManager().getProperties(m_Context, m_Location, m_ELType, tokens);
      } else {
        vars = ELManager.getELManager().getVariables(m_Context, m_Location, m_ELType);
      }
    }
    return ((vars != null) && !vars.isEmpty());
  }
  
  private String getCurrentString(Document doc, int pos)
  {
    try
      {
        
        int start = startOfTag(doc.getText(0, doc.getLength()), pos);
        return doc.getText(start, pos - start);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    
    return "";

  }

  public Object[] getInsightData(Document doc, int pos)
  {
    // Compares names character by character and puts the shorter name first when one is a prefix
    // of the other, which orders the items lexicographically by name. It casts both items to
    // TagItem, so it only works on the list built below.
    Comparator itemComparator = new Comparator() {
      public int compare(Object o1,
                         Object o2)
      {
        TagItem it1 = (TagItem)o1;
        TagItem it2 = (TagItem)o2;
        String s1 = it1.getName();
        String s2 = it2.getName();
        int n1 = s1.length();
        int n2 = s2.length();
        int min = Math.min(n1, n2);
        for (int i = 0; i < min; i++)
          {
            char c1 = s1.charAt(i);
            char c2 = s2.charAt(i);
            if (c1 != c2)
              {
                return c1 - c2;
              }
          }
        return n1 - n2;
      }
    };

    String tag = "";
    try
     {
       
       int start = startOfTag(doc.getText(0, doc.getLength()), pos);
       
      // The character just before the current word decides what to list. A word at offset 0 leaves
      // the tag empty, so only body-editing mode can still fill the list.
      if (start > 0)
        {
          tag = doc.getText(start - 1, 1);
        }
     }
     catch (Exception e)
       {
         e.printStackTrace();
       }
    Set vars = null;
    if (tag.equals("{")) {
      vars = ELManager.getELManager().getVariables(m_Context, m_Location, m_ELType);
    } else if (tag.equals(".") || tag.equals("[")) {
        String elVar = getElExpression(doc, pos);
        if (elVar != null) {
          vars = ELManager.getELManager().getProperties(m_Context, m_Location, m_ELType, elVar);
        }
    } else if (m_EditingBodyOfExpression) {      
        vars = ELManager.getELManager().getVariables(m_Context, m_Location, m_ELType);
    }
    
    if (vars != null) {  
      ArrayList retItems = new ArrayList();
      Iterator it = vars.iterator();
      String currentValue = getCurrentString(doc, pos);
      while (it.hasNext()) {
        Object varObject = it.next();
        if (varObject instanceof Displayable) {
          Displayable resource = ((Displayable)varObject);
          TagItem attr =
             new TagItem(resource.getShortLabel(), resource.getShortLabel(), resource.getIcon());
          // Keeps only the items whose display text starts with the typed word, ignoring case.
          // Items that are not Displayable must be Strings, or the cast below throws.
          if (attr.getDisplayText().toLowerCase().startsWith(currentValue.toLowerCase())) {
            retItems.add(attr);
          }
        } else {
          String var = (String)varObject;
          TagItem attr = new TagItem(var, var, null);
          if ((attr.getDisplayText()).toLowerCase().startsWith(currentValue.toLowerCase())) {
            retItems.add(attr);
          }
        }
      }
      // nothing matches the typed prefix: offer every item
      if (retItems.size() == 0) {
        Iterator it2 = vars.iterator();
        while (it2.hasNext()) {
          Object varObject = it2.next();
          if (varObject instanceof Displayable) {
            Displayable resource = ((Displayable)varObject);
            TagItem attr =
               new TagItem(resource.getShortLabel(), resource.getShortLabel(), resource.getIcon());
            retItems.add(attr);
          } else {
            String var = (String)varObject;
            TagItem attr = new TagItem(var, var, null);
            retItems.add(attr);
          }
        }
      }
      
      // The result is null when no set was found or the set was empty.
      if(retItems.size() > 0) {
        Collections.sort(retItems, itemComparator);
        return (TagItem[])retItems.toArray(new TagItem[retItems.size()]);
      }
    }
      return null;
    }
    

    /**
     * Replaces the whole word around the caret, including any '/' characters after it, with the
     * chosen value. Any failure is swallowed, so the document may stay unchanged.
     */
    public void completeInsight(Document doc, int pos, Object insightObject) {
      TagItem taget = (TagItem)insightObject;
      String completion = taget.getValue();

      try {
        int start = startOfTag(doc.getText(0, doc.getLength()), pos);
        int end = getEndOfTag(doc.getText(0, doc.getLength()), pos);

        StringTokenizer tkn = new StringTokenizer(completion, ".");
        int count = tkn.countTokens();

        // A value without dots, or a word starting at offset 0 or 1, replaces the word as it is.
        if (count <= 1 || start <= 1) {
          // plain replacement of the current word
          doc.remove(start, end - start);
          doc.insertString(start, completion, null);
        } else {
          String prevChar = doc.getText(start - 1, 1);

          // A dotted value that follows a dot is put in brackets and replaces the dot as well:
          // with the caret after "#{x.ab", choosing "a.b" gives "#{x[a.b]".
          if (prevChar.equals(".")) {
            doc.remove(start - 1, end - start + 1);
            doc.insertString(start - 1, "[" + completion + "]", null);
          } else {
            doc.remove(start, end - start);
            doc.insertString(start, completion, null);
          }
        }
      } catch (Exception e) {
      }
    }

    /**
     * Characters that open the insight popup; '{' only counts when not
     * editing the body of an expression.
     * */
    public boolean isAutoPopupChar(char c) {
      return (m_EditingBodyOfExpression ? (c == '.' || c == '[') : (c == '{' || c == '.' || c == '['));
    }

    /**
     * Returns the text before the current word, cut after the first delimiter, or the whole text
     * in body mode. Otherwise, or on failure, it returns null, and no properties are looked up.
     */
    private String getElExpression(Document doc, int pos) {
      String text = null;
      try {
        int start = startOfTag(doc.getText(0, doc.getLength()), pos);
        text = doc.getText(0, start);

        int index = text.indexOf(m_StartDelim);
        if (index != -1) {
          return text.substring(index + 2);
        }

        if (m_EditingBodyOfExpression) {
          return text;
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      
    
      return null;
    }            
    
    /**
     * Walks back over letters and digits and returns the index of the word's first character. For
     * "#{ab" with the caret at 4 it returns 2. If the character before the caret is not a letter
     * or digit, the caret itself is returned.
     */
    private int startOfTag(String textBuffer, int caretPosition)
    {
      int start = caretPosition-1;

      while(start >= 0) {
        char ch = textBuffer.charAt(start);

        if(!Character.isLetter(ch) && !Character.isDigit(ch)) {
          break;
        }
        --start;
      }
      
      return start + 1 ;     
    }
          
    
    /**
     * Scans forward from the caret over letters, digits and '/', and returns the first index past
     * the word, at most the text length.
     */
    private int getEndOfTag(String textBuffer, int caretPosition) {
      int end = caretPosition;

      int len = textBuffer.length();

      while(end < len ) {
        char ch = textBuffer.charAt(end);

        if (!Character.isLetter(ch) && (ch != '/') && !Character.isDigit(ch)) {
          break;
        }
        ++end;
      }
      return end;
    }
}
