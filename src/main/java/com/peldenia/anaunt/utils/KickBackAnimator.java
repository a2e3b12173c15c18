/*
 * Eases a float animation along the ease-out-back curve: evaluate turns the animator's fraction
 * into elapsed time, and calculate runs the curve from startValue past endValue and back onto it.
 * At fraction 0 it returns startValue and at fraction 1 exactly endValue.
 */
package com.peldenia.anaunt.utils;

import android.animation.TypeEvaluator;

/**
 * 回弹动画的估值器（ease-out-back）：先略微冲过终点，再退回终点。
 * 用法：animator.setEvaluator(kickAnimator)，setDuration 给出曲线的时长（毫秒）。
 */
public class KickBackAnimator implements TypeEvaluator<Float> {
    /** Overshoot amount; 1.70158 overshoots by about 10 %. */
    private final float s = 1.70158f;
    private float mDuration = 0f;

    public void setDuration(float duration) {
        mDuration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float t = mDuration * fraction;
        float b = startValue.floatValue();
        float c = endValue.floatValue() - startValue.floatValue();
        float d = mDuration;
        return calculate(t, b, c, d);
    }

    /** Penner's easeOutBack: t elapsed, b start, c change, d duration. */
    private Float calculate(float t, float b, float c, float d) {
        // For a non-zero duration, multiplying by mDuration in evaluate and dividing by d here
        // cancel, so t becomes fraction − 1. For example, fraction 0.5 gives t = −0.5 and a result
        // of b + 1.0877·c, already past the end.
        t = t / d - 1;
        return c * (t * t * ((s + 1) * t + s) + 1) + b;
    }
}
