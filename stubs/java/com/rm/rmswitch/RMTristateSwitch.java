/*
 * Stand-in for RMSwitch's com.rm.rmswitch.RMTristateSwitch, which is not served: a three-state
 * switch (0, 1, 2) whose knob moves one state on each tap and tells its observers.
 */
package com.rm.rmswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RMTristateSwitch extends View {

    public interface RMTristateSwitchObserver {
        void onCheckStateChange(RMTristateSwitch switchView, int state);
    }

    private static final int[] KNOB_COLORS = {Color.rgb(0x1E, 0x88, 0xE5), Color.rgb(0xFB, 0x8C, 0x00), Color.rgb(0xE5, 0x39, 0x35)};

    private final List<RMTristateSwitchObserver> observers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state;

    public RMTristateSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setState((state + 1) % 3);
            for (RMTristateSwitchObserver observer : observers) observer.onCheckStateChange(this, state);
        });
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public void addSwitchObserver(RMTristateSwitchObserver observer) {
        observers.add(observer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(KNOB_COLORS[state]);
        canvas.drawCircle(radius + state * (getWidth() - 2 * radius) / 2, radius, radius, paint);
    }
}
