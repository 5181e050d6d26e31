/*
 * Holds the mutable state that the chip animation listeners share for one animated view.
 * ChipAnimatorStartListener appends to pausedAnimators while isPaused is set.
 * ChipAnimatorUpdateListener reads startValue and endValue on every frame and writes lastHeight
 * back. equals and hashCode cover all seven fields, so mutating an instance changes its equality
 * and hash.
 */
package app.jobsite.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import kotlin.collections.EmptyList;

import app.legal.HashUtil;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChipAnimatorProperties {
    /**
     * Target height for the end of the animation. The update listener interpolates from startValue
     * toward this value.
     */
    public int endValue;
    /**
     * Starts as null from the constructor. Included in equals and hashCode, where null adds 0 to
     * the hash.
     */
    public Pair<Integer, ObjectAnimator> currentTransitionAndAnimator;
    /**
     * While true, the start listener pauses each starting animator and keeps it in
     * pausedAnimators.
     */
    public boolean isPaused;
    /**
     * Height applied on the previous unpaused frame. The update listener scrolls by the difference
     * from this value.
     */
    public int lastHeight;
    /**
     * The start listener replaces this list with a new one rather than adding to it in place.
     */
    public List<? extends Animator> pausedAnimators;
    public int startValue;
    public View viewToAnimate;

    /**
     * Bit 2 defaults pausedAnimators to an empty list, and bit 4 defaults isPaused to false. Bits
     * 8, 16 and 32 default startValue, endValue and lastHeight to 0. viewToAnimate has no default.
     * For example, i4 = 62 sets all five defaults, so only the view is taken from the arguments.
     */
    public ChipAnimatorProperties(View viewToAnimate, List list, boolean z, int i1, int i2, int i3, Pair pair, int i4) {
        // Bits of i4 mark the arguments that take their default values
        List emptyLists;
        if ((i4 & 2) != 0) {
            emptyLists = EmptyList.INSTANCE;
        } else {
            emptyLists = list;
        }
        // The null check runs after the default is applied. A null list with bit 2 clear throws
        // here.
        Intrinsics.checkNotNullParameter(emptyLists, "pausedAnimators");
        boolean paused = (i4 & 4) != 0 ? false : z;
        int i5 = (i4 & 8) != 0 ? 0 : i1;
        int i6 = (i4 & 16) != 0 ? 0 : i2;
        int i8 = (i4 & 32) != 0 ? 0 : i3;
        this.viewToAnimate = viewToAnimate;
        this.pausedAnimators = emptyLists;
        this.isPaused = paused;
        this.startValue = i5;
        this.endValue = i6;
        this.lastHeight = i8;
        this.currentTransitionAndAnimator = null;
    }

    /**
     * Compares all seven fields in turn. Object fields use null-tolerant areEqual, and primitives
     * use !=.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChipAnimatorProperties)) {
            return false;
        }
        ChipAnimatorProperties chipAnimatorProperties = (ChipAnimatorProperties) obj;
        if (!Intrinsics.areEqual(this.viewToAnimate, chipAnimatorProperties.viewToAnimate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pausedAnimators, chipAnimatorProperties.pausedAnimators)) {
            return false;
        }
        if (this.isPaused != chipAnimatorProperties.isPaused) {
            return false;
        }
        if (this.startValue != chipAnimatorProperties.startValue) {
            return false;
        }
        if (this.endValue != chipAnimatorProperties.endValue) {
            return false;
        }
        if (this.lastHeight != chipAnimatorProperties.lastHeight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentTransitionAndAnimator, chipAnimatorProperties.currentTransitionAndAnimator)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the view's hash times 31, and combineHash folds in pausedAnimators.
        int combineHash = HashUtil.combineHash(this.pausedAnimators, this.viewToAnimate.hashCode() * 31, 31);
        boolean z = this.isPaused;
        if (z) {
            z = true;
        }
        // Each later field is added and the total multiplied by 31. isPaused adds 1 when true and
        // 0 when false.
        int result = (((((((combineHash + (z ? 1 : 0)) * 31) + this.startValue) * 31) + this.endValue) * 31) + this.lastHeight) * 31;
        Pair<Integer, ObjectAnimator> pair = this.currentTransitionAndAnimator;
        if (pair == null) {
            return result;
        }
        return result + pair.hashCode();
    }

    /**
     * Lists every field in constructor order.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ChipAnimatorProperties(viewToAnimateHeight=");
        builder.append(this.viewToAnimate);
        builder.append(", pausedAnimators=");
        builder.append(this.pausedAnimators);
        builder.append(", isPaused=");
        builder.append(this.isPaused);
        builder.append(", startValue=");
        builder.append(this.startValue);
        builder.append(", endValue=");
        builder.append(this.endValue);
        builder.append(", lastHeight=");
        builder.append(this.lastHeight);
        builder.append(", currentTransitionAndAnimator=");
        builder.append(this.currentTransitionAndAnimator);
        builder.append(')');
        return builder.toString();
    }
}
