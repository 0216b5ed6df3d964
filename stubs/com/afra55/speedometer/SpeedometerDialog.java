package com.afra55.speedometer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the afra55 speedometer library's SpeedometerDialog gauge: a plain view that the
 * speedometer layout can inflate; it draws nothing, since nothing in the app sets a speed on it.
 */
public class SpeedometerDialog extends View {

    public SpeedometerDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
