// Stand-in for a script source: names the attribute the matching elements carry.
package source;

public record Source(String key, int kind, boolean flag) {
}
