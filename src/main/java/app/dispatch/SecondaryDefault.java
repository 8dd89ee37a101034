package app.dispatch;

// A shared default instance (SharedDefaults.secondary); nothing else is called on it.
public class SecondaryDefault {
}
