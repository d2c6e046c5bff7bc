package oracle.jdeveloper.offlinedb.browser;

import oracle.javatools.db.View;

/**
* Tree node that represents an offline db view
*
*/
public class ViewNode extends RelationNode {

  /**
   * Constructor
   */
  public ViewNode() {
    // The type getter is static, so it can run inside the super call before any instance field is
    // set.
    super("VIEW", getViewType());
  }
  private static Class viewType;
  private static Class getViewType(){
    Class t = viewType;
    if(t == null)
      t = viewType = classForName("oracle.javatools.db.View");

    return t;
  }

  /**
   * Access the offline db view for this node
   */
  public View getView () {
    // Reads the view from the wrapper; the cast fails if the wrapper holds another type.
    return (View) getWrapper().getDBObject();
  }

	//Loads a class by name, rethrowing a missing class as NoClassDefFoundError
	static Class classForName(String className){
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe){
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

}
