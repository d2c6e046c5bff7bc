package oracle.jdeveloper.compiler;

import java.util.ArrayList;

/**
 * One vertex of the build graph. It holds a single main translator, optional preprocessors, and
 * its parent and child links. The marker starts at 0.
 */
class BuildNode
{
    String name;

    Translator translator;
    ArrayList preProcessors;

    int marker = 0;
    
    ArrayList parents;
    ArrayList children;
    
    BuildNode ( String           nodeName, Translator translator)
    {
        name         = nodeName;
        this.translator   = translator;
        preProcessors = null;
        parents       = new ArrayList(1);
        children      = new ArrayList(1);
    }        

    /**
     * If the list is null or empty, translator and preProcessors both stay null. With one entry it
     * always becomes the translator. Any later non-preprocessor after the first also goes into
     * preProcessors.
     */
    BuildNode(String nodeName, ArrayList translators)
    {
        name       = nodeName;
        parents    = new ArrayList(1);
        children   = new ArrayList(1);
        int cnt = translators != null?translators.size():0;
        preProcessors = cnt > 1?new ArrayList( cnt - 1 ):null;
        translator = null;
        //
        // special processing to allow build-graph to accept multiple translators (preprocessors)
        // invariant in case of multiple translators, if the last one is a preprocessor one
        // the translator is the first non-preprocessor one or when all are preprocessors, it's the last translator
        for( int i = 0 ; i < cnt; i++ ) {
            Translator data = (Translator)translators.get( i );
            if( translator == null && !BuildGraph.isPreprocessor(data)) translator = data;
            else if(i == cnt - 1  && translator == null) translator = data;
            else preProcessors.add( data );
        }
    }

    /**
     * The main translator is matched by identity, while the preprocessor list is matched by
     * equals.
     */
    boolean containsTranslator ( Translator data ) {
        return data == translator || 
               (preProcessors != null && preProcessors.contains( data ));
    }

    /**
     * A preprocessor is appended to the list. A non-preprocessor takes the main slot, and the
     * previous translator moves into the list, which the assert expects to be a preprocessor.
     */
    void addTranslator( Translator data ) {
        if( preProcessors == null ) preProcessors = new ArrayList(1);
        if( BuildGraph.isPreprocessor( data )) preProcessors.add( data );
        else {
            assert BuildGraph.isPreprocessor( translator );
            preProcessors.add( translator );
            translator = data;
        }
    }
}
