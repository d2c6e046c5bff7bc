/*
 * Builds a four-column table model over the class indicator values of the policy held in a value
 * model. The rows come from the policy's ordered values, through an adapter tied to its
 * classIndicatorValues property. Each row gets one cell holder per column, placed at the index
 * given by the column constants. Reads and writes go through property adapters on the row's value
 * object.
 */
package oracle.toplink.workbench.ui;

import java.util.Arrays;
import java.util.List;

import oracle.toplink.workbench.model.desc.MWClassIndicatorPolicy;
import oracle.toplink.workbench.model.desc.MWClassIndicatorValue;
import oracle.toplink.workbench.tools.app.BasicPropertyAdapter;
import oracle.toplink.workbench.tools.app.CollectionPropertyAdapter;
import oracle.toplink.workbench.tools.app.CollectionValueModel;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;
import oracle.toplink.workbench.ui.tools.MWAbstractTableModel;

public class ClassIndicatorTableModel extends MWAbstractTableModel 
{
	private PropertyValueModel classIndicatorPolicyHolder;
	
	public static final int SELECTION_COLUMN = 0;
	public static final int INCLUDE_COLUMN = 1;
	public static final int CLASS_COLUMN = 2;
	public static final int INDICATOR_VALUE_COLUMN = 3;
	
	public static final int COLUMN_COUNT = 4;
	
	public ClassIndicatorTableModel(PropertyValueModel classIndicatorPolicyHolder)
	{
		// A static helper builds the rows holder, because no instance field can be used before
		// super() runs.
		super(buildCollectionHolder(classIndicatorPolicyHolder));
		this.classIndicatorPolicyHolder = classIndicatorPolicyHolder;
	}
	
	private static CollectionValueModel buildCollectionHolder(PropertyValueModel cip)
	{
		return new CollectionPropertyAdapter(cip, "classIndicatorValues")
		{
			public Object getValueInternal()
			{
				return ((MWClassIndicatorPolicy) subject).orderedClassIndicatorValues();	
			}
		};
	}
	
	protected List buildCellHolders(Object subject)
	{
		// Each slot index equals its column constant, so COLUMN_COUNT must stay one more than the
		// highest constant.
		PropertyValueModel[] result = new PropertyValueModel[COLUMN_COUNT];
		// The selection cell is a plain holder that starts at null and is not linked to the value
		// object.
		result[SELECTION_COLUMN] = new SimplePropertyValueModel(null);
		result[INCLUDE_COLUMN] = buildIncludeAdapter((MWClassIndicatorValue)subject);
		result[CLASS_COLUMN] = buildClassAdapter((MWClassIndicatorValue)subject);
		result[INDICATOR_VALUE_COLUMN] = buildIndiatorValueAdapter((MWClassIndicatorValue)subject);

		return Arrays.asList(result);
	}

	private PropertyValueModel buildIncludeAdapter(MWClassIndicatorValue classIndicatorValue)
	{
		return new BasicPropertyAdapter(classIndicatorValue, "include")
		{
			public Object getValueInternal()
			{
				// The adapter hands the table a boxed Boolean for the primitive include flag.
				return new Boolean(((MWClassIndicatorValue)subject).isInclude());
			}
			
			// Casts the incoming value to Boolean; any other type throws ClassCastException.
			public void setValue(Object value)
			{
				((MWClassIndicatorValue) subject).setInclude(((Boolean)value));
			}	
		};
	}
	
	private PropertyValueModel buildClassAdapter(MWClassIndicatorValue classIndicatorValue)
	{
		// The property name is empty and setValue ignores its argument, so edits to the class cell
		// are dropped.
		return new BasicPropertyAdapter(classIndicatorValue, "")
		{
			public Object getValueInternal()
			{
				return ((MWClassIndicatorValue)subject).getDescriptorValue();
			}
			
			public void setValue(Object value){}
		};
	}
	
	private PropertyValueModel buildIndiatorValueAdapter(MWClassIndicatorValue classIndicatorValue)
	{
		return new BasicPropertyAdapter(classIndicatorValue, "indicatorValue")
		{
			public Object getValueInternal()
			{
				return ((MWClassIndicatorValue)subject).getIndicatorValue();
			}
			
			// The incoming value is passed on as it is, with no type conversion.
			public void setValue(Object value)
			{
				((MWClassIndicatorValue) subject).setIndicatorValue(value);
			}	
		};
	}
	
	protected MWClassIndicatorPolicy getClassIndicatorPolicy()
	{
		return (MWClassIndicatorPolicy) classIndicatorPolicyHolder.getValue();
	}

	public int getColumnCount()
	{
		return COLUMN_COUNT;
	}
	

	/**
	 * The row is looked up on the policy currently held, not on the table's own row list.
	 */
	public MWClassIndicatorValue getIndicatorValueAt(int row)
	{
		return this.getClassIndicatorPolicy().getIndicatorAt(row);
	}
	
	public boolean isColumnEditable(int columnIndex)
	{
		// Only the include column is editable; every other column index, including the indicator
		// value column, gets false.
		if (columnIndex == INCLUDE_COLUMN)
			return true;

		return false;
	}
}
