/*
 * Draws an ordinary button upside down by rotating its canvas 180 degrees about the measured
 * centre before the normal drawing runs.
 */
package com.evvator.heibai.reversi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

public class RotateButton extends Button {
	public RotateButton(Context context) {
		super(context);
	}

	public RotateButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.rotate(180, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
		super.onDraw(canvas);
	}
}
