/*
 * Gathers unrelated static helpers behind one shared instance: a structural equality check for
 * Kotlin type markers in which isSameType and equalNodes call each other, a builder for
 * type-checker state, text and log formatting helpers, comparison helpers for segment rules keyed
 * by an int type code, and a set of Android styleable attribute id arrays filled once in the
 * static initializer. The same instance also acts as a supplier that hands out a fresh TreeMap on
 * each call, and as a task continuation that pulls a token out of a completed task result. The
 * only state is the final static arrays and INSTANCE. Java class initialization assigns them
 * before any static member of the class is first used.
 */
package app.segments;

import android.content.res.Resources;
import android.graphics.Color;

import com.applovin.sdk.R;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.Version;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.TreeMap;

import strings.Concat;
import app.textutil.StringBuilders;
import tokens.TokenResult;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext;
import util.Strings;

/**
 * One object serves three roles: get answers the supplier contract and then answers the task
 * continuation contract, while every other member is static and needs no instance.
 */
public final class DebugMetadata implements factory.Supplier,
        nodes.NodeProvider, Continuation {
    /**
     * Each styleable array lists attribute ids in a fixed order. When such an array is passed to
     * obtainStyledAttributes, element i of the returned TypedArray matches element i here, so
     * inserting, removing or reordering entries shifts every index that code reads by position.
     */
    public static final int[] ColorStateListItem;
    public static final int[] FontFamily;
    public static final int[] FontFamilyFont;
    public static final int[] GradientColor;
    public static final int[] GradientColorItem;
    /**
     * Shared instance built first in the static initializer. Because the class has no instance
     * fields, it behaves the same as any other instance.
     */
    public static final DebugMetadata INSTANCE;
    public static final int[] LottieAnimationView;
    public static final int[] AppBarLayoutScroll;
    public static final int[] BottomSheetBehaviorLayout;
    public static final int[] Chip;
    public static final int[] ChipGroup;
    public static final int[] ClockFaceView;
    public static final int[] ClockHandView;
    public static final int[] ExtendedFloatingActionButton;
    public static final int[] FloatingActionButton;
    public static final int[] Flow;
    public static final int[] ForegroundLinearLayout;
    public static final int[] MaterialAutoCompleteTextView;
    public static final int[] MaterialButton;
    public static final int[] MaterialButtonToggleGroup;
    public static final int[] MaterialCalendar;
    public static final int[] MaterialCalendarItem;
    public static final int[] MaterialCheckBox;
    public static final int[] MaterialRadioButton;
    public static final int[] ShapeAppearance;
    public static final int[] MaterialLetterSpacing;
    public static final int[] TextAppearanceLineHeight;
    public static final int[] MaterialToolbar;
    public static final int[] MaterialCircleRadius;
    public static final int[] OverlapTopBehavior;
    public static final int[] ShapeableImageView;
    public static final int[] Snackbar;
    public static final int[] TextAppearance;
    public static final int[] TextInputLayoutFocus;
    public static final int[] TextInputLayout;
    public static final int[] MaterialThemeOverlay;

    /**
     * No-argument constructor used for INSTANCE. It sets nothing because the class keeps no
     * per-instance state.
     */
    public DebugMetadata() {
    }

    /**
     * logMatchedSegment keeps appending to the returned value, so StringBuilders.prefixed must
     * give back a mutable builder that already holds the message text.
     */
    public static StringBuilder createBuilder(String debugMessage) {
        return StringBuilders.prefixed(debugMessage);
    }

    /**
     * Two markers are the same when they are the same object, when both resolve to simple types
     * that equalNodes finds structurally equal, or when both resolve to flexible types whose lower
     * bounds match and whose upper bounds match. If one side resolves as simple and the other does
     * not, the flexible branch runs. There, a side that cannot be viewed as flexible makes the
     * whole result false.
     */
    public static boolean isSameType(
            TypeSystemContext context,
            KotlinTypeMarker firstIndex,
            KotlinTypeMarker secondIndex) {
        // Reference equality is a cheap shortcut. It also ends recursion early when both arguments
        // of a nested type are the very same object.
        if (firstIndex == secondIndex) {
            return true;
        } else {
            SimpleTypeMarker firstNode = context.asSimpleType(firstIndex);
            SimpleTypeMarker secondNode = context.asSimpleType(secondIndex);
            // If either marker is not a simple type, both are checked as flexible types instead. A
            // mixed pair never reaches equalNodes directly.
            if (firstNode == null || secondNode == null) {
                FlexibleTypeMarker firstTypeRef = context.asFlexibleType(firstIndex);
                FlexibleTypeMarker secondTypeRef = context.asFlexibleType(secondIndex);
                // One flexible and one non-flexible marker, or two markers that are neither simple
                // nor flexible, count as different.
                if (firstTypeRef == null || secondTypeRef == null) {
                    return false;
                } else if (!equalNodes(context,
                        context.lowerBound(firstTypeRef),
                        context.lowerBound(secondTypeRef))) {
                    // The upper bounds are compared only after the lower bounds are found equal,
                    // so a mismatch in the lower bounds skips the second comparison.
                    return false;
                } else
                    return equalNodes(context,
                            context.upperBound(firstTypeRef),
                            context.upperBound(secondTypeRef));
            } else return equalNodes(context, firstNode, secondNode);
        }
    }

    /**
     * Logs with tag "Segment" and action "Set". A segment with id 7 and name vip produces the
     * createBuilder prefix followed by "matched segment #7 (default - false): vip". An id of -1L
     * prints "default - true", because this method treats that id as the default segment. A null
     * segment or null info throws before anything is logged.
     */
    public static final void logMatchedSegment(com.appodeal.ads.segments.MatchedSegment segment) {
        Log.log("Segment", "Set",
                createBuilder("matched segment #").append(segment.id).append(" (default - ").
                        append(segment.id == -1L).append("): ")
                        .append(segment.info.name).toString());
    }

    /**
     * The result is a first piece, a dot, the base name, a comma and dot, the base name again, and
     * then a trailing space and star. For a base of foo, that gives the first piece followed by
     * ".foo,.foo *". The first piece comes from Selectors.prefix applied to the base with the
     * result of Selectors.prefix(base, 5).
     */
    public static String appendMarker(String typeNameBase) {
        return Concat.concat(
                Selectors.prefix(typeNameBase, Selectors.prefix(typeNameBase, 5)),
                ".",
                typeNameBase,
                ",.",
                typeNameBase).
                append(" *").
                toString();
    }

    /**
     * Splits a packed ARGB int into its four channels with the android Color accessors and scales
     * alpha to the range 0 to 1 by dividing by 255.0. For example, 0x80FF0000 gives red 255, green
     * 0, blue 0 and alpha 128/255 = 0.50196, which the %.3f pattern renders as 0.502, so the
     * output is "rgba(255,0,0,0.502)". The floating-point divisor keeps the alpha a double, which
     * the %f conversion needs.
     */
    public static String colorToRgba(int color) {
        return Strings.format(
                "rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0);
    }

    /**
     * Checks cheap structural properties in order and stops at the first mismatch: argument count,
     * the nullable mark, whether both or neither are definitely-not-null types, and then equal
     * type constructors. Only after all of these pass are the arguments compared. For List<out
     * String> against List<in String>, the count, nullability and constructor all match, but
     * argument 0 differs in variance, so the result is false.
     */
    public static boolean equalNodes(TypeSystemContext context,
                                     SimpleTypeMarker firstNode, SimpleTypeMarker secondNode) {
        // A difference in argument count fails at once. Equal counts also guarantee that the
        // argument loop below can index both nodes with the same positions.
        if (context.argumentsCount(firstNode) == context.argumentsCount(secondNode)) {
            // A nullable-marked type never equals the same type without the mark.
            if (context.isMarkedNullable(firstNode) == context.isMarkedNullable(secondNode)) {
                // Compares only whether a definitely-not-null view exists on each side, not the
                // views themselves. For example, T!! against T fails here.
                if ((context.asDefinitelyNotNullType(firstNode) == null)
                        == (context.asDefinitelyNotNullType(secondNode) == null)) {
                    // Argument checks are meaningful only once both nodes share a constructor,
                    // such as both being List.
                    if (context.areEqualTypeConstructors(
                            context.typeConstructor(firstNode),
                            context.typeConstructor(secondNode))) {
                        // Fast path for arguments the context already considers identical, which
                        // skips the per-argument loop.
                        if (context.identicalArguments(firstNode, secondNode)) {
                            return true;
                        }

                        // The bound is read from the first node. Because the count check above
                        // ensures both nodes have the same count, the same index is valid for the
                        // second node.
                        for (int p = 0, argumentCount = context.argumentsCount(firstNode); p < argumentCount; ++p) {

                            TypeArgumentMarker firstNodeArg = context.getArgument(firstNode, p);
                            TypeArgumentMarker secondNodeArg = context.getArgument(secondNode, p);
                            // A star projection at a position where the other side has a concrete
                            // argument makes the types differ.
                            if (context.isStarProjection(firstNodeArg) != context.isStarProjection(secondNodeArg)) {
                                return false;
                            }

                            // Only the first argument is tested here, because the check above has
                            // already forced both sides to agree. Two star projections carry no
                            // variance or type, so they match without further checks.
                            if (!context.isStarProjection(firstNodeArg)) {
                                // The same type under different variance differs. For example, out
                                // String does not equal in String.
                                if (context.getVariance(firstNodeArg) != context.getVariance(secondNodeArg)) {
                                    return false;
                                }

                                // Recurses into isSameType for the argument types, so nested
                                // generics such as Map<K, List<V>> are compared at every level.
                                // The recursion depth follows how deeply the arguments are nested.
                                if (!isSameType(context,
                                        context.getType(firstNodeArg),
                                        context.getType(secondNodeArg))) {
                                    return false;
                                }
                            }
                        }

                        // Reached only when every argument position passed its variance and type
                        // checks, or when a zero-argument pair skipped the loop.
                        return true;
                    }
                    // The type constructors differ.
                    return false;
                }
                // Only one side is a definitely-not-null type.
                return false;
            }
            // The nullable marks differ.
            return false;
        }
        // The argument counts differ.
        return false;
    }

    /**
     * Writes a short label such as "MainFragment{1b6d3586" for the component. A null component
     * writes just "null" with no brace. The brace is opened but not closed, so anything the caller
     * appends ends up inside it.
     */
    public static void appendDescriptor(StringBuilder builder, androidx.lifecycle.LifecycleOwner component) {
        if (component == null) {
            builder.append("null");
        } else {
            String className = component.getClass().getSimpleName();
            // Anonymous classes have an empty simple name. For those, the binary name is used
            // instead, cut after its last dot. For example, com.example.Foo$1 becomes Foo$1.
            if (className.length() <= 0) {
                className = component.getClass().getName();
                int dotIndex = className.lastIndexOf('.');
                // A name with no dot, or one whose only dot is at index 0, is kept whole.
                if (dotIndex > 0) {
                    className = className.substring(dotIndex + 1);
                }
            }
            builder.append(className);
            builder.append('{');
            // The identity hash ignores any overridden hashCode, so two components that compare
            // equal still usually print different tags.
            int identity = System.identityHashCode(component);
            builder.append(Integer.toHexString(identity));
        }
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public static TypeCheckerState createTypeSystemContext(boolean runningK2, boolean isErrorTypeEqualsToAnything,
                                                                TypeSystemContext typeSystemContext,
                                                                KotlinTypePreparator kotlinTypePreparator,
                                                                KotlinTypeRefiner kotlinTypeRefiner,
                                                                int defaultsMask) {
        // Bit 2 forces error types to compare as equal to anything. Bit 1 is never tested, so
        // runningK2 is always used as passed. For example, a mask of 0x0C swaps in the classic
        // context and the default preparator, but keeps the caller's error flag and refiner.
        boolean errorTypeEqualsToAnything = (defaultsMask & 2) != 0 ? true : isErrorTypeEqualsToAnything;
        // Bit 4 substitutes the shared classic type-system context for the passed one.
        TypeSystemContext context = (defaultsMask & 4) != 0
                ? SimpleClassicTypeSystemContext.INSTANCE : typeSystemContext;
        // Bit 8 substitutes the default preparator singleton.
        KotlinTypePreparator preparator = (defaultsMask & 8) != 0
                ? KotlinTypePreparator.Default.INSTANCE : kotlinTypePreparator;
        // Bit 16 substitutes the default refiner singleton. A mask of 0x1E therefore ignores every
        // object argument.
        KotlinTypeRefiner refiner = (defaultsMask & 0x10) != 0
                ? KotlinTypeRefiner.Default.INSTANCE : kotlinTypeRefiner;
        // The third constructor argument is fixed at true regardless of the mask. Only the five
        // other values vary.
        return new TypeCheckerState(runningK2,
                errorTypeEqualsToAnything,
                true,
                context,
                preparator,
                refiner);
    }

    static {
        // Created before the arrays. No code in this block reads the arrays, so the order of
        // assignments here does not matter.
        INSTANCE = new DebugMetadata();
        // The plain R in these arrays is the imported library R, and the fully qualified R is the
        // application's own. The android R ids come from the framework. An array can mix all three
        // kinds, as this one does.
        ColorStateListItem = new int[]{android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha,
                get.free.real.followers.likes.influencer.v6.R.attr.lStar};
        // Only the last entry comes from the application R, while the other six come from the
        // library R.
        FontFamily = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy,
                R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery,
                get.free.real.followers.likes.influencer.v6.R.attr.fontProviderSystemFontFamily};
        // Each font attribute appears twice: first as the framework id and then as the library id
        // of the same name.
        FontFamilyFont = new int[]{android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
        // Gradient attributes come only from the framework.
        GradientColor = new int[]{android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
        GradientColorItem = new int[]{android.R.attr.color, android.R.attr.offset};
        // Every entry here comes from the application R, and the entries are listed alphabetically
        // by attribute name.
        LottieAnimationView = new int[]{get.free.real.followers.likes.influencer.v6.R.attr.lottie_autoPlay,
                get.free.real.followers.likes.influencer.v6.R.attr.lottie_cacheComposition,
                get.free.real.followers.likes.influencer.v6.R.attr.lottie_clipToCompositionBounds,
                get.free.real.followers.likes.influencer.v6.R.attr.lottie_colorFilter,
                get.free.real.followers.likes.influencer.v6.R.attr.lottie_enableMergePathsForKitKatAndAbove,
                get.free.real.followers.likes.influencer.v6.R.attr.lottie_fallbackRes,
                get.free.real.followers.likes.influencer.v6.R.attr.lottie_fileName,
                get.free.real.followers.likes.influencer.v6.R.attr.lottie_ignoreDisabledSystemAnimations,
                get.free.real.followers.likes.influencer.v6.R.attr.lottie_imageAssetsFolder,
                get.free.real.followers.likes.influencer.v6.R.attr.lottie_loop,
                get.free.real.followers.likes.influencer.v6.R.attr.lottie_progress,
                get.free.real.followers.likes.influencer.v6.R.attr.lottie_rawRes,
                get.free.real.followers.likes.influencer.v6.R.attr.lottie_renderMode,
                get.free.real.followers.likes.influencer.v6.R.attr.lottie_repeatCount,
                get.free.real.followers.likes.influencer.v6.R.attr.lottie_repeatMode,
                get.free.real.followers.likes.influencer.v6.R.attr.lottie_speed,
                get.free.real.followers.likes.influencer.v6.R.attr.lottie_url};
        AppBarLayoutScroll = new int[]{get.free.real.followers.likes.influencer.v6.R.attr.layout_scrollEffect,
                get.free.real.followers.likes.influencer.v6.R.attr.layout_scrollFlags,
                get.free.real.followers.likes.influencer.v6.R.attr.layout_scrollInterpolator};
        // Four ids from the framework and the library come before the application's behavior and
        // inset attributes.
        BottomSheetBehaviorLayout = new int[]{android.R.attr.maxWidth, android.R.attr.maxHeight,
                android.R.attr.elevation, R.attr.backgroundTint,
                get.free.real.followers.likes.influencer.v6.R.attr.behavior_draggable,
                get.free.real.followers.likes.influencer.v6.R.attr.behavior_expandedOffset,
                get.free.real.followers.likes.influencer.v6.R.attr.behavior_fitToContents,
                get.free.real.followers.likes.influencer.v6.R.attr.behavior_halfExpandedRatio,
                get.free.real.followers.likes.influencer.v6.R.attr.behavior_hideable,
                get.free.real.followers.likes.influencer.v6.R.attr.behavior_peekHeight,
                get.free.real.followers.likes.influencer.v6.R.attr.behavior_saveFlags,
                get.free.real.followers.likes.influencer.v6.R.attr.behavior_skipCollapsed,
                get.free.real.followers.likes.influencer.v6.R.attr.gestureInsetBottomIgnored,
                get.free.real.followers.likes.influencer.v6.R.attr.marginLeftSystemWindowInsets,
                get.free.real.followers.likes.influencer.v6.R.attr.marginRightSystemWindowInsets,
                get.free.real.followers.likes.influencer.v6.R.attr.marginTopSystemWindowInsets,
                get.free.real.followers.likes.influencer.v6.R.attr.paddingBottomSystemWindowInsets,
                get.free.real.followers.likes.influencer.v6.R.attr.paddingLeftSystemWindowInsets,
                get.free.real.followers.likes.influencer.v6.R.attr.paddingRightSystemWindowInsets,
                get.free.real.followers.likes.influencer.v6.R.attr.paddingTopSystemWindowInsets,
                get.free.real.followers.likes.influencer.v6.R.attr.shapeAppearance,
                get.free.real.followers.likes.influencer.v6.R.attr.shapeAppearanceOverlay};
        // Starts with seven framework text and check attributes, followed by application chip
        // attributes. closeIcon is the only one taken from the library R.
        Chip = new int[]{android.R.attr.textAppearance, android.R.attr.textSize,
                android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text,
                android.R.attr.checkable, get.free.real.followers.likes.influencer.v6.R.attr.checkedIcon,
                get.free.real.followers.likes.influencer.v6.R.attr.checkedIconEnabled,
                get.free.real.followers.likes.influencer.v6.R.attr.checkedIconTint,
                get.free.real.followers.likes.influencer.v6.R.attr.checkedIconVisible,
                get.free.real.followers.likes.influencer.v6.R.attr.chipBackgroundColor,
                get.free.real.followers.likes.influencer.v6.R.attr.chipCornerRadius,
                get.free.real.followers.likes.influencer.v6.R.attr.chipEndPadding,
                get.free.real.followers.likes.influencer.v6.R.attr.chipIcon,
                get.free.real.followers.likes.influencer.v6.R.attr.chipIconEnabled,
                get.free.real.followers.likes.influencer.v6.R.attr.chipIconSize,
                get.free.real.followers.likes.influencer.v6.R.attr.chipIconTint,
                get.free.real.followers.likes.influencer.v6.R.attr.chipIconVisible,
                get.free.real.followers.likes.influencer.v6.R.attr.chipMinHeight,
                get.free.real.followers.likes.influencer.v6.R.attr.chipMinTouchTargetSize,
                get.free.real.followers.likes.influencer.v6.R.attr.chipStartPadding,
                get.free.real.followers.likes.influencer.v6.R.attr.chipStrokeColor,
                get.free.real.followers.likes.influencer.v6.R.attr.chipStrokeWidth,
                get.free.real.followers.likes.influencer.v6.R.attr.chipSurfaceColor, R.attr.closeIcon,
                get.free.real.followers.likes.influencer.v6.R.attr.closeIconEnabled,
                get.free.real.followers.likes.influencer.v6.R.attr.closeIconEndPadding,
                get.free.real.followers.likes.influencer.v6.R.attr.closeIconSize,
                get.free.real.followers.likes.influencer.v6.R.attr.closeIconStartPadding,
                get.free.real.followers.likes.influencer.v6.R.attr.closeIconTint,
                get.free.real.followers.likes.influencer.v6.R.attr.closeIconVisible,
                get.free.real.followers.likes.influencer.v6.R.attr.ensureMinTouchTargetSize,
                get.free.real.followers.likes.influencer.v6.R.attr.hideMotionSpec,
                get.free.real.followers.likes.influencer.v6.R.attr.iconEndPadding,
                get.free.real.followers.likes.influencer.v6.R.attr.iconStartPadding,
                get.free.real.followers.likes.influencer.v6.R.attr.rippleColor,
                get.free.real.followers.likes.influencer.v6.R.attr.shapeAppearance,
                get.free.real.followers.likes.influencer.v6.R.attr.shapeAppearanceOverlay,
                get.free.real.followers.likes.influencer.v6.R.attr.showMotionSpec,
                get.free.real.followers.likes.influencer.v6.R.attr.textEndPadding,
                get.free.real.followers.likes.influencer.v6.R.attr.textStartPadding};
        ChipGroup = new int[]{get.free.real.followers.likes.influencer.v6.R.attr.checkedChip,
                get.free.real.followers.likes.influencer.v6.R.attr.chipSpacing,
                get.free.real.followers.likes.influencer.v6.R.attr.chipSpacingHorizontal,
                get.free.real.followers.likes.influencer.v6.R.attr.chipSpacingVertical,
                get.free.real.followers.likes.influencer.v6.R.attr.selectionRequired,
                get.free.real.followers.likes.influencer.v6.R.attr.singleLine,
                get.free.real.followers.likes.influencer.v6.R.attr.singleSelection};
        ClockFaceView = new int[]{get.free.real.followers.likes.influencer.v6.R.attr.clockFaceBackgroundColor,
                get.free.real.followers.likes.influencer.v6.R.attr.clockNumberTextColor};
        ClockHandView = new int[]{get.free.real.followers.likes.influencer.v6.R.attr.clockHandColor,
                get.free.real.followers.likes.influencer.v6.R.attr.materialCircleRadius,
                get.free.real.followers.likes.influencer.v6.R.attr.selectorSize};
        ExtendedFloatingActionButton = new int[]{get.free.real.followers.likes.influencer.v6.R.attr.behavior_autoHide,
                get.free.real.followers.likes.influencer.v6.R.attr.behavior_autoShrink};
        // Holds a single id. A TypedArray read with it has only index 0.
        FloatingActionButton = new int[]{get.free.real.followers.likes.influencer.v6.R.attr.behavior_autoHide};
        Flow = new int[]{get.free.real.followers.likes.influencer.v6.R.attr.itemSpacing,
                get.free.real.followers.likes.influencer.v6.R.attr.lineSpacing};
        ForegroundLinearLayout = new int[]{android.R.attr.foreground, android.R.attr.foregroundGravity,
                get.free.real.followers.likes.influencer.v6.R.attr.foregroundInsidePadding};
        MaterialAutoCompleteTextView = new int[]{android.R.attr.inputType,
                get.free.real.followers.likes.influencer.v6.R.attr.simpleItemLayout,
                get.free.real.followers.likes.influencer.v6.R.attr.simpleItems};
        // Interleaves library and application ids after six framework attributes.
        MaterialButton = new int[]{android.R.attr.background, android.R.attr.insetLeft,
                android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable,
                R.attr.backgroundTint, R.attr.backgroundTintMode,
                get.free.real.followers.likes.influencer.v6.R.attr.cornerRadius, R.attr.elevation, R.attr.icon,
                get.free.real.followers.likes.influencer.v6.R.attr.iconGravity,
                get.free.real.followers.likes.influencer.v6.R.attr.iconPadding,
                get.free.real.followers.likes.influencer.v6.R.attr.iconSize, R.attr.iconTint, R.attr.iconTintMode,
                get.free.real.followers.likes.influencer.v6.R.attr.rippleColor,
                get.free.real.followers.likes.influencer.v6.R.attr.shapeAppearance,
                get.free.real.followers.likes.influencer.v6.R.attr.shapeAppearanceOverlay,
                get.free.real.followers.likes.influencer.v6.R.attr.strokeColor,
                get.free.real.followers.likes.influencer.v6.R.attr.strokeWidth};
        MaterialButtonToggleGroup = new int[]{get.free.real.followers.likes.influencer.v6.R.attr.checkedButton,
                get.free.real.followers.likes.influencer.v6.R.attr.selectionRequired,
                get.free.real.followers.likes.influencer.v6.R.attr.singleSelection};
        MaterialCalendar = new int[]{android.R.attr.windowFullscreen,
                get.free.real.followers.likes.influencer.v6.R.attr.dayInvalidStyle,
                get.free.real.followers.likes.influencer.v6.R.attr.daySelectedStyle,
                get.free.real.followers.likes.influencer.v6.R.attr.dayStyle,
                get.free.real.followers.likes.influencer.v6.R.attr.dayTodayStyle,
                get.free.real.followers.likes.influencer.v6.R.attr.nestedScrollable,
                get.free.real.followers.likes.influencer.v6.R.attr.rangeFillColor,
                get.free.real.followers.likes.influencer.v6.R.attr.yearSelectedStyle,
                get.free.real.followers.likes.influencer.v6.R.attr.yearStyle,
                get.free.real.followers.likes.influencer.v6.R.attr.yearTodayStyle};
        MaterialCalendarItem = new int[]{android.R.attr.insetLeft, android.R.attr.insetRight,
                android.R.attr.insetTop, android.R.attr.insetBottom,
                get.free.real.followers.likes.influencer.v6.R.attr.itemFillColor,
                get.free.real.followers.likes.influencer.v6.R.attr.itemShapeAppearance,
                get.free.real.followers.likes.influencer.v6.R.attr.itemShapeAppearanceOverlay,
                get.free.real.followers.likes.influencer.v6.R.attr.itemStrokeColor,
                get.free.real.followers.likes.influencer.v6.R.attr.itemStrokeWidth,
                get.free.real.followers.likes.influencer.v6.R.attr.itemTextColor};
        MaterialCheckBox = new int[]{R.attr.buttonTint,
                get.free.real.followers.likes.influencer.v6.R.attr.centerIfNoTextEnabled,
                get.free.real.followers.likes.influencer.v6.R.attr.useMaterialThemeColors};
        MaterialRadioButton = new int[]{R.attr.buttonTint,
                get.free.real.followers.likes.influencer.v6.R.attr.useMaterialThemeColors};
        ShapeAppearance = new int[]{get.free.real.followers.likes.influencer.v6.R.attr.shapeAppearance,
                get.free.real.followers.likes.influencer.v6.R.attr.shapeAppearanceOverlay};
        // The framework lineHeight and the library lineHeight are both listed, so each can be read
        // separately.
        MaterialLetterSpacing = new int[]{android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};
        TextAppearanceLineHeight = new int[]{android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};
        MaterialToolbar = new int[]{get.free.real.followers.likes.influencer.v6.R.attr.logoAdjustViewBounds,
                get.free.real.followers.likes.influencer.v6.R.attr.logoScaleType,
                get.free.real.followers.likes.influencer.v6.R.attr.navigationIconTint,
                get.free.real.followers.likes.influencer.v6.R.attr.subtitleCentered,
                get.free.real.followers.likes.influencer.v6.R.attr.titleCentered};
        // Holds the same application attribute that also appears in ClockHandView.
        MaterialCircleRadius = new int[]{get.free.real.followers.likes.influencer.v6.R.attr.materialCircleRadius};
        OverlapTopBehavior = new int[]{get.free.real.followers.likes.influencer.v6.R.attr.behavior_overlapTop};
        ShapeableImageView = new int[]{get.free.real.followers.likes.influencer.v6.R.attr.cornerFamily,
                get.free.real.followers.likes.influencer.v6.R.attr.cornerFamilyBottomLeft,
                get.free.real.followers.likes.influencer.v6.R.attr.cornerFamilyBottomRight,
                get.free.real.followers.likes.influencer.v6.R.attr.cornerFamilyTopLeft,
                get.free.real.followers.likes.influencer.v6.R.attr.cornerFamilyTopRight,
                get.free.real.followers.likes.influencer.v6.R.attr.cornerSize,
                get.free.real.followers.likes.influencer.v6.R.attr.cornerSizeBottomLeft,
                get.free.real.followers.likes.influencer.v6.R.attr.cornerSizeBottomRight,
                get.free.real.followers.likes.influencer.v6.R.attr.cornerSizeTopLeft,
                get.free.real.followers.likes.influencer.v6.R.attr.cornerSizeTopRight};
        Snackbar = new int[]{android.R.attr.maxWidth,
                get.free.real.followers.likes.influencer.v6.R.attr.actionTextColorAlpha,
                get.free.real.followers.likes.influencer.v6.R.attr.animationMode,
                get.free.real.followers.likes.influencer.v6.R.attr.backgroundOverlayColorAlpha, R.attr.backgroundTint,
                R.attr.backgroundTintMode, R.attr.elevation,
                get.free.real.followers.likes.influencer.v6.R.attr.maxActionInlineWidth};
        // Twelve framework text attributes are followed by four library attributes.
        TextAppearance = new int[]{android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps, R.attr.textLocale};
        TextInputLayoutFocus = new int[]{get.free.real.followers.likes.influencer.v6.R.attr.textInputLayoutFocusedRectEnabled};
        // Seven framework attributes are followed by application attributes in alphabetical order.
        TextInputLayout = new int[]{android.R.attr.enabled, android.R.attr.textColorHint,
                android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms,
                android.R.attr.minEms, get.free.real.followers.likes.influencer.v6.R.attr.boxBackgroundColor,
                get.free.real.followers.likes.influencer.v6.R.attr.boxBackgroundMode,
                get.free.real.followers.likes.influencer.v6.R.attr.boxCollapsedPaddingTop,
                get.free.real.followers.likes.influencer.v6.R.attr.boxCornerRadiusBottomEnd,
                get.free.real.followers.likes.influencer.v6.R.attr.boxCornerRadiusBottomStart,
                get.free.real.followers.likes.influencer.v6.R.attr.boxCornerRadiusTopEnd,
                get.free.real.followers.likes.influencer.v6.R.attr.boxCornerRadiusTopStart,
                get.free.real.followers.likes.influencer.v6.R.attr.boxStrokeColor,
                get.free.real.followers.likes.influencer.v6.R.attr.boxStrokeErrorColor,
                get.free.real.followers.likes.influencer.v6.R.attr.boxStrokeWidth,
                get.free.real.followers.likes.influencer.v6.R.attr.boxStrokeWidthFocused,
                get.free.real.followers.likes.influencer.v6.R.attr.counterEnabled,
                get.free.real.followers.likes.influencer.v6.R.attr.counterMaxLength,
                get.free.real.followers.likes.influencer.v6.R.attr.counterOverflowTextAppearance,
                get.free.real.followers.likes.influencer.v6.R.attr.counterOverflowTextColor,
                get.free.real.followers.likes.influencer.v6.R.attr.counterTextAppearance,
                get.free.real.followers.likes.influencer.v6.R.attr.counterTextColor,
                get.free.real.followers.likes.influencer.v6.R.attr.endIconCheckable,
                get.free.real.followers.likes.influencer.v6.R.attr.endIconContentDescription,
                get.free.real.followers.likes.influencer.v6.R.attr.endIconDrawable,
                get.free.real.followers.likes.influencer.v6.R.attr.endIconMode,
                get.free.real.followers.likes.influencer.v6.R.attr.endIconTint,
                get.free.real.followers.likes.influencer.v6.R.attr.endIconTintMode,
                get.free.real.followers.likes.influencer.v6.R.attr.errorContentDescription,
                get.free.real.followers.likes.influencer.v6.R.attr.errorEnabled,
                get.free.real.followers.likes.influencer.v6.R.attr.errorIconDrawable,
                get.free.real.followers.likes.influencer.v6.R.attr.errorIconTint,
                get.free.real.followers.likes.influencer.v6.R.attr.errorIconTintMode,
                get.free.real.followers.likes.influencer.v6.R.attr.errorTextAppearance,
                get.free.real.followers.likes.influencer.v6.R.attr.errorTextColor,
                get.free.real.followers.likes.influencer.v6.R.attr.expandedHintEnabled,
                get.free.real.followers.likes.influencer.v6.R.attr.helperText,
                get.free.real.followers.likes.influencer.v6.R.attr.helperTextEnabled,
                get.free.real.followers.likes.influencer.v6.R.attr.helperTextTextAppearance,
                get.free.real.followers.likes.influencer.v6.R.attr.helperTextTextColor,
                get.free.real.followers.likes.influencer.v6.R.attr.hintAnimationEnabled,
                get.free.real.followers.likes.influencer.v6.R.attr.hintEnabled,
                get.free.real.followers.likes.influencer.v6.R.attr.hintTextAppearance,
                get.free.real.followers.likes.influencer.v6.R.attr.hintTextColor,
                get.free.real.followers.likes.influencer.v6.R.attr.passwordToggleContentDescription,
                get.free.real.followers.likes.influencer.v6.R.attr.passwordToggleDrawable,
                get.free.real.followers.likes.influencer.v6.R.attr.passwordToggleEnabled,
                get.free.real.followers.likes.influencer.v6.R.attr.passwordToggleTint,
                get.free.real.followers.likes.influencer.v6.R.attr.passwordToggleTintMode,
                get.free.real.followers.likes.influencer.v6.R.attr.placeholderText,
                get.free.real.followers.likes.influencer.v6.R.attr.placeholderTextAppearance,
                get.free.real.followers.likes.influencer.v6.R.attr.placeholderTextColor,
                get.free.real.followers.likes.influencer.v6.R.attr.prefixText,
                get.free.real.followers.likes.influencer.v6.R.attr.prefixTextAppearance,
                get.free.real.followers.likes.influencer.v6.R.attr.prefixTextColor,
                get.free.real.followers.likes.influencer.v6.R.attr.shapeAppearance,
                get.free.real.followers.likes.influencer.v6.R.attr.shapeAppearanceOverlay,
                get.free.real.followers.likes.influencer.v6.R.attr.startIconCheckable,
                get.free.real.followers.likes.influencer.v6.R.attr.startIconContentDescription,
                get.free.real.followers.likes.influencer.v6.R.attr.startIconDrawable,
                get.free.real.followers.likes.influencer.v6.R.attr.startIconTint,
                get.free.real.followers.likes.influencer.v6.R.attr.startIconTintMode,
                get.free.real.followers.likes.influencer.v6.R.attr.suffixText,
                get.free.real.followers.likes.influencer.v6.R.attr.suffixTextAppearance,
                get.free.real.followers.likes.influencer.v6.R.attr.suffixTextColor};
        // Holds one framework attribute and two application attributes.
        MaterialThemeOverlay = new int[]{android.R.attr.textAppearance,
                get.free.real.followers.likes.influencer.v6.R.attr.enforceMaterialTheme,
                get.free.real.followers.likes.influencer.v6.R.attr.enforceTextAppearance};
    }

    /**
     * The resources argument is ignored. The result is identical to using the no-argument
     * constructor.
     */
    public DebugMetadata(Resources resources) {
    }

    /**
     * Rule type codes start at 1 and are shifted down by one before dispatch. Code 1 compares
     * Version values with compareTo, and codes 2, 4, 6 and 7 use equals. Codes 3, 5 and any code
     * of 8 or above never match. Code 0 throws NullPointerException. Because boxed equals checks
     * the class, an Integer 5 never matches a Long 5. Float.equals treats NaN as equal to NaN and
     * 0.0f as different from -0.0f.
     */
    public static boolean matchesExact(com.appodeal.ads.segments.SegmentRule rule, Object value) {
        int type = rule.type;
        // 0 means the rule has no type
        if (type == 0) {
            // An untyped rule is rejected before value is touched, so even a null value gets this
            // exception.
            throw new NullPointerException();
        }
        type--;
        if (type != 0) {
            // After the shift, 1, 3, 5 and 6 correspond to raw codes 2, 4, 6 and 7.
            if (type != 1 && type != 3 && type != 5 && type != 6) {
                return false;
            }
            // A null value throws here, because equals is called on value and not on the rule's
            // value.
            return value.equals(rule.value);
        }
        // Only raw code 1 reaches this line. Both sides must be Version, or the cast throws
        // ClassCastException.
        return ((Version) rule.value).compareTo((Version) value) == 0;
    }

    /**
     * Uses raw type codes without the shift that matchesExact applies: 6 compares as Float, 4 as
     * Integer and 1 as Version, and any other code returns false. The rule's value is on the left,
     * so a rule value of 3 and a candidate of 5 give true.
     */
    public static boolean isLessThan(com.appodeal.ads.segments.SegmentRule rule, Object value) {
        int type = rule.type;
        if (type == 6) {
            // Unboxing throws on null. Any comparison that involves NaN returns false.
            return ((Float) rule.value).floatValue() < ((Float) value).floatValue();
        }
        if (type == 4) {
            return ((Integer) rule.value).intValue() < ((Integer) value).intValue();
        }
        return type == 1 && ((Version) rule.value).compareTo((Version) value) < 0;
    }

    /**
     * Mirrors isLessThan with the same raw codes and casts. For example, a Float rule value of 2.5
     * against a candidate of 1.0 gives true.
     */
    public static boolean isGreaterThan(com.appodeal.ads.segments.SegmentRule rule, Object value) {
        int type = rule.type;
        if (type == 6) {
            return ((Float) rule.value).floatValue() > ((Float) value).floatValue();
        }
        if (type == 4) {
            return ((Integer) rule.value).intValue() > ((Integer) value).intValue();
        }
        // For Version rules, compareTo decides the result. Any type code other than 1, 4 and 6
        // returns false.
        return type == 1 && ((Version) rule.value).compareTo((Version) value) > 0;
    }

    /**
     * Each call returns a new, empty, raw TreeMap, so no two callers share a map. Keys are sorted
     * by natural ordering, so keys that are not comparable to each other fail when inserted.
     */
    @Override
    public Object get() {
        return new TreeMap();
    }

    /**
     * Task.getResult throws if the task failed or was cancelled, so this continuation only yields
     * a value for a successful task. A result that is not a TokenResult fails the cast.
     */
    @Override
    public Object then(Task task) {
        return ((TokenResult) task.getResult()).getToken();
    }
}
