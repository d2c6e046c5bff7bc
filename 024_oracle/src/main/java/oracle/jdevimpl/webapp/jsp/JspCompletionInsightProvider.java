package oracle.jdevimpl.webapp.jsp;

import java.util.List;

import oracle.bali.xml.dom.buffer.ParserConfiguration;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.bali.xml.editor.insight.EnumerationValueInsightData;
import oracle.bali.xml.editor.insight.ValueInsightData;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Mutables;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.AbstractInsight;
import oracle.javatools.editor.insight.InsightData;
import oracle.jdeveloper.el.insight.ELCompletionInsightProvider;
import oracle.jdevimpl.webapp.jsp.insight.DirectiveInsightData;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;

/**
 * Completion provider for JSP source. It adds directive-name insight, and Java insight inside
 * scriptlet, declaration and expression elements. Every other location is left to the EL provider.
 */
public class JspCompletionInsightProvider 
  extends ELCompletionInsightProvider
{
  public JspCompletionInsightProvider(XmlContext xmlContext, ParserConfiguration parserConfiguration)
  {
    super(xmlContext, parserConfiguration);
    // The cast means this constructor accepts only a JDevXmlContext. The Java insight runs against
    // an IDE Context built from it.
    Context context =JDevXmlContext.createContext((JDevXmlContext) xmlContext);
    m_JspCompletionInsight = new JspCompletionInsight(context);
  }
  
  /**
   * Finds the token around the caret. The start scans back from the character before the caret and
   * stops just after a space, tab, newline, '@' or '%', or at 0. The end scans forward to a space,
   * tab, newline, '=', '<', '>', '/' or '%', or to the buffer length. Example: in "<%@ page" with
   * the caret at 8, start is 4 and end is 8, giving "page".
   */
  public final void getOffsets(Mutables.Integer startOffsetM, 
                               Mutables.Integer endOffsetM) {
    ReadTextBuffer textBuffer = getTextBuffer();
    int i = getCaretPosition();
    
    for (i--; i >= 0; i--) 
    {
      char c = textBuffer.getChar(i);
      if (c == ' ' || c == '\t' || c == '\n' || c == '@' || c == '%') 
      {
        break;
      }
    }
    
    // Steps past the delimiter, or from -1 to 0 when the scan reached the buffer start.
    i++;
    int j = i;
    char endingChar = ' ';
    
    // The forward scan starts at the token start, not at the caret, so name characters already
    // after the caret are part of the token.
    for (; j < textBuffer.getLength(); j++) 
    {
      char c = textBuffer.getChar(j);
      if (    c == ' ' || c == '\t' || c == '\n' || c == '=' 
           || c == '<' || c == '>'  || c == '/'  || c == '%') 
      {
        endingChar = textBuffer.getChar(j);
        break;
      }
    }
    
    startOffsetM.set(i);
    endOffsetM.set(j);
  }

  protected boolean supportsAttributeNamespaceInsight()
  {
    return false;
  }
  
  /**
   * Element names get directive insight. Attribute names and text get Java insight, or else
   * directive insight. The EL superclass is asked only when neither applies. The result is
   * recorded so updateInsightDataImpl can tell whether the shown insight came from here.
   */
  protected InsightData getInsightDataImpl(BasicEditorPane editorPane, InsightLocation insightLocation,
                                           int contextType)
  {
    // Cleared first so a value from an earlier request can never match lastData in
    // updateInsightDataImpl.
    m_LastReturnedInsightData = null;
    InsightData insightData = null;
    
    // Provide directive insight or Java insight depending on the location.
    // 1 = element name, 3 = attribute name, 7 = text.
    
    switch (contextType)
    {
    default:
      break;
    case 1:
      if (directiveInsightTrigger(insightLocation))
      {
        insightData = getDirectiveInsightData(insightLocation);
      }
      break;
    case 3:
    case 7:
      // Java insight takes precedence over directive insight at the same location.
      if (javaInsightTrigger(insightLocation, (contextType == 3)))
      {
        insightData = getJspCompletionInsight(editorPane).getInsightData(editorPane);
      }
      else if (directiveInsightTrigger(insightLocation))
      {
        insightData = getDirectiveInsightData(insightLocation);
      }
      break;
    }

    if (insightData != null)
    {
      m_LastReturnedInsightData = insightData;
      return insightData;
    }
    
    return super.getInsightDataImpl(editorPane, insightLocation, contextType);
  }
  
  /**
   * Same dispatch as getInsightDataImpl, except that existing Java insight data is updated in
   * place where possible.
   */
  protected InsightData updateInsightDataImpl(BasicEditorPane editorPane,
                                              InsightData lastData,
                                              InsightLocation insightLocation,
                                              int contextType)
  {
    InsightData insightData = null;
    
    // Provide directive insight or Java insight depending on the location.
    // 1 = element name, 3 = attribute name, 7 = text.
    
    switch (contextType)
    {
    default:
      break;
    case 1:
      if (directiveInsightTrigger(insightLocation))
      {
        insightData = getDirectiveInsightData(insightLocation);
      }
      break;
    case 3:
    case 7:
      if (javaInsightTrigger(insightLocation, (contextType == 3)))
      {
        // Only data created by the Java insight can be updated. Any other previous data, such as
        // directive insight, is replaced by a fresh query.
        if (lastData.getClass().getName().startsWith("oracle.jdevimpl.java.insight"))
        {
          insightData = getJspCompletionInsight(editorPane).updateInsightData(editorPane, lastData);
        }
        else
        {
          insightData = getJspCompletionInsight(editorPane).getInsightData(editorPane);
        }
      }
      else if (directiveInsightTrigger(insightLocation))
      {
        insightData = getDirectiveInsightData(insightLocation);
      }
      break;
    }
    
    if (insightData != null)
    {
      m_LastReturnedInsightData = insightData;
      return insightData;
    }
    
    if (m_LastReturnedInsightData != null && m_LastReturnedInsightData == lastData)
    {
      // We were providing insight for the location, but no longer do.
      // Return null so that insight gets cancelled.
      m_LastReturnedInsightData = null;
      return null;
    }
    
    return super.updateInsightDataImpl(editorPane, lastData, insightLocation, contextType);
  }
  
  /**
   * '.' and '@' also open insight here, on top of the superclass trigger characters.
   */
  public boolean isInsightTriggerChar(char c)
  {
    if (c == '.' || c == '@')
      return true;
    return super.isInsightTriggerChar(c);
  }
  
  /**
   * Inside a directive, attribute values use one lazily created instance with a directive-aware
   * guess of where the value ends. Everywhere else the superclass default applies.
   */
  protected ValueInsightData getDefaultValueInsightData(InsightLocation insightLocation)
  {
    if (isLocationInsideADirective(insightLocation))
    {
      if (m_DirectiveEnumerationValueInsightData == null)
      {
        m_DirectiveEnumerationValueInsightData = new DirectiveEnumerationValueInsightData();
      }
      return m_DirectiveEnumerationValueInsightData;
    }
    return super.getDefaultValueInsightData(insightLocation);
  }

  /**
   * Value insight for directive attributes. Only the guess of where the replaced value ends
   * differs from the default.
   */
  private static final class DirectiveEnumerationValueInsightData extends EnumerationValueInsightData
  {
    /**
     * Scans forward from nextOffset for the end of the value being completed. Outside quotes,
     * whitespace, '=', '%', '>', '?' or '/' end it; '<' ends it even inside quotes. The returned
     * offset is that ending character, so it is excluded. A negative nextOffset is returned
     * unchanged; with no ending character the result is the buffer length.
     */
    @Override
    protected int guessValueEndOffset(ReadTextBuffer textBuffer, int nextOffset)
    {
      char currentQuote = 0; // the quote char (' or ") when we are inside a quote
      
      int offset = nextOffset;
      boolean foundValueEnd = false;
      // set when a value ending char was found inside quotes
      boolean foundFakeValueEndCharOutsideQuote = false;
      // cleared when the value was ended by a '<'
      boolean foundNormalValueEndChar = true;
      
      
      int indexOfFirstSpace = -1;
      int indexOfLastSlash = -1;
      
      if (offset >= 0)
      {
        // Try to guess where the completed value ends:
        // a space or a fishy character such as '%', '=', '/' outside quotes
        // ends the value, without including that character.
        
        while (   offset < textBuffer.getLength()
               && !foundValueEnd)
        {
          char c = textBuffer.getChar(offset);
          
          switch (c)
          {
            case '<':
              foundValueEnd = true;
              foundNormalValueEndChar = false;
              break;

            case '=':
            case '%':
            case '>':
            case '?':
              if (currentQuote == 0)
              {
                // We found a value ending char outside of quotes
                // so stop looking for the end of the value.
                foundValueEnd = true;
              }
              else
              {
                // This char ends the value, but we are inside quotes so that
                // might be done on purpose.
                // We indicate that we found a value ending char that was inside quotes
                foundFakeValueEndCharOutsideQuote = true;
                // A fishy character inside quotes becomes a fallback candidate, sharing the index
                // used for the first whitespace.
                if (indexOfFirstSpace == -1)
                {
                  indexOfFirstSpace = offset;
                }
              }
              break;

            case '/':
              if (currentQuote == 0)
              {
                // We found a value ending char outside of quotes
                // so stop looking for the end of the value.
                foundValueEnd = true;
              }
              // Recorded even inside quotes, so the last slash of a quoted path can become the
              // fallback end.
              indexOfLastSlash = offset;
              break;

            case '\t':
            case ' ':
            case '\n':
            case '\f':
            case '\r':
              if (currentQuote == 0)
              {
                // We found a value ending char outside of quotes
                // so stop looking for the end of the value.
                foundValueEnd = true;
              }
              if (indexOfFirstSpace == -1)
              {
                indexOfFirstSpace = offset;
              }
              break;

            case '"':
            case '\'':
              if (currentQuote != 0)
              {
                if (currentQuote == c)
                {
                  // We found the closing quote
                  currentQuote = 0;
                }
                else
                {
                  // Another quote inside the quoted text.
                  // We don't do anything
                }
              }
              else
              {
                // We weren't in a quoted so far
                currentQuote = c;
              }
              break;
          }
          
          // Offset stays on the ending character so that character is not part of the value.
          if (!foundValueEnd)
          {
            offset++;
          }
        }

        // Example: for "x%y" z scanned from the opening quote, the scan stops at the space at 5.
        // The '%' inside the quotes then pulls the result back to 2.
        if (!foundNormalValueEndChar || foundFakeValueEndCharOutsideQuote)
        {
          // The found offset cannot be trusted; fall back to the last
          // slash or the first space or fishy character, in that order.
          if (indexOfLastSlash != -1 && indexOfLastSlash < offset)
          {
            offset = indexOfLastSlash;
          }
          if (indexOfFirstSpace != -1 && indexOfFirstSpace < offset)
          {
            offset = indexOfFirstSpace;
          }
        }
      }
      return offset;
    }
  }
  
  private boolean javaInsightTrigger(InsightLocation insightLocation,
                                     boolean attributeNameTriggered)
  {
    List<ElementDeclaration> elementDeclarations = insightLocation.getElementDeclarations();
    if (!elementDeclarations.isEmpty())
    {
      int size = elementDeclarations.size();
      
      // Check the parent element
      ElementDeclaration parentElementDeclaration = elementDeclarations.get(size-1);
      ResolvedName parentsResolvedName = parentElementDeclaration.getResolvedName();
      String parentNamespace = parentsResolvedName.getNamespace();
        
      if (NamespaceManager.getInstance().isJspCoreSyntax(parentNamespace))
      {
        // Don't return true for attribute name triggering inside tags
        // of the JSP page namespace.
        if (    !attributeNameTriggered 
             || !ModelUtil.areEqual(parentNamespace, "http://java.sun.com/JSP/Page"))
        {
          String localName = parentsResolvedName.getLocalName();
          if (localName.equals("scriptlet") ||
              localName.equals("declaration") ||
              localName.equals("expression"))
          {
            return true;
          }
        }
      }
    }
    return false;
  }
  
  /**
   * Exact directive element names recognized. directiveInsightTrigger treats any other
   * "directive." name as unknown.
   */
  private boolean isDirective(String localName)
  {
    if (    localName.equals("directive.include")
         || localName.equals("directive.page")
         || localName.equals("directive.taglib")
         || localName.equals("directive.attribute")
         || localName.equals("directive.tag")
         || localName.equals("directive.variable")
        )
    {
      return true;
    }
    return false;
  }
  
  private boolean isLocationInsideADirective(InsightLocation insightLocation)
  {
    List<ElementDeclaration> elementDeclarations = insightLocation.getElementDeclarations();
    if (!elementDeclarations.isEmpty())
    {
      int size = elementDeclarations.size();
      
      // Check the parent element
      ElementDeclaration parentElementDeclaration = elementDeclarations.get(size-1);
      ResolvedName parentsResolvedName = parentElementDeclaration.getResolvedName();
      String parentNamespace = parentsResolvedName.getNamespace();
        
      if (
          NamespaceManager.getInstance().isJspCoreSyntax(parentNamespace) && 
          !ModelUtil.areEqual(parentNamespace, "http://java.sun.com/JSP/Page") &&
          isDirective(parentsResolvedName.getLocalName())
         )
      {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Only directive elements of a JSP core-syntax namespace other than the JSP page namespace are
   * considered. A known directive gives true only when the caret token matches its name after the
   * last dot. An unknown "directive." element always gives true.
   */
  private boolean directiveInsightTrigger(InsightLocation insightLocation)
  {
    List<ElementDeclaration> elementDeclarations = insightLocation.getElementDeclarations();
    if (!elementDeclarations.isEmpty())
    {
      int size = elementDeclarations.size();
      
      // Check the parent element
      ElementDeclaration parentElementDeclaration = elementDeclarations.get(size-1);
      ResolvedName parentsResolvedName = parentElementDeclaration.getResolvedName();
      String parentNamespace = parentsResolvedName.getNamespace();
        
      if (
          NamespaceManager.getInstance().isJspCoreSyntax(parentNamespace) && 
          !ModelUtil.areEqual(parentNamespace, "http://java.sun.com/JSP/Page") // not for the JSP page namespace
         )
      {
        String localName = parentsResolvedName.getLocalName();

        if (localName.startsWith("directive."))
        {
          if (isDirective(localName))
          {
            // The location is inside a directive tag.
            // Return true if the user has typed part of the directive name.

            // Go back from the insertion position in the text buffer to figure out
            // which string the user has been typing.

            Mutables.Integer startOffsetM   = new Mutables.Integer(0);
            Mutables.Integer endOffsetM     = new Mutables.Integer(0); 
            getOffsets(startOffsetM, endOffsetM);
            String tokenAtCursor = new String(getTextBuffer().
              getChars(startOffsetM.get(), endOffsetM.get()-startOffsetM.get()));

            // Example: for directive.page, the token "page" gives true, while "pa" or an empty
            // token gives false.
            return localName.endsWith('.' + tokenAtCursor);
          }
          else
          {
            // The name starts with 'directive.' but is no known directive.
            // Return true in that case.
            return true;
          }
        }
      }
    }
    return false;      
  }
  
  /**
   * Null when there are no entries, so callers fall through to other insight or to the superclass.
   */
  private InsightData getDirectiveInsightData(InsightLocation insightLocation)
  {
    DirectiveInsightData directiveInsightData = 
      new DirectiveInsightData(this, insightLocation);

    if (directiveInsightData.getData().length != 0)
    {
      return directiveInsightData;
    }
    
    return null;
  }
  
  /**
   * Installed on the first editor that asks and reused after that. A later call with another
   * editor does not reinstall it.
   */
  private JspCompletionInsight getJspCompletionInsight(BasicEditorPane editor)
  {
    if (!m_JspCompletionInsightInstalled)
    {
      m_JspCompletionInsightInstalled = true;
      install(m_JspCompletionInsight, editor);
    }
      
    return m_JspCompletionInsight;
  }

  /**
   * Calls AbstractInsight.install to initialize the insight, then removes
   * the character typed, action hook, caret and focus listeners it
   * registered on the editor.
   */
  private void install(AbstractInsight insight, BasicEditorPane editor)
  {
    insight.install(editor);
    
    // With these listeners removed, the insight no longer reacts to typing, caret moves or focus
    // by itself. It is reached only through this provider.
    editor.removeCharacterTypedListener(insight);
    editor.removeActionHookInvoker(insight);
    editor.removeCaretListener(insight);
    editor.removeFocusListener(insight);
  }
  
  private void dumpInsightLocation(InsightLocation insightLocation)
  {
    List<ElementDeclaration> elementDeclarations = insightLocation.getElementDeclarations();
    System.out.println("  elementDeclarations.size() : " + 
                       elementDeclarations.size());
    if (!elementDeclarations.isEmpty())
    {
      for (int i = 0; i < elementDeclarations.size(); i++)
      {
        ElementDeclaration elementDeclaration =
          elementDeclarations.get(i);

        System.out.println("    " + 
                           elementDeclaration.getResolvedName().getLocalName());
      }
    }
    
    // Print last char
    System.out.println("  "+insightLocation.getTextBuffer().getChar(insightLocation.getCaretPosition()-1));
  }
  
  private void dumpContextType(int contextType, String msg)
  {
      System.out.print(msg + "contextType : ");
      switch(contextType)
      {
        case 1:
          System.out.println("ELEMENT_NAME");
          break;
        case 2:
          System.out.println("ELEMENT_LOCAL_NAME");
          break;
        case 3:
          System.out.println("ATTRIBUTE_NAME");
          break;
        case 4:
          System.out.println("ATTRIBUTE_LOCAL_NAME");
          break;
        case 5:
          System.out.println("ATTRIBUTE_VALUE");
          break;
        case 6:
          System.out.println("ELEMENT_END_TAG");
          break;
        case 7:
          System.out.println("TEXT");
          break;
        default:
          System.out.println("UNKNOWN");
          break;
      }  
  }
  
  /**
   * Last data returned from this class. It lets updateInsightDataImpl cancel insight it owns
   * instead of passing it to the superclass.
   */
  private InsightData m_LastReturnedInsightData;
  
  private static final boolean DEBUG = false;
  
  private JspCompletionInsight          m_JspCompletionInsight;
  private boolean                       m_JspCompletionInsightInstalled;
  private DirectiveEnumerationValueInsightData m_DirectiveEnumerationValueInsightData;
}
