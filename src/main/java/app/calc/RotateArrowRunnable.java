/*
 * Animates the calculator's arrowIcon through 180 degrees over 300 ms when run. Every run starts
 * again from 0 degrees, so repeated runs replay the same flip.
 */
package app.calc;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.lorrerio.currencyconverter.free.calculator.androidapps.Calculator.Calculator;

public class RotateArrowRunnable implements Runnable {
    public final Calculator calculator;

    public RotateArrowRunnable(Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void run() {
        // Turns the arrow half a turn around its own center
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300L);
        // Keeps the arrow drawn at 180 degrees after the animation ends instead of snapping back.
        rotateAnimation.setFillAfter(true);
        this.calculator.arrowIcon.startAnimation(rotateAnimation);
    }
}
