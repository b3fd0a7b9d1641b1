/*
 * Maps animation time to a damped oscillation around 1: at time 0 the result is 0, the swing
 * shrinks by e^(-time/amplitude), and frequency sets how fast it alternates.
 */
package com.tordetec.belsoftmobil.Animation;

import android.view.animation.Interpolator;

/**
 * Sönümlü zıplama: -1 * e^(-t/genlik) * cos(frekans*t) + 1
 */
public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude = 1;
    private double mFrequency = 10;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
