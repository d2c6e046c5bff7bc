/*
 * Builds the completion list for an EL expression in an XML editor and applies the chosen entry to
 * the document. The constructor calls the subclass hook fillDataListImpl, so the sorted data
 * array, the optional array of prefix matches and the default entry are all fixed once
 * construction finishes. The getters only return these values. Subclasses pass the expression text
 * and its offsets to addMatches, which asks ELManager for variables or properties and wraps each
 * one in a VariableItem. complete later uses that item's start and end offsets to replace the
 * typed text.
 */
package oracle.jdeveloper.el.insight;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.ListModel;
import javax.swing.text.BadLocationException;

import oracle.bali.xml.editor.insight.XMLCompletionInsightProvider;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.util.Mutables;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.insight.ListDataItem;
import oracle.javatools.editor.insight.ListDataItemListModel;
import oracle.javatools.editor.insight.ListInsightData;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.el.ELType;

/**
 * Results are computed once and never refreshed, so ELCompletionInsightProvider builds a new
 * instance for every update instead of reusing this one.
 */
abstract class AbstractELInsightData implements ListInsightData
{
  public AbstractELInsightData(XMLCompletionInsightProvider insight, 
                               InsightLocation loc)
  {
    super();
    _insight = insight;
    _insightLocation = loc;
    // Runs the subclass hook from inside the superclass constructor, so _insight and
    // _insightLocation must be assigned first, because the hook reads them through the getters;
    // subclass fields are not yet initialized while the hook runs.
    fillDataList();
  }

  /**
   * @see ListInsightData#getListModel
   */
  public final ListModel getListModel()
  {
    // The model is created on the first call and reused after that; it wraps the full data array,
    // not the array of matches.
    return buildListModel();
  }

  /**
   * @see ListInsightData#getData
   */
  public final Object[] getData()
  {
    return _insightDataList;
  }

  /**
   * @see ListInsightData#getMatchingData
   */
  public final Object[] getMatchingData()
  {
    // Null rather than an empty array when nothing matched the typed prefix; getMatchingDataCount
    // turns that null into 0.
    return _matchingDataList;
  }

  /**
   * @see ListInsightData#getMatchingDataCount
   */
  public final int getMatchingDataCount()
  {
    final Object[] elements = getMatchingData();
    return elements == null ? 0 : elements.length;
  }

  /**
   * @see ListInsightData#getDefault
   */
  public final Object getDefault()
  {
    // The first element of the sorted data array, or null when the array is empty.
    return _defaultData;
  }

  /**
   * @see ListInsightData#complete
   */
  public final boolean complete(final Object selectedObject)
  {
    final BasicEditorPane pane = _insight.getEditorPane();
    final BasicDocument doc = _insight.getDocument();
    // The cast relies on addMatches putting only VariableItem instances into both sets.
    final VariableItem item = (VariableItem)selectedObject;

    // start is the offset just after the expression opener and end is the caret, so the removal
    // covers exactly what the user has typed of the expression.
    final int start = item.getStart();
    final int end = item.getEnd();

    // endEdit sits in finally, so the edit is closed even if remove or insertString throws.
    pane.beginEdit(new EditDescriptor("Insight Completion"));
    try
    {
      // first remove the typed text
      doc.remove(start, end - start);

      // then insert the completion string
      doc.insertString(start, item.getInsertionString(), null);
    }
    catch (BadLocationException ex)
    {
      // it shouldn't happen
    }
    finally
    {
      pane.endEdit();
    }

    // VariableItem always returns true, so insight reopens after each completion; this fits the
    // trailing '.' that the insertion string appends.
    return item.retriggerAfterCompletion();
  }

  /**
   * @see ListInsightData#partialComplete
   */
  public final void partialComplete()
  {
  }

  /**
   * Subclasses should override this method to fill the list of insight data.
   * 
   * @param dataSet This method should fill this set.
   * @param matchesSet This method should fill this set.
   */
  protected abstract void fillDataListImpl(TreeSet dataSet, 
                                           TreeSet matchesSet);

  /**
   * Convenience method for subclasses; retrieves the insight provider
   * associated with this insight data instance.
   */
  protected final XMLCompletionInsightProvider getInsightProvider()
  {
    return _insight;
  }

  /**
   * Convenience method for subclasses; retrieves the insight location
   * associated with this insight data instance.
   */
  protected final InsightLocation getInsightLocation()
  {
    return _insightLocation;
  }

  private ListDataItemListModel buildListModel()
  {
    if (_listModel == null)
    {
      _listModel = new ListDataItemListModel(_insightDataList);
    }
    return _listModel;
  }

  private void fillDataList()
  {
    // A TreeSet sorts the items through compareTo and keeps only one of any items that compare
    // equal, so duplicates returned by ELManager appear once.
    final TreeSet dataSet = new TreeSet();
    final TreeSet matchesSet = new TreeSet();
    fillDataListImpl(dataSet, matchesSet);
    // Subclasses must add only ListDataItem instances to dataSet, or toArray into this typed array
    // throws ArrayStoreException.
    _insightDataList = (ListDataItem[])dataSet.toArray(
                         new ListDataItem[dataSet.size()]);
    // An empty matches set becomes null rather than a zero-length array.
    _matchingDataList = matchesSet.isEmpty() ? null : 
                                               matchesSet.toArray(
                                                 new Object[matchesSet.size()]);
    
    if (_insightDataList.length > 0)
    {
      _defaultData = _insightDataList[0];
    }
    else
    {
      _defaultData = null;
    }
  }
  
  /**
   * Adds matching variables and properties to the specified lists.
   * 
   * @param dataSet The list of variables.
   * @param matchesSet The list of variables that match the specified expression.
   * @param expressionString The expression to match against.
   * @param startOffset The start of the expression.
   * @param endOffset The end of the expression.
   */
  protected void addMatches(TreeSet dataSet, 
                            TreeSet matchesSet,
                            String expressionString, 
                            int startOffset, 
                            int endOffset,
                            ELType elType)
  {
    final ELManager elManager = ELManager.getELManager();
    // The cast requires the provider's XML context to be a JDevXmlContext; ELManager resolves
    // variables and properties against the IDE context created from it.
    Context context = ((JDevXmlContext)getInsightProvider().getXmlContext()).createContext();

    // Empty text, meaning the caret sits right after the opener, lists every variable of the EL
    // type with no prefix filter, so matchesSet stays empty.
    if (expressionString.length() == 0)
    {
      final Set variables = elManager.getVariables(context, null, elType);
      if (!variables.isEmpty())
      {
        for (Iterator i = variables.iterator(); i.hasNext();)
        {
          dataSet.add(new VariableItem(i.next(), startOffset, endOffset, null));
        }
      }
    }
    else
    {
      // tokenizeExpression sets this flag. When it is true, all tokens are treated as a complete
      // path and that path's properties are listed without filtering.
      Mutables.Boolean delimited = new Mutables.Boolean(false);
      final List tokensList = elManager.tokenizeExpression(expressionString, delimited);
      // An expression that produces no tokens adds nothing to either set.
      if (tokensList.isEmpty())
      {
        return;
      }

      if (delimited.booleanValue())
      {
          final Set properties = elManager.getProperties(context, 
                                                         null, 
                                                         elType, 
                                                         tokensList);
          for (final Iterator i = properties.iterator(); i.hasNext();)
          {
            dataSet.add(new VariableItem(i.next(), startOffset, endOffset, tokensList));
          }
      }
      else
      {
        // Works on a copy so removing the last token leaves tokensList unchanged. For example,
        // tokens A, B, C fetch the properties of path A, B, and those whose display text starts
        // with C also go into matchesSet.
        final List tokens = new ArrayList(tokensList);
        
        final String match = (String)tokens.remove(tokens.size() - 1);
        
        // A single token means the user is still typing a top-level name. All variables are
        // listed, and those starting with it are marked as matches; startsWith is case-sensitive.
        if (tokens.isEmpty())
        {
          final Set variables = elManager.getVariables(context, null, elType);
          for (final Iterator i = variables.iterator(); i.hasNext();)
          {
            final VariableItem variableItem = new VariableItem(i.next(), startOffset, endOffset, null);
            dataSet.add(variableItem);
            if (variableItem.getDisplayText().startsWith(match))
            {
              matchesSet.add(variableItem);
            }
          }
          
          return;
        }
        else
        {
          final Set properties = elManager.getProperties(context, 
                                                         null, 
                                                         elType, 
                                                         tokens);
          for (final Iterator i = properties.iterator(); i.hasNext();)
          {
            // Each item keeps the path tokens so that getInsertionString can rebuild the whole
            // expression from the start offset.
            final VariableItem variableItem = new VariableItem(i.next(), startOffset, endOffset, tokens);
            dataSet.add(variableItem);
            if (variableItem.getDisplayText().startsWith(match))
            {
              matchesSet.add(variableItem);
            }
          }

          return;
        }
      }
    }
  }

  private final XMLCompletionInsightProvider _insight;
  private final InsightLocation _insightLocation;

  /**
   * Set once by fillDataList during construction, together with _matchingDataList and
   * _defaultData.
   */
  private ListDataItem[] _insightDataList;
  private Object[] _matchingDataList;
  private Object _defaultData;
  /**
   * Created lazily by buildListModel.
   */
  private ListDataItemListModel _listModel;
}
