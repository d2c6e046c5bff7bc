package oracle.jdevimpl.webapp.jsp.insight;

import java.util.TreeSet;

import javax.swing.ListModel;

import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.ide.util.Mutables;
import oracle.javatools.editor.insight.ListDataItem;
import oracle.javatools.editor.insight.ListDataItemListModel;
import oracle.javatools.editor.insight.ListInsightData;
import oracle.jdevimpl.webapp.jsp.JspCompletionInsightProvider;

/**
 * Abstraction of insight data.
 */
abstract class AbstractInsightData implements ListInsightData
{
	/**
	 * Constructor.
	 * 
	 * @param insightProvider
	 *            the insight provider associated with this <code>InsightData</code>
	 * @param insightLocation
	 *            the insight location associated with this <code>InsightData</code>
	 */
	public AbstractInsightData(JspCompletionInsightProvider insightProvider,
			InsightLocation insightLocation)
	{
		m_InsightProvider = insightProvider;
		m_InsightLocation = insightLocation;

		// This runs inside the constructor, so fillDataListImpl is called before a subclass's own
		// fields are initialized; implementations must not rely on them.
		fillDataList();
	}

	/**
	 * {@inheritDoc}
	 */
	public final ListModel getListModel()
	{
		// The model is built on first use and then reused; it wraps the array filled at
		// construction.
		return buildListModel();
	}

	/**
	 * {@inheritDoc}
	 */
	public final Object[] getData()
	{
		return _insightDataList;
	}

	/**
	 * {@inheritDoc}
	 */
	public final Object[] getMatchingData()
	{
		return _matchingDataList;
	}

	/**
	 * {@inheritDoc}
	 */
	public final int getMatchingDataCount()
	{
		Object[] matchingData = getMatchingData();
		// No matches are stored as null, which counts as zero here.
		return ((matchingData == null) ? 0 : matchingData.length);
	}

	/**
	 * {@inheritDoc}
	 */
	public final Object getDefault()
	{
		return _defaultData;
	}

	/**
	 * Method for filling the insight data lists.
	 * 
	 * @param listData
	 *            the "list data"
	 * @param matchesData
	 *            the "matches data"
	 */
	protected abstract void fillDataListImpl(TreeSet listData, TreeSet matchesData);

	/**
	 * Getter for the insight provider
	 * 
	 * @return the insight provider
	 */
	protected final JspCompletionInsightProvider getInsightProvider()
	{
		return m_InsightProvider;
	}

	/**
	 * Getter for the insight location.
	 * 
	 * @return the insight location
	 */
	protected final InsightLocation getInsightLocation()
	{
		return m_InsightLocation;
	}

	/**
	 * Getter for offsets.
	 * 
	 * @param startOffsetM
	 *            Offset instance to receive the start offset data
	 * @param endOffsetM
	 *            Offset instance to receive the end offset data
	 */
	protected final void getOffsets(Mutables.Integer startOffsetM, Mutables.Integer endOffsetM)
	{
		getInsightProvider().getOffsets(startOffsetM, endOffsetM);
	}

	// --- Private functionality -------------------------------------------------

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
		// A TreeSet keeps items in their natural order, so they must be mutually comparable, and
		// items that compare equal appear once.
		TreeSet listData = new TreeSet();
		TreeSet matchesData = new TreeSet();

		fillDataListImpl(listData, matchesData);

		// listData must hold only ListDataItem instances, or the array store fails.
		_insightDataList = (ListDataItem[]) listData.toArray(new ListDataItem[listData.size()]);
		// An empty match set becomes null rather than an empty array.
		_matchingDataList = (matchesData.isEmpty() ? null : matchesData.toArray(new Object[matchesData.size()]));
		// The default is the first item in sorted order, or null when the list is empty.
		_defaultData = ((_insightDataList.length > 0) ? _insightDataList[0] : null);
	}

	// --- Members ---------------------------------------------------------------

	// --- JSP support ---
	private final JspCompletionInsightProvider m_InsightProvider;
	private final InsightLocation m_InsightLocation;

	// --- Misc ---
	private ListDataItem[] _insightDataList;
	private Object[] _matchingDataList;
	private Object _defaultData;
	private ListDataItemListModel _listModel;
}
