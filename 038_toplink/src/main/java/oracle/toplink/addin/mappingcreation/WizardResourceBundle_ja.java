/*
 * Supplies a fixed key-to-message table to the standard ListResourceBundle lookup. The constructor
 * fills the contents array through initContents, and getContents hands back that array, which
 * ListResourceBundle reads to answer lookups by key. Keys are plain strings grouped by prefix
 * (mwProject, pojo, ejb, refinery, debug), and a few values contain {0} or {1} markers that this
 * class leaves as they are for the caller to fill in.
 */
package oracle.toplink.addin.mappingcreation;

/**
 * Japanese messages for the mapping creation wizard.
 */
public final class WizardResourceBundle_ja extends java.util.ListResourceBundle
{
    // ----------------------------------------------------
    // INSTANCE VARIABLES
    // ----------------------------------------------------

    /** The contents. */
    private Object[][] contents;

    // ----------------------------------------------------------------
    void initContents()

    {
        // A fresh array is built on each call and replaces the field. Each row is a two-element
        // pair with the String key first and its message second. The keys are all distinct, so no
        // row hides another; for example, "mwProject.creationStart" and
        // "debug.mwProject.creationStart" are separate entries.
        this.contents = new Object[][] {

            { "mwProject.creationStart",      "TopLink\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u4f5c\u6210\u4e2d..." },
            { "mwProject.creationFinish",      "TopLink\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u4f5c\u6210\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f..." },
            { "mwProject.found",      "\u65e2\u5b58\u306eTopLink\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3092\u53d6\u5f97\u3057\u307e\u3057\u305f..." },
            { "mwProject.settingDb",      "\u30a2\u30af\u30c6\u30a3\u30d6\u306a\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u3092TopLink\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306b\u5272\u308a\u5f53\u3066\u307e\u3059\u3002" },
            { "pojo.generationStart",      "Java\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u751f\u6210\u3092\u958b\u59cb\u3057\u307e\u3059..." },
            { "pojo.generationFinish",      "Java\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u751f\u6210\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002" },
            { "pojo.descriptorGenStart",      "\u30de\u30c3\u30d7\u3055\u308c\u305f\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306e\u751f\u6210\u4e2d..." },
            { "pojo.descriptorGenFinish",      "\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306e\u751f\u6210\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f..." },
            { "pojo.sourceGenStart",      "\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306e\u30bd\u30fc\u30b9\u306e\u751f\u6210\u4e2d..." },
            { "pojo.sourceGenFinish",      "\u30bd\u30fc\u30b9\u306e\u751f\u6210\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f..." },
            { "pojo.addUIElementsStart",      "\u73fe\u5728\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306bJava\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u8ffd\u52a0\u4e2d..." },
            { "pojo.addUIElementsFinish",      "Java\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u8ffd\u52a0\u304c\u7d42\u4e86\u3057\u307e\u3057\u305f..." },
            { "progressBar.title",      "EJB\u751f\u6210 - \u9032\u884c\u4e2d" },
            { "pojo.generationAbort",      "Java\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u751f\u6210\u304c\u4e2d\u6b62\u3055\u308c\u307e\u3057\u305f\u3002" },
            { "pojo.tableNotFound",      "\u30aa\u30d5\u30e9\u30a4\u30f3\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u4f5c\u6210\u3067\u554f\u984c\u304c\u767a\u751f\u3057\u307e\u3057\u305f: {0}\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f\u3002" },
            { "pojo.descriptorExists",      "\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf{0}\u306e\u751f\u6210\u4e2d\u306b\u554f\u984c\u304c\u767a\u751f\u3057\u307e\u3057\u305f:\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002" },
            { "pojo.createOfflineDBAbort",      "\u30aa\u30d5\u30e9\u30a4\u30f3\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30a4\u30f3\u30dd\u30fc\u30c8\u304c\u53d6\u308a\u6d88\u3055\u308c\u307e\u3057\u305f\u3002Java\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u751f\u6210\u3092\u4e2d\u6b62\u3057\u307e\u3059\u3002" },
            { "ejb.oneToOneMappingNotGenerated",      "\u65e2\u5b58\u306eEJB\u306bTopLink\u30de\u30c3\u30d4\u30f3\u30b0\u3092\u751f\u6210\u3059\u308b\u3053\u3068\u306f\u3067\u304d\u307e\u305b\u3093\u30021:1\u30de\u30c3\u30d4\u30f3\u30b0{0}<->{1}\u304c\u751f\u6210\u3055\u308c\u307e\u305b\u3093\u3002\u30c7\u30d7\u30ed\u30a4\u3059\u308b\u524d\u306b\u3053\u308c\u3089\u306e\u30d5\u30a3\u30fc\u30eb\u30c9\u3092\u624b\u52d5\u3067\u30de\u30c3\u30d7\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },
            { "ejb.createOfflineDBAbort",      "\u30aa\u30d5\u30e9\u30a4\u30f3\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30a4\u30f3\u30dd\u30fc\u30c8\u304c\u53d6\u308a\u6d88\u3055\u308c\u307e\u3057\u305f\u3002CMP\u751f\u6210\u3092\u4e2d\u6b62\u3057\u307e\u3059\u3002" },
            { "pojo.createOfflineDBStart",      "\u30aa\u30d5\u30e9\u30a4\u30f3\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u4f5c\u6210\u4e2d..." },
            { "pojo.createOfflineDBFinish",      "\u30aa\u30d5\u30e9\u30a4\u30f3\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u4f5c\u6210\u304c\u7d42\u4e86\u3057\u307e\u3057\u305f..." },
            { "pojo.createOfflineDBProblem",      "\u30aa\u30d5\u30e9\u30a4\u30f3\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u4f5c\u6210\u3067\u554f\u984c\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002" },
            { "ejb.generationStart",      "EJB\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306e\u751f\u6210\u3092\u958b\u59cb\u3057\u307e\u3059..." },
            { "ejb.generationFinish",      "EJB\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306e\u751f\u6210\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002" },
            { "ejb.mappingStart",      "EJB\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306e\u30de\u30c3\u30d7\u4e2d..." },
            { "ejb.mappingFinish",      "\u30c7\u30a3\u30b9\u30af\u30ea\u30d7\u30bf\u306e\u30de\u30c3\u30d7\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002" },
            { "refinery.addJavadocTags.problem", "{0}\u306e\u30de\u30c3\u30d4\u30f3\u30b0Javadoc\u30bf\u30b0\u306e\u751f\u6210\u4e2d\u306b\u554f\u984c\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"},
            { "debug.pojo.generationStart", "TopLink Java\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u751f\u6210\u3092\u958b\u59cb\u3057\u307e\u3059..." },
            { "debug.pojo.generationFinish",      "TopLink Java\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u751f\u6210\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002" },
            { "debug.pojo.offlineDbStart",      "TopLink\u306b\u3088\u308a\u30aa\u30d5\u30e9\u30a4\u30f3\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u540c\u671f\u304c\u958b\u59cb\u3055\u308c\u3066\u3044\u307e\u3059..." },
            { "debug.pojo.offlineDbFinish",      "TopLink\u306e\u30aa\u30d5\u30e9\u30a4\u30f3\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u540c\u671f\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002" },
            { "debug.mwProject.creationStart",      "TopLink\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u4f5c\u6210\u4e2d..." },
            { "debug.mwProject.creationFinish",      "TopLink\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u4f5c\u6210\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002" }
        };
    }

    // ================================================================
    // PUBLIC INSTANCE METHODS
    // ================================================================
    /** {@inheritDoc}
     * @see java.util.ResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // Returns the stored array itself rather than a copy, so a caller that writes into it
        // changes the table this bundle holds.
        return this.contents;
    }

    // ================================================================
    // CONSTRUCTORS
    // ================================================================

    public WizardResourceBundle_ja()
    {
        // The table has to be filled here because ListResourceBundle calls getContents to build
        // its key lookup. If this call were skipped, the field would still be null when a key is
        // first requested.
        initContents();
    }
}
