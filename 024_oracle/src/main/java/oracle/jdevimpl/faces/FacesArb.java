/*
 * Supplies the JSF technology name and description as an indexed bundle: callers pass an int key
 * to the static getters, which read from the bundle instance that BundleLoader resolves.
 */
package oracle.jdevimpl.faces;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class FacesArb extends ArrayResourceBundle {

         /**
          * Each key is an index into contents; 0 selects the name and 1 the description.
          */
         public static final int FACES_TECH = 0;
         public static final int FACES_TECH_DESC = 1;

        private static final Object[] contents;

        private static final ArrayResourceBundle resources;
        public  static final ArrayResourceBundle getInstance(){ return resources;}

        public static String getString( int key ){ return resources.getStringImpl( key ); }
        public static char   getChar( int key ){ return resources.getCharImpl( key ); }
        public static Integer getInteger( int key ){ return resources.getIntegerImpl( key ); }

        static
        {
          // Runs before contents is filled; facesArbClass is declared later with no initializer,
          // so the class stored here is not reset to null.
          resources =
            (ArrayResourceBundle)BundleLoader.getBundle(FacesArb.class.getName(), (FacesArb.facesArbClass != null ? FacesArb.facesArbClass : (facesArbClass = loadClass("oracle.jdevimpl.faces.FacesArb"))).getClassLoader());

        }

        static
        {
          contents = new Object[]{
            "JSF",
            "JavaServer Faces (JSF) support the authoring of JavaServer Pages (JSP) web applications with standard reusable " +
            "UI components. ",
            };
        }

        /**
         * Read by index through the key constants, so the entries must stay in key order.
         */
        protected Object[] getContents(){ return contents; }

                private static Class facesArbClass;

                static Class loadClass(String s)
                {
                        try {
                      return Class.forName(s);
                        }
                        catch(ClassNotFoundException e) {
                          // Turns the checked exception into an Error, which can propagate out of
                          // a static initializer.
                          throw new NoClassDefFoundError(e.getMessage());
                        }
                }
        

}
