/*
 * Registers the IDE's property editors for primitive, wrapper, AWT, Swing icon and locale types
 * with the JavaBeans PropertyEditorManager. registerPropertyEditors builds one flat array that
 * alternates a property type with its editor class, then walks it two slots at a time and hands
 * each pair to PropertyEditorManager.registerEditor. Types and editors other than the primitive
 * TYPE constants are loaded by name through classForName, and each result is cached in a static
 * field so later calls skip the lookup.
 */
package oracle.jdevimpl.inspector;

import java.beans.PropertyEditorManager;

import oracle.ide.inspector.PropertyEditorRegistrar;

public final class JavaRegistrar implements PropertyEditorRegistrar {
    /**
     * Lazily filled cache of resolved classes, one field per name-loaded entry of the registration
     * array; a null field means the class has not been looked up yet, and once set it is reused by
     * every later call to registerPropertyEditors.
     */
    private static Class zEditorClass;
    private static Class booleanTypeClass;
    private static Class booleanEditorClass;
    private static Class cEditorClass;
    private static Class characterTypeClass;
    private static Class characterEditorClass;
    private static Class dEditorClass;
    private static Class doubleTypeClass;
    private static Class doubleEditorClass;
    private static Class fEditorClass;
    private static Class floatTypeClass;
    private static Class floatEditorClass;
    private static Class iEditorClass;
    private static Class integerTypeClass;
    private static Class integerEditorClass;
    private static Class jEditorClass;
    private static Class longTypeClass;
    private static Class longEditorClass;
    private static Class dimensionTypeClass;
    private static Class dimensionEditorClass;
    private static Class insetsTypeClass;
    private static Class insetsEditorClass;
    private static Class pointTypeClass;
    private static Class pointEditorClass;
    private static Class rectangleTypeClass;
    private static Class rectangleEditorClass;
    private static Class colorTypeClass;
    private static Class colorEditorClass;
    private static Class layoutManagerTypeClass;
    private static Class layoutManagerEditorClass;
    private static Class localeTypeClass;
    private static Class localeEditorClass;
    private static Class iconTypeClass;
    private static Class iconEditorClass;
    private static Class bEditorClass;
    private static Class byteTypeClass;
    private static Class byteEditorClass;
    private static Class sEditorClass;
    private static Class shortTypeClass;
    private static Class shortEditorClass;
    private static Class fontTypeClass;
    private static Class fontEditorClass;

    /**
     * Each ternary in the array reads its cache field and, only when that field is null, loads the
     * class and stores it in the same step. The array holds 50 entries, giving 25 type/editor
     * pairs. Each primitive type contributes four entries: for example Boolean.TYPE is followed by
     * the Z_Editor class, then java.lang.Boolean by BooleanEditor. A NoClassDefFoundError from
     * classForName is raised while the array is being built, which happens before the loop's try
     * block starts.
     */
    @Override
    public void registerPropertyEditors() {
        // Alternating entries: property type followed by its editor class.
        Class[] editors = new Class[]{Boolean.TYPE, zEditorClass != null ? zEditorClass : (zEditorClass = classForName("oracle.jdevimpl.propertyeditor.Z_Editor")), booleanTypeClass != null ? booleanTypeClass : (booleanTypeClass = classForName("java.lang.Boolean")), booleanEditorClass != null ? booleanEditorClass : (booleanEditorClass = classForName("oracle.jdevimpl.propertyeditor.BooleanEditor")), Character.TYPE, cEditorClass != null ? cEditorClass : (cEditorClass = classForName("oracle.jdevimpl.propertyeditor.C_Editor")), characterTypeClass != null ? characterTypeClass : (characterTypeClass = classForName("java.lang.Character")), characterEditorClass != null ? characterEditorClass : (characterEditorClass = classForName("oracle.jdevimpl.propertyeditor.CharacterEditor")), Double.TYPE, dEditorClass != null ? dEditorClass : (dEditorClass = classForName("oracle.jdevimpl.propertyeditor.D_Editor")), doubleTypeClass != null ? doubleTypeClass : (doubleTypeClass = classForName("java.lang.Double")), doubleEditorClass != null ? doubleEditorClass : (doubleEditorClass = classForName("oracle.jdevimpl.propertyeditor.DoubleEditor")), Float.TYPE, fEditorClass != null ? fEditorClass : (fEditorClass = classForName("oracle.jdevimpl.propertyeditor.F_Editor")), floatTypeClass != null ? floatTypeClass : (floatTypeClass = classForName("java.lang.Float")), floatEditorClass != null ? floatEditorClass : (floatEditorClass = classForName("oracle.jdevimpl.propertyeditor.FloatEditor")), Integer.TYPE, iEditorClass != null ? iEditorClass : (iEditorClass = classForName("oracle.jdevimpl.propertyeditor.I_Editor")), integerTypeClass != null ? integerTypeClass : (integerTypeClass = classForName("java.lang.Integer")), integerEditorClass != null ? integerEditorClass : (integerEditorClass = classForName("oracle.jdevimpl.propertyeditor.IntegerEditor")), Long.TYPE, jEditorClass != null ? jEditorClass : (jEditorClass = classForName("oracle.jdevimpl.propertyeditor.J_Editor")), longTypeClass != null ? longTypeClass : (longTypeClass = classForName("java.lang.Long")), longEditorClass != null ? longEditorClass : (longEditorClass = classForName("oracle.jdevimpl.propertyeditor.LongEditor")), dimensionTypeClass != null ? dimensionTypeClass : (dimensionTypeClass = classForName("java.awt.Dimension")), dimensionEditorClass != null ? dimensionEditorClass : (dimensionEditorClass = classForName("oracle.jdevimpl.propertyeditor.DimensionEditor")), insetsTypeClass != null ? insetsTypeClass : (insetsTypeClass = classForName("java.awt.Insets")), insetsEditorClass != null ? insetsEditorClass : (insetsEditorClass = classForName("oracle.jdevimpl.propertyeditor.InsetsEditor")), pointTypeClass != null ? pointTypeClass : (pointTypeClass = classForName("java.awt.Point")), pointEditorClass != null ? pointEditorClass : (pointEditorClass = classForName("oracle.jdevimpl.propertyeditor.PointEditor")), rectangleTypeClass != null ? rectangleTypeClass : (rectangleTypeClass = classForName("java.awt.Rectangle")), rectangleEditorClass != null ? rectangleEditorClass : (rectangleEditorClass = classForName("oracle.jdevimpl.propertyeditor.RectangleEditor")), colorTypeClass != null ? colorTypeClass : (colorTypeClass = classForName("java.awt.Color")), colorEditorClass != null ? colorEditorClass : (colorEditorClass = classForName("oracle.jdevimpl.propertyeditor.ColorEditor")), layoutManagerTypeClass != null ? layoutManagerTypeClass : (layoutManagerTypeClass = classForName("java.awt.LayoutManager")), layoutManagerEditorClass != null ? layoutManagerEditorClass : (layoutManagerEditorClass = classForName("oracle.jdevimpl.uieditor.uicanvas.LayoutManagerEditor")), localeTypeClass != null ? localeTypeClass : (localeTypeClass = classForName("java.util.Locale")), localeEditorClass != null ? localeEditorClass : (localeEditorClass = classForName("oracle.jdevimpl.propertyeditor.LocaleEditor")), iconTypeClass != null ? iconTypeClass : (iconTypeClass = classForName("javax.swing.Icon")), iconEditorClass != null ? iconEditorClass : (iconEditorClass = classForName("oracle.jdevimpl.propertyeditor.IconEditor")), Byte.TYPE, bEditorClass != null ? bEditorClass : (bEditorClass = classForName("oracle.jdevimpl.propertyeditor.B_Editor")), byteTypeClass != null ? byteTypeClass : (byteTypeClass = classForName("java.lang.Byte")), byteEditorClass != null ? byteEditorClass : (byteEditorClass = classForName("oracle.jdevimpl.propertyeditor.ByteEditor")), Short.TYPE, sEditorClass != null ? sEditorClass : (sEditorClass = classForName("oracle.jdevimpl.propertyeditor.S_Editor")), shortTypeClass != null ? shortTypeClass : (shortTypeClass = classForName("java.lang.Short")), shortEditorClass != null ? shortEditorClass : (shortEditorClass = classForName("oracle.jdevimpl.propertyeditor.ShortEditor")), fontTypeClass != null ? fontTypeClass : (fontTypeClass = classForName("java.awt.Font")), fontEditorClass != null ? fontEditorClass : (fontEditorClass = classForName("oracle.jdevimpl.propertyeditor.FontEditor"))};

        // The loop header advances i by one and the body advances it by one more, so each pass
        // consumes one pair. For example, with i = 0 the call registers editors[0] with
        // editors[1]; i is then 1 and becomes 2 for the next pass.
        for (int i = 0; i < editors.length; ++i)
            try {
                // ++i is evaluated before registerEditor runs, so the index has already moved past
                // the editor slot even if the call throws. The next pass therefore still starts at
                // the following type entry.
                PropertyEditorManager.registerEditor(editors[i], editors[++i]);
            } catch (Throwable t) {
                // A failure for one pair is printed and the loop goes on, so the remaining pairs
                // are still registered.
                t.printStackTrace();
            }

    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked error. Because of this, the
     * lookups can sit inside the array initializer of registerPropertyEditors, which declares no
     * checked exceptions.
     */
    static Class classForName(String className) {
        try {
            // The one-argument Class.forName loads through the defining loader of this class and
            // initializes the loaded class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the original exception's message is carried into the error, so a missing class
            // ends registerPropertyEditors before any pair is registered.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
