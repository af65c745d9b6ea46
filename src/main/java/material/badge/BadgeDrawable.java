/*
 * Draws a badge, a rounded shape with an optional centered number, placed against an anchor view.
 * BadgeState holds the number, gravity, offsets, padding and alpha. updateBadgeBounds turns the
 * anchor's rectangle and that state into a center point (textX, textY) and half sizes, then sizes
 * the MaterialShapeDrawable. draw paints the shape and then the text at that center. Context and
 * anchors are weak references, so once they are collected updateBadgeBounds leaves the previous
 * bounds unchanged.
 */
package material.badge;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravivan.miaowu.R;

import internal.BadgeTextHelper;
import internal.ThemeEnforcement;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

import ui.text.TextAppearance;
import ui.text.TextAppearanceUtils;

import shape.MaterialShapeDrawable;

import styleable.StyleableAttrs;

public final class BadgeDrawable extends Drawable implements BadgeTextHelper.InvalidateCallback {
    public float textX;
    public float textY;
    /**
     * Held weakly so the drawable does not keep a context alive. getBadgeText and bounds updates
     * fall back when the context is gone.
     */
    public final WeakReference<Context> contextRef;

    /**
     * Badge rectangle in the anchor layout's coordinates, also reported as the intrinsic size. It
     * stays empty until the first update with a live anchor.
     */
    public final Rect badgeBounds;
    public final BadgeState state;
    public final float defaultRadius;
    public final float withTextRadius;

    public int maxCharacterCount;
    public WeakReference<View> anchorViewRef;
    public WeakReference<FrameLayout> anchorLayoutRef;
    public final MaterialShapeDrawable shapeDrawable;
    /**
     * Half extents around the center. For a circle they equal the radius; for multi-digit text the
     * width is larger.
     */
    public float badgeHalfWidth;
    public float badgeHalfHeight;
    public final BadgeTextHelper textHelper;
    public final float longTextPadding;
    public float badgeRadius;

    public BadgeDrawable(Context context) {
        contextRef = new WeakReference<>(context);
        ThemeEnforcement.checkCompatibleTheme(
                context, ThemeEnforcement.MATERIAL_THEME_ATTRS, "Theme.MaterialComponents");

        Resources res = context.getResources();
        badgeBounds = new Rect();
        shapeDrawable = new MaterialShapeDrawable();
        defaultRadius = res.getDimensionPixelSize(R.dimen.mtrl_badge_radius);
        longTextPadding = res.getDimensionPixelSize(R.dimen.mtrl_badge_long_text_horizontal_padding);
        withTextRadius = res.getDimensionPixelSize(R.dimen.mtrl_badge_with_text_radius);
        textHelper = new BadgeTextHelper(this);
        // Center alignment makes textX the horizontal middle of the drawn text.
        textHelper.textPaint.setTextAlign(Paint.Align.CENTER);
        state = new BadgeState(context);
        Context ctx = contextRef.get();
        if (ctx != null) {
            TextAppearance textAppearance1 =
                    new TextAppearance(ctx, R.style.TextAppearance_MaterialComponents_Badge);
            if (textHelper.textAppearance != textAppearance1) {
                Context ctx1 = contextRef.get();
                if (ctx1 != null) {
                    textHelper.setTextAppearance(textAppearance1, ctx1);
                    // No anchor is attached yet, so this update returns at its null check.
                    // attachToAnchor computes the real bounds.
                    updateBadgeBounds();
                }
            }
        }
    }

    public final String getBadgeText() {
        // Numbers up to maxCharacterCount are formatted for the current locale, so 5 gives "5".
        // Larger numbers fill the string resource with maxCharacterCount and "+". With no context
        // left, the text is empty.
        if (getNumber() <= maxCharacterCount) {
            return NumberFormat.getInstance().format(getNumber());
        } else {
            Context context = contextRef.get();
            return context == null ? "" : context.getString(
                    R.string.mtrl_exceed_max_badge_number_suffix,
                    maxCharacterCount, "+");
        }
    }

    public final int getNumber() {
        // number -1 marks a badge without a number. It reads as 0 here, which keeps numberless
        // badges on the circle path.
        if (!hasNumber()) {
            return 0;
        }
        return state.number;
    }

    @Override
    public final void draw(Canvas canvas) {
        // These are the drawable's own bounds, not badgeBounds. Empty bounds, zero alpha or a
        // hidden state skip drawing entirely.
        if (getBounds().isEmpty() || getAlpha() == 0 || !isVisible()) {
            return;
        }
        shapeDrawable.draw(canvas);
        if (hasNumber()) {
            Rect textBounds = new Rect();
            String badgeText = getBadgeText();
            textHelper.textPaint.getTextBounds(badgeText, 0, badgeText.length(), textBounds);
            // textY is the vertical center, so the baseline is moved down by half the text height.
            // Integer division applies, so a height of 11 gives 5.
            canvas.drawText(badgeText, textX, textY + textBounds.height() / 2, textHelper.textPaint);
        }
    }

    public final boolean hasNumber() {
        return state.number != -1;
    }

    public final void attachToAnchor(View anchorView, FrameLayout anchorLayout) {
        anchorViewRef = new WeakReference<>(anchorView);
        anchorLayoutRef = new WeakReference<>(anchorLayout);

        // Clipping is turned off on the anchor's parent so drawing beyond its bounds is not cut
        // off. The parent must be a ViewGroup or the cast throws.
        ViewGroup anchorViewParent = ((ViewGroup) anchorView.getParent());
        anchorViewParent.setClipChildren(false);
        anchorViewParent.setClipToPadding(false);

        updateBadgeBounds();
        invalidateSelf();
    }

    public final void updateBadgeBounds() {
        Context context = contextRef.get();
        View anchorView = anchorViewRef != null ? anchorViewRef.get() : null;
        if (context == null || anchorView == null) {
            return;
        }

        Rect oldBounds = new Rect();
        // This copy is kept so the shape's bounds are reset only when the result differs.
        oldBounds.set(badgeBounds);

        Rect rect = new Rect();
        // getDrawingRect gives the anchor's own coordinates, and the offset call moves the
        // rectangle into the anchor layout's coordinates. That call requires the anchor to be a
        // descendant of the layout.
        anchorView.getDrawingRect(rect);
        FrameLayout layout = anchorLayoutRef != null ? anchorLayoutRef.get() : null;
        if (layout != null) {
            ViewGroup parent = layout == null ? (ViewGroup) anchorView.getParent() : layout;
            parent.offsetDescendantRectToMyCoords(anchorView, rect);
        }

        // For example, verticalOffset 4 and verticalPadding 2 give 6, so a top gravity with
        // rect.top 0 centers the badge at y 6. Bottom gravities measure up from rect.bottom
        // instead.
        final int verticalOffset = state.verticalOffset + state.verticalPadding;
        // 8388691 = Gravity.BOTTOM | Gravity.START, 8388693 = Gravity.BOTTOM | Gravity.END
        if (state.gravity != 8388691
                && state.gravity != 8388693) {
            textY = rect.top + verticalOffset;
        } else {
            textY = rect.bottom - verticalOffset;
        }
        // Single digits and numberless badges are circles. From 10 up the badge becomes a pill
        // whose half width is half the measured text width plus longTextPadding: text 20 wide with
        // padding 4 gives 14.
        if (getNumber() <= 9) {
            badgeRadius = !hasNumber() ? defaultRadius : withTextRadius;
            badgeHalfWidth = badgeRadius;
            badgeHalfHeight = badgeRadius;
        } else {
            float badgeRadius = withTextRadius;
            this.badgeRadius = badgeRadius;
            badgeHalfHeight = badgeRadius;
            String badgeText = getBadgeText();
            float textWidth = textHelper.measureText(badgeText);
            badgeHalfWidth = textWidth / 2 + longTextPadding;
        }
        // The edge-offset dimension used depends on whether a number is shown.
        int horizontalEdgeOffset =
                context
                        .getResources()
                        .getDimensionPixelSize(
                                hasNumber()
                                        ? R.dimen.mtrl_badge_text_horizontal_edge_offset
                                        : R.dimen.mtrl_badge_horizontal_edge_offset);
        final int horizontalOffset = state.horizontalOffset + state.horizontalPadding;
        // 8388691 = Gravity.BOTTOM | Gravity.START, 8388659 = Gravity.TOP | Gravity.START
        if (state.gravity == 8388691
                || state.gravity == 8388659) {
            // Start gravities center the badge on the anchor's left edge in LTR and its right edge
            // in RTL, pulled inward by the edge offset and the horizontal offset.
            if (anchorView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                textX = rect.left - badgeHalfWidth + horizontalEdgeOffset + horizontalOffset;
            } else {
                textX = rect.right + badgeHalfWidth - horizontalEdgeOffset - horizontalOffset;
            }
        } else {
            if (anchorView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                // For example, rect.right 100, half width 8, edge offset 4 and horizontal offset 0
                // give textX 104, so the badge spans 96 to 112.
                textX = rect.right + badgeHalfWidth - horizontalEdgeOffset - horizontalOffset;
            } else {
                textX = rect.left - badgeHalfWidth + horizontalEdgeOffset + horizontalOffset;
            }
        }
        // The int casts truncate each float edge toward zero.
        this.badgeBounds.set((int) (textX - badgeHalfWidth),
                (int) (textY - badgeHalfHeight),
                (int) (textX + badgeHalfWidth),
                (int) (textY + badgeHalfHeight));

        // A corner size equal to the radius rounds the short sides fully, which gives a circle or
        // a pill.
        shapeDrawable.setShapeAppearanceModel(
                shapeDrawable.drawableState.shapeAppearanceModel.withCornerSize(badgeRadius));
        if (!oldBounds.equals(badgeBounds)) {
            shapeDrawable.setBounds(badgeBounds);
        }
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha is stored in the state for getAlpha and applied to the text paint.
        state.alpha = alpha;
        textHelper.textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final int getAlpha() {
        return state.alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final boolean isStateful() {
        return false;
    }

    @Override
    public final boolean onStateChange(int[] state) {
        return super.onStateChange(state);
    }

    @Override
    public final void onInvalidate() {
        // Text-helper callback that forwards to invalidateSelf so the badge redraws.
        invalidateSelf();
    }

    public final FrameLayout getAnchorLayout() {
        WeakReference<FrameLayout> anchorLayoutRef = this.anchorLayoutRef;
        return anchorLayoutRef != null ? anchorLayoutRef.get() : null;
    }

    @Override
    public final int getIntrinsicWidth() {
        // This is zero until updateBadgeBounds has run with a live anchor.
        return badgeBounds.width();
    }

    @Override
    public final int getIntrinsicHeight() {
        return badgeBounds.height();
    }

    /**
     * Badge settings that can be written to a Parcel and restored from one. The Parcel constructor
     * reads the fields in exactly the order writeToParcel writes them.
     */
    public static final class BadgeState implements Parcelable {
        public static final Creator<BadgeState> CREATOR =
                new Creator<BadgeState>() {
                    @Override
                    public BadgeState createFromParcel(Parcel in) {
                        return new BadgeState(in);
                    }

                    @Override
                    public BadgeState[] newArray(int size) {
                        return new BadgeState[size];
                    }
                };
        public int contentDescriptionQuantityStrings;
        public int horizontalOffset;
        public int verticalOffset;
        public int horizontalPadding;
        public int verticalPadding;
        public String contentDescription;
        public int contentDescriptionExceedRes;
        public int gravity;
        public int backgroundColor;
        public int badgeStyle;
        public int alpha = 255;
        /**
         * -1 is the no-number sentinel that hasNumber checks.
         */
        public int number = -1;
        public int maxNumber;
        public boolean visible;

        public BadgeState(Context context) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    R.style.TextAppearance_MaterialComponents_Badge,
                    StyleableAttrs.BadgeStyle);
            // backgroundColor comes from the color list at index 3. If that resolves to null, the
            // getDefaultColor call below throws.
            typedArray.getDimension(0, 0);
            ColorStateList backgroundColor = TextAppearanceUtils.resolveColorStateList(context,
                    typedArray, 3);
            TextAppearanceUtils.resolveColorStateList(context, typedArray, 4);
            TextAppearanceUtils.resolveColorStateList(context, typedArray, 5);
            typedArray.getInt(2, 0);
            typedArray.getInt(1, 1);
            int attrIndex = typedArray.hasValue(12) ? 12 : 10;
            typedArray.getResourceId(attrIndex, 0);
            typedArray.getString(attrIndex);
            typedArray.getBoolean(14, false);
            TextAppearanceUtils.resolveColorStateList(context, typedArray, 6);
            typedArray.getFloat(7, 0);
            typedArray.getFloat(8, 0);
            typedArray.getFloat(9, 0);
            // Each TypedArray is recycled once reading is done, before the next one is obtained.
            typedArray.recycle();
            TypedArray typedArray1 = context.obtainStyledAttributes(
                    R.style.TextAppearance_MaterialComponents_Badge,
                    StyleableAttrs.BadgeText);
            typedArray1.hasValue(0);
            typedArray1.getFloat(0, 0);
            typedArray1.recycle();
            this.backgroundColor = backgroundColor.getDefaultColor();
            this.contentDescription = context.getString(R.string.mtrl_badge_numberless_content_description);
            this.contentDescriptionQuantityStrings = R.plurals.mtrl_badge_content_description;
            this.contentDescriptionExceedRes = R.string.mtrl_exceed_max_badge_number_content_description;
            this.visible = true;
        }

        public BadgeState(Parcel in) {
            badgeStyle = in.readInt();
            backgroundColor = in.readInt();
            alpha = in.readInt();
            number = in.readInt();
            maxNumber = in.readInt();
            contentDescription = in.readString();
            contentDescriptionQuantityStrings = in.readInt();
            gravity = in.readInt();
            horizontalOffset = in.readInt();
            verticalOffset = in.readInt();
            horizontalPadding = in.readInt();
            verticalPadding = in.readInt();
            // visible travels as an int written as 1 or 0, and any nonzero value reads back as
            // true.
            visible = in.readInt() != 0;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor's read order field for field.
            // contentDescriptionExceedRes is not written, so a restored state holds 0 there.
            dest.writeInt(badgeStyle);
            dest.writeInt(backgroundColor);
            dest.writeInt(alpha);
            dest.writeInt(number);
            dest.writeInt(maxNumber);
            dest.writeString(contentDescription.toString());
            dest.writeInt(contentDescriptionQuantityStrings);
            dest.writeInt(gravity);
            dest.writeInt(horizontalOffset);
            dest.writeInt(verticalOffset);
            dest.writeInt(horizontalPadding);
            dest.writeInt(verticalPadding);
            dest.writeInt(visible ? 1 : 0);
        }
    }
}
