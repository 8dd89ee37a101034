// Stand-in for SpringForce's MassState: the value and velocity that Spring.update returns.
package physics;

public class SpringState {
    public float value;
    public float velocity;

    public SpringState(float value, float velocity) {
        this.value = value;
        this.velocity = velocity;
    }
}
