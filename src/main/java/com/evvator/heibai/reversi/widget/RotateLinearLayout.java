/*
 * Renders whatever this linear layout draws in its own onDraw turned 180 degrees, by rotating the
 * canvas about the measured centre before delegating to the parent.
 */
package com.evvator.heibai.reversi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RotateLinearLayout extends LinearLayout {
	public RotateLinearLayout(Context context) {
		super(context);
	}

	public RotateLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.rotate(180, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
		super.onDraw(canvas);
	}
}
