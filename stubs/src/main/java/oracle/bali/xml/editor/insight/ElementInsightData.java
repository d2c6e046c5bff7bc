// Stand-in for the IDE's XML code insight: the element names offered at the caret (the elements of the grammar of the parent element's namespace, and the prefixes declared where a whole name is typed).
package oracle.bali.xml.editor.insight;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.editor.insight.data.NamespaceItem;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;

public class ElementInsightData extends XMLInsightData
{
  private static final Comparator BY_TEXT = new Comparator()
  {
    public int compare(Object a, Object b)
    {
      return String.valueOf(a).compareTo(String.valueOf(b));
    }
  };

  private final XMLCompletionInsightProvider _provider;
  private final InsightLocation _location;
  private final boolean _localNameMode;
  private Object[] _data = new Object[0];

  /** localNameMode: a local name is typed (after a prefix), else a prefix or a whole name. */
  public ElementInsightData(XMLCompletionInsightProvider provider, InsightLocation location, boolean localNameMode)
  {
    _provider = provider;
    _location = location;
    _localNameMode = localNameMode;
    updateData();
  }

  public XMLCompletionInsightProvider getInsightProvider()
  {
    return _provider;
  }

  public InsightLocation getInsightLocation()
  {
    return _location;
  }

  public boolean inLocalNameMode()
  {
    return _localNameMode;
  }

  /**
   * Builds the list again: the parent element's grammar's elements, outside local-name mode the prefixes declared
   * for namespaces that have a grammar, then the subclass's additions; those starting with the name typed.
   */
  public void updateData()
  {
    TreeSet list = new TreeSet(BY_TEXT);
    Grammar grammar = getParentGrammar();
    if (grammar != null)
      addTopLevelElements(list, grammar);
    if (!_localNameMode)
      addPrefixes(list);
    postProcessDataList(list);
    String typed = getNameTyped();
    for (Iterator i = list.iterator(); i.hasNext(); )
      if (!String.valueOf(i.next()).regionMatches(true, 0, typed, 0, typed.length()))
        i.remove();
    _data = list.toArray();
  }

  /** The prefixes declared at the location whose namespaces have a grammar. */
  private void addPrefixes(TreeSet listData)
  {
    GrammarProvider grammars = _provider == null ? null : _provider.getGrammarProvider();
    if (grammars == null || _location == null || _location.getNamespaceDeclarations() == null)
      return;
    for (Object d : _location.getNamespaceDeclarations().getNamespaceDeclarations())
      if (d instanceof String[] && ((String[]) d).length == 2 && ((String[]) d)[0].length() > 0
          && grammars.getGrammarForNamespace(((String[]) d)[1]) != null)
        listData.add(new NamespaceItem(((String[]) d)[1], ((String[]) d)[0]));
  }

  /** The name typed before the provider's caret, after its "<" or its prefix's ":" ("" when none or no text). */
  private String getNameTyped()
  {
    oracle.javatools.buffer.ReadTextBuffer buffer = _provider == null ? null : _provider.getTextBuffer();
    if (buffer == null)
      return "";
    int caret = Math.min(_provider.getCaretPosition(), buffer.getLength());
    int start = caret;
    while (start > 0 && (Character.isLetterOrDigit(buffer.getChar(start - 1)) || "_.-".indexOf(buffer.getChar(start - 1)) >= 0))
      start--;
    return start > 0 && (buffer.getChar(start - 1) == '<' || buffer.getChar(start - 1) == ':')
      ? buffer.getString(start, caret - start) : "";
  }

  protected void postProcessDataList(TreeSet listData)
  {
  }

  protected void addTopLevelElements(TreeSet listData, Grammar grammar)
  {
    for (Iterator i = grammar.getElementDefs().iterator(); i.hasNext(); )
      listData.add(((ElementDef) i.next()).getName());
  }

  public Object[] getData()
  {
    return _data;
  }

  private Grammar getParentGrammar()
  {
    GrammarProvider grammars = _provider == null ? null : _provider.getGrammarProvider();
    if (grammars == null || _location == null)
      return null;
    List declarations = _location.getElementDeclarations();
    String namespace = _location.getNamespaceDeclarations().getDefaultNamespace();
    if (_localNameMode && declarations != null && !declarations.isEmpty()) // the namespace of the prefix typed
      namespace = ((ElementDeclaration) declarations.get(declarations.size() - 1)).getResolvedName().getNamespace();
    else if (declarations != null && declarations.size() > 1)
    {
      ElementDeclaration parent = (ElementDeclaration) declarations.get(declarations.size() - 2);
      if (parent.getResolvedName() != null)
        namespace = parent.getResolvedName().getNamespace();
    }
    return grammars.getGrammarForNamespace(namespace);
  }
}
