/*
 * Holds Japanese text for the same two keys as FacesArb and offers the same static getters. Its
 * bundle lookup uses FacesArb's class name and class loader, so the getters here return whatever
 * BundleLoader resolves for that base name.
 */
package oracle.jdevimpl.faces;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class FacesArb_ja extends ArrayResourceBundle {

         public static final int FACES_TECH = 0;
         public static final int FACES_TECH_DESC = 1;

        /**
         * Filled by the second static block; getContents hands it to the ArrayResourceBundle base,
         * which reads it by key index.
         */
        private static final Object[] contents;

        private static final ArrayResourceBundle resources;
        public  static final ArrayResourceBundle getInstance(){ return resources;}

        public static String getString( int key ){ return resources.getStringImpl( key ); }
        public static char   getChar( int key ){ return resources.getCharImpl( key ); }
        public static Integer getInteger( int key ){ return resources.getIntegerImpl( key ); }

        static
        {
          // The ternary loads the class only once; the field it writes is declared below with no
          // initializer, so the stored value survives the rest of static initialization.
          resources =
            (ArrayResourceBundle)BundleLoader.getBundle(FacesArb.class.getName(), (FacesArb_ja.facesArbClass != null ? FacesArb_ja.facesArbClass : (facesArbClass = loadClass("oracle.jdevimpl.faces.FacesArb"))).getClassLoader());

        }

        static
        {
          // Index 1 is built from several concatenated literals; the key constants depend on this
          // entry order.
          contents = new Object[]{
            "JSF",
            "JavaServer Faces (JSF)"+"\u306F\u3001\u6A19\u6E96\u306E\u518D\u5229\u7528\u53EF\u80FD\u306AUI\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8"+"\u306E\u3042\u308B"  +"JavaServer Pages (JSP)"+" Web\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u306E\u4F5C"+"\u6210\u3092\u30B5\u30DD\u30FC\u30C8\u3057\u307E\u3059\u3002",
            };
        }

        protected Object[] getContents(){ return contents; }

                private static Class facesArbClass;

                static Class loadClass(String s)
                {
                        try {
                      return Class.forName(s);
                        }
                        catch(ClassNotFoundException e) {
                          // A failed Class.forName surfaces as an Error during class
                          // initialization.
                          throw new NoClassDefFoundError(e.getMessage());
                        }
                }
        

}
