package control;

// A pending relative seek (ms) on the cast screen.
public class CastSeekTask {

    public long offset;
    public Object activity;
}
