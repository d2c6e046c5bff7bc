// Stand-in for the property inspector's model: the table of properties (name, value) the inspector shows.
package oracle.bali.inspector;

import javax.swing.table.TableModel;

public interface PropertyModel extends TableModel
{
}
