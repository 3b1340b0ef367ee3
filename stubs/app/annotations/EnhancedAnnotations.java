// Stand-in for kotlin-reflect's type-enhancement annotations, whose class kotlin-reflect keeps
// package-private: it holds the one annotation name that it marks a type with.
package app.annotations;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class EnhancedAnnotations {
    public final FqName annotationName;

    public EnhancedAnnotations(FqName annotationName) {
        this.annotationName = annotationName;
    }
}
