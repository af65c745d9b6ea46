/*
 * Draws a ring chart of coloured slices into an offscreen bitmap and then copies that bitmap onto
 * the view's canvas. onSizeChanged sizes the circle and creates the bitmap. updateSlices turns
 * each Item's value, read as degrees, and the shared progress into start and sweep angles and an
 * end point. onDraw paints a background disk, the wedges and the rounded caps, then clears the
 * centre. The animator built in the constructor drives progress from 0 to 1 and calls updateSlices
 * on every frame, and onDraw draws nothing until onSizeChanged has run.
 */
package com.bravivan.miaowu.mvvm.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.melvitix.tools.utils.SizeUtils;
import com.bravivan.miaowu.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public final class PieChartView extends View {
   /**
    * Flag 1 is Paint.ANTI_ALIAS_FLAG. This one paint is reused for every shape, so its colour and
    * transfer mode are set again before each draw.
    */
   public final Paint paint = new Paint(1);
   public final RectF bounds = new RectF();
   public float radius;
   public float ringWidth;
   public final ArrayList items = new ArrayList();
   /**
    * Canvas angles grow clockwise from three o'clock, so -90 puts the start of the first slice at
    * twelve o'clock.
    */
   public final float startAngle = -90.0F;
   public final PointF center = new PointF();
   public int backgroundColor;
   /**
    * Animation fraction from 0 to 1 that scales every sweep; it stays 0 until the animator runs.
    */
   public float progress;
   /**
    * Offscreen canvas and bitmap, replaced together on each size change; the CLEAR step works on
    * them, so the hole it punches does not erase whatever lies under the view.
    */
   public Canvas canvas;
   public Bitmap bitmap;
   public final PorterDuffXfermode clearMode;
   public final ValueAnimator animator;
   public static final int defaultValue = 0;

   public PieChartView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.ringWidth = SizeUtils.INSTANCE.getPx(36.0F);
      this.clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
      this.animator = new ValueAnimator();
      this.paint.setStyle(Paint.Style.FILL);
      this.backgroundColor = ContextCompat.getColor(this.getContext(), R.color._F2F3F5);
      this.animator.setFloatValues(new float[]{0.0F, 1.0F});
      this.animator.setInterpolator(new DecelerateInterpolator());
      this.animator.setDuration(750L);
      this.animator.addUpdateListener((animation) -> {
         invoke$lambda$0(this, animation);
      });
   }

   // Applies the animator's current fraction and recomputes the slices.
   private static final void invoke$lambda$0(PieChartView view, ValueAnimator animation) {
      Object value = animation.getAnimatedValue();
      // The animator was given float values, so the animated value is a Float.
      view.progress = (Float)value;
      view.updateSlices(true);
   }

   // Point at the given angle on the middle line of the ring.
   public final PointF pointAtAngle(double angle) {
      double radians = Math.toRadians(angle);
      // The midline lies half a ring width inside the outer edge, and the end caps are centred on
      // it.
      float middleRadius = this.radius - this.ringWidth / 2.0F;
      float x = (float)Math.cos(radians) * middleRadius + this.center.x;
      float y = (float)Math.sin(radians) * middleRadius + this.center.y;
      return new PointF(x, y);
   }

   /**
    * Slices are laid end to end from the top: each start is the running total of the earlier
    * sweeps, and each sweep is value times progress. With values 90 and 180 at progress 0.5, the
    * first gets start -90 and sweep 45, and the second gets start -45 and sweep 90, with its end
    * point at 45 degrees. With show false, every slice collapses to zero and its end point sits at
    * the top.
    */
   public final void updateSlices(boolean show) {
      float total = 0.0F;
      if (show) {
         for (Item item : (ArrayList<Item>)this.items) {
            float value = item.animatedValue = item.value;
            item.startAngle = this.startAngle + total;
            item.setSweepAngle(value * this.progress);
            float sweep = item.sweepAngle;
            total += sweep;
            item.labelPoint = this.pointAtAngle((double)(item.startAngle + sweep));
         }
      } else {
         for (Item item : (ArrayList<Item>)this.items) {
            item.animatedValue = 0.0F;
            item.startAngle = 0.0F;
            item.setSweepAngle(0.0F);
            item.labelPoint = this.pointAtAngle((double)this.startAngle);
         }
      }

      // Angles only change here, so the view is redrawn to show them.
      this.invalidate();
   }

   @Override
   public final void onDraw(Canvas target) {
      super.onDraw(target);
      Bitmap bitmap = this.bitmap;
      if (bitmap != null) {
         Canvas offscreen = this.canvas;
         if (offscreen != null) {
            // Clearing first keeps the previous frame's larger sweeps from showing through.
            offscreen.drawColor(0, PorterDuff.Mode.CLEAR);
         }

         this.paint.setColor(this.backgroundColor);
         offscreen = this.canvas;
         if (offscreen != null) {
            // The full background disk stays visible as the ring's track wherever the slices do
            // not yet reach.
            offscreen.drawCircle(this.center.x, this.center.y, this.radius, this.paint);
         }

         if (!this.items.isEmpty()) {
            int size = this.items.size();

            for(int index = 0; index < size; ++index) {
               Item item = (Item)this.items.get(index);
               this.paint.setColor(item.color);
               offscreen = this.canvas;
               if (offscreen != null) {
                  // Wedges are drawn from the centre out to the full radius; the clear step
                  // removes the inner part later.
                  offscreen.drawArc(this.bounds, item.startAngle, item.sweepAngle, true, this.paint);
               }
            }

            // Caps are drawn only with two or more items. The circle at the top, in the first
            // item's colour, rounds the start of the ring.
            if (this.items.size() > 1) {
               this.paint.setColor(((Item)this.items.get(0)).color);
               PointF start = this.pointAtAngle((double)this.startAngle);
               offscreen = this.canvas;
               if (offscreen != null) {
                  offscreen.drawCircle(start.x, start.y, this.ringWidth / 2.0F, this.paint);
               }

               // Rounded caps, drawn from the last slice back to the first.
               for(int index = this.items.size() - 1; index >= 0; --index) {
                  Item item = (Item)this.items.get(index);
                  this.paint.setColor(item.color);
                  offscreen = this.canvas;
                  if (offscreen != null) {
                     PointF end = item.labelPoint;
                     // A cap of radius ringWidth/2 centred on the midline spans exactly the ring's
                     // width. Because the loop runs in reverse, the caps of earlier slices are
                     // drawn over those of later ones.
                     offscreen.drawCircle(end.x, end.y, this.ringWidth / 2.0F, this.paint);
                  }
               }
            }
         }

         // CLEAR makes the inner disk of radius radius minus ringWidth transparent in the bitmap,
         // which turns the wedges into a ring.
         this.paint.setXfermode(this.clearMode);
         offscreen = this.canvas;
         if (offscreen != null) {
            offscreen.drawCircle(this.center.x, this.center.y, this.radius - this.ringWidth, this.paint);
         }

         // Reset so the bitmap is copied with normal blending; with CLEAR still set, the copy
         // would erase the target.
         this.paint.setXfermode(null);
         if (target != null) {
            target.drawBitmap(bitmap, 0.0F, 0.0F, this.paint);
         }
      }

   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      this.center.set((float)width / 2.0F, (float)height / 2.0F);
      // For 400 by 300 the centre is (200, 150), the radius is 150 and the bounds run from (50, 0)
      // to (350, 300), a square that keeps the pie circular.
      float half = Math.min(width, height) / 2.0F;
      this.radius = half;
      RectF bounds = this.bounds;
      PointF center = this.center;
      float x = center.x;
      float y = center.y;
      bounds.set(x - half, y - half, x + half, y + half);
      // Bitmap.createBitmap rejects a zero width or height, and each call allocates a new
      // full-size ARGB buffer.
      Bitmap created = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      this.canvas = new Canvas(created);
      this.bitmap = created;
   }

   /**
    * A slice: value is its full sweep in degrees, and startAngle, sweepAngle, animatedValue and
    * labelPoint are written by updateSlices.
    */
   public static final class Item {
      public float value = 0.0F;
      public int color;
      public float animatedValue;
      public float startAngle;
      public float sweepAngle;
      public PointF labelPoint;

      public Item(float value, int color) {
         this.value = value;
         this.color = color;
         this.labelPoint = new PointF();
      }

      public Item() {
         this(0.0F, 0);
      }

      public final void setSweepAngle(float angle) {
         // The 0.001 tolerance snaps sweeps that are within it of a full turn to exactly 360, so
         // 359.9995 becomes 360; larger sweeps are capped at 360 too.
         this.sweepAngle = 0.001F + angle > 360.0F ? 360.0F : angle;
      }

      @Override
      public final int hashCode() {
         // Equality and hashing use only value and color, so the computed angles and end point
         // never affect them.
         return Float.floatToIntBits(this.value) * 31 + this.color;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Item)) {
            return false;
         } else {
            Item item = (Item)other;
            if (Float.compare(this.value, item.value) != 0) {
               return false;
            } else {
               return this.color == item.color;
            }
         }
      }

      @Override
      public final String toString() {
         return "Item(value=" + this.value + ", color=" + this.color + ')';
      }
   }
}
