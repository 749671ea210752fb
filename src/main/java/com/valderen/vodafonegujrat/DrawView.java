/*
 * Custom view that draws a black X: two diagonal lines crossing a 20 by 20 pixel square at the
 * view's top-left corner.
 */
package com.valderen.vodafonegujrat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class DrawView extends View {
	Paint paint = new Paint();

	public DrawView(Context context) {
		super(context);
		paint.setColor(Color.BLACK);
	}

	public void onDraw(Canvas canvas) {
		canvas.drawLine(0, 0, 20, 20, paint);
		canvas.drawLine(20, 0, 0, 20, paint);
	}

}
