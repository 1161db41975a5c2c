package com.landeza.ui;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator {

	private PointF pointF1;
	private PointF pointF2;

	@Override
	public Object evaluate(float time, Object startValue, Object endValue) {
		// Both values must be PointF; anything else fails the cast.
		return interpolate(time, (PointF) startValue, (PointF) endValue);
	}

	/**
	 * @param pointF1 <br>
	 *            贝塞尔曲线中间过程的点的坐标
	 * @param pointF2 <br>
	 *            贝塞尔曲线中间过程的点的坐标
	 */
	public BezierEvaluator(PointF pointF1, PointF pointF2) {
		this.pointF1 = pointF1;
		this.pointF2 = pointF2;
	}

	/**
	 * @param t <br>
	 *            当前点离起点的距离 / 总距离 返回值<br>
	 *            t对应的点
	 * @param startValue <br>
	 *            起始点
	 * @param endValue <br>
	 *            终点
	 * @return t对应的点
	 */
	public PointF interpolate(float t, PointF startValue, PointF endValue) {
		float oneMin = 1.0f - t;

		PointF point = new PointF();

		// Cubic Bezier: (1-t)^3·start + 3(1-t)^2·t·p1 + 3(1-t)·t^2·p2 + t^3·end. At t=0 this gives
		// start, at t=1 end; at t=0.5 the weights are 1/8, 3/8, 3/8, 1/8.
		point.x = oneMin * oneMin * oneMin * (startValue.x) + 3 * oneMin * oneMin * t * (pointF1.x) + 3 * oneMin * t * t * (pointF2.x)
				+ t * t * t * (endValue.x);

		point.y = oneMin * oneMin * oneMin * (startValue.y) + 3 * oneMin * oneMin * t * (pointF1.y) + 3 * oneMin * t * t * (pointF2.y)
				+ t * t * t * (endValue.y);

		return point;
	}

}
