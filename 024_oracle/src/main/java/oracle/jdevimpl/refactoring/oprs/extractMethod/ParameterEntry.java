/*
 * Holds one table row for a parameter: an opaque parameter object, its editable name and an
 * include flag that starts true. Column 0 maps to the name and column 1 to the flag for both
 * reading and writing, and getColumnClass reports String and Boolean for those columns.
 */
package oracle.jdevimpl.refactoring.oprs.extractMethod;

/**
 * Desc: One row in the parameter table
 */
public class ParameterEntry {
   boolean _included = true;
   Object _param;
   String _name;
   private static Class booleanClass;
   private static Class stringClass;

     public ParameterEntry(Object param, String parameterName) {
         _param=param;
         _name=parameterName;
     }


     public Object getValueAt(int columnIndex) {
         switch (columnIndex) {
             case 0:
                 return _name;
             case 1:
                 return Boolean.valueOf(_included);
             default:
                 return null;
         }
     }


    /**
     * Any other column index is ignored. Column 1 needs a non-null Boolean, because booleanValue()
     * is called on the cast value.
     */
    public void setValueAt(int columnIndex, Object value) {
         switch (columnIndex) {
             case 0:
                 _name = (String) value;
                 break;
             case 1:
                 _included = ((Boolean) value).booleanValue();
                 break;
         }
    }

   /**
    * Each Class is loaded by name on first request and then cached in its static field.
    */
   public static Class getColumnClass(int columnIndex) {
      switch (columnIndex) {
         case 0:
            {
              Class type = stringClass;
              if (type == null) {
                  type = loadClass("java.lang.String");
                  stringClass = type;
              }
              return type;
            }
         case 1:
            {
              Class type = booleanClass;
              if (type == null) {
                  type = loadClass("java.lang.Boolean");
                  booleanClass = type;
              }
              return type;
            }
         default:
            return null;
      }
  }

   public boolean isIncluded() {
         return _included;
     }

     public Object getParam() {
         return _param;
     }

     public String getName() {
         return _name;
     }

  /**
   * Rethrows a failed lookup as an Error, so callers need no throws clause.
   */
  static Class loadClass(String s)
  {
      try
      {
          return Class.forName(s);
      }
      catch(ClassNotFoundException classnotfoundexception)
      {
          throw new NoClassDefFoundError(classnotfoundexception.getMessage());
      }
  }

}
