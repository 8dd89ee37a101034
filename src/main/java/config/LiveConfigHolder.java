/*
 * One shared LiveConfig for the process; the field is not final, so it can be replaced.
 */
package config;

public class LiveConfigHolder {

    public static LiveConfig instance = new LiveConfig();
}
