/*
 * Starts an endless back-and-forth rotation on a view around its center, making it shake in place.
 */
package com.privetix.lgwietls.helper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

public class AnimationHelper {
    public static void startShakeByViewAnim(View v, float startscale,float endscale, float angle, long duration) {
        if (v == null) return;
        Animation scaleAnim = new ScaleAnimation(startscale,endscale,startscale,endscale,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        // A pivot of 0.5/0.5 relative to self is the view's center; with angle 10 the view swings
        // between -10° and +10°.
        Animation rotateAnim = new RotateAnimation(-angle, angle, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(duration/2);
        scaleAnim.setRepeatMode(Animation.REVERSE);
        scaleAnim.setRepeatCount(Animation.INFINITE);
        // With REVERSE and INFINITE, a duration of 400 gives 400 ms from -angle to +angle, then
        // 400 ms back, repeating until the view's animation is cleared.
        rotateAnim.setDuration(duration);
        rotateAnim.setRepeatMode(Animation.REVERSE);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        // 只加入旋转动画，缩放动画不参与播放
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(rotateAnim);
        v.startAnimation(animationSet);
    }
}
