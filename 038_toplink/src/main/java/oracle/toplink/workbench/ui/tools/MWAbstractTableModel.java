package oracle.toplink.workbench.ui.tools;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.Range;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.ValueModel;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;

/**
 * Provides a default implementation for creating a custom Table Model
 *
 * This particular implementation is for cases in which we
 * want the table to be a list of things, each thing in a row.
 *
 * In writing a subclass, one must populate an abstract method "buildCellHolders",
 * which returns a list of either ValueModels or PropertyValueModels,
 * which contain the information to be shown across a given row.
 *
 */
public abstract class MWAbstractTableModel extends AbstractTableModel
{
	/** hold on to a single collection of model objects; convert this to a table */
	protected ValueModel collectionHolder;

	/**
	 * listener that listens to the model;
	 * gets triggered whenever the collection is replaced, as well as for
	 * collection notifications
	 */
	protected ChangeAdapter listener;

	/** a list of rows, each row ends up being a table row */
	protected List rows;

	/** if we have a sort policy, the comparator can be used to determine the sort order */
	protected Comparator comparator;

	/** sort the rows in a certain fashion */
	protected SortPolicy sortPolicy;

	// ********** constructors **********

	/** shared initialization for the public constructors */
	private MWAbstractTableModel() {
		// Runs the no-argument initialize() so the listener and row list exist before
		// initialize(holder, ...) registers and fills them. The method is overridable and runs
		// during construction.
		super();
		this.initialize();
	}

	/** construct a table model for the specified collection */
	public MWAbstractTableModel(ValueModel collectionHolder) {
		this();
		// No comparator here means NullSortPolicy, so rows keep the iteration order of the
		// collection.
		this.initialize( collectionHolder, null, buildNullSortPolicy());
	}

	/** pass a comparator that the collection elements will use to sort themselves */
	public MWAbstractTableModel(ValueModel collectionHolder, Comparator comparator) {
		this();
		// DefaultSortPolicy sorts with this comparator. If it is null, the subjects must be
		// Comparable.
		this.initialize( collectionHolder, comparator, buildDefaultSortPolicy());
	}


	// ********** initialization **********

	/** this ends up being generic set up that doesn't change */
	protected void initialize(){
		this.listener = this.buildChangeAdapter();
		this.rows = new ArrayList();
	}

	protected ChangeAdapter buildChangeAdapter() {
		return new ChangeAdapter();
	}

	protected SortPolicy buildNullSortPolicy() {
		return new NullSortPolicy();
	}

	protected SortPolicy buildDefaultSortPolicy() {
		return new DefaultSortPolicy();
	}

	protected void initialize(ValueModel collectionHolder, Comparator comparator,SortPolicy sortPolicy){
		if ( collectionHolder == null) {
			// Checked before any listener is attached, so a rejected holder leaves no registration
			// behind.
			throw new NullPointerException();
		}

		this.collectionHolder = collectionHolder;

		// "value" property changes (holder replaced) and collection events both route to the same
		// adapter.
		collectionHolder.addPropertyChangeListener( "value", this.listener);
		collectionHolder.addCollectionChangeListener( "value", this.listener);

		this.comparator = comparator;
		this.sortPolicy = sortPolicy;

		// Builds the initial rows and fires a full data-changed event.
		this.synchronizeRows();
	}


	// ********** TableModel implementation **********

	/** one table row per row */
	public int getRowCount(){
		return this.rows.size();
	}

	public Object getValueAt( int rowIndex, int columnIndex){
		// columnIndex must be below the size of that row's cell-holder list.
		return (( Row) this.rows.get( rowIndex)).get( columnIndex);
	}

	public boolean isCellEditable( int rowIndex, int columnIndex){
		return isColumnEditable( columnIndex);
	}

	/**
	 * Only columns whose holder is a PropertyValueModel can be written; any other holder throws
	 * ClassCastException.
	 */
	public void setValueAt( Object value, int rowIndex, int columnIndex){
		(( Row) this.rows.get( rowIndex)).set( columnIndex, value);
	}


	// ********** things concerning the column **********

	/** return whether a particular column is editable or not */
	public boolean isColumnEditable( int columnIndex)
	{
		// By default nothing is editable, so JTable never starts an edit unless a subclass
		// overrides this.
		return false;
	}


	// ********** Rows **********

	/** return the index of the row for the subject; matching MUST BE BASED ON IDENTITY EQUALITY */
	protected int identityIndexOf( Object subject) {
		// Matches by ==, so a distinct but equal subject is not found. Returns -1 when absent.
		for ( int i = this.rows.size(); i-- > 0;) {
			if ((( Row) this.rows.get( i)).getSubject() == subject) {
				return i;
			}
		}
		return -1;
	}

	/** basically clear out all of the rows that may be in the list, and re-add all of them */
	protected void synchronizeRows(){
		// Rows are released before the list is dropped, so old cell holders stop calling back into
		// this model.
		this.clearRows();
		this.buildRows();
		this.fireTableDataChanged();
	}

	/** create a row for each item in the collection */
	protected void buildRows(){
		// The holder's value must be an Iterator, not a Collection. Sorting happens once after all
		// rows are added, and the full data-changed event in synchronizeRows covers it.
		for ( Iterator stream = (( Iterator) this.collectionHolder.getValue()); stream.hasNext(); )
		{
			this.rows.add( this.buildRow( stream.next()));
		}
		this.sortPolicy.sortRows();
	}

	/** clear out all of my rows; remove all of the listeners */
	protected void clearRows(){
		for ( Iterator stream = this.rows.iterator(); stream.hasNext(); )
		{
			(( Row) stream.next()).release();
		}
		this.rows.clear();
	}

	/** a row is a row of cells in the table, it is the subject and the various 'cell holders' */
	protected Row buildRow( Object subject) {
		return this.new Row( subject);
	}


	// ********** behavior **************

	protected void collectionChanged(){
		this.synchronizeRows();
	}

	protected void contentsChanged(){
		this.synchronizeRows();
	}

	protected void itemAdded( Object item){
		// The new row is appended and announced at the end, then sortRows() may move it and fire
		// an update over the changed interval.
		int index = this.rows.size();
		this.rows.add( this.buildRow( item));
		this.fireTableRowsInserted( index, index);
		this.sortRows();
	}

	protected void itemRemoved( Object item){
		// The item must already have a row. Otherwise the index is -1 and remove throws
		// IndexOutOfBoundsException.
		int index =this.identityIndexOf( item);
		Row row = ( Row) this.rows.remove( index);
		row.release();
		this.fireTableRowsDeleted( index, index);
	}

	protected void cellChanged( int rowIndex, int columnIndex)	{
		this.fireTableCellUpdated( rowIndex, columnIndex);
		// A changed cell can change the sort order, so the rows are re-sorted after the cell
		// event.
		this.sortRows();
	}

	protected void sortRows(){
		Range range = this.sortPolicy.sortRows();
		// No event is fired when the policy reports an empty range, as NullSortPolicy always does.
		if ( range.size > 0) {
			this.fireTableRowsUpdated( range.start, range.end);
		}
	}



	// ********** inner classes **********

	protected class ChangeAdapter implements CollectionChangeListener, PropertyChangeListener
	{
		// ********** PropertyChangeListener implementation **********

		public void propertyChange( PropertyChangeEvent e)
		{
			// Any "value" change on the holder means the whole collection was replaced, so every
			// row is rebuilt.
			MWAbstractTableModel.this.collectionChanged();
		}

		// ********* CollectionChangeListener implementation **********

		public void collectionContentsChanged(CollectionChangeEvent e)
		{
			MWAbstractTableModel.this.contentsChanged();
		}

		public void itemAdded( CollectionChangeEvent e)
		{
			MWAbstractTableModel.this.itemAdded(e.getItem());
		}

		public void itemRemoved(CollectionChangeEvent e)
		{
			MWAbstractTableModel.this.itemRemoved(e.getItem());
		}
	}


	/**
	 * a row keeps a list of cells and their subject.  Cells are read through
	 * ValueModels; editable cells must be PropertyValueModels so they can be set.
	 */
	protected class Row implements Comparable {
		/** a cell holder's subject is presented in the table as a row */
		protected Object subject;

		/** the list of valuemodels that are kept for building the Table */
		protected List cellHolders;

		/** notified when a single cell is changed */
		protected PropertyChangeListener cellListener;


		public Row( Object subject)	{
			initialize( subject);
		}

		protected void initialize(Object subject) {
			this.subject = subject;
			// Calls the subclass's buildCellHolders during Row construction. The list order
			// defines column order.
			this.cellHolders = this.buildCellHolders( subject);
			this.cellListener = this.buildCellListener();
			this.engageCells();
		}

		protected List buildCellHolders(Object subject) {
			return MWAbstractTableModel.this.buildCellHolders( subject);
		}

		protected PropertyChangeListener buildCellListener() {
			return new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent e) {
					// The event source must be a ValueModel held by this row.
					Row.this.cellChanged( (ValueModel)e.getSource());
				}
			};
		}


		// ********** Comparable implementation **********

		/**
		 * compare the rows; this is based on either the comparator that was passed to this
		 * outer model class or the subjects of the rows are expected to be comparable with each other
		 */
		public int compareTo( Object o) {
			Object otherSubject = (( Row) o).getSubject();
			if ( comparator == null) {
				// Without a comparator, subjects must implement Comparable, or sorting throws
				// ClassCastException.
				return (( Comparable) subject).compareTo( otherSubject);
			}
			else {
				 return comparator.compare( subject, otherSubject);
			}
		}


		// ********** behavior **********

		public Object getSubject()	{
			return subject;
		}

		public Object get( int columnIndex)	{
			ValueModel valueModel = ( ValueModel) this.cellHolders.get( columnIndex);
			return valueModel.getValue();
		}

		public void set( int columnIndex, Object value) {
			PropertyValueModel valueModel = ( PropertyValueModel) this.cellHolders.get( columnIndex);
			valueModel.setValue( value);
		}

		protected int indexOf( Object cellHolder) {
			for ( int i = this.cellHolders.size(); i-- > 0;) {
				if ( this.cellHolders.get( i) == cellHolder) {
					return i;
				}
			}
			return -1;
		}

		/** remove ourself as a listener from all of the various cell holders */
		public void release(){
			this.disengageCells();
		}

		protected void cellChanged( ValueModel cellHolder) {
			// The index is looked up at change time because sorting may have moved this row since
			// it was built.
			int rowIndex = MWAbstractTableModel.this.identityIndexOf( this.subject);
			int columnIndex = this.indexOf( cellHolder);
			MWAbstractTableModel.this.cellChanged( rowIndex, columnIndex);
		}

		// ********** listeners **********

		/** if a single cell has changed, we need to be updated*/
		protected void engageCells(){
			for ( Iterator stream = this.cellHolders.iterator(); stream.hasNext(); ) {
				this.engageCellHolder(( ValueModel) stream.next());
			}
		}

		protected void engageCellHolder(ValueModel cellHolder) {
			cellHolder.addPropertyChangeListener( "value", this.cellListener);
		}

		/** not interested in cell changes anymore */
		protected void disengageCells() {
			for ( Iterator stream = this.cellHolders.iterator(); stream.hasNext(); ) {
				this.disengageCellHolder(( ValueModel) stream.next());
			}
		}

		protected void disengageCellHolder(ValueModel cellHolder) {
			cellHolder.removePropertyChangeListener( "value", this.cellListener);
		}

	} // Row


	/** this is a policy class that is delegated to and determines how a row model sorts its rows*/
	protected interface SortPolicy	{
		Range EMPTY_RANGE = new Range(0, -1);

		public Range sortRows();
	}

	/** used when a comparator is not passed into the row model */
	protected class NullSortPolicy implements SortPolicy	{
		public Range sortRows()	{
			return EMPTY_RANGE;
		}
	}

	protected class DefaultSortPolicy implements SortPolicy	{
		/**
		 * sort the rows and return the interval of rows whose position changed
		 */
		public Range sortRows()	{
			// The copy keeps the pre-sort order for comparison. For [A, C, B] sorted to [A, B, C],
			// rows 1 to 2 changed position.
			List oldRows = new ArrayList( rows);
			Collections.sort( rows);
			return new Range(CollectionTools.identityDiffStart( oldRows, rows),CollectionTools.identityDiffEnd( oldRows, rows));
		}
	}

	// ********** abstract methods **********

	/** return a list of things that represent the contents of the various cells for the subject*/
	protected abstract List buildCellHolders( Object subject);

} // MWAbstractTableModel
