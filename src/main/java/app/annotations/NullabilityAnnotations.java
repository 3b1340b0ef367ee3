package app.annotations;

import annotationnames.AnnotationNames;

import names.QualifiedName;

import org.jetbrains.annotations.NotNull;

public final class NullabilityAnnotations {
    @NotNull
    public static final EnhancedAnnotations notNullAnnotation;
    @NotNull
    public static final EnhancedAnnotations mutableAnnotation;

    static {
        // Both wrappers are built once, when the class is loaded, and are shared as constants.
        QualifiedName notNullAnnotationClass = AnnotationNames.ENHANCED_NULLABILITY_ANNOTATION;
        notNullAnnotation = new EnhancedAnnotations(notNullAnnotationClass);
        QualifiedName mutableAnnotationClass = AnnotationNames.ENHANCED_MUTABILITY_ANNOTATION;
        mutableAnnotation = new EnhancedAnnotations(mutableAnnotationClass);
    }
}
