// Stand-in for androidx.dynamicanimation's SpringForce: a damped spring of unit mass, solved in closed form.
package anim;

import physics.SpringState;

public class Spring {
    public double stiffness;
    public double dampingRatio;
    public double finalPosition;
    // Rest is closer than 0.75 px (3/4 of a pixel change) and slower than 62.5 times that per second.
    public double valueThreshold = 0.75;
    public double velocityThreshold = 0.75 * 62.5;

    public Spring(double stiffness, double dampingRatio, double finalPosition) {
        this.stiffness = stiffness;
        this.dampingRatio = dampingRatio;
        this.finalPosition = finalPosition;
    }

    public SpringState update(double value, double velocity, long dtMillis) {
        double t = dtMillis / 1000.0, x0 = value - finalPosition, w = Math.sqrt(stiffness), z = dampingRatio, x, v;
        if (z > 1) { // over-damped: two decaying exponentials
            double s = w * Math.sqrt(z * z - 1), r1 = -z * w - s, r2 = -z * w + s;
            double c2 = (velocity - r1 * x0) / (r2 - r1), c1 = x0 - c2, e1 = Math.exp(r1 * t), e2 = Math.exp(r2 * t);
            x = c1 * e1 + c2 * e2;
            v = c1 * r1 * e1 + c2 * r2 * e2;
        } else if (z == 1) { // critically damped
            double c2 = velocity + w * x0, e = Math.exp(-w * t);
            x = (x0 + c2 * t) * e;
            v = (c2 - w * (x0 + c2 * t)) * e;
        } else { // under-damped: a decaying oscillation
            double wd = w * Math.sqrt(1 - z * z), c2 = (velocity + z * w * x0) / wd, e = Math.exp(-z * w * t);
            double cos = Math.cos(wd * t), sin = Math.sin(wd * t);
            x = e * (x0 * cos + c2 * sin);
            v = -z * w * x + e * wd * (c2 * cos - x0 * sin);
        }
        return new SpringState((float) (x + finalPosition), (float) v);
    }
}
