/*
 * Provides two shared EnhancedAnnotations instances: notNullAnnotation wraps the JVM
 * enhanced-nullability annotation name, and mutableAnnotation wraps the enhanced-mutability name.
 * The static initializer builds both once when the class loads, so callers see them already filled
 * in.
 */
package app.annotations;

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import org.jetbrains.annotations.NotNull;

public final class NullabilityAnnotations {
    @NotNull
    public static final EnhancedAnnotations notNullAnnotation;
    @NotNull
    public static final EnhancedAnnotations mutableAnnotation;

    static {
        FqName notNullAnnotationClass = JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION;
        notNullAnnotation = new EnhancedAnnotations(notNullAnnotationClass);
        FqName mutableAnnotationClass = JvmAnnotationNames.ENHANCED_MUTABILITY_ANNOTATION;
        mutableAnnotation = new EnhancedAnnotations(mutableAnnotationClass);
    }
}
