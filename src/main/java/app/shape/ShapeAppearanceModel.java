package app.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.google.android.material.R;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;

/**
 * Defines the full shape appearance by defining the corner treatments, corner sizes, and edge
 * treatments for all four edges.
 */
public class ShapeAppearanceModel {

  /**
   * A functional interface for transforming corner sizes.
   *
   * <p>The functional method is {@link #transform}.
   */
  public interface CornerSizeUnaryOperator {
    /**
     * Transforms the supplied corner size.
     *
     * @param cornerSize the original corner size to transform
     * @return the transformed corner size
     */
    @NonNull
    CornerSize transform(@NonNull CornerSize cornerSize);
  }

  /**
   * A single shared instance, so every model that uses it holds the same corner size object.
   */
  public static final CornerSize HALF_CORNER_SIZE = new RelativeCornerSize(0.5f);

  /**
   * All twelve fields have package access and are set only by the constructors. This class has no
   * setters, so a changed shape comes from toBuilder() or the with* methods, which leave this
   * model as it was.
   */
  @NonNull
  CornerTreatment topLeftCorner;

  @NonNull
  CornerTreatment topRightCorner;

  @NonNull
  CornerTreatment bottomRightCorner;

  @NonNull
  CornerTreatment bottomLeftCorner;

  @NonNull
  CornerSize topLeftCornerSize;

  @NonNull
  CornerSize topRightCornerSize;

  @NonNull
  CornerSize bottomRightCornerSize;

  @NonNull
  CornerSize bottomLeftCornerSize;

  @NonNull
  EdgeTreatment topEdge;

  @NonNull
  EdgeTreatment rightEdge;

  @NonNull
  EdgeTreatment bottomEdge;

  @NonNull
  EdgeTreatment leftEdge;

  /**
   * Creates an empty {@link Builder} for constructing a new {@link ShapeAppearanceModel}.
   *
   * @return a new {@link Builder}, with default values filled in
   */
  @NonNull
  public static Builder builder() {
    // Same defaults as the public no-argument constructor: material's default corner and edge
    // treatments (rounded, straight), and absolute corner sizes of 0.
    return new Builder();
  }

  /**
   * Construct a {@link Builder} using the given style overlay as base attributes.
   *
   * @param context the {@link Context} to get the theme's default attributes from
   * @param themeOverlayResId the theme overlay whose attributes will be used as the base attributes
   * @return a new {@link Builder}
   * @see #builder()
   * @see #createFromStyle(Context, int, int)
   */
  @NonNull
  public static Builder createFromStyle(
          @NonNull Context context, @StyleRes int themeOverlayResId, @StyleRes int shapeAppearance) {
    // A defaultCornerSize of 0 becomes AbsoluteCornerSize(0), so a corner with no size attribute
    // in the style gets size 0.
    return createFromStyleWithDefaultSize(context, themeOverlayResId, shapeAppearance, 0 /* defaultCornerSize */);
  }

  /**
   * Gets a {@link Builder} to construct a {@link ShapeAppearanceModel} using the given style
   * overlay as base attributes and allowing the corner size to be specified.
   *
   * @param context the {@link Context} to get the theme's default attributes from
   * @param themeOverlayResId the theme overlay whose attributes will be used as the base attributes
   * @param defaultCornerSize the default corner size, or 0 if there is no default
   * @return a new {@link Builder}
   * @see #builder()
   * @see #createFromStyle(Context, int, int)
   * @see #createFromAttributesWithDefaultSize(Context, AttributeSet, int, int, int)
   */
  @NonNull
  private static Builder createFromStyleWithDefaultSize(
          @NonNull Context context,
          @StyleRes int themeOverlayResId,
          @StyleRes int shapeAppearance,
          int defaultCornerSize) {
    // Wraps the int pixel value so readCornerSize can hand it back unchanged as the fallback.
    return createFromResources(
            context, themeOverlayResId, shapeAppearance, new AbsoluteCornerSize(defaultCornerSize));
  }

  /**
   * Resolves families and sizes in three levels. A per-corner attribute wins, then the shared
   * cornerFamily or cornerSize attribute, then the given default (family 0, size
   * defaultCornerSize). For example, cornerSize="8dp" with only cornerSizeTopLeft="50%" gives a
   * relative 0.5f top left corner and 8dp, in pixels, on the other three.
   */
  @NonNull
  private static Builder createFromResources(
          @NonNull Context context,
          @StyleRes int themeOverlayResId,
          @StyleRes int shapeAppearance,
          @NonNull CornerSize defaultCornerSize) {
    // The test is on shapeAppearance, not on the overlay. When shapeAppearance is set,
    // themeOverlayResId becomes the theme of a wrapper context and shapeAppearance is the style
    // that gets read, so theme attribute references inside that style resolve against the overlay.
    // When it is 0, themeOverlayResId itself is read as the style, with no wrapping.
    if (shapeAppearance != 0) {
      // If there is a theme overlay we create a ContextThemeWrapper that will provide all the
      // ShapeAppearance attributes from it
      context = new ContextThemeWrapper(context, themeOverlayResId);
      themeOverlayResId = shapeAppearance;
    }

    // A style id of 0 makes obtainStyledAttributes read these attributes from the context's theme
    // alone.
    TypedArray a = context.obtainStyledAttributes(themeOverlayResId, R.styleable.ShapeAppearance);
    try {
      // Family values go to createCornerTreatment as they are; 0 is used when neither
      // the shared nor the per-corner attribute is present.
      int defCornerFamily = a.getInt(R.styleable.ShapeAppearance_cornerFamily, 0);
      int topLeftCorner = a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopLeft, defCornerFamily);
      int topRightCorner = a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopRight, defCornerFamily);
      int bottomRightCorner = a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomRight, defCornerFamily);
      int bottomLeftCorner = a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomLeft, defCornerFamily);

      CornerSize cornerSize = readCornerSize(a, R.styleable.ShapeAppearance_cornerSize, defaultCornerSize);
      CornerSize topLeftCornerSize = readCornerSize(a, R.styleable.ShapeAppearance_cornerSizeTopLeft, cornerSize);
      CornerSize topRightCornerSize = readCornerSize(a, R.styleable.ShapeAppearance_cornerSizeTopRight, cornerSize);
      CornerSize bottomRightCornerSize = readCornerSize(a, R.styleable.ShapeAppearance_cornerSizeBottomRight, cornerSize);
      CornerSize bottomLeftCornerSize = readCornerSize(a, R.styleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize);

      // Each setXCorner call applies the treatment before the size, so the size read from the
      // style replaces any size the treatment set automatically.
      return new Builder()
              .setTopLeftCorner(topLeftCorner, topLeftCornerSize)
              .setTopRightCorner(topRightCorner, topRightCornerSize)
              .setBottomRightCorner(bottomRightCorner, bottomRightCornerSize)
              .setBottomLeftCorner(bottomLeftCorner, bottomLeftCornerSize);
    } finally {
      // All reads and builder calls finish before this runs. The finally block recycles the array
      // even if one of them throws; the array must not be used after recycle.
      a.recycle();
    }
  }

  /**
   * Creates a {@link Builder} for a {@link ShapeAppearanceModel} with attributes read from the
   * given attribute set and style.
   *
   * @param context A context used to read attributes and color
   * @param attrs The view attributes to use
   * @param defStyleAttr The view's style attribute
   * @param defStyleRes The view's default style resource
   * @see #builder()
   * @see #createFromStyle(Context, int, int)
   */
  public static Builder createFromAttributes(
          @NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    return createFromAttributesWithDefaultSize(context, attrs, defStyleAttr, defStyleRes, 0);
  }

  /**
   * Creates a {@link Builder} for a {@link ShapeAppearanceModel} with attributes read from the
   * given attribute set and style, using the given default corner size if the corner size
   * attribute isn't defined.
   *
   * @param context A context used to read attributes and color
   * @param attrs The view attributes to use
   * @param defStyleAttr The view's style attribute
   * @param defStyleRes The view's default style resource
   * @param defaultCornerSize The default corner size, or 0 if there is no default
   * @see #builder()
   * @see #createFromStyle(Context, int, int)
   */
  public static Builder createFromAttributesWithDefaultSize(
          @NonNull Context context,
          AttributeSet attrs,
          int defStyleAttr,
          int defStyleRes,
          int defaultCornerSize) {
    return createFromAttributeSet(context, attrs, defStyleAttr, defStyleRes, new AbsoluteCornerSize(defaultCornerSize));
  }

  /**
   * @param context A context used to read attributes and color
   * @param attrs The view attributes to use
   * @param defStyleAttr The view's style attribute
   * @param defStyleRes The view's default style resource
   * @param defaultCornerSize The default corner size
   * @see #builder()
   * @see #createFromStyle(Context, int, int)
   */
  public static Builder createFromAttributeSet(
          @NonNull Context context,
          AttributeSet attrs,
          int defStyleAttr,
          int defStyleRes,
          @NonNull CornerSize defaultCornerSize) {
    // Searches the view's attributes, its style attribute and its default style resource in the
    // usual Android order; only two resource ids are taken from them.
    TypedArray a =
            context.obtainStyledAttributes(attrs, R.styleable.MaterialShape, defStyleAttr, defStyleRes);
    int shapeResourceId = a.getResourceId(R.styleable.MaterialShape_shapeAppearance, 0);
    int shapeAppearanceResId = a.getResourceId(R.styleable.MaterialShape_shapeAppearanceOverlay, 0);
    // Recycled before building because only the two ids are needed; createFromResources opens its
    // own TypedArray.
    a.recycle();

    // With both ids 0, the shape comes from the context's theme. With only shapeViewTheme set,
    // that id is read as the style itself.
    return createFromResources(context, shapeResourceId, shapeAppearanceResId, defaultCornerSize);
  }

  /**
   * Converts one attribute to a corner size by its declared type. An absent attribute, or any type
   * other than dimension and fraction (a unitless number, for example), yields defaultValue, so a
   * per-corner attribute falls through to the shared one.
   */
  @NonNull
  private static CornerSize readCornerSize(
          @NonNull TypedArray a,
          int index,
          @NonNull CornerSize defaultValue) {
    // peekValue returns null when the attribute isn't in the array.
    TypedValue value = a.peekValue(index);
    if (value == null) {
      return defaultValue;
    }
    if (value.type == TypedValue.TYPE_DIMENSION) {
      // Values with an explicit unit in the XML ("12dp", for example) get interpreted as a
      // dimension and converted to pixels.
      int dimensionValue = TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics());
      // complexToDimensionPixelSize rounds to whole pixels and keeps nonzero values at least one
      // pixel. For example, "12dp" at density 2.0 gives 24.
      return new AbsoluteCornerSize(dimensionValue);
    } else if (value.type == TypedValue.TYPE_FRACTION) {
      // Fraction attributes (those in the format "12%") become a relative corner size.
      float fractionValue = value.getFraction(1.0f, 1.0f);
      // A base and parent base of 1 give the plain ratio: "12%" becomes 0.12f and "50%" becomes
      // 0.5f.
      return new RelativeCornerSize(fractionValue);
    }
    // Any other value type falls back to the default.
    return defaultValue;
  }

  /**
   * Gets the {@link EdgeTreatment} for the bottom edge.
   */
  @NonNull
  public EdgeTreatment getBottomEdge() {
    return bottomEdge;
  }

  /**
   * Gets the {@link CornerTreatment} for the bottom left (or start) corner.
   */
  @NonNull
  public CornerTreatment getBottomLeftCorner() {
    return bottomLeftCorner;
  }

  /**
   * Gets the {@link CornerSize} for the bottom left (or start) corner.
   */
  @NonNull
  public CornerSize getBottomLeftCornerSize() {
    return bottomLeftCornerSize;
  }

  /**
   * Gets the {@link CornerTreatment} for the bottom right (or end) corner.
   */
  @NonNull
  public CornerTreatment getBottomRightCorner() {
    return bottomRightCorner;
  }

  @NonNull
  public CornerSize getBottomRightCornerSize() {
    return bottomRightCornerSize;
  }

  /**
   * Gets the {@link EdgeTreatment} for the left (or start) edge.
   */
  @NonNull
  public EdgeTreatment getLeftEdge() {
    return leftEdge;
  }

  /**
   * Gets the {@link EdgeTreatment} for the right (or end) edge.
   */
  @NonNull
  public EdgeTreatment getRightEdge() {
    return rightEdge;
  }

  /**
   * Gets the {@link EdgeTreatment} for the top edge.
   */
  @NonNull
  public EdgeTreatment getTopEdge() {
    return topEdge;
  }

  /**
   * Gets the {@link CornerTreatment} for the top left (or start) corner.
   */
  @NonNull
  public CornerTreatment getTopLeftCorner() {
    return topLeftCorner;
  }

  /**
   * Gets the {@link CornerSize} for the top left (or start) corner.
   */
  @NonNull
  public CornerSize getTopLeftCornerSize() {
    return topLeftCornerSize;
  }

  /**
   * Gets the {@link CornerTreatment} for the top right (or end) corner.
   */
  @NonNull
  public CornerTreatment getTopRightCorner() {
    return topRightCorner;
  }

  /**
   * Gets the {@link CornerSize} for the top right (or end) corner.
   */
  @NonNull
  public CornerSize getTopRightCornerSize() {
    return topRightCornerSize;
  }

  /**
   * Returns whether this shape is a RoundRect.
   *
   * @param bounds The bounds to use to determine if the model is a round rect.
   */
  public boolean isRoundRect(@NonNull RectF bounds) {
    // getClass().equals requires the exact EdgeTreatment class, so any subclass makes this false,
    // even one that draws a straight edge.
    boolean hasEffectiveEdges =
            this.leftEdge.getClass().equals(EdgeTreatment.class)
                    && this.rightEdge.getClass().equals(EdgeTreatment.class)
                    && this.topEdge.getClass().equals(EdgeTreatment.class)
                    && this.bottomEdge.getClass().equals(EdgeTreatment.class);

    // Sizes are evaluated against these bounds, so a relative size and an absolute one can match
    // for one bounds and differ for another. Pass the bounds the shape will be drawn in.
    float topLeftCornerResize = topLeftCornerSize.getCornerSize(bounds);

    // Exact float comparison: sizes that differ only by rounding still count as different.
    boolean hasEffectiveCorners =
            topRightCornerSize.getCornerSize(bounds) == topLeftCornerResize
                    && bottomLeftCornerSize.getCornerSize(bounds) == topLeftCornerResize
                    && bottomRightCornerSize.getCornerSize(bounds) == topLeftCornerResize;

    // Unlike the edge check, instanceof also accepts subclasses of RoundedCornerTreatment.
    boolean hasEffectiveCornerTreatments =
            (topRightCorner instanceof RoundedCornerTreatment)
                    && (topLeftCorner instanceof RoundedCornerTreatment)
                    && (bottomRightCorner instanceof RoundedCornerTreatment)
                    && (bottomLeftCorner instanceof RoundedCornerTreatment);

    return hasEffectiveEdges && hasEffectiveCorners && hasEffectiveCornerTreatments;
  }

  /**
   * Creates a {@link Builder} for this object.
   */
  @NonNull
  public Builder toBuilder() {
    // The builder starts with this model's references; treatment and size objects are shared, not
    // copied.
    return new Builder(this);
  }

  /**
   * Returns a new {@link ShapeAppearanceModel} that is a clone of this model with the specified
   * uniform corner size applied to all four corners.
   */
  @NonNull
  public ShapeAppearanceModel withUniformCornerSize(float cornerSize) {
    // Only the sizes change; treatments and edges stay. Each corner gets its own
    // AbsoluteCornerSize.
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  /**
   * Returns a new {@link ShapeAppearanceModel} that is a clone of this model with the specified
   * uniform corner size applied to all four corners.
   */
  @NonNull
  public ShapeAppearanceModel withCornerSize(@NonNull CornerSize cornerSize) {
    // All four corners get the same cornerSize instance; treatments and edges stay.
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  /**
   * Returns a new {@link ShapeAppearanceModel} that is a clone of this model, with each corner size
   * replaced with the result of calling {@link CornerSizeUnaryOperator#transform} on the corner size.
   */
  @NonNull
  public ShapeAppearanceModel transformCornerSizes(@NonNull CornerSizeUnaryOperator cornerSize) {
    // transform runs once per corner, in the order top left, top right, bottom left, bottom right.
    // Its result must not be null because the fields are @NonNull. Treatments and edges are kept.
    return toBuilder()
            .setTopLeftCornerSize(cornerSize.transform(getTopLeftCornerSize()))
            .setTopRightCornerSize(cornerSize.transform(getTopRightCornerSize()))
            .setBottomLeftCornerSize(cornerSize.transform(getBottomLeftCornerSize()))
            .setBottomRightCornerSize(cornerSize.transform(getBottomRightCornerSize()))
            .build();
  }

  /**
   * Copies the builder's references. The builder's setters replace references rather than change
   * objects, so later calls on the builder don't reach a model that is already built.
   */
  private ShapeAppearanceModel(@NonNull Builder builder) {
    topLeftCorner = builder.topLeftCorner;
    topRightCorner = builder.topRightCorner;
    bottomRightCorner = builder.bottomRightCorner;
    bottomLeftCorner = builder.bottomLeftCorner;
    topLeftCornerSize = builder.topLeftCornerSize;
    topRightCornerSize = builder.topRightCornerSize;
    bottomRightCornerSize = builder.bottomRightCornerSize;
    bottomLeftCornerSize = builder.bottomLeftCornerSize;
    topEdge = builder.topEdge;
    rightEdge = builder.rightEdge;
    bottomEdge = builder.bottomEdge;
    leftEdge = builder.leftEdge;
  }

  /**
   * Constructs a new {@link ShapeAppearanceModel} with the default corner treatment, default corner
   * size, and default edge treatment.
   */
  public ShapeAppearanceModel() {
    // Matches the defaults of Builder(); keep the two in step when changing either.
    topLeftCorner = new RoundedCornerTreatment();
    topRightCorner = new RoundedCornerTreatment();
    bottomRightCorner = new RoundedCornerTreatment();
    bottomLeftCorner = new RoundedCornerTreatment();
    topLeftCornerSize = new AbsoluteCornerSize(0);
    topRightCornerSize = new AbsoluteCornerSize(0);
    bottomRightCornerSize = new AbsoluteCornerSize(0);
    bottomLeftCornerSize = new AbsoluteCornerSize(0);
    topEdge = new EdgeTreatment();
    rightEdge = new EdgeTreatment();
    bottomEdge = new EdgeTreatment();
    leftEdge = new EdgeTreatment();
  }

  /**
   * A fluent builder for creating {@link ShapeAppearanceModel} instances.
   */
  public static final class Builder {

    @NonNull
    private CornerTreatment topLeftCorner;

    @NonNull
    private CornerTreatment topRightCorner;

    @NonNull
    private CornerTreatment bottomRightCorner;

    @NonNull
    private CornerTreatment bottomLeftCorner;

    @NonNull
    private CornerSize topLeftCornerSize;

    @NonNull
    private CornerSize topRightCornerSize;

    @NonNull
    private CornerSize bottomRightCornerSize;

    @NonNull
    private CornerSize bottomLeftCornerSize;

    @NonNull
    private EdgeTreatment topEdge;

    @NonNull
    private EdgeTreatment rightEdge;

    @NonNull
    private EdgeTreatment bottomEdge;

    @NonNull
    private EdgeTreatment leftEdge;

    /**
     * Creates a new {@link Builder} with the default corner treatment, default corner size, and
     * default edge treatment.
     */
    public Builder() {
      topLeftCorner = new RoundedCornerTreatment();
      topRightCorner = new RoundedCornerTreatment();
      bottomRightCorner = new RoundedCornerTreatment();
      bottomLeftCorner = new RoundedCornerTreatment();
      topLeftCornerSize = new AbsoluteCornerSize(0);
      topRightCornerSize = new AbsoluteCornerSize(0);
      bottomRightCornerSize = new AbsoluteCornerSize(0);
      bottomLeftCornerSize = new AbsoluteCornerSize(0);
      topEdge = new EdgeTreatment();
      rightEdge = new EdgeTreatment();
      bottomEdge = new EdgeTreatment();
      leftEdge = new EdgeTreatment();
    }

    /**
     * Creates a new {@link Builder} with the properties from the supplied model.
     */
    public Builder(@NonNull ShapeAppearanceModel model) {
      // Takes the model's references as they are, so the new builder and the model share treatment
      // and size objects.
      topLeftCorner = model.topLeftCorner;
      topRightCorner = model.topRightCorner;
      bottomRightCorner = model.bottomRightCorner;
      bottomLeftCorner = model.bottomLeftCorner;
      topLeftCornerSize = model.topLeftCornerSize;
      topRightCornerSize = model.topRightCornerSize;
      bottomRightCornerSize = model.bottomRightCornerSize;
      bottomLeftCornerSize = model.bottomLeftCornerSize;
      topEdge = model.topEdge;
      rightEdge = model.rightEdge;
      bottomEdge = model.bottomEdge;
      leftEdge = model.leftEdge;
    }

    /**
     * Returns the size a rounded or cut treatment carries, or -1 for any other treatment; callers
     * read -1 as "leave the current size alone".
     */
    private static float getTreatmentSize(@NonNull CornerTreatment cornerTreatment) {
      // The radius of a rounded and the size of a cut treatment are package-private in material.
      // Material's own builder reads them when given the treatment; for any other treatment it
      // keeps the size set before it, here -1.
      CornerSize size = new com.google.android.material.shape.ShapeAppearanceModel.Builder()
              .setTopLeftCornerSize(-1f)
              .setTopLeftCorner(cornerTreatment)
              .build()
              .getTopLeftCornerSize();
      return ((AbsoluteCornerSize) size).getCornerSize();
    }

    /**
     * The treatment of a corner family: CornerFamily.CUT gives a cut corner, any other value a
     * rounded one (material's default).
     */
    @NonNull
    private static CornerTreatment createCornerTreatment(int cornerFamily) {
      return cornerFamily == CornerFamily.CUT ? new CutCornerTreatment() : new RoundedCornerTreatment();
    }

    /**
     * Sets the corner size of the top left corner to the given value.
     */
    @NonNull
    public Builder setTopLeftCornerSize(float topLeftCornerSize) {
      // Replaces any earlier size, relative or absolute, with an absolute one.
      this.topLeftCornerSize = new AbsoluteCornerSize(topLeftCornerSize);
      return this;
    }

    /**
     * Sets the corner size of the top left corner to the given corner size instance.
     */
    @NonNull
    public Builder setTopLeftCornerSize(@NonNull CornerSize topLeftCornerSize) {
      this.topLeftCornerSize = topLeftCornerSize;
      return this;
    }

    /**
     * Sets the top right corner to the given corner family and corner size.
     *
     * @see #setTopRightCornerTreatment(CornerTreatment)
     * @see #setTopRightCornerSize(CornerSize)
     */
    @NonNull
    public Builder setTopRightCorner(int cornerFamily, @NonNull CornerSize cornerSize) {
      // Treatment first, then size. The treatment setter may overwrite the size with the
      // treatment's own radius or size, and the second call restores the caller's value. Swapping
      // the two calls would lose cornerSize for rounded and cut treatments.
      return setTopRightCornerTreatment(createCornerTreatment(cornerFamily))
              .setTopRightCornerSize(cornerSize);
    }

    /**
     * Sets the corner treatment of the top right corner to the given corner treatment instance.
     *
     * @see #setTopRightCornerSize
     */
    @NonNull
    public Builder setTopRightCornerTreatment(@NonNull CornerTreatment topRightCorner) {
      // The automatic size is applied only here. Setting a size afterwards overrides it; setting
      // the treatment again applies it again.
      this.topRightCorner = topRightCorner;

      // Automatically set the corner size to match the treatment size if possible.
      float size = getTreatmentSize(topRightCorner);
      // -1 is the value getTreatmentSize returns for treatments without a known size.
      if (size != -1) {
        setTopRightCornerSize(size);
      }

      return this;
    }

    /**
     * Sets the corner size of the top right corner to the given value.
     */
    @NonNull
    public Builder setTopRightCornerSize(float topRightCornerSize) {
      this.topRightCornerSize = new AbsoluteCornerSize(topRightCornerSize);
      return this;
    }

    /**
     * Sets the corner size of the top right corner to the given corner size instance.
     */
    @NonNull
    public Builder setTopRightCornerSize(@NonNull CornerSize topRightCornerSize) {
      this.topRightCornerSize = topRightCornerSize;
      return this;
    }

    /**
     * Each call creates a new model from the current state, so one builder can produce several
     * models.
     */
    @NonNull
    public ShapeAppearanceModel build() {
      return new ShapeAppearanceModel(this);
    }

    /**
     * Sets the corner size of all four corners to the given value.
     */
    @NonNull
    public Builder setAllCornerSizes(float cornerSize) {
      // Creates four separate AbsoluteCornerSize objects with the same value.
      return setTopLeftCornerSize(cornerSize)
              .setTopRightCornerSize(cornerSize)
              .setBottomRightCornerSize(cornerSize)
              .setBottomLeftCornerSize(cornerSize);
    }

    /**
     * Sets the corner size of all four corners to the given corner size instance.
     */
    @NonNull
    public Builder setAllCornerSizes(@NonNull CornerSize cornerSize) {
      // Shares the one instance among all four corners.
      return setTopLeftCornerSize(cornerSize)
              .setTopRightCornerSize(cornerSize)
              .setBottomRightCornerSize(cornerSize)
              .setBottomLeftCornerSize(cornerSize);
    }

    /**
     * Sets the bottom left corner to the given corner family and corner size.
     *
     * @see #setBottomLeftCornerTreatment(CornerTreatment)
     * @see #setBottomLeftCornerSize(float)
     */
    @NonNull
    public Builder setBottomLeftCorner(int cornerFamily, @NonNull CornerSize cornerSize) {
      // Same ordering rule as setTopRightCorner: treatment first, so cornerSize wins over the
      // automatic size.
      return setBottomLeftCornerTreatment(createCornerTreatment(cornerFamily))
              .setBottomLeftCornerSize(cornerSize);
    }

    /**
     * Sets the corner treatment of the bottom left corner to the given corner treatment instance.
     *
     * @see #setBottomLeftCornerSize
     */
    @NonNull
    public Builder setBottomLeftCornerTreatment(@NonNull CornerTreatment bottomLeftCorner) {
      // Same automatic sizing as setTopRightCornerTreatment: a rounded or cut treatment replaces
      // the current size with its own.
      this.bottomLeftCorner = bottomLeftCorner;

      // Automatically set the corner size to match the treatment size if possible.
      float size = getTreatmentSize(bottomLeftCorner);
      if (size != -1) {
        setBottomLeftCornerSize(size);
      }

      return this;
    }

    /**
     * Sets the corner size of the bottom left corner to the given value.
     */
    @NonNull
    public Builder setBottomLeftCornerSize(float bottomLeftCornerSize) {
      this.bottomLeftCornerSize = new AbsoluteCornerSize(bottomLeftCornerSize);
      return this;
    }

    /**
     * Sets the corner size of the bottom left corner to the given corner size instance.
     */
    @NonNull
    public Builder setBottomLeftCornerSize(@NonNull CornerSize bottomLeftCornerSize) {
      this.bottomLeftCornerSize = bottomLeftCornerSize;
      return this;
    }

    /**
     * Sets the bottom right corner to the given corner family and corner size.
     *
     * @see #setBottomRightCornerTreatment
     * @see #setBottomRightCornerSize
     */
    @NonNull
    public Builder setBottomRightCorner(int cornerFamily, @NonNull CornerSize cornerSize) {
      // Same ordering rule as setTopRightCorner: treatment first, so cornerSize wins over the
      // automatic size.
      return setBottomRightCornerTreatment(createCornerTreatment(cornerFamily))
              .setBottomRightCornerSize(cornerSize);
    }

    /**
     * Sets the corner treatment of the bottom right corner to the given corner treatment instance.
     *
     * @see #setBottomRightCornerSize
     */
    @NonNull
    public Builder setBottomRightCornerTreatment(@NonNull CornerTreatment bottomRightCorner) {
      // Same automatic sizing as setTopRightCornerTreatment: a rounded or cut treatment replaces
      // the current size with its own.
      this.bottomRightCorner = bottomRightCorner;

      // Automatically set the corner size to match the treatment size if possible.
      float size = getTreatmentSize(bottomRightCorner);
      if (size != -1) {
        setBottomRightCornerSize(size);
      }

      return this;
    }

    /**
     * Sets the corner size of the bottom right corner to the given value.
     */
    @NonNull
    public Builder setBottomRightCornerSize(float bottomRightCornerSize) {
      this.bottomRightCornerSize = new AbsoluteCornerSize(bottomRightCornerSize);
      return this;
    }

    /**
     * Sets the corner size of the bottom right corner to the given corner size instance.
     */
    @NonNull
    public Builder setBottomRightCornerSize(@NonNull CornerSize bottomRightCornerSize) {
      this.bottomRightCornerSize = bottomRightCornerSize;
      return this;
    }

    /**
     * Sets the top left corner to the given corner family and corner size.
     *
     * @see #setTopLeftCornerTreatment
     * @see #setTopLeftCornerSize
     */
    @NonNull
    public Builder setTopLeftCorner(int cornerFamily, @NonNull CornerSize cornerSize) {
      // Same ordering rule as setTopRightCorner: treatment first, so cornerSize wins over the
      // automatic size.
      return setTopLeftCornerTreatment(createCornerTreatment(cornerFamily))
              .setTopLeftCornerSize(cornerSize);
    }

    /**
     * Sets the corner treatment of the top left corner to the given corner treatment instance.
     *
     * @see #setTopLeftCornerSize
     */
    @NonNull
    public Builder setTopLeftCornerTreatment(@NonNull CornerTreatment topLeftCorner) {
      // Same automatic sizing as setTopRightCornerTreatment: a rounded or cut treatment replaces
      // the current size with its own.
      this.topLeftCorner = topLeftCorner;

      // Automatically set the corner size to match the treatment size if possible.
      float size = getTreatmentSize(topLeftCorner);
      if (size != -1) {
        setTopLeftCornerSize(size);
      }

      return this;
    }
  }
}
