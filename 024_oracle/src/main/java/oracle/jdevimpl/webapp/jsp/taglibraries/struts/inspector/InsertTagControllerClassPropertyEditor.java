/*
 * Restricts the class browser for a Tiles insert tag's controller-class property. Every package is
 * shown, and each class is passed to classImplementsInterface together with a set of three fully
 * qualified names: the Tiles Controller and ControllerSupport and the Struts Action class.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.struts.inspector;

import java.util.HashSet;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdevimpl.webapp.inspector.propertyeditor.ClassNamePropertyEditorV2;

/**
 * This property editor finds classes implementing the Tiles Controller interface,
 * extending the Tiles ControllerSupport class, or extending the base Struts Action class.
 */
public class InsertTagControllerClassPropertyEditor extends ClassNamePropertyEditorV2 {
    
    @Override
    protected ClassPackageBrowserFilterV2 getClassPackageBrowserFilter() {
        final ClassPackageBrowserFilterV2 filter =
            new ClassPackageBrowserFilterV2() {
            private HashSet interfaceNames;
            
            {
                // The instance initializer fills the name set when the anonymous filter is
                // created, before acceptClass can be called.
                initInterfaceNames();
            }
            
            // Accepting every package leaves all filtering to acceptClass.
            public boolean acceptPackage(String aPackage) {
                return true;
            }

            public boolean acceptClass(JavaClass aClass) {
                return classImplementsInterface(aClass, interfaceNames);
            }

            void initInterfaceNames() {
                interfaceNames = new HashSet();
                interfaceNames.add("org.apache.struts.tiles.Controller");
                interfaceNames.add("org.apache.struts.tiles.ControllerSupport");
                interfaceNames.add("org.apache.struts.action.Action");
            }
            
        };
        return filter;
    }
    
}
